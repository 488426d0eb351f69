/*
 * Holds the response to an SP token request: spId, timestamp, an integer result and a pass-through
 * transparentString, with no transaction ID. It is filled by the four-argument constructor, or by
 * setters after the empty one. toString prints the four values.
 */
package com.huawei.itellin.spapi.service;

public class SPTokenResponse {

	/**
	 * 调用web服务接口原子SpID
	 */
	private String spId;
	
	/**
	 * 时间戳
	 */
	private String timeStamp;
	
	/**
	 * 执行结果
	 */
	private int result;
	
	/**
	 * 交易透传字段
	 */
	private String transparentString;
	
	public SPTokenResponse()
	{
	}
	/**
	 * Arguments follow declaration order: spId, timeStamp, result, transparentString.
	 */
	public SPTokenResponse(String spId, String timeStamp,int result,String transparentString)
	{
		this.spId = spId;
		this.timeStamp = timeStamp;
		this.result = result;
		this.transparentString = transparentString;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getSpId() {
		return spId;
	}

	public void setSpId(String spId) {
		this.spId = spId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getTransparentString() {
		return transparentString;
	}

	public void setTransparentString(String transparentString) {
		this.transparentString = transparentString;
	}

	/**
	 * transparentString is printed last and is followed directly by the closing bracket.
	 */
	public String toString()
		{

			StringBuffer sb = new StringBuffer();
			sb.append("SPTokenResponse=[");
			sb.append("\nspId = ").append(spId);
			sb.append("\ntimeStamp = ").append(timeStamp);
			sb.append("\nresult = ").append(result+"");
			sb.append("\ntransparentString = ").append(transparentString);
			sb.append("]");
			return sb.toString();
	    }

}

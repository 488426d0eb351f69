/*
 * Holds the result of a verify-code request: spId, timestamp, the URL where the verify code can be
 * accessed, and an integer result. These are set through the four-argument constructor or the
 * setters, and toString prints each on its own line.
 */
package com.huawei.itellin.spapi.service;

public class SCDNVerifyCodeResponse {

	/**
	 * 调用web服务接口原子ID
	 */
	private String spId;
	/**
	 * 调用web服务接口时间戳
	 */
	private String timeStamp;
	/**
	 * 验证码可访问URL
	 */
	private String accessURL;
	/**
	 * 错误码
	 */
	private int result;
	/**
	 * Arguments map one-to-one onto the fields in declaration order.
	 */
	public SCDNVerifyCodeResponse(String spId,String timeStamp,String accessURL,int result){
		this.spId = spId;
		this.timeStamp = timeStamp;
		this.accessURL = accessURL;
		this.result = result;
	}
	public SCDNVerifyCodeResponse(){
		
	}
	public String getAccessURL() {
		return accessURL;
	}
	public void setAccessURL(String accessURL) {
		this.accessURL = accessURL;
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
	/**
	 * With spId s1, no timestamp, accessURL u and result 0, the lines after the header read spId =
	 * s1, timeStamp = null, accessURL = u and result = 0].
	 */
	public String toString()
	{
	
		StringBuffer sb = new StringBuffer();
		sb.append("SCDNVerifyCodeResponse=[");
		sb.append("\nspId = ").append(spId);
		sb.append("\ntimeStamp = ").append(timeStamp);
		sb.append("\naccessURL = ").append(accessURL);
		sb.append("\nresult = ").append(result+"");
		sb.append("]");	
		return sb.toString();
	
	}

}

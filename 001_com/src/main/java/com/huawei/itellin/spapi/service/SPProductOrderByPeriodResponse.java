/*
 * Holds the response to a period product order, with the same six fields as the batch order
 * response: portalId, spId, timestamp, SP transaction ID, integer result and transparentString.
 * Fields are set together by the six-argument constructor, or one by one through setters after the
 * empty constructor. toString lists them all in declaration order.
 */
package com.huawei.itellin.spapi.service;

public class SPProductOrderByPeriodResponse {
	/**
	 * 门户ID
	 */
	private String portalId;
	
	/**
	 * SP ID
	 */
	private String spId;
	
	/**
	 * 调用web服务接口时间戳
	 */
	private String timeStamp;
	
	/**
	 * SP 交易ID
	 */
	private String transactionId;
	
	/**
	 * 执行结果
	 */
	private int result;
	
	/**
	 * 交易透传字段
	 */
	private String transparentString;
	
	public SPProductOrderByPeriodResponse()
	{
	}
	/**
	 * Arguments follow declaration order. portalId and spId are adjacent Strings, so the compiler
	 * does not catch a swap.
	 */
	public SPProductOrderByPeriodResponse(String portalId,String spId, String timeStamp, String transactionId,int result,String transparentString)
	{
		this.portalId = portalId;
		this.spId = spId;
		this.timeStamp = timeStamp;
		this.transactionId = transactionId;
		this.result = result;
		this.transparentString = transparentString;
	}
		
	public String getPortalId() {
		return portalId;
	}
	public void setPortalId(String portalId) {
		this.portalId = portalId;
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

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public String getTransparentString() {
		return transparentString;
	}

	public void setTransparentString(String transparentString) {
		this.transparentString = transparentString;
	}

	/**
	 * An object built with the empty constructor and never filled prints null for each String
	 * field and 0 for result.
	 */
	public String toString()
		{
	
			StringBuffer sb = new StringBuffer();
			sb.append("SPProductOrderByPeriodResponse=[");
			sb.append("\nportalId = ").append(portalId);
			sb.append("\nspId = ").append(spId);
			sb.append("\ntimeStamp = ").append(timeStamp);
			sb.append("\ntransactionId = ").append(transactionId);
			sb.append("\nresult = ").append(result+"");
			sb.append("\ntransparentString = ").append(transparentString);
			sb.append("]");
			return sb.toString();
	    }

}

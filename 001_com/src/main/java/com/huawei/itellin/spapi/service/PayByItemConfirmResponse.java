/*
 * Carries the outcome of a pay-by-item confirmation: spId, timestamp, transaction ID and an
 * integer result. It is filled either by the full constructor or by the no-argument constructor
 * followed by the setters. toString lists the fields on separate lines.
 */
package com.huawei.itellin.spapi.service;

public class PayByItemConfirmResponse {
	/**
	 * 调用web服务接口原子ID
	 */
	private String spId;
	
	/**
	 * 调用web服务接口时间戳
	 */
	private String timeStamp;
	
	/**
	 * 事务ID
	 */
	private String transactionId;
	
	/**
	 * 执行结果
	 */
	private int result;

	/**
	 * Leaves every String field null and result at 0 until the setters are called.
	 */
	public PayByItemConfirmResponse()
	{
	}
	public PayByItemConfirmResponse(String spId, String timeStamp, 
			String transactionId, int result) {
		this.spId = spId;
		this.timeStamp = timeStamp;
		this.transactionId = transactionId;
		this.result = result;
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

	public String toString()
		{

			StringBuffer sb = new StringBuffer();
			sb.append("PayByItemConfirmResponse=[");
			sb.append("\nspId = ").append(spId);
			sb.append("\ntimeStamp = ").append(timeStamp);
			sb.append("\ntransactionId = ").append(transactionId);
			// result+"" turns the int into a String before appending, which gives the same text as
			// appending the int; for example, 0 prints as 0.
			sb.append("\nresult = ").append(result+"");
			sb.append("]");
			return sb.toString();
	    }

}

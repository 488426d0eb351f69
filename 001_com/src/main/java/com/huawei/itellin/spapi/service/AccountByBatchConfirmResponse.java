/*
 * Carries the spId, timeStamp and transactionId strings plus an int result, set through the full
 * constructor or the setters, with no checks on any value.
 */
package com.huawei.itellin.spapi.service;

public class AccountByBatchConfirmResponse {
	private String spId;

	private String timeStamp;

	private String transactionId;

	private int result;
	
	
	/**
	 * Leaves the strings null and result at 0, so a default-built object cannot be told apart from
	 * one that was given result 0.
	 */
	public AccountByBatchConfirmResponse() {
		super();
	}
	
	
	public AccountByBatchConfirmResponse(String spId, String timeStamp,
			String transactionId, int result) {
		super();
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
	/**
	 * Lists each field on its own labelled line for logging; a null string prints as the text
	 * null.
	 */
	public String toString() {
        StringBuffer sb = new StringBuffer();
       
        sb.append("AccountByBatchResponse=[");
        sb.append("\nspId = ").append(spId);
        sb.append("\ntimeStamp = ").append(timeStamp);
        sb.append("\ntransactionId = ").append(transactionId);
        sb.append("\nresult = ").append(result + "");
        sb.append("]");
        return sb.toString();
	}
}

/*
 * Minimal reply to sending a post-paid bill, holding the SP id, timestamp and an int result, with
 * no signature field. It can be created empty and filled through setters, or built in one call
 * with the three-argument constructor. toString lists each field on its own line.
 */
package com.huawei.itellin.spapi.service;

/**
 * SP向ACC发送后付费账单请求的返回
 */
public class SendPostPayBillResponse {
	private String spId;

	private String timeStamp;

	private int result;

	public SendPostPayBillResponse() {
		super();
	}

	public SendPostPayBillResponse(String spId, String timeStamp, int result) {
		super();
		this.spId = spId;
		this.timeStamp = timeStamp;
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

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("SendPostPayBillResponse=[");
		sb.append("\nspId = ").append(spId);
		sb.append("\ntimeStamp = ").append(timeStamp);
		sb.append("\nresult = ").append(result + "");
		sb.append("]");
		return sb.toString();
	}
}

/*
 * Plain value holder for the reply to an account stop request. Besides the SP id, timestamp,
 * transaction id and result, it carries both the fee of this call and the accumulated totalFee. It
 * can be filled field by field through the no-argument constructor and setters, or in one step
 * through the six-argument constructor. toString renders every field on its own line for logging.
 */
package com.huawei.itellin.spapi.service;

/**
 * 账户注销(SP停止计费)请求的返回
 */
public class AccountStopResponse {
	private String spId;

	private String timeStamp;

	/**
	 * 本次计费金额
	 */
	private int fee;

	/**
	 * 累计计费金额
	 */
	private int totalFee;

	private String transactionId;

	private int result;

	public AccountStopResponse() {
		super();
	}

	/**
	 * Argument order matters: fee comes before totalFee and both are ints, so swapping the two
	 * still compiles without any warning.
	 */
	public AccountStopResponse(String spId, String timeStamp, int fee, int totalFee,
			String transactionId, int result) {
		super();
		this.spId = spId;
		this.timeStamp = timeStamp;
		this.fee = fee;
		this.totalFee = totalFee;
		this.transactionId = transactionId;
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

	public int getFee() {
		return fee;
	}

	public void setFee(int fee) {
		this.fee = fee;
	}

	public int getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(int totalFee) {
		this.totalFee = totalFee;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AccountStopResponse=[");
		sb.append("\nspId = ").append(spId);
		sb.append("\ntimeStamp = ").append(timeStamp);
		sb.append("\nfee = ").append(fee);
		sb.append("\ntotalFee = ").append(totalFee);
		sb.append("\ntransactionId = ").append(transactionId);
		sb.append("\nresult = ").append(result + "");
		sb.append("]");
		return sb.toString();
	}
}

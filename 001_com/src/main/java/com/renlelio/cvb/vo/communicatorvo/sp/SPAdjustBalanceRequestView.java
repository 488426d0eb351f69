/*
 * Carries one balance adjustment from an SP: who, when, which transaction, the fee and the SP
 * signature; BillDelegate reads spID, transactionID and fee from it.
 */
package com.renlelio.cvb.vo.communicatorvo.sp;

/**
 * 调整余额请求
 */
public class SPAdjustBalanceRequestView {

	private String spID;
	private String timeStamp;
	private String transactionID;
	/**
	 * A double; BillDelegate turns it into BigDecimal.valueOf(fee) and subtracts it, so 3.5
	 * deducts and -3.5 adds back.
	 */
	private double fee;
	private String spSignData;

	public String getSpID() {
		return spID;
	}

	public void setSpID(String spID) {
		this.spID = spID;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public String getSpSignData() {
		return spSignData;
	}

	public void setSpSignData(String spSignData) {
		this.spSignData = spSignData;
	}
}

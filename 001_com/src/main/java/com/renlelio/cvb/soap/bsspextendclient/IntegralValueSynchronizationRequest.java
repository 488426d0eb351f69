/*
 * Request bean for synchronizing a user's integral value. It holds the SP id, timestamp,
 * transaction id, SP user id, the int integralValue, its integralTime string, a remark and
 * spSignData. It only stores values and has no helper that builds the signed text. The caller
 * therefore computes spSignData over the fields the service expects and sets it after the other
 * fields are final.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 积分数量同步请求
 */
public class IntegralValueSynchronizationRequest {

	private String spID;
	private String timeStamp;
	private String transactionID;
	private String spUserID;
	/**
	 * This is an int, so a value of 0 cannot be told apart from one that was never set.
	 */
	private int integralValue;
	private String integralTime;
	private String remark;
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

	public String getSpUserID() {
		return spUserID;
	}

	public void setSpUserID(String spUserID) {
		this.spUserID = spUserID;
	}

	public int getIntegralValue() {
		return integralValue;
	}

	public void setIntegralValue(int integralValue) {
		this.integralValue = integralValue;
	}

	public String getIntegralTime() {
		return integralTime;
	}

	public void setIntegralTime(String integralTime) {
		this.integralTime = integralTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSpSignData() {
		return spSignData;
	}

	public void setSpSignData(String spSignData) {
		this.spSignData = spSignData;
	}
}

/*
 * Reply to a balance adjustment, carrying the SP id, timestamp, transaction id, an int result and
 * bsspSign. getPlainText rebuilds the text that bsspSign covers from the other four fields, so its
 * output changes whenever a setter changes one of them.
 */
package com.renlelio.cvb.communicator.serverside.soap.sp;

import com.renlelio.cvb.comm.util.SecurityUtil;

/**
 * 调整余额响应
 */
public class SPAdjustBalanceResponse {

	private String spID;
	private String timeStamp;
	private String transactionID;
	private int result;
	private String bsspSign;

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

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getBsspSign() {
		return bsspSign;
	}

	public void setBsspSign(String bsspSign) {
		this.bsspSign = bsspSign;
	}

	/**
	 * 签名明文: spID$timeStamp$transactionID$result
	 */
	public String getPlainText() {
		// Example: spID "S1", timeStamp "T", a null transactionID and result 0 give "S1$T$$0".
		return SecurityUtil.joinPlainText(new Object[] { spID, timeStamp, transactionID, new Integer(result) });
	}
}

/*
 * Base bean for extend service replies, holding spID, timeStamp, an int result and bsspSign.
 * Subclasses such as CompanyUserAuthResponse and ExtendTransactionResponse add their own fields. A
 * result that was never set reads as 0.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 扩展服务各响应共有的字段
 */
public class ExtendResponse {

	private String spID;
	private String timeStamp;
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
}

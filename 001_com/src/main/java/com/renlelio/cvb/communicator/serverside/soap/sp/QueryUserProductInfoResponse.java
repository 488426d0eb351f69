/*
 * Reply to a user product information query, holding the SP id, timestamp, an int result and
 * bsspSign. It only stores these values and offers no helper for building the signed text.
 */
package com.renlelio.cvb.communicator.serverside.soap.sp;

/**
 * 用户产品信息查询响应
 */
public class QueryUserProductInfoResponse {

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

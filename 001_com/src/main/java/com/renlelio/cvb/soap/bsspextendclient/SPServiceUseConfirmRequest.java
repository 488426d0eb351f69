/*
 * Carries one service-use confirmation as plain properties: the SP, its user and pseudoID, the
 * service and transaction ids, a timestamp, a remark, spSignData and plainText. Nothing here
 * derives or checks any value, so whatever a caller sets is what gets sent.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * BSSPExtendService spServiceUseConfirm 的请求；服务端由各字段计算签名明文
 */
public class SPServiceUseConfirmRequest {

	private String spID;
	private String timeStamp;
	private String serviceID;
	private String transactionID;
	private String spUserID;
	private String pseudoID;
	private String remark;
	private String spSignData;
	/**
	 * Only stored and returned; unlike QueryUserProductInfoResponseView, no getter here joins the
	 * other fields into a plain text.
	 */
	private String plainText;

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

	public String getServiceID() {
		return serviceID;
	}

	public void setServiceID(String serviceID) {
		this.serviceID = serviceID;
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

	public String getPseudoID() {
		return pseudoID;
	}

	public void setPseudoID(String pseudoID) {
		this.pseudoID = pseudoID;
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

	public String getPlainText() {
		return plainText;
	}

	public void setPlainText(String plainText) {
		this.plainText = plainText;
	}
}

/*
 * Request bean for confirming use of a service, holding seven data fields plus spSignData.
 * getPlainText derives the signed text from those seven fields in a fixed order and leaves
 * spSignData out. Because the setter ignores its input, any plainText property delivered with a
 * request can never disagree with the fields.
 */
package com.renlelio.cvb.communicator.serverside.soap.sp;

import com.renlelio.cvb.comm.util.SecurityUtil;

/**
 * 业务使用确认请求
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

	/**
	 * SP签名的明文，由各字段计算: spID$timeStamp$serviceID$transactionID$spUserID$pseudoID$remark
	 */
	public String getPlainText() {
		// The order of the fields here is the signing contract, and reordering it makes signatures
		// made over the old order fail to verify. With only spID "S1" set, the result is
		// "S1$$$$$$", with six separators whatever the nulls.
		return SecurityUtil.joinPlainText(new Object[] { spID, timeStamp, serviceID, transactionID, spUserID, pseudoID, remark });
	}

	/**
	 * 客户端随请求送来的明文不用：明文总由各字段计算
	 */
	public void setPlainText(String plainText) {
	}
}

/*
 * Holds one message exchanged with an SP for the communication log; LogDelegate reads every field
 * and writes them as name=value pairs on one line, messageType first and signData last.
 */
package com.renlelio.cvb.vo.communicatorvo.sp;

import java.math.BigDecimal;

/**
 * 与SP的一条通讯消息（记入通讯日志）
 */
public class SpCommunicaitonLogView {

	private String spid;
	private String timeStamp;
	/**
	 * Integer rather than int, like serviceId and productId, and fee is a BigDecimal, so any of
	 * them left unset stays null and LogDelegate writes it as the text null, e.g. fee=null.
	 */
	private Integer messageType;
	private String transactionId;
	/**
	 * A BigDecimal here, while SPAdjustBalanceRequestView carries the fee as a double.
	 */
	private BigDecimal fee;
	private Integer serviceId;
	private Integer productId;
	private String spUserId;
	private String pseudoCode;
	private String transparentString;
	/**
	 * Logged verbatim as the last pair of the line.
	 */
	private String signData;

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Integer getMessageType() {
		return messageType;
	}

	public void setMessageType(Integer messageType) {
		this.messageType = messageType;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public BigDecimal getFee() {
		return fee;
	}

	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}

	public Integer getServiceId() {
		return serviceId;
	}

	public void setServiceId(Integer serviceId) {
		this.serviceId = serviceId;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getSpUserId() {
		return spUserId;
	}

	public void setSpUserId(String spUserId) {
		this.spUserId = spUserId;
	}

	public String getPseudoCode() {
		return pseudoCode;
	}

	public void setPseudoCode(String pseudoCode) {
		this.pseudoCode = pseudoCode;
	}

	public String getTransparentString() {
		return transparentString;
	}

	public void setTransparentString(String transparentString) {
		this.transparentString = transparentString;
	}

	public String getSignData() {
		return signData;
	}

	public void setSignData(String signData) {
		this.signData = signData;
	}
}

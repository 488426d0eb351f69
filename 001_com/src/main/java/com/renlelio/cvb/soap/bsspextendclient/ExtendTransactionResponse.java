/*
 * Intermediate reply base that adds transactionID to ExtendResponse;
 * IntegralValueSynchronizationResponse builds on it.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 带请求号的扩展服务响应
 */
public class ExtendTransactionResponse extends ExtendResponse {

	private String transactionID;

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}
}

/*
 * Reply to an integral value sync. It adds pseudoID and the int integralValue to the transactionID
 * and common fields inherited through ExtendTransactionResponse.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 积分数量同步响应
 */
public class IntegralValueSynchronizationResponse extends ExtendTransactionResponse {

	private String pseudoID;
	private int integralValue;

	public String getPseudoID() {
		return pseudoID;
	}

	public void setPseudoID(String pseudoID) {
		this.pseudoID = pseudoID;
	}

	public int getIntegralValue() {
		return integralValue;
	}

	public void setIntegralValue(int integralValue) {
		this.integralValue = integralValue;
	}
}

/*
 * Adds the pseudoID of a newly registered company user to the transaction response fields
 * inherited from ExtendTransactionResponse.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 注册企业用户响应
 */
public class RegisterCompanyUserInfoResponse extends ExtendTransactionResponse {

	private String pseudoID;

	public String getPseudoID() {
		return pseudoID;
	}

	public void setPseudoID(String pseudoID) {
		this.pseudoID = pseudoID;
	}
}

/*
 * Adds spUserID and pseudoID to the common reply fields inherited from ExtendResponse. The client
 * returns this type for activeUserAccount.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 企业用户登录名密码认证响应
 */
public class CompanyUserAuthResponse extends ExtendResponse {

	private String spUserID;
	private String pseudoID;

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
}

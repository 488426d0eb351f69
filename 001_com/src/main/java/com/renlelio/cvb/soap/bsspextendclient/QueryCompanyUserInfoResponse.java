/*
 * Holds a company user's basic profile on top of the common reply fields from ExtendResponse:
 * login name, pseudo id, company name, contact person, phone, email, address and post code.
 * BSSPExtendClient.queryCompanyUserInfo returns only a string, and this class is absent from the
 * client's BEANS list, so SOAP bean mapping never fills it directly. It has no toString, so
 * logging it prints only the default class-and-hash text.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 企业用户基本信息（由服务端返回的数字信封解出）
 */
public class QueryCompanyUserInfoResponse extends ExtendResponse {

	private String loginName;
	private String pseudoID;
	private String companyName;
	private String contactPerson;
	private String phone;
	private String email;
	private String address;
	private String postCode;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPseudoID() {
		return pseudoID;
	}

	public void setPseudoID(String pseudoID) {
		this.pseudoID = pseudoID;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
}

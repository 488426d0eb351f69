/*
 * Holds the basic info of one sub-user on top of the fields it inherits from ExtendResponse; every
 * property is a plain stored value, so filling it and reading it back need no order of calls.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 个人/企业子用户基本信息（由服务端返回的数字信封解出）
 */
public class QueryUserInfoResponse extends ExtendResponse {

	private String loginName;
	private String pseudoID;
	private String question;
	/**
	 * Stored next to question exactly as given; nothing here checks that the two belong together.
	 */
	private String answer;
	private String email;
	private String userName;
	/**
	 * An int, so an unset sex reads as 0, while each unset String field reads as null.
	 */
	private int sex;
	private String idCard;
	private String address;
	private String postCode;
	private String phone;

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

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}

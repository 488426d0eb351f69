/*
 * Carries an SP user account registration request: the spid, spUserAccount, email and phone values
 * plus bsspSign. Nothing in this class builds or checks the signature. The signed text is those
 * four values joined in the order given in the bsspSign comment, so changing any of them after
 * signing breaks the match.
 */
package com.huawei.itellin.spapi.service;

/**
 * BSSP发给接入系统的SP用户账号注册请求报文，由接入系统填入后交verifyRegistSpUserRequest校验
 */
public class ReqistSpUserRequest {
	/**
	 * 接入系统标识
	 */
	private String spid;

	/**
	 * SP用户代码
	 */
	private String spUserAccount;

	private String email;

	private String phone;

	/**
	 * BSSP签名，签名原文为：接入系统标识$SP用户代码$SP用户邮箱$SP用户电话
	 */
	private String bsspSign;

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	public String getSpUserAccount() {
		return spUserAccount;
	}

	public void setSpUserAccount(String spUserAccount) {
		this.spUserAccount = spUserAccount;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getBsspSign() {
		return bsspSign;
	}

	public void setBsspSign(String bsspSign) {
		this.bsspSign = bsspSign;
	}

	/**
	 * bsspSign, email and phone are all printed unmasked.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ReqistSpUserRequest=[");
		sb.append("\nspid = ").append(spid);
		sb.append("\nspUserAccount = ").append(spUserAccount);
		sb.append("\nemail = ").append(email);
		sb.append("\nphone = ").append(phone);
		sb.append("\nbsspSign = ").append(bsspSign);
		sb.append("]");
		return sb.toString();
	}
}

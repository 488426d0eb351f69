/*
 * Holds the decoded contents of a login-name and password check: SP id, login name, password and
 * an int user type. The password is kept as a plain String in memory. toString prints a fixed mask
 * in its place, so logging the object shows neither the password nor its length.
 */
package com.huawei.itellin.spapi.service;

/**
 * BSSP向接入系统请求的登录名密码认证(authSpUserPwdRequest解开的数字信封)
 */
public class authSpUserPwdRequest {
	private String spID;

	private String loginName;

	private String password;

	/**
	 * 用户类型
	 */
	private int userType;

	public String getSpID() {
		return spID;
	}

	public void setSpID(String spID) {
		this.spID = spID;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("authSpUserPwdRequest=[");
		sb.append("\nspID = ").append(spID);
		sb.append("\nloginName = ").append(loginName);
		sb.append("\npassword = ******");
		sb.append("\nuserType = ").append(userType);
		sb.append("]");
		return sb.toString();
	}
}

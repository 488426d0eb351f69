/*
 * Mutable holder for an account activation reply. It carries the SP and user identifiers, the
 * activation type, the numeric result and transparentString. It has no constructor logic, so
 * callers populate it through setters and read it back through getters. toString prints each field
 * on a separate line.
 */
package com.huawei.itellin.spapi.service;

/**
 * BSSP发来的激活账户响应(decrypActiveAccountResponseValue解析所得)
 */
public class ActiveAccountResponse {
	private String spID;

	private String timeStamp;

	private String spUserID;

	private String pseudoID;

	/**
	 * 激活类型
	 */
	private int activeType;

	private int result;

	/**
	 * 交易透传字段
	 */
	private String transparentString;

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

	public int getActiveType() {
		return activeType;
	}

	public void setActiveType(int activeType) {
		this.activeType = activeType;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getTransparentString() {
		return transparentString;
	}

	public void setTransparentString(String transparentString) {
		this.transparentString = transparentString;
	}

	/**
	 * No field is masked here, unlike authSpUserPwdRequest, so spUserID, pseudoID and
	 * transparentString all appear verbatim in any log output built from this string.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ActiveAccountResponse=[");
		sb.append("\nspID = ").append(spID);
		sb.append("\ntimeStamp = ").append(timeStamp);
		sb.append("\nspUserID = ").append(spUserID);
		sb.append("\npseudoID = ").append(pseudoID);
		sb.append("\nactiveType = ").append(activeType);
		sb.append("\nresult = ").append(result + "");
		sb.append("\ntransparentString = ").append(transparentString);
		sb.append("]");
		return sb.toString();
	}
}

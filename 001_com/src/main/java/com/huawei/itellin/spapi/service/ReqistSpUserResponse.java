/*
 * Holds the access system's reply to an SP user registration: spID, spUserID, an int result and
 * spSignData. The values are only stored here. The signature stays consistent with the reply only
 * if spID, spUserID and result are not changed after spSignData has been computed over them.
 */
package com.huawei.itellin.spapi.service;

/**
 * 接入系统SP用户账号注册响应，带接入系统签名(签名原文为：接入系统标识$SP用户代码$注册处理结果)
 */
public class ReqistSpUserResponse {
	private String spID;

	private String spUserID;

	private int result;

	/**
	 * 接入系统签名
	 */
	private String spSignData;

	public String getSpID() {
		return spID;
	}

	public void setSpID(String spID) {
		this.spID = spID;
	}

	public String getSpUserID() {
		return spUserID;
	}

	public void setSpUserID(String spUserID) {
		this.spUserID = spUserID;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getSpSignData() {
		return spSignData;
	}

	public void setSpSignData(String spSignData) {
		this.spSignData = spSignData;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ReqistSpUserResponse=[");
		sb.append("\nspID = ").append(spID);
		sb.append("\nspUserID = ").append(spUserID);
		sb.append("\nresult = ").append(result + "");
		sb.append("\nspSignData = ").append(spSignData);
		sb.append("]");
		return sb.toString();
	}
}

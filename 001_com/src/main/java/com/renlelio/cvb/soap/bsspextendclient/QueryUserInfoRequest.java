/*
 * Carries a query for the basic info of one personal or company sub-user: the SP id, a timestamp,
 * the SP's own user id and the SP signature, each stored and returned as set, with no checks.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 查询个人/企业子用户基本信息请求
 */
public class QueryUserInfoRequest {

	private String spID;
	private String timeStamp;
	private String spUserID;
	private String spSignData;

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

	public String getSpSignData() {
		return spSignData;
	}

	public void setSpSignData(String spSignData) {
		this.spSignData = spSignData;
	}
}

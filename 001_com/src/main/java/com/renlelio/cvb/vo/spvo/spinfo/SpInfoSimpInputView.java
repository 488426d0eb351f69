/*
 * Query condition for SPDelegate.querySPList, which matches on this spid alone.
 */
package com.renlelio.cvb.vo.spvo.spinfo;

/**
 * SP查询条件
 */
public class SpInfoSimpInputView {

	private String spid;

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}
}

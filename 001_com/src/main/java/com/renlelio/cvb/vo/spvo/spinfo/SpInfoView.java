/*
 * One SP as loaded by SPDelegate from configuration; the cached instance is shared, and
 * BillDelegate changes its balance while holding this object's lock.
 */
package com.renlelio.cvb.vo.spvo.spinfo;

import java.math.BigDecimal;

/**
 * SP信息：证书(X.509 DER的Base64)和余额
 */
public class SpInfoView {

	private String spid;
	private String cert;
	private BigDecimal balance;

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
}

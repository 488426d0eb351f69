/*
 * Holds the service addresses and SOAP timeout that ConfigureFile loads and validates. The three
 * addresses are per-instance fields, but the timeout lives in the public static SOAP_TIMEOUT, and
 * its getter and setter read and write that one shared value.
 */
package com.huawei.itellin.spapi.util;

/**
 *  <p>Title: NodeConfigure</p>
 *  <p>Description: BSSP 节点配置类</p>
 */
public class NodeConfigure {

	/**
	 * BSSPServiceAddress
	 */
	private String bsspServiceAddress;

	/**
	 * SOAP 通讯超时设置
	 */
	public static int SOAP_TIMEOUT = 5 * 1000;

	/** 
	* ACC服务地址 
	*/
	private String accServiceAddress;

	/** 
	 *  extend服务地址 
	 */
	private String extendServiceAddress;

	/**
	 * 获得 bsspServiceAddress
	 * 
	 * @return bsspServiceAddress
	 */
	public String getBsspServiceAddress() {
		return this.bsspServiceAddress;
	}

	/**
	 * 设置 bsspServiceAddress
	 * 
	 * @param bsspServiceAddress
	 */
	public void setBsspServiceAddress(String bsspServiceAddress) {
		this.bsspServiceAddress = bsspServiceAddress;
	}

	/**
	 * 成员变量字符串化
	 * 
	 * @return
	 */
	public String toString() {
		// Only the BSSP address and the shared timeout are printed; the ACC and extend addresses
		// are not included.
		StringBuffer sb = new StringBuffer();
		sb.append("SPOrderProductResponse=[");
		sb.append("\nbsspServiceAddress = ").append(this.bsspServiceAddress);
		sb.append("\nSOAPTimeout = ").append(SOAP_TIMEOUT);
		sb.append("]");
		return sb.toString();
	}

	public int getSOAPTimeout() {
		return NodeConfigure.SOAP_TIMEOUT;
	}

	public void setSOAPTimeout(int SOAPTimeout) {
		// Setting the timeout through any instance changes it for all instances and for code that
		// reads SOAP_TIMEOUT directly. It stays at 5000 ms until ConfigureFile sets it.
		NodeConfigure.SOAP_TIMEOUT = SOAPTimeout;
	}

	/**
	 * 获得accServiceAddress
	 * 
	 * @return ACC服务地址
	 */
	public String getAccServiceAddress() {
		return accServiceAddress;
	}

	/**
	 * 设置ACC服务地址
	 * 
	 * @param accServiceAddress
	 */
	public void setAccServiceAddress(String accServiceAddress) {
		this.accServiceAddress = accServiceAddress;
	}

	/**
	 * 获取extendServiceAddress
	 * 
	 * @return extendServiceAddress
	 */
	public String getExtendServiceAddress() {
		return extendServiceAddress;
	}

	/**
	 * 设置extendServiceAddress
	 * 
	 * @param extendServiceAddress
	 */
	public void setExtendServiceAddress(String extendServiceAddress) {
		this.extendServiceAddress = extendServiceAddress;
	}
}

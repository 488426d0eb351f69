/*
 * Holds the result of a call that maps short codes to original URLs: the caller's spId, a
 * timestamp, an integer result code and an array of OriginalURLListElement entries. The fields are
 * set by the constructor and can be changed through setters. toString renders them one per line
 * for logging.
 */
package com.huawei.itellin.spapi.service;

import com.huawei.itellin.bcg.soap.OriginalURLListElement;

public class OriginalURLResponse {
	/**
	 * 调用web服务接口原子ID
	 */
	private String spId;
	/**
	 * 调用web服务接口时间戳
	 */
	private String timeStamp;
	/**
	 * 短码与原始URL映射集合
	 */
	private OriginalURLListElement[] originalURLList;
	/**
	 * 错误码
	 */
	private int resultCode;
	/**
	 * There is no no-argument constructor, and the argument order (spId, timeStamp, resultCode,
	 * list) differs from the field order. The array is kept by reference, so later changes the
	 * caller makes to it show through getOriginalURLList.
	 */
	public OriginalURLResponse(String spId,String timeStamp,int resultCode,OriginalURLListElement[] originalURLList){
		this.timeStamp = timeStamp;
		this.spId = spId;
		this.resultCode = resultCode;
		this.originalURLList = originalURLList;
	}
	public int getResultCode() {
		return resultCode;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public String getSpId() {
		return spId;
	}
	public void setSpId(String spId) {
		this.spId = spId;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public OriginalURLListElement[] getOriginalURLList() {
		return originalURLList;
	}
	public void setOriginalURLList(OriginalURLListElement[] originalURLList) {
		this.originalURLList = originalURLList;
	}

	public String toString()
	{

		StringBuffer sb = new StringBuffer();
		sb.append("OriginalURLResponse=[");
		sb.append("\nspId = ").append(spId);
		sb.append("\ntimeStamp = ").append(timeStamp);
		sb.append("\noriginalURLList = ");
		// The null check in the loop condition leaves the list part empty when no array was set.
		// With two entries whose URLs are a and b, the line reads "originalURLList = a b ".
		for (int i = 0; originalURLList != null && i < originalURLList.length; i++) {
			sb.append(originalURLList[i].getOriginalURL()).append(" ");
		}
		sb.append("\nresultCode = ").append(resultCode);
		sb.append("]");	
		return sb.toString();

	}
}

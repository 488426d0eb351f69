/*
 * Checked exception whose message is an error code or a description; the second constructor also
 * keeps the underlying cause.
 */
package com.huawei.itellin.spapi.util;

/**
 * <p>Title: SPAPIException</p>
 * <p>Description: SP API的异常类，消息为三位错误码(如"001"签名验证失败，"019"SOAP访问失败)或错误描述</p>
 */
public class SPAPIException extends Exception {

	public SPAPIException(String errorCode) {
		super(errorCode);
	}

	public SPAPIException(String errorCode, Throwable cause) {
		super(errorCode, cause);
	}
}

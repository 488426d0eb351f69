/*
 * Adds a plainText string to the fields inherited from ExtendTransactionResponse, stored and
 * returned exactly as set.
 */
package com.renlelio.cvb.soap.bsspextendclient;

/**
 * BSSPExtendService spServiceUseConfirm 的响应；plainText 是服务端计算的签名明文
 */
public class SPServiceUseConfirmResponse extends ExtendTransactionResponse {

	private String plainText;

	public String getPlainText() {
		return plainText;
	}

	public void setPlainText(String plainText) {
		this.plainText = plainText;
	}
}

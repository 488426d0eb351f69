/*
 * Static wrapper over the basic java.util.Base64 encoder and decoder; the private constructor
 * blocks instantiation.
 */
package com.huawei.itellin.spapi.util;

/**
 * <p>Title: Base64</p>
 * <p>Description: Base64编码、解码(RFC 2045字母表，无换行)</p>
 */
public class Base64 {

	private Base64() {
	}

	/**
	 * Base64编码
	 */
	public static String byteArrayToBase64(byte[] a) {
		// A null array throws NullPointerException.
		return java.util.Base64.getEncoder().encodeToString(a);
	}

	/**
	 * Base64解码，非法字符抛出IllegalArgumentException
	 */
	public static byte[] base64ToByteArray(String s) {
		return java.util.Base64.getDecoder().decode(s);
	}
}

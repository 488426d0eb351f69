package com.huawei.itellin.spapi.util;

/**
 * 记录版本
 */
public class Version {

	/**
	 * SPAPIVersion，代表了SPAPI版本 
	 */
	public static final String spAPIVersion = "InfoX OpenDSE-SPAPI V100R002.3D302";
}

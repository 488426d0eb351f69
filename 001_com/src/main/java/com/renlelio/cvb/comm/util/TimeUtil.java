/*
 * Formats a Date with a new SimpleDateFormat on every call, so concurrent callers share no
 * formatter state.
 */
package com.renlelio.cvb.comm.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtil {

	/**
	 * 按格式把时间转成字符串，如 yyyyMMddHHmmss.SSS
	 */
	public static String dateToString(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}

/*
 * Static helpers for random digit strings, date formatting and parsing with fixed or given
 * patterns, string splitting, and conversion between byte arrays and space-separated hex text.
 * Each date method builds its own SimpleDateFormat, so no formatter is shared between calls. The
 * 18- and 14-character formats differ only in the trailing ".SSS" milliseconds. The hex encoder
 * and decoder use the same "XX XX" layout, so non-empty bytesToString output is accepted by
 * stringToBytes.
 */
package com.huawei.itellin.spapi.util;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * Title: GeneralTools
 * </p>
 * <p>
 * Description: 通用工具类
 * </p>
 */
public class GeneralTools {

	/**
	 * 生成不定数字位随机数 
	 * 
	 * @param size
	 *            生成几位
	 * @return 数字位随机数
	 */
	public static String generateRandom(int size) {
		StringBuffer random = new StringBuffer();
		//不定安全randrom
		SecureRandom secrand = new SecureRandom();
		int i = 0;
		// Each pass appends the absolute value of one random long in decimal and adds its digit
		// count to i, stopping once the total exceeds size. For size 6 the first long usually has
		// 18 or 19 digits, so one pass is enough and its first 6 digits are returned. Size 0 still
		// runs one pass and yields an empty string.
		while (i <= size) {
			long lTemp = Math.abs(secrand.nextLong());

			i += String.valueOf(lTemp).length();

			random.append(lTemp);
		}

		//长度可能大于size,去除后边无用的字节
		return random.substring(0, size);
	}

	/* 日期转字符串（18位 毫秒） */
	/**
	 * 将日期转换为指定格式的yyyyMMddHHmmss.SSS字符串
	 * 
	 * @param value
	 *            日期
	 * @return字符串 格式 yyyyMMddHHmmss.SSS，日期为空时返回null
	 */
	public static String dateToString18(Date value) {
		if (value == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss.SSS");
		return sdf.format(value);
	}

	/* 日期转字符串(14位 秒) */
	/**
	 * 将日期转换为指定格式的yyyyMMddHHmmss字符串
	 * 
	 * @param value
	 *            日期
	 * 
	 * @return 字符串 格式 yyyyMMddHHmmss，日期为空时返回null
	 */
	public static String dateToString14(Date value) {
		if (value == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(value);
	}

	/**
	 * dateToString(Date value, String format):标准日期转其他格式
	 * 
	 * @param value
	 *            标准Date日期(世界标准时间等)
	 * @param format
	 *            需要转化的日期格式的字符串 
	 * 
	 */
	public static String dateToString(Date value, String format) {
		if (null == value || null == format || 0 == format.length()) {
			return null;
		}

		// An invalid pattern makes the SimpleDateFormat constructor throw, and that becomes a null
		// result.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			return sdf.format(value);
		} catch (Exception e) {
			return null;
		}
	}

	/* 获取当前时间(18位 毫秒) */
	public static String generateCurrentTimeByString18() {
		return dateToString18(new Date());
	}

	/* 获取当前时间(14位 秒) */
	public static String generateCurrentTimeByString14() {
		return dateToString14(new Date());
	}

	/**
	 * getDateFormat 字符串转日期
	 * 
	 * @param value
	 *            String 日期
	 * @param type
	 *            String 时间 格式
	 * 
	 * @return 转换后日期
	 */
	public static Date getDateFormat(String value, String type) {
		Date rtndate = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(type);
			// On a ParseException the stack trace is printed and null is returned, so callers must
			// check for null.
			rtndate = sdf.parse(value);
		} catch (ParseException e) {
			e.printStackTrace();
			//don't require processing
		}
		return rtndate;
	}

	/**
	 * 转换为18位日期格式(yyyyMMddHHmmss.SSS)
	 * 
	 * @param value
	 *            String 日期
	 * 
	 * @return 转换后日期
	 */
	public static Date getDateFormat18(String value) {
		return getDateFormat(value, "yyyyMMddHHmmss.SSS");
	}

	/**
	 * 转换为14位日期格式(yyyyMMddHHmmss)
	 * 
	 * @param value
	 *            String 日期
	 * 
	 * @return 转换后日期
	 */
	public static Date getDateFormat14(String value) {
		return getDateFormat(value, "yyyyMMddHHmmss");
	}

	/* 获取年 */
	@SuppressWarnings("unused")
	private static String getYear(Calendar c) {
		return String.valueOf(c.get(Calendar.YEAR));
	}

	/* 获取月 */
	@SuppressWarnings("unused")
	private static String getMonth(Calendar c) {
		// Calendar months start at 0, so January reads 0, becomes 1 and is padded to "01".
		int month = c.get(Calendar.MONTH) + 1;
		if (month < 10) {
			return String.valueOf(new StringBuffer("0").append(month));
		} else {
			return String.valueOf(month);
		}
	}

	/* 获取日 */
	@SuppressWarnings("unused")
	private static String getDay(Calendar c) {
		if (c == null) {
			return null;
		}
		int day = c.get(Calendar.DAY_OF_MONTH);
		if (day < 10) {
			return String.valueOf(new StringBuffer("0").append(day));
		} else {
			return String.valueOf(day);
		}
	}

	/* 获取小时 */
	@SuppressWarnings("unused")
	private static String getHours(Calendar c) {
		if (c == null) {
			return null;
		}
		int hours = c.get(Calendar.HOUR_OF_DAY);
		if (hours < 10) {
			return String.valueOf(new StringBuffer("0").append(hours));
		} else {
			return String.valueOf(hours);
		}
	}

	/* 获取分 */
	@SuppressWarnings("unused")
	private static String getMinutes(Calendar c) {
		if (c == null) {
			return null;
		}
		int minutes = c.get(Calendar.MINUTE);
		if (minutes < 10) {
			return String.valueOf(new StringBuffer("0").append(minutes));
		} else {
			return String.valueOf(minutes);
		}
	}

	/* 获取秒 */
	@SuppressWarnings("unused")
	private static String getSeconds(Calendar c) {
		if (c == null) {
			return null;
		}
		int seconds = c.get(Calendar.SECOND);
		if (seconds < 10) {
			return String.valueOf(new StringBuffer("0").append(seconds));
		} else {
			return String.valueOf(seconds);
		}
	}

	/* 获取毫秒 */
	@SuppressWarnings("unused")
	private static String getMilliseconds(Calendar c) {
		if (c == null) {
			return null;
		}
		// Pads to three digits: 7 becomes "007" and 45 becomes "045".
		int millisecond = c.get(Calendar.MILLISECOND);
		if (millisecond < 10) {
			return String.valueOf(new StringBuffer("00").append(millisecond));
		} else if (millisecond < 100) {
			return String.valueOf(new StringBuffer("0").append(millisecond));
		} else {
			return String.valueOf(millisecond);
		}
	}

	/**
	 * 字符串分割功能,返回String数组
	 * 
	 * @param str
	 *            源字符串
	 * @param separator
	 *            分割符
	 * @return 数组 分割后字符串数组
	 */
	public static String[] split(String str, String separator) {
		if (null == str || null == separator) {
			return null;
		}

		String[] tokens;
		ArrayList list = new ArrayList();
		int i = 0;
		String temp = new String();

		// Each pass takes the text before the next separator and keeps the rest. When no separator
		// remains, the rest is added and i turns negative, which ends the loop. Empty pieces are
		// kept: "a,,b" split on "," gives ["a", "", "b"], and "a," gives ["a", ""].
		while (i >= 0) {
			i = str.indexOf(separator);
			if (i < 0) {
				temp = str;
			} else {
				temp = str.substring(0, i);
				str = str.substring(i + separator.length());
			}

			list.add(temp);
		}

		tokens = new String[list.size()];
		list.toArray(tokens);
		return tokens;
	}

	/** 字节数组转字符串 */
	public static String bytesToString(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		StringBuffer bt = new StringBuffer(bytes.length * 3);

		for (int i = 0; i < bytes.length; i++) {
			if (0 != i) {
				bt.append(" ");
			}

			// Masking with 0xFF maps a negative byte to 0..255, and values below 16 get a leading
			// zero, so {10, -1} becomes "0A FF".
			int v = bytes[i] & 0xFF;

			if (v < 16) {
				bt.append("0");
			}

			bt.append(Integer.toString(v, 16).toUpperCase());
		}

		return bt.toString();
	}

	/** 字符串转字节数组 */
	public static byte[] stringToBytes(String byteString) {
		// n bytes in "XX XX" form take 3n-1 characters, so the trimmed length plus one must be a
		// multiple of three. Empty text fails this test and returns null.
		if (null == byteString || 0 != (byteString.trim().length() + 1) % 3) {
			return null;
		}

		// 添加空格分隔支持
		byteString = new StringBuffer(" ").append(byteString).toString();

		// With the leading space added above, every byte occupies a three-character chunk " XX",
		// so the length divided by three is the byte count.
		int size = byteString.length() / 3;
		byte[] byteArray = new byte[size];
		int length = 0;
		boolean more = true;
		String bytes = new String();
		int index = 0;
		int ib1;
		int ib2;

		while (more) {
			// Characters 1 and 2 of the current chunk are the two hex digits; only 0-9 and A-F are
			// converted to digit values.
			bytes = byteString.substring(1, 3);
			ib1 = bytes.charAt(0);
			ib2 = bytes.charAt(1);

			if (ib1 >= '0' && ib1 <= '9') {
				ib1 = ib1 - '0';
			} else if (ib1 >= 'A' && ib1 <= 'F') {
				ib1 = ib1 - 'A' + 10;
			}

			if (ib2 >= '0' && ib2 <= '9') {
				ib2 = ib2 - '0';
			} else if (ib2 >= 'A' && ib2 <= 'F') {
				ib2 = ib2 - 'A' + 10;
			}

			// Tracing "0A FF": the padded text " 0A FF" gives size 2. The first chunk gives
			// 0*16+10 = 10. The remaining " FF" gives 255, stored as byte -1, and its length of 3
			// ends the loop.
			byteArray[index] = (byte) ((ib1 << 4) + ib2);
			index++;
			length = byteString.length();

			if (length > 3) {
				byteString = byteString.substring(3);
			} else {
				more = false;
			}
		}

		return byteArray;
	}
}

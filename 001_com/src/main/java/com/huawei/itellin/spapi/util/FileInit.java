/*
 * Loads spapi.properties through this class's class loader and returns it as a Properties object.
 * It returns null when the resource is missing or loading fails, so every caller must null-check
 * the result.
 */
package com.huawei.itellin.spapi.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * <p>Title: FileInit</p>
 * <p>Description: 从classpath读取配置文件spapi.properties(不经SPLog4j记日志，SPLog4j本身依赖它)</p>
 */
public class FileInit {

	/**
	 * 配置文件名
	 */
	private static final String FILE_NAME = "spapi.properties";

	private FileInit() {
	}

	/**
	 * 读取spapi.properties
	 * 
	 * @return 配置项，文件不存在或读取失败时返回null
	 */
	public static Properties getFileProperties() {
		InputStream in = null;
		try {
			in = FileInit.class.getClassLoader().getResourceAsStream(FILE_NAME);
			if (null == in) {
				return null;
			}
			Properties props = new Properties();
			props.load(in);
			return props;
		} catch (IOException e) {
			return null;
		} finally {
			// Errors on close are swallowed, so they never replace a return value that was already
			// computed.
			if (null != in) {
				try {
					in.close();
				} catch (IOException ex) {
					in = null;
				}
			}
		}
	}
}

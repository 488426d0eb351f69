/*
 * Lazily loads bsspextend.properties from the classpath once and caches it for all callers under
 * the class lock. A missing file or a read error is only logged, and the empty or partly loaded
 * Properties is still cached. Later calls therefore never retry, and getProperty returns null for
 * any absent key.
 */
package com.renlelio.cvb.comm.util;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 扩展服务(BSSPExtendService)的配置和数据：类路径上的 bsspextend.properties
 * （平台私钥、SP及其证书和余额、用户订购的产品）
 */
public class ServiceConfig {
	private static Logger logger = Logger.getLogger(ServiceConfig.class);

	public static final String FILE_NAME = "bsspextend.properties";

	private static Properties properties = null;

	public static synchronized Properties getProperties() {
		if (properties == null) {
			Properties props = new Properties();
			InputStream in = ServiceConfig.class.getClassLoader().getResourceAsStream(FILE_NAME);
			try {
				if (in == null) {
					logger.error(FILE_NAME + " not found in the classpath");
				} else {
					props.load(in);
					in.close();
				}
			} catch (Exception e) {
				logger.error("read " + FILE_NAME + " failure!", e);
			}
			properties = props;
		}
		return properties;
	}
}

/*
 * Wraps a log4j Logger and configures log4j the first time any instance is requested. getInstance
 * builds a rolling-file setup from the LogLevel and FileDir properties supplied by FileInit. If
 * that setup throws, it falls back to console output. A static flag records that configuration is
 * done. Each call returns a new wrapper around the logger named after the given class, and the
 * level checks let callers skip building messages that would not be written.
 */
package com.huawei.itellin.spapi.util;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class SPLog4j {

	/**
	 * 构造函数
	 */
	private SPLog4j() {
	}

	/**
	 * 日志类对象
	 */
	private Logger log;

	/**
	 * 日志配置是否已加载
	 */
	private static boolean flag = false;

	/**
	 * 设置LOG
	 * 
	 * 
	 * @param log
	 */
	public void setLog(Logger log) {
		this.log = log;
	}

	/**
	 * 获取LOG
	 * 
	 * @return
	 */
	private Logger getLog() {
		return this.log;
	}

	/**
	 * 取得SPLog4j对象
	 * 
	 * @param className
	 * @return
	 */
	public static SPLog4j getInstance(String className) {
		SPLog4j spLog4j = new SPLog4j();

		if (false == flag) {
			//声明文件流对象
			InputStream in = null;
			Properties initProps = new Properties();
			Properties tempProps = FileInit.getFileProperties();
			initProps.setProperty("log4j.appender.R", "org.apache.log4j.RollingFileAppender");
			initProps.setProperty("log4j.appender.R.layout", "org.apache.log4j.PatternLayout");
			initProps.setProperty("log4j.appender.R.MaxFileSize", "1000KB");
			initProps.setProperty("log4j.appender.R.layout.ConversionPattern", "%d{yyyy-MM-dd HH:mm:ss} %-5p [%t] %c  - %m%n");

			try {
				// If FileInit returns null properties, the lookup throws here and the console
				// fallback is used. The flag is set in either case, so configuration is not
				// attempted again.
				initProps.setProperty("log4j.rootLogger", tempProps.getProperty("LogLevel") + ",R");
				initProps.setProperty("log4j.appender.R.File", tempProps.getProperty("FileDir"));
				PropertyConfigurator.configure(initProps);
			} catch (Exception e) {
				//默认行为输出到控制台
				BasicConfigurator.configure();
				System.out.println("spapi.properties没有找到，日志只打印到屏幕上!");
			}

			flag = true;
		}

		// Passing "ConfigureFile" yields a logger named "ConfigureFile.class".
		spLog4j.setLog(Logger.getLogger(className + ".class"));

		return spLog4j;
	}

	/* 日志输出判断方法*/
	public boolean isDebugEnabled() {
		return this.log.isDebugEnabled();
	}

	public boolean isInfoEnabled() {
		return this.log.isInfoEnabled();
	}

	public boolean isWarnEnabled() {
		return this.log.isEnabledFor(Level.WARN);
	}

	public boolean isErrorEnabled() {
		return this.log.isEnabledFor(Level.ERROR);
	}

	public boolean isFatalEnabled() {
		return this.log.isEnabledFor(Level.FATAL);
	}

	/* 日志输出方法*/
	public void debug(Object object) {
		log.debug(object);
	}

	public void info(Object object) {
		log.info(object);
	}

	public void warn(Object object) {
		log.warn(object);
	}

	public void error(Object object) {
		log.error(object);
	}

	public void fatal(Object object) {
		log.fatal(object);
	}
}

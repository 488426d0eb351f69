/*
 * Loads the node configuration on first use and hands the same NodeConfigure to every later
 * caller. getInstance reads properties through FileInit, logs them, checks the BSSP and ACC
 * addresses with BaseValidate.checkReturnUrl, clamps the SOAP timeout and only then stores the new
 * object in the static field. The method is synchronized, so two threads cannot build the object
 * at the same time. GainRemoteBatch and GainACCRemoteBatch both take their endpoint addresses from
 * the result.
 */
package com.huawei.itellin.spapi.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
*  <p>Title: ConfigureFile</p>
*  <p>Description: 配置文件读取类</p>
 */
public class ConfigureFile {

	/**
	 * 节点配置信息对象
	 */
	private static NodeConfigure nodeConfigure = null;

	private ConfigureFile() {
	}

	public static synchronized NodeConfigure getInstance() throws SPAPIException {

		String bsspServiceAddress;
		String valueOfTimeout;
		int timeout;
		String accServiceAddress;
		String extendServiceAddress;
		SPLog4j spLog4j;
		Properties initProps;

		// 如果节点信息存根为空,则加载配置文件信息
		if (null == nodeConfigure) {
			bsspServiceAddress = "";
			valueOfTimeout = "";
			//SOAP通讯超时时间默认5秒
			timeout = 5 * 1000;
			accServiceAddress = "";
			extendServiceAddress = "";
			spLog4j = SPLog4j.getInstance("ConfigureFile");

			//声明文件流对象
			InputStream in = null;
			try {
				// Any exception while reading or logging the properties is logged and rethrown as
				// SPAPIException with code 020.
				initProps = FileInit.getFileProperties();
				bsspServiceAddress = initProps.getProperty("bsspServiceAddress");
				valueOfTimeout = initProps.getProperty("SOAPTimeout");
				accServiceAddress = initProps.getProperty("accServiceAddress");
				extendServiceAddress = initProps.getProperty("extendServiceAddress");

				if (spLog4j.isDebugEnabled()) {
					spLog4j.debug("BSSPServiceAddress:" + bsspServiceAddress);
					spLog4j.debug("SOAPTimeout:" + valueOfTimeout);
					spLog4j.debug("ACCServiceAddress:" + accServiceAddress);
					spLog4j.debug("extendServiceAddress:" + extendServiceAddress);
				}
			} catch (Exception e) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("从配置文件中读取bsspServiceAddress失败!");
					spLog4j.error(e);
				}
				throw new SPAPIException("020");
			} finally {
				//关闭文件流
				if (null != in) {
					try {
						in.close();
					} catch (IOException ex) {
						in = null;
						if (spLog4j.isWarnEnabled()) {
							spLog4j.warn("关闭输入流失败！");
							spLog4j.warn(ex);
						}
					}
				}
			}

			//BSSP地址非空和合法性检查
			if (!BaseValidate.checkReturnUrl(bsspServiceAddress)) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("bsspServiceAddress非法!");
				}
				// Throwing here, before nodeConfigure is assigned, leaves the static field null,
				// so the next call reloads everything. An invalid BSSP address fails with 126 and
				// an invalid ACC address with 142, while extendServiceAddress is stored without
				// any check.
				throw new SPAPIException("126");
			}

			//ACC地址非空和合法性检查
			if (!BaseValidate.checkReturnUrl(accServiceAddress)) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("ACCServiceAddress非法!");
				}
				throw new SPAPIException("142");
			}

			//SOAP通讯超时时间若非法或为空，则设置为默认值5秒
			try {
				if ((null == valueOfTimeout) || (0 == valueOfTimeout.trim().length())) {
					if (spLog4j.isWarnEnabled()) {
						spLog4j.warn("SOAPTimeout为空：" + valueOfTimeout + ",设置为默认值5秒！");
					}

					timeout = 5 * 1000;
				} else {
					// The property is in seconds and may be fractional. "3.5" gives 3500 ms. "1.5"
					// gives 1500, which is below 2000 and falls back to 5000. A value such as
					// "abc" reaches the NumberFormatException branch and also ends at 5000.
					timeout = (int) (Float.parseFloat(valueOfTimeout.trim()) * 1000);

					if ((timeout < 2 * 1000) || (timeout > 10 * 1000)) {
						if (spLog4j.isWarnEnabled()) {
							spLog4j.warn("SOAPTimeout:" + valueOfTimeout + " ,小于2秒或大于10秒,设置为默认值5秒！");
						}

						timeout = 5 * 1000;
					}
				}
			} catch (NumberFormatException nfe) {
				if (spLog4j.isWarnEnabled()) {
					spLog4j.warn("SOAPTimeout非法!" + valueOfTimeout);
					spLog4j.warn(nfe);
					spLog4j.warn("设置为默认值5秒！");
				}

				timeout = 5 * 1000;
			}

			//生成node配置信息存储对象
			nodeConfigure = new NodeConfigure();

			nodeConfigure.setBsspServiceAddress(bsspServiceAddress);
			nodeConfigure.setAccServiceAddress(accServiceAddress);
			nodeConfigure.setExtendServiceAddress(extendServiceAddress);
			// This writes the static NodeConfigure.SOAP_TIMEOUT, so the value is shared by every
			// NodeConfigure instance rather than held by this one.
			nodeConfigure.setSOAPTimeout(timeout);
		}

		return nodeConfigure;
	}
}

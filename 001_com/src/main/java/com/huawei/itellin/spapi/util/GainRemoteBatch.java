/*
 * Lazily builds the BSSP SOAP client from the address held by ConfigureFile and keeps it in a
 * static field for later calls. A SPAPIException from loading the configuration reaches the
 * caller. A locator failure is logged and returns null, leaving the field empty so the next call
 * retries.
 */
package com.huawei.itellin.spapi.util;

import com.huawei.itellin.bcg.soap.BSSPService;
import com.huawei.itellin.bcg.soap.BSSPServiceServiceLocator;

/**
* <p>Title: GainRemoteBatch</p>
* <p>Description:提供bssp服务对象</p>
 */
public class GainRemoteBatch {

	/**
	 * bssp服务对象
	 */
	private static BSSPService bsspService = null;

	private GainRemoteBatch() {
	}

	public static BSSPService getInstance() throws SPAPIException {
		SPLog4j spLog4j;
		NodeConfigure nodeConfigure;
		String bsspServiceAddress;

		if (null == bsspService) {
			spLog4j = SPLog4j.getInstance("GainRemoteBatch");
			//加载节点配置信息
			nodeConfigure = ConfigureFile.getInstance();
			//获得BSSP服务地址
			bsspServiceAddress = nodeConfigure.getBsspServiceAddress();

			try {
				BSSPServiceServiceLocator locator = new BSSPServiceServiceLocator();
				locator.setBSSPServiceEndpointAddress(bsspServiceAddress);
				bsspService = locator.getBSSPService();
			} catch (Exception ex) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("soap通讯失败!");
					spLog4j.error(ex);
				}

				bsspService = null;
				return bsspService;
			}
		}

		return bsspService;
	}
}

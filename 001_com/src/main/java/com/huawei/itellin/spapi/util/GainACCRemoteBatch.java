/*
 * Lazily builds the ACC SOAP client from the address in ConfigureFile and caches it in a static
 * field. Configuration errors are caught along with locator errors, so any failure returns null
 * instead of throwing, and the next call tries again.
 */
package com.huawei.itellin.spapi.util;

import com.huawei.itellin.acc.soap.BSSPAccService;
import com.huawei.itellin.acc.soap.BSSPAccServiceServiceLocator;

public class GainACCRemoteBatch {

	private GainACCRemoteBatch() {
	}

	private static BSSPAccService accService = null;

	public static BSSPAccService getInstance() throws SPAPIException {
		SPLog4j spLog4j;
		if (null == accService) {
			spLog4j = SPLog4j.getInstance("GainACCRemoteBatch");

			try {
				NodeConfigure nodeConfigure = ConfigureFile.getInstance();
				String accServiceAddress = nodeConfigure.getAccServiceAddress();
				BSSPAccServiceServiceLocator locator = new BSSPAccServiceServiceLocator();
				locator.setBSSPAccServiceEndpointAddress(accServiceAddress);
				accService = locator.getBSSPAccService();
			} catch (Exception ex) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("获得ACC SOAP通讯失败!");
					spLog4j.error(ex);
				}

				accService = null;
				return accService;
			}
		}

		return accService;
	}
}

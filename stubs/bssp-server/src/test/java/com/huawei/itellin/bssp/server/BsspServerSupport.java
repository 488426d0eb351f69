package com.huawei.itellin.bssp.server;

/**
 * Starts the stand-in BSSP server of the tests once, on 127.0.0.1:21280 (the port of the tests'
 * spapi.properties).
 */
public class BsspServerSupport {

	public static final int PORT = 21280;

	public static void start() throws Exception {
		BSSPServer.start(PORT);
	}
}

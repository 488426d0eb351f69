/*
 * Runs the SP-side extend calls through MainFactory against a local SOAP server that is started
 * once for the class and stopped after it, and checks the integer result codes that come back.
 * Each call gets a fresh time stamp and, where needed, a fresh transaction ID, and is signed with
 * the sample SP key. The platform is named by its public key in some calls and by its certificate
 * in others, so both call forms are exercised.
 */
package com.huawei.itellin.spapi.service;

import static com.huawei.itellin.spapi.service.Bssp.*;
import static org.junit.Assert.*;

import com.renlelio.cvb.soap.bsspextendclient.QueryUserProductInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.SPAdjustBalanceResponse;
import com.renlelio.cvb.soap.bsspextendclient.SPServiceUseConfirmResponse;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * MainFactory's extend jobs as an SP application calls them, against BSSPExtendServiceImpl hosted in
 * Axis's SimpleAxisServer on 127.0.0.1:21380 with the project's own descriptor
 * (bsspextend-server-config.wsdd) and data (bsspextend.properties: SP 110000000001 with balance 100,
 * its user 11000000000000000000000001 with products 1001 and 1002).
 */
public class ExtendServiceTest {

	static final String SP = "110000000001";

	static final String USER = "11000000000000000000000001";

	private static SimpleAxisServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new SimpleAxisServer();
		// Loads the deployment descriptor from the test classpath, so the server hosts the
		// services that descriptor declares.
		server.setMyConfig(new FileProvider(
				ExtendServiceTest.class.getClassLoader().getResourceAsStream("bsspextend-server-config.wsdd")));
		// Binds to the loopback address on a fixed port with a backlog of 50; if the port is
		// already taken, the whole class fails here.
		server.setServerSocket(new ServerSocket(21380, 50, InetAddress.getByName("127.0.0.1")));
		// The argument asks for a daemon thread, so the server does not keep the JVM alive if
		// stopServer is never reached.
		server.start(true);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** The fee comes off the SP's balance (100): 60 goes, a second 60 finds 40 left (2), 40 goes. */
	@Test
	public void adjustBalance() throws Exception {
		String tx = MainFactory.getTransactionId(SP);
		SPAdjustBalanceResponse r = MainFactory.sendSPChongZhengRequest(SP, ts(), "60", tx, BCG_PUB, SP_KEY);
		// 0 is success. The echoed SP and transaction ID show that the answer belongs to this
		// request.
		assertEquals(0, r.getResult());
		assertEquals(SP, r.getSpID());
		assertEquals(tx, r.getTransactionID());

		// Uses the certificate form this time. The refused 60 must leave the balance at 40, or the
		// following 40 would not return 0.
		assertEquals(2, MainFactory.sendSPChongZhongRequestWithCert(SP, ts(), "60", MainFactory.getTransactionId(SP),
				BCG_CERT, SP_KEY).getResult());
		assertEquals(0, MainFactory.sendSPChongZhongRequestWithCert(SP, ts(), "40", MainFactory.getTransactionId(SP),
				BCG_CERT, SP_KEY).getResult());
	}

	@Test
	public void serviceUseConfirm() throws Exception {
		String tx = MainFactory.getTransactionId(SP);
		// The fee goes as a string, as in the adjust calls. Success is 0, and the transaction ID
		// comes back unchanged.
		SPServiceUseConfirmResponse r = MainFactory.spServiceUseConfirmRequest(SP, ts(), "5", tx, "user01",
				USER, "used once", BCG_PUB, SP_KEY);
		assertEquals(0, r.getResult());
		assertEquals(tx, r.getTransactionID());
	}

	/** USER has ordered 1001 (0), not 1003 (1). */
	@Test
	public void queryUserProductInfo() throws Exception {
		// This form takes the platform public key and the SP private key as raw bytes, hence the
		// b64 decoding of the same sample strings.
		QueryUserProductInfoResponse r = MainFactory.queryUserProductInfoRequest(SP, ts(), USER, "1001",
				"user01", "", b64(BCG_PUB), b64(SP_KEY));
		assertEquals(0, r.getResult());
		assertEquals(SP, r.getSpID());
		// 1003 is not among the user's products (1001, 1002), so the certificate form returns 1.
		assertEquals(1, MainFactory.queryUserProductInfoRequestWithCert(SP, ts(), USER, "1003", "user01", "",
				BCG_CERT, SP_KEY).getResult());
	}

	/** An unknown SP gets 4 and a signature by another key 3, each answer still signed by the platform. */
	@Test
	public void refusals() throws Exception {
		// An SP ID absent from the server data; a transaction ID is still built from it.
		String unknown = "110000000009";
		assertEquals(4, MainFactory.sendSPChongZhengRequest(unknown, ts(), "1", MainFactory.getTransactionId(unknown),
				BCG_PUB, SP_KEY).getResult());
		assertEquals(4, MainFactory.queryUserProductInfoRequest(unknown, ts(), USER, "1001", "user01", "",
				b64(BCG_PUB), b64(SP_KEY)).getResult());
		// Signing with the BCG key instead of the SP key gives 3. The SP is known here, so this
		// case is kept apart from the unknown-SP code 4.
		assertEquals(3, MainFactory.spServiceUseConfirmRequest(SP, ts(), "5", MainFactory.getTransactionId(SP), "user01",
				USER, "", BCG_PUB, BCG_KEY).getResult());
		assertEquals(3, MainFactory.queryUserProductInfoRequest(SP, ts(), USER, "1001", "user01", "",
				b64(BCG_PUB), b64(BCG_KEY)).getResult());
	}
}

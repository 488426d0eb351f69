/*
 * Runs VirtualEsn and the proxy as separate JVMs on fixed local ports and talks to the proxy as an
 * ICP application. It judges the link by counting texts in their log folders.
 */
package com.huawei.itellin.icpproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.itellin.icpproxy.IcpAppClient.Body;
import com.huawei.itellin.icpproxy.IcpAppClient.Msg;

import java.io.DataInputStream;
import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The proxy's link to VirtualEsn: login, shake-hands past VirtualEsn's 30 s idle
 * limit, and a new login after VirtualEsn restarts (the proxy waits 30 s).
 */
public class EsnLinkTest {
	private static final int ESN_PORT = 21021;
	private static final int PROXY_PORT = 21022;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Programs programs = new Programs();

	/**
	 * Destroys the started JVMs even after a failed assertion, which frees the fixed ports.
	 */
	@After
	public void stop(){
		programs.stopAll();
	}

	/**
	 * Sends a request with ispId 1 and method 2 and returns the fourth int of the response body.
	 * With the settings below that is 200 while the link to VirtualEsn is up.
	 */
	private static int chargingBegin(IcpAppClient app) throws Exception {
		Msg m = app.request(1, 2, new Body().i(1).s("user0001", 128).i(11).s("news", 64).bytes());
		assertNotNull(m);
		DataInputStream b = m.body();
		b.readInt();
		b.readInt();
		b.readInt();
		return b.readInt();
	}

	@Test
	public void proxyLogsInKeepsTheLinkAndReconnectsAfterEsnRestart() throws Exception {
		File root = tmp.getRoot();
		File esnLog = new File(root, "esnlog");
		esnLog.mkdirs();
		File proxyLog = new File(root, "proxylog");
		proxyLog.mkdirs();
		Programs.esnSettings(new File(root, "esn"), ESN_PORT, 0, esnLog, 0, 1);
		// One ISP with ispId 1, pointing at VirtualEsn's port; chargingBegin uses the same ispId.
		Programs.proxySettings(new File(root, "proxy"), PROXY_PORT, 0, proxyLog, new String[] { "127.0.0.1:" + ESN_PORT + ":1" });
		File esnOut = new File(root, "esn.out");
		Process esn = programs.startEsn(new File(root, "esn"), esnOut);
		// The proxy is started only after VirtualEsn listens, so its first login can connect.
		assertTrue(Programs.waitForText(esnOut, "listener port", 1, 10000));
		programs.startProxy(new File(root, "proxy"), new File(root, "proxy.out"));
		assertTrue(Programs.waitForText(proxyLog, "Login ESN successful !", 1, 10000));

		IcpAppClient app = new IcpAppClient(PROXY_PORT);
		assertNotNull(app.login());
		assertEquals(200, chargingBegin(app));

		// shake-hands every 10 s, each echoed: the link outlives VirtualEsn's 30 s idle limit
		assertTrue(Programs.waitForText(esnLog, "握手消息直接回答", 4, 50000));
		assertEquals(200, chargingBegin(app));
		// Still one login, so the link was never dropped.
		assertEquals(1, Programs.count(Programs.readTree(proxyLog), "Login ESN successful !"));

		Programs.stop(esn);
		assertTrue(Programs.waitForText(proxyLog, "Close the io stream !", 1, 10000));
		// With VirtualEsn gone, the proxy answers 1002 instead.
		assertEquals(1002, chargingBegin(app));
		esnOut = new File(root, "esn2.out");
		programs.startEsn(new File(root, "esn"), esnOut);
		assertTrue(Programs.waitForText(esnOut, "listener port", 1, 10000));
		// Waits for a second login; 45 s covers the proxy's 30 s wait.
		assertTrue(Programs.waitForText(proxyLog, "Login ESN successful !", 2, 45000));
		assertEquals(200, chargingBegin(app));
		app.close();
	}

	@Test
	public void anIgnoredShakeHandTaskDoesNothing(){
		// with no app to send through, a run that went on would fail
		ShakeTimerTask task = new ShakeTimerTask(1, null, null);
		task.ignore();
		task.run();
	}
}

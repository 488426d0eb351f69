/*
 * Starts a VirtualEsn and an ICPProxy once for the whole class and drives the proxy through
 * IcpAppClient connections, so every test shares the same two processes and the proxy's single
 * login to the ESN. startPrograms writes each program's settings into its own temporary folder. It
 * starts the ESN first and waits for its listener line before starting the proxy, then waits for
 * the proxy's log to report the ESN login. Each test opens its own client, in most cases through
 * loggedIn, and checks the reply method, the fixed result codes and the body fields read in order.
 * Replies are matched by message type and sequence number.
 */
package com.huawei.itellin.icpproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.esn.protocol.msg.sip.QueryConfRes;
import com.huawei.itellin.icpproxy.IcpAppClient.Body;
import com.huawei.itellin.icpproxy.IcpAppClient.Msg;

import java.io.DataInputStream;
import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * VirtualEsn and ICPProxyApp started as separate programs, the test connects to
 * the proxy as ICP applications. ISP 1 is the VirtualEsn, ISP 2 an ESN that
 * nobody runs.
 */
public class ProxyJobsTest {
	/**
	 * The fixed ports 21001 to 21003 differ from the 21011 range of VirtualEsnStartTest, so the
	 * two classes can run in one build without their listeners clashing.
	 */
	private static final int ESN_PORT = 21001;
	private static final int PROXY_PORT = 21002;
	/**
	 * No program listens on this port, so the proxy's link to ISP 2 can never be made.
	 */
	private static final int NO_ESN_PORT = 21003;

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Keeps the started processes so that stopPrograms can end all of them after the last test.
	 */
	private static Programs programs = new Programs();
	private static File esnOut;
	private static File proxyOut;
	private static File esnLog;
	private static File proxyLog;

	@BeforeClass
	public static void startPrograms() throws Exception {
		File root = tmp.getRoot();
		esnLog = new File(root, "esnlog");
		esnLog.mkdirs();
		proxyLog = new File(root, "proxylog");
		proxyLog.mkdirs();
		esnOut = new File(root, "esn.out");
		proxyOut = new File(root, "proxy.out");
		// Creates the ESN's settings folder, which startEsn below then runs from.
		Programs.esnSettings(new File(root, "esn"), ESN_PORT, 1, esnLog, 1, 1);
		// The proxy gets two ESN entries, ISP 1 on ESN_PORT and ISP 2 on NO_ESN_PORT, which the
		// 1002 test relies on.
		Programs.proxySettings(new File(root, "proxy"), PROXY_PORT, 1, proxyLog,
			new String[] { "127.0.0.1:" + ESN_PORT + ":1", "localhost:" + NO_ESN_PORT + ":2" });
		programs.startEsn(new File(root, "esn"), esnOut);
		// Waiting for the listener line keeps the proxy from trying to log in before the ESN
		// accepts connections.
		assertTrue(Programs.waitForText(esnOut, "listener port" + ESN_PORT, 1, 10000));
		programs.startProxy(new File(root, "proxy"), proxyOut);
		// On a timeout the proxy's console output becomes the failure message, which shows why the
		// login line never reached the log.
		assertTrue(Programs.read(proxyOut), Programs.waitForText(proxyLog, "Login ESN successful !", 1, 10000));
	}

	@AfterClass
	public static void stopPrograms(){
		programs.stopAll();
	}

	/**
	 * Opens a new connection and logs in, asserting a reply of method 4097 whose body begins with
	 * 1 and then result 200. Every test except the last one uses this to get a usable client.
	 */
	private static IcpAppClient loggedIn() throws Exception {
		IcpAppClient app = new IcpAppClient(PROXY_PORT);
		Msg res = app.login();
		assertNotNull(res);
		assertEquals(4097, res.method);
		DataInputStream b = res.body();
		assertEquals(1, b.readInt());
		assertEquals(200, b.readInt());
		return app;
	}

	@Test
	public void appLogsInAndItsShakeHandIsEchoed() throws Exception {
		IcpAppClient app = loggedIn();
		// Sends a message of type 4 to ISP 1 with method 0 and an empty body, and keeps the
		// sequence number so that waitFor matches only this message's echo.
		int seq = app.send(4, 1, 0, new byte[0]);
		Msg echo = app.waitFor(4, seq, 5000);
		assertNotNull(echo);
		assertEquals(1, echo.ispId);
		assertEquals(0, echo.body.length);
		app.close();
	}

	@Test
	public void chargingAndAccountingRequestsGetTheReplyOfMsgCfg() throws Exception {
		IcpAppClient app = loggedIn();

		// Each request's first int comes back as the first int of its reply (1 to 5 below), and
		// each request expects its own result code from 200 to 206. A reply delivered to the wrong
		// request therefore fails a check.
		Msg m = app.request(1, 2, new Body().i(1).s("user0001", 128).i(11).s("news", 64).bytes());
		DataInputStream b = m.body();
		assertEquals(4098, m.method);
		assertEquals(1, b.readInt());
		// The session id from this first reply is sent again in the requests below, so their order
		// cannot change.
		int sessionId = b.readInt();
		assertEquals(45, b.readInt());
		assertEquals(200, b.readInt());

		m = app.request(1, 2, new Body().i(2).i(sessionId).i(10).i(1).s("done", 64).bytes());
		b = m.body();
		assertEquals(4098, m.method);
		assertEquals(2, b.readInt());
		assertEquals(201, b.readInt());

		m = app.request(1, 3, new Body().i(1).s("user0001", 128).i(11).time().i(60)
			.amount("CNY", 100, 0).amount("CNY", 10, 0).bytes());
		b = m.body();
		assertEquals(4099, m.method);
		assertEquals(1, b.readInt());
		// This int is read only to move past it; its value is not checked.
		b.readInt();
		assertEquals("CNY", IcpAppClient.str(b, 4));
		assertEquals(1000, b.readInt());
		assertEquals(-2, b.readInt());
		assertEquals(202, b.readInt());

		m = app.request(1, 3, new Body().i(2).i(sessionId).consumeRecord(11).amount("CNY", 3, 0).i(0).bytes());
		b = m.body();
		assertEquals(2, b.readInt());
		assertEquals("USD", IcpAppClient.str(b, 4));
		assertEquals(300, b.readInt());
		assertEquals(-1, b.readInt());
		assertEquals("EUR", IcpAppClient.str(b, 4));
		assertEquals(700, b.readInt());
		assertEquals(-3, b.readInt());
		assertEquals(120, b.readInt());
		assertEquals(203, b.readInt());

		m = app.request(1, 3, new Body().i(3).i(sessionId).bytes());
		b = m.body();
		assertEquals(3, b.readInt());
		assertEquals(204, b.readInt());

		m = app.request(1, 3, new Body().i(4).s("user0001", 128).i(11).consumeRecord(11).amount("CNY", 5, 0).i(1).bytes());
		b = m.body();
		assertEquals(4, b.readInt());
		assertEquals("HKD", IcpAppClient.str(b, 4));
		assertEquals(500, b.readInt());
		assertEquals(-2, b.readInt());
		assertEquals(205, b.readInt());

		m = app.request(1, 3, new Body().i(5).s("user0001", 128).i(11).consumeRecord(11).amount("CNY", 5, 0).bytes());
		b = m.body();
		assertEquals(5, b.readInt());
		assertEquals(206, b.readInt());
		app.close();
	}

	@Test
	public void conferenceRequestsGetTheReplyOfMsgCfg() throws Exception {
		IcpAppClient app = loggedIn();

		// The reply carries conference id 5001, which every later body in this test passes back.
		Msg m = app.request(1, 5, new Body().confProperty().i(2).siteInfo("site0001").siteInfo("site0002").bytes());
		DataInputStream b = m.body();
		assertEquals(4101, m.method);
		assertEquals(5001, b.readInt());
		assertEquals(207, b.readInt());

		byte[][] bodies = {
			new Body().i(5001).confProperty().i(1).siteInfo("site0003").bytes(),
			new Body().i(5001).i(1).siteInfo("site0004").bytes(),
			new Body().i(5001).i(1).s("site0004", 30).bytes(),
			new Body().i(5001).i(30).bytes() };
		// methods, results and bodies are matched by index: request method 6 is sent with
		// bodies[0] and expects 208, and so on. The reply method is 0x1000 plus the request's
		// method, for example 6 gives 4102.
		int[] methods = { 6, 8, 9, 10 };
		int[] results = { 208, 210, 211, 212 };
		for (int i = 0; i < methods.length; i++) {
			m = app.request(1, methods[i], bodies[i]);
			assertEquals(0x1000 + methods[i], m.method);
			// Each of these replies holds exactly one int, the result code, so the body length
			// must be 4.
			assertEquals(4, m.body.length);
			assertEquals(results[i], m.body().readInt());
		}

		// The site names in the reply are fixed 16-byte strings. Each name is followed by an int.
		m = app.request(1, 11, new Body().i(5001).bytes());
		b = m.body();
		assertEquals(4107, m.method);
		assertEquals(213, b.readInt());
		assertEquals(5001, b.readInt());
		assertEquals(3, b.readInt());
		assertEquals(2, b.readInt());
		assertEquals("site0001", IcpAppClient.str(b, 16));
		assertEquals(1, b.readInt());
		assertEquals("site0002", IcpAppClient.str(b, 16));
		assertEquals(2, b.readInt());

		// Method 7 runs after the query, so the query above still sees the conference.
		m = app.request(1, 7, new Body().i(5001).bytes());
		assertEquals(4103, m.method);
		assertEquals(209, m.body().readInt());
		app.close();

		// a query response without conference info still prints
		assertEquals("result = 0 \r\nnull", new QueryConfRes().toString());
	}

	@Test
	public void notifyReachesEveryLoggedInApp() throws Exception {
		IcpAppClient a = loggedIn();
		IcpAppClient b = loggedIn();
		IcpAppClient notLoggedIn = new IcpAppClient(PROXY_PORT);
		IcpAppClient[] apps = { a, b };
		for (int i = 0; i < apps.length; i++) {
			// The notification has type 3 and is matched with -1 in place of a sequence number. It
			// must reach each logged-in client within 5 seconds, carrying seq 0, method 4, the
			// 128-byte NOTIFY_USER name and 7.
			Msg n = apps[i].waitFor(3, -1, 5000);
			assertNotNull(n);
			assertEquals(0, n.seq);
			assertEquals(4, n.method);
			DataInputStream d = n.body();
			assertEquals(Programs.NOTIFY_USER, IcpAppClient.str(d, 128));
			assertEquals(7, d.readInt());
		}
		// A connection that never logged in must receive no notification within 1.5 seconds.
		assertNull(notLoggedIn.waitFor(3, -1, 1500));
		a.close();
		b.close();
		notLoggedIn.close();
	}

	@Test
	public void unreachableEsnAndUnknownIspGet1002() throws Exception {
		IcpAppClient app = loggedIn();
		// ISP 2 is configured but has no ESN behind it, and ISP 99 is not configured at all. Both
		// must get 1002 and not silence.
		int[] isps = { 2, 99 };
		for (int i = 0; i < isps.length; i++) {
			Msg m = app.request(isps[i], 2, new Body().i(1).s("user0001", 128).i(11).s("news", 64).bytes());
			assertNotNull("isp " + isps[i], m);
			DataInputStream b = m.body();
			assertEquals(4098, m.method);
			assertEquals(1, b.readInt());
			// The two ints between the echoed 1 and the result are skipped unchecked.
			b.readInt();
			b.readInt();
			assertEquals(1002, b.readInt());

			m = app.request(isps[i], 10, new Body().i(5001).i(30).bytes());
			assertEquals(4106, m.method);
			assertEquals(1002, m.body().readInt());
		}
		// the application's link outlives the failed requests
		assertNotNull(app.request(1, 11, new Body().i(5001).bytes()));
		app.close();
	}

	@Test
	public void statisticsArePrintedAndLogFilesWritten() throws Exception {
		// The proxy's status line on the ESN console and the statistics lines on the proxy console
		// show that both programs print their periodic reports.
		assertTrue(Programs.waitForText(esnOut, "ICPProxy status = 2 request = ", 1, 5000));
		assertTrue(Programs.waitForText(proxyOut, "ESN INFO:          ispid = 1 status = 2", 1, 5000));
		assertTrue(Programs.waitForText(proxyOut, "ICP MSG NUM Total: Request = ", 1, 5000));
		// Each program writes its log files into a subfolder named after the program under the log
		// folder it was given.
		File[] esnFiles = new File(esnLog, "VirtualEsn").listFiles();
		File[] proxyFiles = new File(proxyLog, "ICPProxy").listFiles();
		assertTrue(esnFiles.length > 0 && esnFiles[0].getName().startsWith("VirtualEsn"));
		assertTrue(proxyFiles.length > 0 && proxyFiles[0].getName().startsWith("ICPProxy"));
		assertTrue(Programs.waitForText(esnLog, "ICPProxy status = 2", 1, 5000));
		assertTrue(Programs.waitForText(proxyLog, "ICP MSG NUM Total", 1, 5000));
	}

	@Test
	public void messagesBeforeLoginOrWithABadTimeAreDropped() throws Exception {
		IcpAppClient app = new IcpAppClient(PROXY_PORT);
		byte[] query = new Body().i(5001).bytes();
		// Both messages are sent before login. Neither may be answered; the second wait is shorter
		// because the first one already let time pass.
		int seq = app.send(1, 1, 11, query);
		int shake = app.send(4, 1, 0, new byte[0]);
		assertNull(app.waitFor(2, seq, 1000));
		assertNull(app.waitFor(4, shake, 100));
		Msg login = app.login();
		assertEquals(4097, login.method);

		// a head whose time is no date: Translator drops the request, the link stays
		seq = app.send(1, 1, 11, "2024-13-45 99:00:00.000\0", query);
		// The proxy must drop this message without answering it. The request that follows must
		// still get a reply.
		assertNull(app.waitFor(2, seq, 1000));
		assertNotNull(app.request(1, 11, query));
		app.close();
	}
}

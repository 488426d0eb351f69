/*
 * Checks VirtualEsn in three ways: as a separate process started from its settings, over a raw
 * object-stream connection, and in-process through Config and ICPProxy.verConfig. Each test gets a
 * fresh temporary folder, and stop ends every process a test started, even when the test fails.
 * Ports count up from 21011, so the processes of one test never share a listener.
 */
package com.huawei.virtualesn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.esn.protocol.msg.icp.ICPLogin;
import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.itellin.icpproxy.Programs;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VirtualEsnStartTest {
	private static final int ESN_PORT = 21011;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Programs programs = new Programs();

	@After
	public void stop(){
		programs.stopAll();
	}

	@Test
	public void startsOnItsSettingsAndStopsWhenItCannotWriteItsLog() throws Exception {
		File root = tmp.getRoot();
		File log = new File(root, "log");
		log.mkdirs();
		// The log folder exists, so this ESN must start and report its listener.
		Programs.esnSettings(new File(root, "good"), ESN_PORT, 0, log, 0, 1);
		File out = new File(root, "good.out");
		Process esn = programs.startEsn(new File(root, "good"), out);
		assertTrue(Programs.waitForText(out, "listener port" + ESN_PORT, 1, 10000));
		// The port must also accept connections, not just appear in the console output.
		assertTrue(Programs.waitForPort(ESN_PORT, 5000));
		assertTrue(esn.isAlive());

		// The port is shifted by one because the good ESN is still listening. The log path does
		// not exist.
		Programs.esnSettings(new File(root, "bad"), ESN_PORT + 1, 0, new File(root, "no/such/dir"), 0, 1);
		out = new File(root, "bad.out");
		Process bad = programs.startEsn(new File(root, "bad"), out);
		// The process has to exit on its own within 10 seconds. It must print the log-file error
		// and never reach the listener line.
		assertTrue(bad.waitFor(10, TimeUnit.SECONDS));
		assertTrue(Programs.read(out).contains("can not write the log file"));
		assertFalse(Programs.read(out).contains("listener port"));
	}

	/**
	 * Builds a command-4 message with the given body, which may be null.
	 */
	private static ItellinICPMsg shakeHand(Object body){
		ItellinICPMsg m = new ItellinICPMsg();
		m.setCommand(4);
		m.setMsgBody(body);
		return m;
	}

	@Test
	public void aShakeHandIsEchoedUnlessItCarriesAClassThatNoMessageHolds() throws Exception {
		File root = tmp.getRoot();
		// Port ESN_PORT + 2 stays clear of both ESNs of the first test.
		Programs.esnSettings(new File(root, "esn"), ESN_PORT + 2, 0, root, 0, 1);
		File out = new File(root, "esn.out");
		programs.startEsn(new File(root, "esn"), out);
		assertTrue(Programs.waitForText(out, "listener port", 1, 10000));

		Socket s = new Socket("127.0.0.1", ESN_PORT + 2);
		s.setSoTimeout(5000);
		// The output stream is created and flushed first because the ObjectInputStream constructor
		// blocks until the peer's stream header arrives. Opening the input first on both sides
		// would wait forever.
		ObjectOutputStream o = new ObjectOutputStream(s.getOutputStream());
		o.flush();
		ObjectInputStream i = new ObjectInputStream(s.getInputStream());
		o.writeObject(shakeHand(null));
		o.flush();
		// A shake hand with a null body is echoed back, still as command 4.
		assertEquals(4, ((ItellinICPMsg) i.readObject()).getCommand());
		// a body of a class that no message holds is not read: the link closes
		o.writeObject(shakeHand(new ArrayList()));
		o.flush();
		try {
			i.readObject();
			fail("echoed");
		} catch (IOException e) {
			// The IOException must come from the link closing, not from the 5-second read timeout.
			// A timeout would mean the ESN kept the link open and simply did not answer.
			assertFalse(e instanceof SocketTimeoutException);
		}
		s.close();
	}

	@Test
	public void allEightIcpAccountsAreReadAndChecked() throws Exception {
		// Builds eight accounts, with icpIdN = 1000 + N and icpPwdN = pwdN, so 1008 pairs with
		// pwd8.
		StringBuffer sb = new StringBuffer("listenPort=1\nstat=0\ninterval=1\nlogSize=1\nlogPath=log\ndebug=0\n");
		for (int n = 1; n <= 8; n++)
			sb.append("icpId" + n + "=" + (1000 + n) + "\nicpPwd" + n + "=pwd" + n + "\n");
		File f = tmp.newFile();
		Programs.write(f, sb.toString());
		Config c = new Config(f.getPath());
		assertEquals(8, c.getICPNum());

		ItellinICPMsg login = new ItellinICPMsg();
		ICPLogin body = new ICPLogin();
		body.setICPId(1008);
		body.setPassword("pwd8");
		login.setMsgBody(body);
		// Only verConfig is used, so the proxy needs nothing but the account list and gets null or
		// 0 for everything else.
		ICPProxy proxy = new ICPProxy(null, null, 0, null, c.getICPInfoList());
		// The last account with its own password gives 200. The same id with another account's
		// password gives 0, which shows the password is checked against the id's own account.
		assertEquals(200, proxy.verConfig(login, new ItellinICPMsg(), c.getICPInfoList()));
		body.setPassword("pwd7");
		assertEquals(0, proxy.verConfig(login, new ItellinICPMsg(), c.getICPInfoList()));
	}
}

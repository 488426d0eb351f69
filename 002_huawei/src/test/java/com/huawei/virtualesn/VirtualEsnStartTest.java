package com.huawei.virtualesn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.itellin.icpproxy.Programs;

import java.io.File;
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
		Programs.esnSettings(new File(root, "good"), ESN_PORT, 0, log, 0, 1);
		File out = new File(root, "good.out");
		Process esn = programs.startEsn(new File(root, "good"), out);
		assertTrue(Programs.waitForText(out, "listener port" + ESN_PORT, 1, 10000));
		assertTrue(Programs.waitForPort(ESN_PORT, 5000));
		assertTrue(esn.isAlive());

		Programs.esnSettings(new File(root, "bad"), ESN_PORT + 1, 0, new File(root, "no/such/dir"), 0, 1);
		out = new File(root, "bad.out");
		Process bad = programs.startEsn(new File(root, "bad"), out);
		assertTrue(bad.waitFor(10, TimeUnit.SECONDS));
		assertTrue(Programs.read(out).contains("can not write the log file"));
		assertFalse(Programs.read(out).contains("listener port"));
	}
}

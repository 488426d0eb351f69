/*
 * Drives the log service end to end in one test. It points the service at a temporary folder with
 * a 1 KB file limit, two files per module and level info. It then checks that lower records are
 * dropped, that OFF records pass, and that files roll over with only the last two kept. Since a
 * separate thread writes the files, the helpers poll the folder.
 */
package com.huawei.esn.slee.systemservice.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.esn.util.EsnSimplePool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The log service in this JVM (it is a singleton with one WriteThread, so one test).
 */
public class LogServiceTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Loops because one read may return fewer bytes than asked; the text is decoded as UTF-8.
	 */
	private static String read(File f) throws Exception {
		FileInputStream in = new FileInputStream(f);
		byte[] b = new byte[(int) f.length()];
		int n = 0;
		while (n < b.length)
			n += in.read(b, n, b.length - n);
		in.close();
		return new String(b, "UTF-8");
	}

	/**
	 * Gives an empty string while the module folder does not exist yet, so waitFor keeps polling.
	 */
	private static String readAll(File dir) throws Exception {
		StringBuffer sb = new StringBuffer();
		File[] fs = dir.listFiles();
		for (int i = 0; fs != null && i < fs.length; i++)
			sb.append(read(fs[i]));
		return sb.toString();
	}

	// waits until a file of dir holds text
	private static boolean waitFor(File dir, String text) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (readAll(dir).indexOf(text) < 0) {
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(20);
		}
		return true;
	}

	// files under dir that this JVM holds open (Linux: /proc/self/fd; 0 elsewhere)
	private static int openFiles(File dir) throws Exception {
		// Descriptors whose path cannot be resolved are skipped.
		int n = 0;
		File[] fds = new File("/proc/self/fd").listFiles();
		for (int i = 0; fds != null && i < fds.length; i++) {
			try {
				if (fds[i].getCanonicalPath().startsWith(dir.getCanonicalPath()))
					n++;
			} catch (IOException e) {
			}
		}
		return n;
	}

	@Test
	public void recordsAreFilteredByLevelAndFilesRollOverKeepingLogNum() throws Exception {
		LogServiceImpl log = LogServiceImpl.create();
		log.init(100);
		log.setFilePath(tmp.getRoot().getPath());
		log.setLimit(1);
		log.setLogNum(2);
		log.setLogLevel("info");
		log.start();
		// Records go to a folder named after their module.
		File dir = new File(tmp.getRoot(), "Test");

		log.log(EsnLogLevel.FINE, "Test", "LogServiceTest", "run", "fine record");
		log.log(EsnLogLevel.INFO, "Test", "LogServiceTest", "run", "info record");
		log.log(EsnLogLevel.OFF, "Test", null, null, "off record");
		// The OFF record is logged last, so once it appears the test takes the earlier ones as
		// handled: FINE (500) is below INFO (800) and must be absent.
		assertTrue(waitFor(dir, "off record"));
		String text = readAll(dir);
		assertTrue(text.indexOf("[info] LogServiceTest.run: info record") >= 0);
		assertFalse(text.indexOf("fine record") >= 0);

		// With the level at OFF (Integer.MAX_VALUE) only OFF records pass, so SEVERE (1000) is
		// dropped.
		log.setLevel(EsnLogLevel.OFF);
		log.log(EsnLogLevel.SEVERE, "Test", "LogServiceTest", "run", "severe record");
		log.log(EsnLogLevel.OFF, "Test", "LogServiceTest", "run", "statistics");
		assertTrue(waitFor(dir, "statistics"));
		assertFalse(readAll(dir).indexOf("severe record") >= 0);

		// a file past 1 KB makes the next record start a new file (named by the second);
		// of the files of the module only the last 2 stay
		StringBuffer big = new StringBuffer();
		// 1100 characters, more than the 1 KB limit, so each record fills a file by itself.
		while (big.length() < 1100)
			big.append("0123456789");
		Set names = new HashSet();
		for (int i = 0; i < 3; i++) {
			String[] before = dir.list();
			// Waits for the next second so each new file gets a name of its own.
			long second = System.currentTimeMillis() / 1000;
			while (System.currentTimeMillis() / 1000 == second)
				Thread.sleep(20);
			log.log(EsnLogLevel.OFF, "Test", "LogServiceTest", "run", "part " + i + " " + big);
			assertTrue(waitFor(dir, "part " + i + " "));
			String[] after = dir.list();
			for (int j = 0; j < after.length; j++)
				names.add(after[j]);
			assertTrue(after.length <= 2);
		}
		// Three distinct names show that new files were started, and exactly two left show that
		// the oldest were deleted.
		assertTrue(names.size() >= 3);
		assertEquals(2, dir.list().length);
		// only the current file stays open
		assertTrue(openFiles(dir) <= 1);
	}

	@Test
	public void poolsMergeOnlyWhatFits() throws Exception {
		EsnSimplePool pool = new EsnSimplePool(2);
		EsnSimplePool more = new EsnSimplePool(3);
		pool.put("a");
		more.put("b");
		more.put("c");
		more.put("d");
		// pool (capacity 2) already holds "a", so only "b" fits; "c" and "d" stay in more, with
		// "c" coming out first.
		pool.addAll(more);
		assertEquals(2, pool.getObjectNumber());
		assertEquals("c", more.get());
		assertEquals(1, more.getObjectNumber());
	}
}

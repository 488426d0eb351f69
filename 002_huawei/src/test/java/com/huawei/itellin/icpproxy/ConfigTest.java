/*
 * Checks Config on files written to a temporary folder: the ISP list is consecutive and capped at
 * eight, and any missing or malformed required value leaves result at -1.
 */
package com.huawei.itellin.icpproxy;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Holds all six required values but no ISP, so on its own it fails.
	 */
	private static final String BASE = "listenPort=6200\nstat=0\ninterval=60\nlogSize=1024\nlogPath=log\ndebug=0\n";

	/**
	 * Entry i gets port 6100+i, ispId i and icpId 1000+i; for i=2 that is 6102 and 1002.
	 */
	private static String isp(int i, String ip){
		return "ISP" + i + ".ip=" + ip + "\nISP" + i + ".port=" + (6100 + i) + "\nISP" + i + ".ispId=" + i
			+ "\nISP" + i + ".icpId=" + (1000 + i) + "\nISP" + i + ".icpPwd=pwd" + i + "\n";
	}

	private Config load(String text) throws Exception {
		File f = tmp.newFile();
		Programs.write(f, text);
		return new Config(f.getPath());
	}

	@Test
	public void ispEntriesAreConsecutiveAndAtMostEight() throws Exception {
		// a gap ends the list
		Config c = load(BASE + isp(1, "127.0.0.1") + isp(2, "127.0.0.2") + isp(4, "127.0.0.4"));
		assertEquals(1, c.getResult());
		assertEquals(2, c.getIspNum());
		assertEquals(2, c.isp_info.length);
		assertEquals("127.0.0.2", c.isp_info[1].getIspIp());
		assertEquals(6102, c.isp_info[1].getIspPort());
		assertEquals(2, c.isp_info[1].getIspId());
		assertEquals(1002, c.isp_info[1].getIcpId());
		assertEquals("pwd2", c.isp_info[1].getIcpPwd());

		StringBuffer nine = new StringBuffer(BASE);
		for (int i = 1; i <= 9; i++)
			nine.append(isp(i, "127.0.0.1"));
		// Nine complete entries, of which only the first eight are read.
		c = load(nine.toString());
		assertEquals(8, c.getIspNum());
		assertEquals(8, c.isp_info.length);
	}

	@Test
	public void missingKeysOrNoCompleteIspFailTheSettings() throws Exception {
		assertEquals(-1, load(BASE).getResult());
		// Without icpPwd, ISP1 is incomplete and no ISP is left.
		assertEquals(-1, load(BASE + isp(1, "127.0.0.1").replace("ISP1.icpPwd=pwd1\n", "")).getResult());
		assertEquals(-1, load(BASE.replace("logPath=log\n", "") + isp(1, "127.0.0.1")).getResult());
		assertEquals(-1, load(BASE.replace("interval=60", "interval=soon") + isp(1, "127.0.0.1")).getResult());
		// A file that cannot be opened also gives -1.
		assertEquals(-1, new Config(new File(tmp.getRoot(), "missing.cfg").getPath()).getResult());
	}
}

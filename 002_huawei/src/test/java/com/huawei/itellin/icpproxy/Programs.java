/*
 * Test helper that writes settings files for VirtualEsn and the proxy, launches either one in a
 * child JVM, and waits on their output by rereading files. An instance remembers the processes it
 * started so that stopAll can end them; the static helpers keep no state.
 */
package com.huawei.itellin.icpproxy;

import com.huawei.virtualesn.VirtualEsn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Starts VirtualEsn and ICPProxyApp as a user does (own JVMs, settings folder
 * given by -DiTellin / -DICPProxy), with settings written to a test folder.
 */
public class Programs {

	/**
	 * Same code points as the itellinNotifyUserId value that esnSettings writes into msg.cfg,
	 * where they appear as escapes.
	 */
	public static final String NOTIFY_USER = "user0001\u7528\u6237";

	private List processes = new ArrayList();

	/**
	 * Overwrites f with text encoded as UTF-8.
	 */
	public static void write(File f, String text) throws IOException {
		FileOutputStream o = new FileOutputStream(f);
		o.write(text.getBytes("UTF-8"));
		o.close();
	}

	/** icp.cfg (account 1001/pwd1001) and msg.cfg in dir; the notify's user is NOTIFY_USER */
	public static void esnSettings(File dir, int port, int stat, File logPath, int sendNotify, int sendNotifyTime) throws IOException {
		dir.mkdirs();
		// Backslashes become slashes because a properties-style reader takes a backslash as an
		// escape.
		write(new File(dir, "icp.cfg"), "listenPort=" + port + "\nstat=" + stat + "\ninterval=1\nlogSize=64\n"
			+ "logPath=" + logPath.getPath().replace('\\', '/') + "\ndebug=0\nicpId1=1001\nicpPwd1=pwd1001\n");
		// Each response result has its own value (200 to 213), so a test can tell which answer
		// came back; every pair ends in a semicolon.
		write(new File(dir, "msg.cfg"), "chargingBeginResReportInternal=45;\nchargingBeginResResult=200;\n"
			+ "chargingContinueResResult=201;\n"
			+ "reservedAmountCurrency=CNY;\nreservedAmountNumber=1000;\nreservedAmountExponent=-2;\nreservationResResult=202;\n"
			+ "resevedDebitAmountCurrency=USD;\nresevedDebitAmountNumber=300;\nresevedDebitAmountExponent=-1;\n"
			+ "resevedLeftAmountCurrency=EUR;\nresevedLeftAmountNumber=700;\nresevedLeftAmountExponent=-3;\n"
			+ "resevedDebitTimeLeft=120;\nreservationDebitResResult=203;\nreservationCloseResResult=204;\n"
			+ "directDebitAmountCurrency=HKD;\ndirectDebitAmountNumber=500;\ndirectDebitAmountExponent=-2;\n"
			+ "directDebitResResult=205;\ndirectCreditResResult=206;\n"
			+ "sendNotify=" + sendNotify + ";\nsendNotifyTime=" + sendNotifyTime + ";\nitellinNotifyUserId=user0001\\u7528\\u6237;\nitellinNotifyEvent=7;\n"
			+ "createConfResConfId=5001;\ncreateConfResResult=207;\nmodifyConfResResult=208;\ncancelConfResResult=209;\n"
			+ "addParticipantResResult=210;\nremoveParticipantResResult=211;\nextendConfResResult=212;\n"
			+ "queryConfResConfInfoConId=5001;\nqueryConfResConfInfoConfStatus=3;\nqueryConfResConfInfoSiteCount=2;\n"
			+ "queryConfResSiteId1=site0001;\nqueryConfResStatus1=1;\nqueryConfResSiteId2=site0002;\nqueryConfResStatus2=2;\n"
			+ "queryConfResResult=213;\n");
	}

	/** ICPProxy.cfg in dir; isps: "ip:port:ispId" entries, all with account 1001/pwd1001 */
	public static void proxySettings(File dir, int port, int stat, File logPath, String[] isps) throws IOException {
		dir.mkdirs();
		StringBuffer sb = new StringBuffer();
		sb.append("listenPort=" + port + "\nstat=" + stat + "\ninterval=1\nlogSize=64\n");
		sb.append("logPath=" + logPath.getPath().replace('\\', '/') + "\ndebug=0\n");
		for (int i = 0; i < isps.length; i++) {
			String[] p = isps[i].split(":");
			String k = "ISP" + (i + 1) + ".";
			sb.append(k + "ip=" + p[0] + "\n" + k + "port=" + p[1] + "\n" + k + "ispId=" + p[2] + "\n");
			sb.append(k + "icpId=1001\n" + k + "icpPwd=pwd1001\n");
		}
		write(new File(dir, "ICPProxy.cfg"), sb.toString());
	}

	/** starts a main class in its own JVM, output to out */
	public Process start(String mainClass, String property, File settings, File out) throws Exception {
		// Both programs run from one classpath entry: the location VirtualEsn was loaded from.
		String classes = new File(VirtualEsn.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// Uses the test JVM's own java binary. UTF-8 output lets read() decode the logs, and the
		// -D property hands the program its settings folder.
		ProcessBuilder pb = new ProcessBuilder(new String[] {
			System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-Dfile.encoding=UTF-8", "-D" + property + "=" + settings.getPath(), "-cp", classes, mainClass });
		// Error output goes to the same file, so stack traces land there too.
		pb.redirectErrorStream(true);
		pb.redirectOutput(out);
		Process p = pb.start();
		processes.add(p);
		return p;
	}

	public Process startEsn(File settings, File out) throws Exception {
		return start("com.huawei.virtualesn.VirtualEsn", "iTellin", settings, out);
	}

	public Process startProxy(File settings, File out) throws Exception {
		return start("com.huawei.itellin.icpproxy.ICPProxyApp", "ICPProxy", settings, out);
	}

	public void stopAll(){
		for (Iterator it = processes.iterator(); it.hasNext();)
			stop((Process) it.next());
		processes.clear();
	}

	/**
	 * Waits after destroy so the process is gone before returning; an interrupt just ends the
	 * wait.
	 */
	public static void stop(Process p){
		p.destroy();
		try {
			p.waitFor();
		} catch (InterruptedException e) {
		}
	}

	/**
	 * A missing or unreadable file reads as an empty string, so the waiting loops keep polling.
	 */
	public static String read(File f){
		try {
			RandomAccessFile r = new RandomAccessFile(f, "r");
			byte[] b = new byte[(int) r.length()];
			r.readFully(b);
			r.close();
			return new String(b, "UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	/**
	 * Overlapping matches count, since each search starts one past the last hit: "aa" occurs twice
	 * in "aaa".
	 */
	public static int count(String text, String part){
		int n = 0;
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1))
			n++;
		return n;
	}

	/** all the text of f, or of the files under f when it is a folder */
	public static String readTree(File f){
		// Recurses into subfolders and appends the files in listFiles order.
		if (!f.isDirectory())
			return read(f);
		StringBuffer sb = new StringBuffer();
		File[] fs = f.listFiles();
		for (int i = 0; fs != null && i < fs.length; i++)
			sb.append(readTree(fs[i]));
		return sb.toString();
	}

	/** waits until f (a file, or the files under a folder) holds text at least times times */
	public static boolean waitForText(File f, String text, int times, long timeoutMs) throws InterruptedException {
		// Counts all occurrences since the files were started, so times 2 waits for a second one;
		// rereads everything every 100 ms.
		long end = System.currentTimeMillis() + timeoutMs;
		while (count(readTree(f), text) < times) {
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(100);
		}
		return true;
	}

	/**
	 * A connect that succeeds and is closed at once shows that a listener is up; failures retry
	 * every 100 ms.
	 */
	public static boolean waitForPort(int port, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			try {
				new Socket("127.0.0.1", port).close();
				return true;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		return false;
	}
}

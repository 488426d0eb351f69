package com.huawei.itellin.icpproxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * An ICP application as the tests play it: speaks the binary protocol of
 * ICPApp/Translator to the proxy's port (44-byte head, big-endian ints,
 * NUL-padded strings) and keeps what arrives for the test to pick up.
 */
public class IcpAppClient implements Runnable {

	/**
	 * One received message: the head's four ints and the body. The time stamp is not kept.
	 */
	public static class Msg {
		public int command;
		public int seq;
		public int ispId;
		public int method;
		public byte[] body;

		/**
		 * A new stream on each call, so the body can be read again from the start.
		 */
		public DataInputStream body(){
			return new DataInputStream(new ByteArrayInputStream(body));
		}
	}

	private Socket sock;
	private DataOutputStream out;
	private DataInputStream in;
	private LinkedList received = new LinkedList();
	private boolean closed = false;
	/**
	 * Replies are matched by seq. Sends start at 100, and notifications arrive with seq 0.
	 */
	private int seq = 100;

	public IcpAppClient(int port) throws IOException {
		sock = new Socket("127.0.0.1", port);
		out = new DataOutputStream(sock.getOutputStream());
		in = new DataInputStream(sock.getInputStream());
		Thread t = new Thread(this, "icp app reader");
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Head: four ints (16 bytes), a 24-byte time stamp that is skipped, and the body length (4),
	 * making 44 bytes. The body follows.
	 */
	public void run(){
		try {
			while (true) {
				Msg m = new Msg();
				m.command = in.readInt();
				m.seq = in.readInt();
				m.ispId = in.readInt();
				m.method = in.readInt();
				in.readFully(new byte[24]);
				m.body = new byte[in.readInt()];
				in.readFully(m.body);
				synchronized (received) {
					received.add(m);
					received.notifyAll();
				}
			}
		} catch (IOException e) {
			// Any read failure, including close(), marks the link closed and wakes waiters, so
			// waitFor returns null at once instead of waiting out its timeout.
			synchronized (received) {
				closed = true;
				received.notifyAll();
			}
		}
	}

	public static String now(){
		// The pattern gives 23 characters. With the NUL that is the head's 24-byte time field.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + "\0";
	}

	/** sends one message and returns its seq */
	public int send(int command, int ispId, int method, byte[] body) throws IOException {
		return send(command, ispId, method, now(), body);
	}

	/** sends one message with the given 24-byte time stamp and returns its seq */
	public synchronized int send(int command, int ispId, int method, String time, byte[] body) throws IOException {
		// time must be exactly 24 characters. writeBytes writes each char's low byte only.
		// Synchronized so seq and bytes match when threads share the client.
		int s = seq++;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		d.writeInt(command);
		d.writeInt(s);
		d.writeInt(ispId);
		d.writeInt(method);
		d.writeBytes(time);
		d.writeInt(body.length);
		d.write(body);
		// The whole message goes out in one write.
		out.write(b.toByteArray());
		out.flush();
		return s;
	}

	/** the first message with this command (and seq, unless seq < 0), null after timeoutMs */
	public Msg waitFor(int command, int seq, long timeoutMs) throws InterruptedException {
		// A match is removed, so each message is returned once; others wait in the list for later
		// calls. seq < 0 matches any seq.
		long end = System.currentTimeMillis() + timeoutMs;
		synchronized (received) {
			while (true) {
				for (Iterator it = received.iterator(); it.hasNext();) {
					Msg m = (Msg) it.next();
					if (m.command == command && (seq < 0 || m.seq == seq)) {
						it.remove();
						return m;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0 || closed)
					return null;
				// wait can return early, so left is recomputed on every pass.
				received.wait(left);
			}
		}
	}

	/** logs in (method 1, versions 1/1/1) and returns the login response */
	public Msg login() throws Exception {
		// Command 1 with ISP 0. The response is command 2 with the same seq.
		int s = send(1, 0, 1, new Body().i(1).i(1).i(1).bytes());
		return waitFor(2, s, 5000);
	}

	/** sends a request and waits for its response */
	public Msg request(int ispId, int method, byte[] body) throws Exception {
		int s = send(1, ispId, method, body);
		return waitFor(2, s, 10000);
	}

	public boolean isClosed(){
		synchronized (received) {
			return closed;
		}
	}

	public void close(){
		try {
			sock.close();
		} catch (IOException e) {
		}
	}

	/** builds a message body */
	public static class Body {
		/**
		 * Ints are written big-endian, as DataOutputStream always does.
		 */
		private ByteArrayOutputStream b = new ByteArrayOutputStream();
		private DataOutputStream d = new DataOutputStream(b);

		public Body i(int v) throws IOException {
			d.writeInt(v);
			return this;
		}

		/** a string NUL-padded to len bytes */
		public Body s(String v, int len) throws IOException {
			// Longer text is cut to len with no NUL left. Characters outside US-ASCII become '?'.
			byte[] f = new byte[len];
			byte[] s = v.getBytes("US-ASCII");
			System.arraycopy(s, 0, f, 0, Math.min(s.length, len));
			d.write(f);
			return this;
		}

		public Body time() throws IOException {
			d.writeBytes(now());
			return this;
		}

		public Body amount(String currency, int number, int exponent) throws IOException {
			// 12 bytes: 4 for the currency, then number and exponent.
			return s(currency, 4).i(number).i(exponent);
		}

		public Body consumeRecord(int serviceId) throws IOException {
			// 240 bytes: 4 + 64 + 64 + 24 + 24 + 4 + 56.
			return i(serviceId).s("service", 64).s("content", 64).time().time().i(10).s("", 56);
		}

		public Body confProperty() throws IOException {
			// 248 bytes: 16 + 40 + 24 + 24 + 4 × 4 + 128.
			return s("site0001", 16).s("weekly meeting", 40).time().time().i(1).i(4).i(0).i(0).s("acc0001", 128);
		}

		public Body siteInfo(String siteId) throws IOException {
			// 148 bytes: 16 + 4 + 128.
			return s(siteId, 16).i(384).s("acc0001", 128);
		}

		public byte[] bytes(){
			return b.toByteArray();
		}
	}

	/** reads a NUL-padded GB2312 string of len bytes */
	public static String str(DataInputStream d, int len) throws IOException {
		// Stops at the first NUL. A field with no NUL yields all len bytes.
		byte[] f = new byte[len];
		d.readFully(f);
		int n = 0;
		while (n < len && f[n] != 0)
			n++;
		return new String(f, 0, n, "GB2312");
	}
}

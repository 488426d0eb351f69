/*
 * Stand-in for the native library ICPAPI_JNI (libICPAPI_JNI.so): its link of one
 * stackNumber to ICPProxyApp. One TCP connection, spoken in the ICP application
 * protocol that icpproxy.ICPApp and Translator read and write: 44-byte header
 * (command, seq, isp_id, method, timestamp[24], content_len, big-endian), then the body.
 * A reader thread hands each response (command 2) to the request waiting on its seq,
 * keeps notifies (command 3) for recvEvent, and drops shake-hand echoes (command 4);
 * a timer sends a shake-hand every 10 s, since the proxy drops an application silent for 60 s.
 */
package com.huawei.itellin.icpapi.jni;

import com.huawei.itellin.icpapi.ResultInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

class IcpLink implements Runnable, ResultInterface {
    static final int HEAD_LEN = 44;
    static final int REQUEST = 1;
    static final int RESPONSE = 2;
    static final int NOTIFY = 3;
    static final int SHAKEHAND = 4;
    static final int LOGIN = 1;
    static final int RESP_BASE = 0x1000;
    private static final int BUF_SIZE = 32 * 1024;
    private static final long SHAKEHAND_TIME = 10 * 1000;

    /** a received message: its method and body */
    static class Msg {
        int method;
        byte[] body;

        Msg(int method, byte[] body) {
            this.method = method;
            this.body = body;
        }
    }

    private final int ispId;
    /** wait for a response, ms; 0 or less: no limit */
    private final int timeout;
    private Socket sock;
    private DataInputStream in;
    private OutputStream out;
    private boolean up;
    private int seq = 0;
    /** seq of each request waiting -> its response (null until it comes) */
    private final Map replies = new HashMap();
    private final LinkedList notifies = new LinkedList();
    private Timer shakeTimer;

    IcpLink(int ispId, int timeout) {
        this.ispId = ispId;
        this.timeout = timeout;
    }

    /** connects and logs in; returns the login result or a local error code */
    int open(String host, int port) {
        try {
            sock = new Socket();
            sock.connect(new InetSocketAddress(host, port), timeout > 0 ? timeout : 0);
            sock.setTcpNoDelay(true);
            in = new DataInputStream(sock.getInputStream());
            out = sock.getOutputStream();
        } catch (IOException e) {
            close();
            return SEND_MSG_FAIL;
        }
        synchronized (this) {
            up = true;
        }
        Thread reader = new Thread(this, "ICPAPI_JNI reader " + host + ":" + port);
        reader.setDaemon(true);
        reader.start();

        int result;
        try {
            ByteArrayOutputStream ver = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(ver);
            dos.writeInt(1); // current version
            dos.writeInt(1); // highest
            dos.writeInt(1); // lowest
            DataInputStream res = new DataInputStream(
                    new ByteArrayInputStream(request(LOGIN, ver.toByteArray())));
            res.readInt(); // version chosen by the proxy
            result = res.readInt();
        } catch (CallFailure f) {
            result = f.code;
        } catch (IOException e) {
            result = RECV_RESP_FAIL;
        }
        if (result != SUCCESS) {
            close();
            return result;
        }

        shakeTimer = new Timer(true);
        shakeTimer.schedule(new TimerTask() {
            public void run() {
                try {
                    send(SHAKEHAND, 0, 0, new byte[0]);
                } catch (IOException e) {
                    close();
                }
            }
        }, SHAKEHAND_TIME, SHAKEHAND_TIME);
        return result;
    }

    /**
     * Sends a request with a fresh seq and waits for the response with that seq.
     *
     * @return the response body
     * @throws CallFailure ERROR_STATE with no link, SEND_MSG_FAIL when the send fails,
     *         RECV_RESP_FAIL on timeout, a lost link or a response of another method
     */
    byte[] request(int method, byte[] body) throws CallFailure {
        Integer key;
        synchronized (this) {
            if (!up) {
                throw new CallFailure(ERROR_STATE);
            }
            seq++;
            if (seq <= 0) {
                seq = 1; // seq 0 is the notifies'
            }
            key = new Integer(seq);
            replies.put(key, null);
        }
        try {
            send(REQUEST, key.intValue(), method, body);
        } catch (IOException e) {
            synchronized (this) {
                replies.remove(key);
            }
            close();
            throw new CallFailure(SEND_MSG_FAIL);
        }
        Msg reply;
        synchronized (this) {
            long deadline = System.currentTimeMillis() + timeout;
            try {
                while (up && replies.get(key) == null && waitUntil(deadline, timeout)) {
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            reply = (Msg) replies.remove(key);
        }
        if (reply == null || reply.method != method + RESP_BASE) {
            throw new CallFailure(RECV_RESP_FAIL);
        }
        return reply.body;
    }

    /**
     * Takes the oldest notify kept, waiting up to waitMs for one (0 or less: no limit).
     *
     * @throws CallFailure RECV_NOTIFY_FAIL when none comes in time or the link is lost
     */
    Msg nextNotify(int waitMs) throws CallFailure {
        synchronized (this) {
            long deadline = System.currentTimeMillis() + waitMs;
            try {
                while (up && notifies.isEmpty() && waitUntil(deadline, waitMs)) {
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (notifies.isEmpty()) {
                throw new CallFailure(RECV_NOTIFY_FAIL);
            }
            return (Msg) notifies.removeFirst();
        }
    }

    /** one wait on this link, the caller holding it; false once the deadline has passed */
    private boolean waitUntil(long deadline, int waitMs) throws InterruptedException {
        if (waitMs <= 0) {
            wait();
            return true;
        }
        long left = deadline - System.currentTimeMillis();
        if (left <= 0) {
            return false;
        }
        wait(left);
        return true;
    }

    void close() {
        synchronized (this) {
            up = false;
            notifyAll();
        }
        if (shakeTimer != null) {
            shakeTimer.cancel();
        }
        try {
            if (sock != null) {
                sock.close();
            }
        } catch (IOException e) {
        }
    }

    /** the reader thread */
    public void run() {
        byte[] head = new byte[HEAD_LEN];
        try {
            while (true) {
                in.readFully(head);
                DataInputStream h = new DataInputStream(new ByteArrayInputStream(head));
                int cmd = h.readInt();
                int msgSeq = h.readInt();
                h.readInt(); // isp_id
                int method = h.readInt();
                h.skipBytes(24); // timestamp
                int len = h.readInt();
                if (len < 0 || len > BUF_SIZE) {
                    break;
                }
                byte[] body = new byte[len];
                in.readFully(body);
                synchronized (this) {
                    if (cmd == RESPONSE) {
                        Integer key = new Integer(msgSeq);
                        if (replies.containsKey(key)) { // else its request gave up
                            replies.put(key, new Msg(method, body));
                            notifyAll();
                        }
                    } else if (cmd == NOTIFY) {
                        notifies.addLast(new Msg(method, body));
                        notifyAll();
                    }
                }
            }
        } catch (IOException e) {
        }
        close();
    }

    private void send(int cmd, int msgSeq, int method, byte[] body) throws IOException {
        ByteArrayOutputStream msg = new ByteArrayOutputStream(HEAD_LEN + body.length);
        DataOutputStream dos = new DataOutputStream(msg);
        dos.writeInt(cmd);
        dos.writeInt(msgSeq);
        dos.writeInt(ispId);
        dos.writeInt(method);
        dos.writeBytes(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        dos.writeByte(0);
        dos.writeInt(body.length);
        dos.write(body);
        OutputStream os;
        synchronized (this) {
            os = out;
        }
        if (os == null) {
            throw new IOException("no link");
        }
        synchronized (os) {
            os.write(msg.toByteArray());
            os.flush();
        }
    }
}

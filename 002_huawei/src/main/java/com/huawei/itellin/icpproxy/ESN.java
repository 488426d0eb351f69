package com.huawei.itellin.icpproxy;

import com.huawei.esn.protocol.msg.icp.ICPLogin;
import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.esn.protocol.msg.icp.ItellinLoginRes;
import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * <p> ESN object  class declare </p>
 */
public class ESN extends Thread implements ITELLIN_ICP_MESSAGE_TYPE, IMPORT_INFO, ConnTimerInterface {
    /**
     * Shared by every ESN object, so they are only touched through the static synchronized
     * methods, which lock the class.
     */
    private static int totalIcpResponseNum = 0; // total ESN response num on all ESN object has receive
    private static int totalIcpNotifyNum = 0;   // total ESN notify num on all ESN object has receive

    private int esnResquestNum = 0;     // esn requestNum has receive
    private int esnResponseNum = 0;     // esn responseNum has receive
    private int esnNotifyNum = 0;       // esn notifyNum has receive

    private int count = 0;      // count the message num has send esn, the stream is reset when the count is exceeded
    private ISPInfo isp_info;   // save the info about esn server
    private ICPProxyApp app;    // link with the app to send message to esn and so on
    private Socket sock;        // the socket that connect to esn server
    private int status;         // the esn object status: 0 disconnected, 1 connected but not logged in, 2 logged in
    private ObjectInputStream ois;  //  the input stream of socket that connect to esn object
    private ObjectOutputStream oos; // the output stream use to send message to esn object
    private ConnTimerTask conn_timer_task;     // the connect esn timer task
    private ShakeTimerTask shake_timer_task;    // the shake timer task to check the connect to esn object is right or not
    private Object synchronizedObject;  // Synchronized object
    private boolean bExit;              // control the thread run or quit

    /**
     * construction function, create a new ESN object
     *
     * @param isp_info [param] the esn server info struct
     * @param app      [param] ICPProxyApp object
     */
    public ESN(ISPInfo isp_info, ICPProxyApp app) {
        this.isp_info = new ISPInfo(isp_info);      // using copy function to create a new isp info object
        this.app = app;
        synchronizedObject = new Object();
        bExit = false;
        // Starting closed makes run() connect first, and makes send() refuse messages until the
        // socket is up.
        setStatus(STATUS_CLOSE);

    }

    /**
     * <p>Send message to ESN </p>
     *
     * @param esn_msg [param] the message will send to ESN
     * @return it send the message success, return 1, or return 0 (fail).
     */
    public int send(ItellinICPMsg esn_msg) {
        if (getStatus() == STATUS_CLOSE) {
            return 0;
        }

        // before login only the login request may pass
        if (getStatus() == STATUS_OPEN && esn_msg.getMsgType() != LOGIN) {
            return 0;
        }

        try {
            // Locking on the stream keeps messages from concurrent senders from interleaving on
            // the wire. The lock object changes whenever run() reconnects and builds a new stream.
            synchronized (oos) {
                oos.writeObject(esn_msg);
                oos.flush();
                // The stream remembers every object it has written, so repeated objects are sent
                // as back-references. reset() drops that table so it cannot grow without bound.
                // The post-increment compares the old value, so the reset comes on the 1001st
                // write since the last one: count goes 0 to 1000, that write resets, and count
                // returns to 0.
                if (count++ >= 1000) {
                    oos.reset();
                    count = 0;
                }
            }
            if (app.getLogDebug() == 1) {
                String str = ReqObj2String.printICPMsgHead(esn_msg);    // make string again, the string is for print
                if (str != null) {
                    Log.writeLog(str, "ESN", "send", EsnLogLevel.OFF);
                }
            }
            return 1;
        } catch (Exception e) {
            Log.writeLog("Exception take place ,send message to ESN fail!", "ESN", "send", EsnLogLevel.OFF);
            Log.writeLog(Exception2String.make(e), "ESN", "send", EsnLogLevel.OFF);
            close();
            return 0;
        }
    }

    /**
     * Status is read by sender threads as well as this thread, so all access goes through the
     * object lock.
     */
    public synchronized int getStatus() {
        return status;
    }

    private synchronized void setStatus(int status) {
        this.status = status;
    }

    /**
     * The field keeps only the latest task, and only that one is cancelled by close().
     */
    public void setConnTimerTask() {
        conn_timer_task = new ConnTimerTask(sock, ois, oos, this);
        app.getTimer().schedule(conn_timer_task, ESN_CONN_TIME);
    }

    public void setShakeTimerTask() {
        shake_timer_task = new ShakeTimerTask(getISPID(), app, this);
        app.getTimer().schedule(shake_timer_task, SHAKEHAND_TIME);
    }

    public int getISPID() {
        return isp_info.getIspId();
    }

    public int getIcpID() {
        return isp_info.getIcpId();
    }

    public String getIspIp() {
        return isp_info.getIspIp();
    }

    public static synchronized int getTotalIcpResponseNum() {
        return totalIcpResponseNum;
    }

    public static synchronized void addTotalIcpResponseNum() {
        totalIcpResponseNum++;
    }

    public static synchronized int getTotalIcpNotifyNum() {
        return totalIcpNotifyNum;
    }

    public static synchronized void addTotalIcpNotifyNum() {
        totalIcpNotifyNum++;
    }

    public synchronized int getEsnRequestNum() {
        return esnResquestNum;
    }

    public synchronized void addEsnRequestNum() {
        esnResquestNum++;
    }

    public synchronized int getEsnResponseNum() {
        return esnResponseNum;
    }

    public synchronized void addEsnResponseNum() {
        esnResponseNum++;
    }

    public synchronized int getEsnNotifyNum() {
        return esnNotifyNum;
    }

    public synchronized void addEsnNotifyNum() {
        esnNotifyNum++;
    }

    /**
     * <p>the thread of connect to esn server </p>
     */
    public void run() {

        // Leaves the loop only once bExit is set, which happens only after the server rejects the
        // login.
        while (!bExit) {
            while (getStatus() == STATUS_CLOSE) {
                try {
                    sock = new Socket(isp_info.getIspIp(), isp_info.getIspPort());  // create a socket to connect to esn server
                    BufferedOutputStream bos = new BufferedOutputStream(sock.getOutputStream());
                    // The output stream is built and flushed before the input stream. The
                    // ObjectInputStream constructor blocks until the peer's stream header arrives.
                    // Without the flush, our header would sit in the buffer, and both ends could
                    // wait on each other.
                    oos = new ObjectOutputStream(bos);
                    oos.flush();
                    BufferedInputStream bis = new BufferedInputStream(sock.getInputStream());
                    ois = new ObjectInputStream(bis);  // link the object input and output stream
                    if (ois != null && oos != null) { // create socket connection successful
                        Log.writeLog("Create socket connect to ESN successful !", "ESN", "run", EsnLogLevel.OFF);
                        setStatus(STATUS_OPEN);  // connected to the esn server, but not logged in yet
                        conn_timer_task = new ConnTimerTask(sock, ois, oos, this);
                        app.getTimer().schedule(conn_timer_task, ESN_CONN_TIME);  // add the conn timer
                        shake_timer_task = new ShakeTimerTask(getISPID(), app, this);
                        app.getTimer().schedule(shake_timer_task, SHAKEHAND_TIME);  // add the shake timer
                    } else if (ois == null || oos == null) { // create connection fail
                        try {
                            sleep(SLEEP_TIME);
                            Log.writeLog("Create socket connect to ESN fail, try again after 30 second !", "ESN", "run", EsnLogLevel.OFF);
                        } catch (Exception e) {
                            Log.writeLog(Exception2String.make(e), "ESN", "run", EsnLogLevel.OFF);
                            close();
                        }
                    }
                } catch (Exception e) {    // here has error take place
                    setStatus(STATUS_CLOSE);
                    Log.writeLog(Exception2String.make(e), "ESN", "run", EsnLogLevel.OFF);
                    try {
                        if (sock != null) {
                            sock.close();
                        }
                        sleep(SLEEP_TIME);
                    } catch (Exception error) {
                        Log.writeLog(Exception2String.make(error), "ESN", "run", EsnLogLevel.OFF);
                    }
                }
            }

            // close() sets sock to null. That ends this loop and sends control back to the
            // reconnect loop.
            while (sock != null) {  // here have the connection to esn server
                // The login goes out on every pass while the status stays OPEN. So until a login
                // response arrives, each message received triggers another login request.
                if (getStatus() == STATUS_OPEN) {
                    if (register() == 1) {  // send login message to esn object
                        Log.writeLog("Send login msg to ESN successful !", "ESN", "run", EsnLogLevel.OFF);
                    } else {
                        Log.writeLog("Send login msg to ESN fail !", "ESN", "run", EsnLogLevel.OFF);
                    }
                }

                Object m = null;
                try {
                    // Blocks until the server sends something. On failure, close() nulls sock, so
                    // the continue ends this loop.
                    m = ois.readObject();   // here may take place error, read object from ESN
                } catch (Exception e) {
                    Log.writeLog(Exception2String.make(e), "ESN", "run", EsnLogLevel.OFF);
                    close();
                    continue;
                }

                try {
                    // Errors in handling a message are only logged and the connection stays up. An
                    // object that is not an ItellinICPMsg drops the connection.
                    if (m instanceof ItellinICPMsg) {
                        ItellinICPMsg esn_msg;
                        esn_msg = (ItellinICPMsg) m;
                        try {
                            analyseMsg(esn_msg);  // analyse the message from esn
                            if (app.getLogDebug() == 1) {
                                String str = RespObj2String.printItellinMsgHead(esn_msg);   // making string again for print
                                if (str != null) {
                                    Log.writeLog(str, "ESN", "run", EsnLogLevel.OFF);
                                }
                            }
                        } catch (Exception e) {
                            Log.writeLog(Exception2String.make(e), "ESN", "run", EsnLogLevel.OFF);
                        }
                    } else {
                        Log.writeLog("The message type is not right ,close the connect to ESN , after 30 second connect again!", "ESN", "run", EsnLogLevel.OFF);
                        close();
                    }
                } catch (Exception e) {
                    Log.writeLog(Exception2String.make(e), "ESN", "run", EsnLogLevel.OFF);
                    close();
                }
            }
        }
        // Reached only after a rejected login. A broken connection never gets here, because it
        // leads to a reconnect instead.
        app.killEsn(getISPID());
        Log.writeLog("The thread of connect to ESN quit , the isp  id  is : " + getISPID(), "ESN", "run", EsnLogLevel.OFF);
    }

    /**
     * A successful login changes the status to ACTIVE inside the first block. The second block
     * then handles the same message, which is why the RESPONSE case skips LOGINRESP.
     */
    private void analyseMsg(ItellinICPMsg esn_msg) {
        if (getStatus() == STATUS_OPEN) {   // here have the connection to esn , but not login the esn object successful
            if (esn_msg.getMsgType() == LOGINRESP) {  // login response
                Object body = esn_msg.getMsgBody();
                if (body instanceof ItellinLoginRes) {
                    ItellinLoginRes itellinLoginRes = (ItellinLoginRes) body;
                    if (itellinLoginRes.getResult() == SUCCESS) {  // login successful !
                        Log.writeLog("Login ESN successful !", "ESN", "analyseMsg", EsnLogLevel.OFF);
                        setStatus(STATUS_ACTIVE);
                    } else {
                        Log.writeLog("Login ESN fail, Do not connect again!", "ESN", "analyseMsg", EsnLogLevel.OFF);
                        close();
                        // close() runs first so that sock is null. The inner loop then exits, and
                        // the outer loop sees bExit and ends the thread.
                        bExit = true;
                    }
                } else {
                    // The status stays OPEN here, so run() sends the login again after the sleep.
                    try {
                        sleep(SLEEP_TIME);
                    } catch (Exception e1) {
                    }
                }
            } else if (esn_msg.getCommand() == SHAKEHAND) {  // keep alive
                conn_timer_task.ignore();
            } else {
                try {
                    sleep(SLEEP_TIME);
                } catch (Exception e) {
                }
            }
        }

        // This is a separate if, not an else, so a message that just completed the login also
        // passes through here. The else below also logs for every message received while still
        // OPEN, and after a rejected login.
        if (getStatus() == STATUS_ACTIVE) {
            conn_timer_task.ignore();
            switch (esn_msg.getCommand()) {
                case RESPONSE: {  // response
                    if (esn_msg.getMsgType() != LOGINRESP) {  //Does not handle the login response
                        addEsnResponseNum();
                        if (app.sendToICPApp(esn_msg, isp_info.getIspId()) == 1) {
                            Log.writeLog("Send reponse msg to ICPApp successful!", "ESN", "analyseMsg", EsnLogLevel.FINER);
                        } else {
                            Log.writeLog("Send reponse msg to ICPApp fail!", "ESN", "analyseMsg", EsnLogLevel.OFF);
                        }
                    }
                    break;
                }
                case NOTIFY: {  // notify
                    addEsnNotifyNum();
                    if (app.sendToICPApp(esn_msg, isp_info.getIspId()) == 1) {
                        Log.writeLog("send notify msg to ICPApp successful!", "ESN", "analyseMsg", EsnLogLevel.FINER);
                    } else {
                        Log.writeLog("send notify msg to ICPApp fail!", "ESN", "analyseMsg", EsnLogLevel.OFF);
                    }
                    break;
                }
                case SHAKEHAND: {  // keep alive
                    break;
                }
                default: {
                    Log.writeLog("ESN send the error message !", "ESN", "analyseMsg", EsnLogLevel.WARNING);
                }
            }// switch end
        } else {
            Log.writeLog("Have not login the ESN successful , refuse any of message from ESN !", "ESN", "analyseMsg", EsnLogLevel.OFF);
        }
    }

    /**
     * Returns what send() returns: 1 if the login request was written, 0 otherwise.
     */
    private int register() {
        ItellinICPMsg new_msg = new ItellinICPMsg();
        new_msg.setCommand(REQUEST);
        new_msg.setSeq(app.makeNewSeq());
        new_msg.setMsgType(LOGIN);
        new_msg.setIcpID(isp_info.getIcpId());
        ICPLogin log_msg = new ICPLogin();
        log_msg.setICPId(isp_info.getIcpId());
        log_msg.setPassword(isp_info.getIcpPwd());
        log_msg.setCurrentVer(CURRENT_VER_STRING);
        log_msg.setHighVer(HIGH_VER_STRING);
        log_msg.setLowVer(LOW_VER_STRING);
        new_msg.setMsgBody(log_msg);
        return send(new_msg);
    }

    // this function may be invoked, has try catch inside
    private void close() {
        // The status changes first so that send() refuses new messages before the streams are
        // closed.
        setStatus(STATUS_CLOSE);
        try {
            if (ois != null) {
                ois.close();
                ois = null;
            }
            if (oos != null) {
                oos.close();
                oos = null;
            }
            Log.writeLog("Close the io stream !", "ESN", "close", EsnLogLevel.SEVERE);
        } catch (Exception e) {
            Log.writeLog(Exception2String.make(e), "ESN", "close", EsnLogLevel.OFF);
        }
        try {
            if (sock != null) {
                Log.writeLog("Close the socket connect to ESN ,the socket info  : " + sock.getInetAddress() + "  port   " + sock.getPort(),
                        "ESN", "close", EsnLogLevel.SEVERE);
                sock.close();
                // run() relies on sock being null to leave its read loop.
                sock = null;
            }
        } catch (Exception e) {
            Log.writeLog(Exception2String.make(e), "ESN", "close", EsnLogLevel.OFF);
        }

        try {
            if (shake_timer_task != null) {
                shake_timer_task.cancel();   //close the timer task
                Log.writeLog("cancel the shake hand timer task that connect to ESN !", "ESN", "close", EsnLogLevel.SEVERE);
            }
            if (conn_timer_task != null) {
                conn_timer_task.cancel();
                Log.writeLog("cancel the conncet timer task that connect to ESN !", "ESN", "close", EsnLogLevel.SEVERE);
            }
            sleep(SLEEP_TIME);      // wait before connecting again
        } catch (Exception e) {
            Log.writeLog(Exception2String.make(e), "ESN", "close", EsnLogLevel.OFF);
        }
    }
}

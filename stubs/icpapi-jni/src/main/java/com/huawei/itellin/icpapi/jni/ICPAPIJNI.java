/*
 * Stand-in for the native library ICPAPI_JNI (libICPAPI_JNI.so) that
 * com.huawei.itellin.icpapi.ICPUtil loads. The C layer (src/main/c/icpapi_jni.c) forwards
 * each of ICPUtil's 17 CAPI natives to the static method of the same name and arguments here.
 * Each call is one request to ICPProxyApp in the ICP application protocol (bodies as
 * icpproxy.Translator reads them), sent over the stack's IcpLink; the response with its seq
 * fills the out-parameters and its result is returned. Local failures return the
 * ResultInterface codes: NO_THIS_ISP (stack not in the setting), ERROR_STATE (no link),
 * SEND_MSG_FAIL (connect or send failed), RECV_RESP_FAIL (no response in time, link lost),
 * RECV_NOTIFY_FAIL (no notify in time), RECV_NOTIFY_ILLEGULE_LEN (notify of a wrong length).
 *
 * Setting: a properties file named by -Dicpapi.config=FILE or the environment variable
 * ICPAPI_CONFIG, with stack.N.host, stack.N.port and stack.N.ispId for each stackNumber N.
 */
package com.huawei.itellin.icpapi.jni;

import com.huawei.esn.protocol.msg.sip.SiteInfo;
import com.huawei.esn.protocol.msg.sip.SiteStatus;
import com.huawei.itellin.icpapi.Amount;
import com.huawei.itellin.icpapi.ConfInfo;
import com.huawei.itellin.icpapi.ConfInfoEx;
import com.huawei.itellin.icpapi.ConfProperty;
import com.huawei.itellin.icpapi.ConsumeRecord;
import com.huawei.itellin.icpapi.ItellinNotify;
import com.huawei.itellin.icpapi.ResultInterface;
import com.huawei.itellin.icpapi.myInteger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ICPAPIJNI implements ResultInterface {
    private static final int CHARGING = 2;
    private static final int ACCOUNTING = 3;
    private static final int ITELLINNOTIFY = 4;
    private static final int CREATECONF = 5;
    private static final int MODIFYCONF = 6;
    private static final int CANCELCONF = 7;
    private static final int ADDPARTICIPANT = 8;
    private static final int REMOVEPARTICIPANT = 9;
    private static final int EXTENDCONF = 10;
    private static final int QUERYCONF = 11;
    /** userId[128] + event */
    private static final int NOTIFY_LEN = 132;

    /** stackNumber -> IcpLink */
    private static final Map links = new HashMap();

    private ICPAPIJNI() {
    }

    public static int CAPIInit(int stackNumber, int timeout) {
        Properties props = new Properties();
        String file = System.getProperty("icpapi.config");
        if (file == null) {
            file = System.getenv("ICPAPI_CONFIG");
        }
        String host;
        int port;
        int ispId;
        try {
            InputStream is = new FileInputStream(file);
            try {
                props.load(is);
            } finally {
                is.close();
            }
            host = props.getProperty("stack." + stackNumber + ".host").trim();
            port = Integer.parseInt(props.getProperty("stack." + stackNumber + ".port").trim());
            ispId = Integer.parseInt(props.getProperty("stack." + stackNumber + ".ispId").trim());
        } catch (Exception e) { // no setting, or no such stack in it
            return NO_THIS_ISP;
        }

        IcpLink old;
        IcpLink link = new IcpLink(ispId, timeout);
        synchronized (links) {
            old = (IcpLink) links.remove(new Integer(stackNumber));
        }
        if (old != null) {
            old.close();
        }
        int ret = link.open(host, port);
        if (ret == SUCCESS) {
            synchronized (links) {
                links.put(new Integer(stackNumber), link);
            }
        }
        return ret;
    }

    public static int CAPICloseHandle(int stackNumber) {
        IcpLink link;
        synchronized (links) {
            link = (IcpLink) links.remove(new Integer(stackNumber));
        }
        if (link == null) {
            return ERROR_STATE;
        }
        link.close();
        return SUCCESS;
    }

    public static int CAPIRecvEvent(int stackNumber, int timeout, myInteger eventType,
            ItellinNotify recvEvent) {
        try {
            IcpLink.Msg msg = link(stackNumber).nextNotify(timeout);
            if (msg.method != ITELLINNOTIFY || msg.body.length != NOTIFY_LEN) {
                return RECV_NOTIFY_ILLEGULE_LEN;
            }
            DataInputStream in = reader(msg.body);
            recvEvent.setUserId(readStr(in, 128));
            recvEvent.setEvent(in.readInt());
            // 1: the iTellin service starts; 0: user off line, balance not enough, service ends
            eventType.setValue(recvEvent.getEvent() == ItellinNotify.ITELLIN_START ? 1 : 0);
            return SUCCESS;
        } catch (IOException e) {
            return code(e, RECV_NOTIFY_ILLEGULE_LEN);
        }
    }

    public static int CAPIChargeBeginReq(int stackNumber, String userId, int serviceType,
            String contentDesc, myInteger sessionId, myInteger eventExpiredInteval) {
        try {
            Body b = new Body();
            b.writeInt(1);
            b.str(userId, 128);
            b.writeInt(serviceType);
            b.str(contentDesc, 64);
            DataInputStream in = call(stackNumber, CHARGING, 1, b);
            sessionId.setValue(in.readInt());
            eventExpiredInteval.setValue(in.readInt());
            return in.readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIChargeContinueReq(int stackNumber, int sessionId, int volumn,
            int endFlag, String reserved) {
        try {
            Body b = new Body();
            b.writeInt(2);
            b.writeInt(sessionId);
            b.writeInt(volumn);
            b.writeInt(endFlag);
            b.str(reserved, 64);
            return call(stackNumber, CHARGING, 2, b).readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIAccountReserveReq(int stackNumber, String userId,
            int serviceType, String reservedDesc, int reservedTime,
            Amount preferenceAmount, Amount minimumAmount,
            myInteger sessionId, Amount reservedBalance) {
        try {
            Body b = new Body();
            b.writeInt(1);
            b.str(userId, 128);
            b.writeInt(serviceType);
            b.str(reservedDesc, 24); // the reservation's start time, "yyyy-mm-dd hh:mm:ss"
            b.writeInt(reservedTime);
            b.amount(preferenceAmount);
            b.amount(minimumAmount);
            DataInputStream in = call(stackNumber, ACCOUNTING, 1, b);
            sessionId.setValue(in.readInt());
            readAmount(in, reservedBalance);
            return in.readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIAccountReserveDebitReq(int stackNumber, int sessionId,
            ConsumeRecord consumeRecord, Amount preferenceAmount, int endFlag,
            Amount debitedAmount, Amount retainedBalance, myInteger retainedTime) {
        try {
            Body b = new Body();
            b.writeInt(2);
            b.writeInt(sessionId);
            b.record(consumeRecord);
            b.amount(preferenceAmount);
            b.writeInt(endFlag);
            DataInputStream in = call(stackNumber, ACCOUNTING, 2, b);
            readAmount(in, debitedAmount);
            readAmount(in, retainedBalance);
            retainedTime.setValue(in.readInt());
            return in.readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIAccountReserveCloseReq(int stackNumber, int sessionId) {
        try {
            Body b = new Body();
            b.writeInt(3);
            b.writeInt(sessionId);
            return call(stackNumber, ACCOUNTING, 3, b).readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIAccountDirectDebitReq(int stackNumber, String userId,
            int creditCode, ConsumeRecord consumeRecord, Amount debitAmount, int deposit,
            Amount depositedAmount) {
        try {
            Body b = new Body();
            b.writeInt(4);
            b.str(userId, 128);
            b.writeInt(creditCode);
            b.record(consumeRecord);
            b.amount(debitAmount);
            b.writeInt(deposit);
            DataInputStream in = call(stackNumber, ACCOUNTING, 4, b);
            readAmount(in, depositedAmount);
            return in.readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIAccountDirectCreditReq(int stackNumber, String userId,
            int creditCode, ConsumeRecord consumeRecord, Amount creditAmount) {
        try {
            Body b = new Body();
            b.writeInt(5);
            b.str(userId, 128);
            b.writeInt(creditCode);
            b.record(consumeRecord);
            b.amount(creditAmount);
            return call(stackNumber, ACCOUNTING, 5, b).readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPICreateConference(int stackNumber, ConfProperty confPro,
            int siteCount, SiteInfo[] siteInfoList, myInteger confId) {
        try {
            Body b = new Body();
            b.conf(confPro);
            b.sites(siteCount, siteInfoList);
            DataInputStream in = call(stackNumber, CREATECONF, 0, b);
            confId.setValue(in.readInt());
            return in.readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIModifyConference(int stackNumber, int confId, ConfProperty confPro,
            int siteCount, SiteInfo[] siteInfoList) {
        try {
            Body b = new Body();
            b.writeInt(confId);
            b.conf(confPro);
            b.sites(siteCount, siteInfoList);
            return call(stackNumber, MODIFYCONF, 0, b).readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPICancelConference(int stackNumber, int confId) {
        try {
            Body b = new Body();
            b.writeInt(confId);
            return call(stackNumber, CANCELCONF, 0, b).readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIAddParticipants(int stackNumber, int confId, int siteCount,
            SiteInfo[] siteInfoList) {
        try {
            Body b = new Body();
            b.writeInt(confId);
            b.sites(siteCount, siteInfoList);
            return call(stackNumber, ADDPARTICIPANT, 0, b).readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIRemoveParticipants(int stackNumber, int confId, int siteCount,
            String[] siteIdList) {
        try {
            Body b = new Body();
            b.writeInt(confId);
            b.writeInt(siteCount);
            for (int i = 0; i < siteCount; i++) {
                b.str(siteIdList[i], 30);
            }
            return call(stackNumber, REMOVEPARTICIPANT, 0, b).readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIExtendConference(int stackNumber, int confId, int timeSpan) {
        try {
            Body b = new Body();
            b.writeInt(confId);
            b.writeInt(timeSpan);
            return call(stackNumber, EXTENDCONF, 0, b).readInt();
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    public static int CAPIQueryConferenceStatus(int stackNumber, int confId, ConfInfo confInfo) {
        try {
            Body b = new Body();
            b.writeInt(confId);
            DataInputStream in = call(stackNumber, QUERYCONF, 0, b);
            int result = in.readInt();
            confInfo.setConfId(in.readInt());
            confInfo.setConfStatus(in.readInt());
            int count = in.readInt();
            // the site list comes after the fixed part, 20 bytes a site
            if (count < 0 || count > in.available() / 20) {
                return RECV_RESP_FAIL;
            }
            confInfo.setSiteCount(count);
            SiteStatus[] list = ((ConfInfoEx) confInfo).getSiteStatusListEx(count);
            for (int i = 0; i < count; i++) {
                list[i].setSiteId(readStr(in, 16));
                list[i].setStatus(in.readInt());
            }
            return result;
        } catch (IOException e) {
            return code(e, RECV_RESP_FAIL);
        }
    }

    private static IcpLink link(int stackNumber) throws CallFailure {
        IcpLink link;
        synchronized (links) {
            link = (IcpLink) links.get(new Integer(stackNumber));
        }
        if (link == null) {
            throw new CallFailure(ERROR_STATE);
        }
        return link;
    }

    /**
     * Sends the request and returns its response body, positioned after the response
     * type when the request has one (charging and accounting), which must match.
     */
    private static DataInputStream call(int stackNumber, int method, int type, Body b)
            throws IOException {
        DataInputStream in = reader(link(stackNumber).request(method, b.toByteArray()));
        if (type != 0 && in.readInt() != type) {
            throw new CallFailure(RECV_RESP_FAIL);
        }
        return in;
    }

    /** the code of a local failure; otherwise the reply was too short for its fields */
    private static int code(IOException e, int shortReply) {
        return e instanceof CallFailure ? ((CallFailure) e).code : shortReply;
    }

    private static DataInputStream reader(byte[] body) {
        return new DataInputStream(new ByteArrayInputStream(body));
    }

    /** a fixed-width string field: up to the first NUL */
    private static String readStr(DataInputStream in, int width) throws IOException {
        byte[] buf = new byte[width];
        in.readFully(buf);
        int n = 0;
        while (n < width && buf[n] != 0) {
            n++;
        }
        return new String(buf, 0, n, "GB2312"); // the proxy writes GB2312
    }

    private static void readAmount(DataInputStream in, Amount amount) throws IOException {
        amount.setCurrency(readStr(in, 4));
        amount.setNumber(in.readInt());
        amount.setExponent(in.readInt());
    }

    /** a request body in the layout that icpproxy.Translator reads */
    private static class Body extends DataOutputStream {
        Body() {
            super(new ByteArrayOutputStream());
        }

        byte[] toByteArray() {
            return ((ByteArrayOutputStream) out).toByteArray();
        }

        /** fixed width, NUL padded; the proxy decodes GB2312 */
        void str(String s, int width) throws IOException {
            byte[] b = s == null ? new byte[0] : s.getBytes("GB2312");
            int n = Math.min(b.length, width);
            write(b, 0, n);
            write(new byte[width - n]);
        }

        void amount(Amount a) throws IOException {
            str(a.getCurrency(), 4);
            writeInt(a.getNumber());
            writeInt(a.getExponent());
        }

        void record(ConsumeRecord r) throws IOException {
            writeInt(r.getServiceId());
            str(r.getServiceDesc(), 64);
            str(r.getContentDesc(), 64);
            str(r.getStartTime(), 24);
            str(r.getEndTime(), 24);
            writeInt(r.getVolumn());
            str(r.getReserved(), 56);
        }

        void conf(ConfProperty c) throws IOException {
            str(c.getChairSiteId(), 16);
            str(c.getConfName(), 40);
            str(c.getStartTime(), 24);
            str(c.getEndTime(), 24);
            writeInt(c.getIsVideoConf() ? 1 : 0);
            writeInt(c.getMultPicNum());
            writeInt(c.getIsDataConf() ? 1 : 0);
            writeInt(c.getIsStreamConf() ? 1 : 0);
            str(c.getAccount(), 128);
        }

        void sites(int count, SiteInfo[] list) throws IOException {
            writeInt(count);
            for (int i = 0; i < count; i++) {
                str(list[i].getSiteId(), 16);
                writeInt(list[i].getSiteRate());
                str(list[i].getAccount(), 128);
            }
        }
    }
}

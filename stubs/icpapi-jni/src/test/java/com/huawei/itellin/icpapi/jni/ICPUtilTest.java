package com.huawei.itellin.icpapi.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.esn.protocol.msg.sip.SiteInfo;
import com.huawei.esn.protocol.msg.sip.SiteStatus;
import com.huawei.itellin.icpapi.Amount;
import com.huawei.itellin.icpapi.ConfInfo;
import com.huawei.itellin.icpapi.ConfProperty;
import com.huawei.itellin.icpapi.ConsumeRecord;
import com.huawei.itellin.icpapi.ICPUtil;
import com.huawei.itellin.icpapi.ItellinNotify;
import com.huawei.itellin.icpapi.myInteger;
import com.huawei.itellin.icpproxy.ICPProxyApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ICPUtil with the ICPAPI_JNI stand-in loaded, against ICPProxyApp and VirtualEsn started
 * as their own programs on 127.0.0.1 (ports 21101, 21102).
 */
public class ICPUtilTest {
    private static final int ESN_PORT = 21101;
    private static final int PROXY_PORT = 21102;
    private static final String USER = pad("0086000000ent0000001user0000000001", 128);

    private static File dir;
    private static final List programs = new ArrayList();

    @BeforeClass
    public static void startPrograms() throws Exception {
        dir = File.createTempFile("icpapi", "");
        dir.delete();
        File logs = new File(dir, "logs");
        logs.mkdirs();
        write(new File(dir, "icp.cfg"), "listenPort=" + ESN_PORT + "\nstat=0\ninterval=60\nlogSize=64\n"
                + "logPath=" + logs + "\ndebug=0\nicpId1=1001\nicpPwd1=icp1001\n");
        write(new File(dir, "msg.cfg"), "chargingBeginResReportInternal=45;\nchargingBeginResResult=200;\n"
                + "chargingContinueResResult=200;\n"
                + "reservedAmountCurrency=CNY;\nreservedAmountNumber=1000;\nreservedAmountExponent=2;\n"
                + "reservationResResult=200;\n"
                + "resevedDebitAmountCurrency=USD;\nresevedDebitAmountNumber=300;\nresevedDebitAmountExponent=1;\n"
                + "resevedLeftAmountCurrency=EUR;\nresevedLeftAmountNumber=700;\nresevedLeftAmountExponent=3;\n"
                + "resevedDebitTimeLeft=120;\nreservationDebitResResult=200;\nreservationCloseResResult=804;\n"
                + "directDebitAmountCurrency=HKD;\ndirectDebitAmountNumber=500;\ndirectDebitAmountExponent=0;\n"
                + "directDebitResResult=200;\ndirectCreditResResult=801;\n"
                + "sendNotify=1;\nsendNotifyTime=1;\nitellinNotifyUserId=user0042;\nitellinNotifyEvent=4;\n"
                + "createConfResConfId=7001;\ncreateConfResResult=200;\nmodifyConfResResult=200;\n"
                + "cancelConfResResult=832;\naddParticipantResResult=200;\nremoveParticipantResResult=200;\n"
                + "extendConfResResult=200;\nqueryConfResConfInfoConId=7001;\nqueryConfResConfInfoConfStatus=3;\n"
                + "queryConfResConfInfoSiteCount=2;\nqueryConfResSiteId1=site0001;\nqueryConfResStatus1=1;\n"
                + "queryConfResSiteId2=site0002;\nqueryConfResStatus2=2;\nqueryConfResResult=200;\n");
        write(new File(dir, "ICPProxy.cfg"), "listenPort=" + PROXY_PORT + "\nstat=0\ninterval=60\nlogSize=64\n"
                + "logPath=" + logs + "\ndebug=0\nISP1.ip=127.0.0.1\nISP1.port=" + ESN_PORT
                + "\nISP1.ispId=1\nISP1.icpId=1001\nISP1.icpPwd=icp1001\n");
        File setting = new File(dir, "icpapi.properties");
        write(setting, stack(1, PROXY_PORT, 1) + stack(5, PROXY_PORT, 1) + stack(6, PROXY_PORT, 1));
        System.setProperty("icpapi.config", setting.getPath());

        start("-DiTellin=" + dir, "com.huawei.virtualesn.VirtualEsn");
        long deadline = System.currentTimeMillis() + 20000;
        while (true) { // the proxy connects to VirtualEsn once at its start
            try {
                new Socket("127.0.0.1", ESN_PORT).close();
                break;
            } catch (IOException e) {
                assertTrue("VirtualEsn does not listen", System.currentTimeMillis() < deadline);
                Thread.sleep(100);
            }
        }
        start("-DICPProxy=" + dir, ICPProxyApp.class.getName());
        int ret;
        while ((ret = ICPUtil.init(1, 5000)) != ICPUtil.SUCCESS) {
            assertTrue("init gives " + ret, System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }
        // until the proxy has logged in to VirtualEsn, requests fail
        while ((ret = ICPUtil.chargeContinueReq(1, 1, 0, 0, null)) != ICPUtil.SUCCESS) {
            assertTrue("the proxy does not reach VirtualEsn: " + ret, System.currentTimeMillis() < deadline);
            Thread.sleep(200);
        }
    }

    @AfterClass
    public static void stopPrograms() {
        ICPUtil.closeHandle(1);
        for (int i = 0; i < programs.size(); i++) {
            ((Process) programs.get(i)).destroy();
        }
        delete(dir);
    }

    @Test
    public void initLogsInAndCloseHandleEndsTheSession() {
        assertEquals(200, ICPUtil.init(5, 5000));
        assertEquals(200, ICPUtil.chargeContinueReq(5, 1, 10, 0, "going on"));
        assertEquals(200, ICPUtil.closeHandle(5));
        assertEquals(ICPUtil.ERROR_STATE, ICPUtil.chargeContinueReq(5, 1, 10, 0, "going on"));
        assertEquals(ICPUtil.ERROR_STATE, ICPUtil.closeHandle(5));
    }

    @Test
    public void chargeBeginAndContinue() {
        myInteger session = new myInteger();
        myInteger interval = new myInteger();
        assertEquals(200, ICPUtil.chargeBeginReq(1, USER, 3, "video call", session, interval));
        assertEquals(45, interval.getValue());
        myInteger next = new myInteger();
        assertEquals(200, ICPUtil.chargeBeginReq(1, USER, 3, null, next, interval));
        assertEquals(session.getValue() + 1, next.getValue()); // VirtualEsn counts its sessions
        assertEquals(200, ICPUtil.chargeContinueReq(1, session.getValue(), 2048, 1, "user left"));
    }

    @Test
    public void accountCallsFillTheirOutParameters() {
        myInteger session = new myInteger();
        Amount reserved = new Amount();
        assertEquals(200, ICPUtil.accountReserveReq(1, USER, 7, "2026-12-10 10:00:00", 60,
                new Amount("CNY", 2000, 2), new Amount("CNY", 100, 2), session, reserved));
        assertAmount("CNY", 1000, 2, reserved);

        ConsumeRecord record = new ConsumeRecord(7, "video", "call to 010", "2026-12-10 10:00:00",
                "2026-12-10 10:05:00", 300, null);
        Amount debited = new Amount();
        Amount left = new Amount();
        myInteger timeLeft = new myInteger();
        assertEquals(200, ICPUtil.accountReserveDebitReq(1, session.getValue(), record,
                new Amount("CNY", 300, 2), 0, debited, left, timeLeft));
        assertAmount("USD", 300, 1, debited);
        assertAmount("EUR", 700, 3, left);
        assertEquals(120, timeLeft.getValue());

        assertEquals(804, ICPUtil.accountReserveCloseReq(1, session.getValue()));

        Amount deposited = new Amount();
        assertEquals(200, ICPUtil.accountDirectDebitReq(1, USER, 0, record,
                new Amount("CNY", 500, 2), 1, deposited));
        assertAmount("HKD", 500, 0, deposited);

        assertEquals(801, ICPUtil.accountDirectCreditReq(1, USER, 0, record, new Amount("CNY", 50, 2)));
    }

    @Test
    public void conferences() {
        ConfProperty conf = new ConfProperty();
        conf.setChairSiteId("site0001");
        conf.setConfName("weekly");
        conf.setStartTime("2026-12-10 14:00:00");
        conf.setEndTime("2026-12-10 15:00:00");
        conf.setIsVideoConf(true);
        conf.setMultPicNum(4);
        conf.setAccount("acct01");
        SiteInfo[] sites = {new SiteInfo("site0001", 384, "acct01"), new SiteInfo("site0002", 768, "acct02")};
        myInteger confId = new myInteger();
        assertEquals(200, ICPUtil.createConference(1, conf, 2, sites, confId));
        assertEquals(7001, confId.getValue());

        assertEquals(200, ICPUtil.modifyConference(1, 7001, conf, 2, sites));
        assertEquals(200, ICPUtil.addParticipants(1, 7001, 1, new SiteInfo[] {new SiteInfo("site0003", 384, "a3")}));
        assertEquals(200, ICPUtil.removeParticipants(1, 7001, 2, new String[] {"site0002", "site0003"}));
        assertEquals(200, ICPUtil.extendConference(1, 7001, 30));

        ConfInfo info = new ConfInfo();
        assertEquals(200, ICPUtil.queryConferenceStatus(1, 7001, info));
        assertEquals(7001, info.getConfId());
        assertEquals(3, info.getConfStatus());
        assertEquals(2, info.getSiteCount());
        SiteStatus[] list = info.getSiteStatusList();
        assertEquals(2, list.length);
        assertEquals("site0001", list[0].getSiteId());
        assertEquals(1, list[0].getStatus());
        assertEquals("site0002", list[1].getSiteId());
        assertEquals(2, list[1].getStatus());

        assertEquals(832, ICPUtil.cancelConference(1, 7001));
    }

    @Test
    public void recvEventGetsTheNotify() {
        myInteger type = new myInteger();
        ItellinNotify notify = new ItellinNotify();
        assertEquals(200, ICPUtil.recvEvent(1, 10000, type, notify));
        assertEquals("user0042", notify.getUserId());
        assertEquals(ItellinNotify.ITELLIN_START, notify.getEvent());
        assertEquals(1, type.getValue());
    }

    @Test
    public void parameterCheckedByICPUtilReturnsItsErrorAndSendsNothing() {
        myInteger session = new myInteger();
        assertEquals(ICPUtil.ILLEGULE_PARAM, ICPUtil.removeParticipants(1, 7001, 1,
                new String[] {"a-site-id-of-more-than-30-chars"}));
        // stack 6 has no link: the library would answer ERROR_STATE, so the check came first
        assertEquals(ICPUtil.ERROR_STATE, ICPUtil.chargeBeginReq(6, USER, 3, null, session, null));
        assertEquals(ICPUtil.ILLEGULE_PARAM, ICPUtil.chargeBeginReq(6, "user0001", 3, null, session, null));
    }

    private static void assertAmount(String currency, int number, int exponent, Amount a) {
        assertEquals(currency, a.getCurrency());
        assertEquals(number, a.getNumber());
        assertEquals(exponent, a.getExponent());
    }

    private static String stack(int n, int port, int ispId) {
        return "stack." + n + ".host=127.0.0.1\nstack." + n + ".port=" + port + "\nstack." + n + ".ispId="
                + ispId + "\n";
    }

    private static String pad(String s, int len) {
        StringBuffer b = new StringBuffer(s);
        while (b.length() < len) {
            b.append('0');
        }
        return b.toString();
    }

    private static void write(File f, String text) throws IOException {
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    private static void start(String setting, String main) throws Exception {
        // the programs of 002_huawei, from the same build as the test's ICPUtil
        String cp = new File(ICPProxyApp.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .getPath();
        ProcessBuilder pb = new ProcessBuilder(new String[] {
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", cp, setting, main});
        pb.redirectErrorStream(true);
        pb.redirectOutput(new File(dir, main.substring(main.lastIndexOf('.') + 1) + ".out"));
        programs.add(pb.start());
    }

    private static void delete(File f) {
        File[] files = f.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i]);
        }
        f.delete();
    }
}

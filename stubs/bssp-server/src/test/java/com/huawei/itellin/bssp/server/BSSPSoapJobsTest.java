package com.huawei.itellin.bssp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import ccit.security.bssp.bssp;

import com.huawei.itellin.acc.soap.BillRecordElement;
import com.huawei.itellin.bcg.soap.ServiceSubListElement;
import com.huawei.itellin.spapi.service.AccountByBatchConfirmResponse;
import com.huawei.itellin.spapi.service.AccountStopResponse;
import com.huawei.itellin.spapi.service.ContinueLockResponse;
import com.huawei.itellin.spapi.service.ContinueOrderResponse;
import com.huawei.itellin.spapi.service.InteriorTools;
import com.huawei.itellin.spapi.service.MainFactory;
import com.huawei.itellin.spapi.service.OriginalURLResponse;
import com.huawei.itellin.spapi.service.PayByItemConfirmResponse;
import com.huawei.itellin.spapi.service.QueryTotalAccountInfoResponse;
import com.huawei.itellin.spapi.service.ReconciliationDetailResponse;
import com.huawei.itellin.spapi.service.ReconciliationTotalResponse;
import com.huawei.itellin.spapi.service.SCDNVerifyCodeResponse;
import com.huawei.itellin.spapi.service.SafeGuardedURLResponse;
import com.huawei.itellin.spapi.service.SendGetServiceListResponse;
import com.huawei.itellin.spapi.service.SendPostPayBillResponse;
import com.huawei.itellin.spapi.util.SPAPIException;

/**
 * MainFactory's bcg and acc SOAP jobs, called as an SP application calls them, against the stand-in
 * BSSP server on 127.0.0.1:21280 and the data of its bssp-data.properties.
 */
public class BSSPSoapJobsTest {

	static final String SP = "110000000001";

	static final String U1 = "11000000000000000000000001";

	static final String U2 = "11000000000000000000000002";

	static final String S1 = SP + "000000001";

	static final String S2 = SP + "000000002";

	static final String CONTENT = SP + "000000101";

	static String spKey;

	static String bcgCert;

	static String bcgPub;

	@BeforeClass
	public static void startServer() throws Exception {
		BsspServerSupport.start();
		spKey = text("sp_private.key");
		bcgCert = text("bcg.cer");
		bcgPub = publicKey(bcgCert);
	}

	static String text(String key) throws Exception {
		InputStream in = BSSPSoapJobsTest.class.getResourceAsStream("/keys/" + key);
		StringBuffer sb = new StringBuffer();
		for (int c; (c = in.read()) != -1;) {
			sb.append((char) c);
		}
		in.close();
		return sb.toString().trim();
	}

	static String publicKey(String cert) throws Exception {
		return InteriorTools.encodeBase64(bssp.GetCertInfo(InteriorTools.decodeBase64(cert)).getPublicKey());
	}

	/** a transaction id of the SP, as the data file has them */
	static String tx(int n) {
		String s = "0000000000000000000" + n;
		return SP + "20261201" + s.substring(s.length() - 20);
	}

	@Test
	public void continueOrder() throws Exception {
		ContinueOrderResponse r = MainFactory.sendContinueOrderRequest(SP, U1, S1, "news", 100, "20270101000000", "20271231235959", 1, tx(101), bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertEquals(100, r.getFee());
		assertEquals(tx(101), r.getTransactionId());
		r = MainFactory.sendContinueOrderRequestWithCert(SP, U1, S2, "music", 60, "20260701000000", "20261231235959", 6, tx(102), bcgCert, spKey);
		assertEquals(0, r.getResult());
		assertEquals(60, r.getFee());
	}

	@Test
	public void payByItemConfirm() throws Exception {
		PayByItemConfirmResponse r = MainFactory.sendPayByItemConfirmRequest(SP, S1, tx(1), bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertEquals(tx(1), r.getTransactionId());
		assertEquals(0, MainFactory.sendPayByItemConfirmRequestWithCert(SP, S2, tx(2), bcgCert, spKey).getResult());
	}

	@Test
	public void accountByBatchConfirm() throws Exception {
		AccountByBatchConfirmResponse r = MainFactory.sendSPAccountByBatchConfirmRequest(SP, S1, tx(11), bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertEquals(tx(11), r.getTransactionId());
		assertEquals(0, MainFactory.sendSPAccountByBatchConfirmRequestWithCert(SP, S2, tx(12), bcgCert, spKey).getResult());
	}

	@Test
	public void continueLockChargesTheConsumedAndLocksAgain() throws Exception {
		ContinueLockResponse r = MainFactory.sendSPContinueLockRequest(SP, "", S1, tx(21), 1, "01", 300, 700, 600, "20261201100000", "20261201110000", bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertEquals(300, r.getConfirmFee());
		assertEquals(300, r.getTotalFee());
		assertEquals(700, r.getLockedAmount());
		r = MainFactory.sendSPContinueLockRequestWithCert(SP, "", S1, tx(21), 2, "01", 700, 0, 600, "20261201110000", "20261201120000", bcgCert, spKey);
		assertEquals(0, r.getResult());
		assertEquals(700, r.getConfirmFee());
		assertEquals(1000, r.getTotalFee());
		assertEquals(0, r.getLockedAmount());
	}

	@Test
	public void accountStopChargesTheConsumed() throws Exception {
		AccountStopResponse r = MainFactory.sendSPAccountStopRequest(SP, "", S2, "music", "album", tx(22), 1, "01", 200, "20261201100000", "20261201110000", bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertEquals(200, r.getFee());
		assertEquals(200, r.getTotalFee());
		r = MainFactory.sendSPAccountStopRequestWithCert(SP, "", S1, "news", "daily", tx(23), 3, "01", 800, "20261201100000", "20261201110000", bcgCert, spKey);
		assertEquals(0, r.getResult());
		assertEquals(800, r.getFee());
		assertEquals(1000, r.getTotalFee());
	}

	@Test
	public void getVerifyCode() throws Exception {
		String url = "http://127.0.0.1/content/101/part1.mp4";
		SCDNVerifyCodeResponse r = MainFactory.sendGetVerifyCodeRequest(SP, url, bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertTrue(r.getAccessURL(), r.getAccessURL().matches("\\Q" + url + "\\E\\?verifyCode=[0-9a-f]{8}"));
		r = MainFactory.sendGetVerifyCodeRequestWithCert(SP, url, bcgCert, spKey);
		assertEquals(0, r.getResult());
		assertTrue(r.getAccessURL().startsWith(url + "?verifyCode="));
	}

	@Test
	public void getServiceList() throws Exception {
		SendGetServiceListResponse r = MainFactory.sendGetServiceListRequest(SP, U2, bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertEquals(U2, r.getPseudoId());
		assertEquals(1, r.getUserProfile().length);
		assertEquals(S1, r.getUserProfile()[0].getServiceID());
		assertEquals("20260101000000", r.getUserProfile()[0].getStartTime());
		r = MainFactory.sendGetServiceListRequestWithCert(SP, U2, bcgCert, spKey);
		assertEquals(0, r.getResult());
		assertEquals("20261231235959", r.getUserProfile()[0].getEndTime());
	}

	@Test
	public void getSafeGuardedURL() throws Exception {
		SafeGuardedURLResponse r = MainFactory.sendGetSafeGuardedURL(SP, CONTENT, "F02", bcgPub, spKey);
		assertEquals(0, r.getResultCode());
		assertTrue(r.getSafeGuardedURL(), r.getSafeGuardedURL().startsWith("http://127.0.0.1/content/101/part2.mp4?token="));
		r = MainFactory.sendGetSafeGuardedURLWithCert(SP, CONTENT, "F01", bcgCert, spKey);
		assertEquals(0, r.getResultCode());
		assertTrue(r.getSafeGuardedURL().startsWith("http://127.0.0.1/content/101/part1.mp4?token="));
	}

	@Test
	public void getOriginalURL() throws Exception {
		OriginalURLResponse r = MainFactory.sendGetOriginalURL(SP, CONTENT, bcgPub, spKey);
		assertEquals(0, r.getResultCode());
		assertEquals(2, r.getOriginalURLList().length);
		assertEquals("http://127.0.0.1/content/101/part2.mp4", r.getOriginalURLList()[1].getOriginalURL());
		r = MainFactory.sendGetOriginalURLWithCert(SP, SP + "000000102", bcgCert, spKey);
		assertEquals(0, r.getResultCode());
		assertEquals("http://127.0.0.1/content/102/movie.mp4", r.getOriginalURLList()[0].getOriginalURL());
	}

	@Test
	public void reconciliationTotalComparesTheDaysBills() throws Exception {
		ReconciliationTotalResponse r = MainFactory.sendSPReconciliationTotalRequest(SP, 1, 1, "20261201", 3, 400, bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertEquals(3, r.getTotalCount());
		assertEquals(400, r.getTotalFee());
		assertEquals(0, r.getReconciliationResult());
		r = MainFactory.sendSPReconciliationTotalRequestWithCert(SP, 1, 1, "20261201", 3, 400, bcgCert, spKey);
		assertEquals(0, r.getResult());
	}

	@Test
	public void reconciliationDetail() throws Exception {
		ReconciliationDetailResponse r = MainFactory.sendSPReconciliationDetailRequest(SP, 1, "20261201", "0002", 5, bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertEquals(2, r.getBillCount());
		assertEquals("0002", r.getBillRecord()[0].getStreamNo());
		assertEquals(50, r.getBillRecord()[1].getFee());
		r = MainFactory.sendSPReconciliationDetailRequestWithCert(SP, 1, "20261201", "0001", 1, bcgCert, spKey);
		assertEquals(1, r.getBillCount());
		assertEquals(100, r.getBillRecord()[0].getFee());
	}

	@Test
	public void queryTotalAccountInfo() throws Exception {
		QueryTotalAccountInfoResponse r = MainFactory.sendSPQueryTotalAccountInfoRequest(SP, "20261201", bcgPub, spKey);
		assertEquals(0, r.getResult());
		assertEquals("20261201", r.getQueryDate());
		assertEquals(400, r.getReceiveable());
		assertEquals(320, r.getPayable());
		r = MainFactory.sendSPQueryTotalAccountInfoRequestWithCert(SP, "20261202", bcgCert, spKey);
		assertEquals(800, r.getReceiveable());
	}

	@Test
	public void sendPostPayBill() throws Exception {
		SendPostPayBillResponse r = MainFactory.sendSPSendPostPayBillRequest(SP, "20261205", "20261205000000", 3, 2,
				new BillRecordElement[] { bill("0001", 120), bill("0002", 80) }, bcgPub, spKey);
		assertEquals(0, r.getResult());
		r = MainFactory.sendSPSendPostPayBillRequestWithCert(SP, "20261205", "20261205120000", 3, 1, new BillRecordElement[] { bill("0003", 5) }, bcgCert, spKey);
		assertEquals(0, r.getResult());
	}

	static BillRecordElement bill(String streamNo, long fee) {
		BillRecordElement bill = new BillRecordElement();
		bill.setStreamNo(streamNo);
		bill.setFee(fee);
		return bill;
	}

	@Test
	public void clientFaults() throws Exception {
		// a response whose signature doesn't verify with the key given as BCG's
		try {
			MainFactory.sendGetOriginalURL(SP, CONTENT, publicKey(text("sp.cer")), spKey);
			fail("no 001");
		} catch (SPAPIException e) {
			assertEquals("001", e.getMessage());
		}
		// no server; a server that doesn't answer within SOAPTimeout (2 s)
		BSSPServer.stop(BsspServerSupport.PORT);
		ServerSocket silent = null;
		try {
			try {
				MainFactory.sendSPQueryTotalAccountInfoRequest(SP, "20261201", bcgPub, spKey);
				fail("no 019");
			} catch (SPAPIException e) {
				assertEquals("019", e.getMessage());
			}
			silent = new ServerSocket(BsspServerSupport.PORT, 50, InetAddress.getByName("127.0.0.1"));
			long start = System.currentTimeMillis();
			try {
				MainFactory.sendGetServiceListRequest(SP, U2, bcgPub, spKey);
				fail("no 019");
			} catch (SPAPIException e) {
				assertEquals("019", e.getMessage());
			}
			long took = System.currentTimeMillis() - start;
			assertTrue(String.valueOf(took), took >= 1900 && took < 5000);
		} finally {
			if (silent != null) {
				silent.close();
			}
			BsspServerSupport.start();
		}
	}
}

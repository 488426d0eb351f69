package com.huawei.itellin.bssp.server;

import static org.junit.Assert.*;

import com.huawei.itellin.spapi.service.MainFactory;
import com.renlelio.cvb.soap.bsspextendclient.CompanyUserAuthResponse;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryCompanyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.RegisterCompanyUserInfoResponse;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bouncycastle.util.encoders.Base64;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * MainFactory's extend user jobs as an SP application calls them, against the stand-in server's
 * BSSPExtendService (BSSPExtendServiceStandIn) on 127.0.0.1:21280, seeded by extend-users.properties.
 */
public class ExtendStandInTest {

	static final String SP = "110000000001";

	static String bcgCert;

	static String spKey;

	@BeforeClass
	public static void start() throws Exception {
		bcgCert = key("bcg.cer");
		spKey = key("sp_private.key");
		BsspServerSupport.start();
	}

	static String key(String name) throws Exception {
		InputStream in = ExtendStandInTest.class.getResourceAsStream("/keys/" + name);
		StringBuffer sb = new StringBuffer();
		for (int c = in.read(); c != -1; c = in.read()) {
			sb.append((char) c);
		}
		in.close();
		return sb.toString().trim();
	}

	static byte[] b64(String text) {
		return Base64.decode(text);
	}

	static String ts() {
		return new SimpleDateFormat("yyyyMMddHHmmss.SSS").format(new Date());
	}

	static String tx() throws Exception {
		return MainFactory.getTransactionId(SP);
	}

	@Test
	public void integralValueSynchronization() throws Exception {
		IntegralValueSynchronizationResponse r = MainFactory.IntegralValueSynchronizationRequestWithCert(SP, ts(), tx(),
				"user01", 350, "20261210120000", "points", bcgCert, spKey);
		assertEquals(0, r.getResult());
		assertEquals("11000000000000000000000001", r.getPseudoID());
		assertEquals(350, r.getIntegralValue());
	}

	/** QueryUserInfoRequest, then ModifyUserInfoRequest (byte[] WithCert form) whose change the next query sees. */
	@Test
	public void personalUser() throws Exception {
		QueryUserInfoResponse u = MainFactory.QueryUserInfoRequestWithCert(SP, ts(), "user01", bcgCert, spKey);
		assertEquals(0, u.getResult());
		assertEquals("zhangsan", u.getLoginName());
		assertEquals("11000000000000000000000001", u.getPseudoID());
		assertEquals(1, u.getSex());
		assertEquals("13800000001", u.getPhone());

		assertEquals(0, MainFactory.ModifyUserInfoRequestWithCert(SP, ts(), tx(), "user01", "zhangsan", "pet", "dog",
				"zs@example.com", "Zhang San", "1", u.getIdCard(), "3 New Road", "100002", "13800000009", b64(bcgCert),
				b64(spKey)).getResult());
		u = MainFactory.QueryUserInfoRequestWithCert(SP, ts(), "user01", bcgCert, spKey);
		assertEquals("dog", u.getAnswer());
		assertEquals("zs@example.com", u.getEmail());
		assertEquals("3 New Road", u.getAddress());
		assertEquals("13800000009", u.getPhone());
	}

	/**
	 * QueryCompanyUserInfoRequest; RegisterCompanyUserInfoRequest (seen by the next query);
	 * ModifyCompanyUserInfoRequest; CompanyUserAuthRequest with the new password. Register and the
	 * two Modify calls go through the byte[] WithCert forms, which seal to the BCG certificate.
	 */
	@Test
	public void companyUser() throws Exception {
		QueryCompanyUserInfoResponse c = MainFactory.QueryCompanyUserInfoRequestWithCert(SP, ts(), "corp01", bcgCert,
				spKey);
		assertEquals(0, c.getResult());
		assertEquals("acme", c.getLoginName());
		assertEquals("Acme Ltd", c.getCompanyName());

		RegisterCompanyUserInfoResponse reg = MainFactory.RegisterCompanyUserInfoRequestWithCert(SP, ts(), tx(),
				"corp02", "beta", "pw", "Beta Co", "Wang Wu", "01066660000", "info@beta.example.com", "4 Hill Road",
				"100003", b64(bcgCert), b64(spKey));
		assertEquals(0, reg.getResult());
		c = MainFactory.QueryCompanyUserInfoRequestWithCert(SP, ts(), "corp02", bcgCert, spKey);
		assertEquals(0, c.getResult());
		assertEquals("Beta Co", c.getCompanyName());
		assertEquals(reg.getPseudoID(), c.getPseudoID());

		assertEquals(0, MainFactory.ModifyCompanyUserInfoRequestWithCert(SP, ts(), tx(), "corp02", "beta", "pw", "pw2",
				"Beta Group", "Wang Wu", "01066660001", "", "", "", b64(bcgCert), b64(spKey)).getResult());
		assertEquals("Beta Group", MainFactory.QueryCompanyUserInfoRequestWithCert(SP, ts(), "corp02", bcgCert, spKey)
				.getCompanyName());

		CompanyUserAuthResponse a = MainFactory.CompanyUserAuthRequestWithCert(SP, ts(), "beta", "pw2", bcgCert, spKey);
		assertEquals(0, a.getResult());
		assertEquals("corp02", a.getSpUserID());
		assertEquals(reg.getPseudoID(), a.getPseudoID());
	}
}

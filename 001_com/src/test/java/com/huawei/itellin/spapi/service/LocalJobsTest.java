/*
 * Exercises MainFactory jobs that run without a server: SSO token parsing and rights checks, the
 * SP's handling of requests BSSP sends to it, transaction IDs and certificate tools, HTML
 * renderers, and input checks that throw coded SPAPIExceptions. Tokens and bodies are built with
 * the Bssp helpers from the sample keys. Forged ones keep a valid format but are signed over text
 * with one extra character, so each rejection comes from signature verification.
 */
package com.huawei.itellin.spapi.service;

import static com.huawei.itellin.spapi.service.Bssp.*;
import static org.junit.Assert.*;

import ccit.security.bssp.CAUtility;

import com.huawei.itellin.spapi.util.SPAPIConstantDef;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.SPAdjustBalanceResponse;

import java.io.StringWriter;
import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

/**
 * The SP API's jobs that make no remote call: SSO tokens, the SP as receiver of BSSP's calls, the
 * tools, the renderers and an input check.
 */
public class LocalJobsTest {

	static final String PSEUDO = "10000000000000000000000001";
	/**
	 * A second service of the same SP, so the token grants two services and the list order can be
	 * checked.
	 */
	static final String OTHER_SERVICE = SP + "000000003";

	/** A Base64 SSO token as BSSP issues it, signed with the BCG key (forged: over other text). */
	static String sso(String expire, boolean forged) throws Exception {
		// The token text has three tagged sections. The SP's entry lists both services joined with
		// '&', ProvSSOInfo gives account lists per provider, and ExpireTime has the same shape as
		// Bssp.ts.
		String text = "<BSSPUserInfo>NickName=nick;PseudoId=" + PSEUDO + ";UserPayType=1;UserPrefType=02;"
				+ "UserCreditRating=A;HTTP_IP=127.0.0.1;UserSessionID=0123456789abcdef0123456789abcdef;ExpireTime="
				+ expire + "</BSSPUserInfo><BSSPServiceInfo>" + SP + "=" + SERVICE + "&" + OTHER_SERVICE
				+ "</BSSPServiceInfo><ProvSSOInfo>broadband=acc1&acc2;mail=m1</ProvSSOInfo>";
		// The signature covers only the text before the BSSPDigiSign tag.
		String sign = sign(forged ? text + "x" : text);
		// The whole token, signature included, is Base64-encoded as one string.
		return b64((text + "<BSSPDigiSign>" + sign + "</BSSPDigiSign>").getBytes("UTF-8"));
	}

	@Test
	public void sso() throws Exception {
		// An expiry far in the future keeps the token valid whenever the test runs.
		String token = sso("20991231235959.000", false);
		SSOValidToken t = MainFactory.getSSOValidToken(token, b64(BCG_PUB));
		assertEquals(PSEUDO, t.getUserInfo().getPseudoId());
		assertEquals("1", t.getUserInfo().getUserPayType());
		assertEquals("02", t.getUserInfo().getUserPrefType());
		assertEquals(PSEUDO, MainFactory.getSSOValidTokenWithCert(token, BCG_CERT).getUserInfo().getPseudoId());
		// The services come back in token order: SERVICE, then OTHER_SERVICE.
		assertEquals(Arrays.asList(new String[] { SERVICE, OTHER_SERVICE }), MainFactory.getUserServiceList(token, SP, BCG_PUB));
		assertEquals(2, MainFactory.getUserServiceListWithCert(token, SP, BCG_CERT).size());
		assertTrue(MainFactory.judgeUserRight(token, SP, SERVICE, BCG_PUB));
		assertTrue(MainFactory.judgeUserRightWithCert(token, SP, OTHER_SERVICE, BCG_CERT));
		// A service ID not listed for the SP is refused, even though the token is valid.
		assertFalse(MainFactory.judgeUserRight(token, SP, SP + "000000009", BCG_PUB));
		assertEquals("acc1&acc2", MainFactory.getOperationAccountsWithCert(token, "broadband", BCG_CERT));
		// A provider absent from ProvSSOInfo yields null, not an empty string.
		assertNull(MainFactory.getOperationAccountsWithCert(token, "tv", BCG_CERT));

		// the user signs the global token and the SP's random text; the sample SP key stands for the user's
		String rand = "r4nd0m";
		// The user signs token + "$" + random text, so a different random text must fail, as the
		// last assertion checks.
		String userSign = b64(CAUtility.sign(SPAPIConstantDef.CA_SHA1WITHRSA, b64(SP_KEY), (token + "$" + rand).getBytes("UTF-8")));
		assertTrue(MainFactory.verifySSOUserSign(token, userSign, rand, b64(pub(SP_CERT))));
		assertTrue(MainFactory.verifySSOUserSignWithCert(token, userSign, rand, SP_CERT));
		assertFalse(MainFactory.verifySSOUserSign(token, userSign, "other", b64(pub(SP_CERT))));
	}

	@Test
	public void ssoRejectsExpiredAndForgedTokens() throws Exception {
		// An expired but correctly signed token gives false and an empty list instead of an
		// exception. A forged token throws "001".
		String expired = sso("20200101000000.000", false);
		assertFalse(MainFactory.judgeUserRight(expired, SP, SERVICE, BCG_PUB));
		assertTrue(MainFactory.getUserServiceList(expired, SP, BCG_PUB).isEmpty());
		try {
			MainFactory.getSSOValidTokenWithCert(sso("20991231235959.000", true), BCG_CERT);
			fail();
		} catch (SPAPIException e) {
			assertEquals("001", e.getMessage());
		}
	}

	@Test
	public void receiverOfBsspCalls() throws Exception {
		// Plays BSSP: the SP ID, login name, password and user type are signed with the BCG key
		// and sealed to the SP certificate.
		String env = seal(body(false, f(SP, "alice", "pw1", "1")));
		authSpUserPwdRequest a = MainFactory.authSpUserPwdRequest(env, b64(BCG_PUB), b64(SP_KEY));
		assertEquals("alice", a.getLoginName());
		assertEquals("pw1", a.getPassword());
		// The user type arrives as the text "1" and is read back as an int.
		assertEquals(1, a.getUserType());
		assertEquals(SP, MainFactory.authSpUserPwdRequestWithCert(env, BCG_CERT, SP_KEY).getSpID());
		// The SP's reply opens with the BCG private key. Its first four fields are the signed
		// ones, and the fifth is the SP's signature over them.
		String[] f = unseal(MainFactory.authSpUserPwdResponseWithCert(SP, "u-1", "pw1", 0, BCG_CERT, SP_KEY));
		assertEquals(join(SP, "u-1", "pw1", "0"), join(Arrays.copyOf(f, 4)));
		assertTrue(spSigned(f, 0, 4));

		ReqistSpUserRequest reg = new ReqistSpUserRequest();
		reg.setSpid(SP);
		reg.setSpUserAccount("u-2");
		reg.setEmail("u2@sp.example");
		reg.setPhone("13800000000");
		// BSSP's signature covers SP ID, account, email and phone in that order.
		reg.setBsspSign(sign(SP, "u-2", "u2@sp.example", "13800000000"));
		assertTrue(MainFactory.verifyRegistSpUserRequest(reg, b64(BCG_PUB), b64(SP_KEY)));
		assertTrue(MainFactory.verifyRegistSpUserRequestWithCert(reg, BCG_CERT, SP_KEY));
		ReqistSpUserResponse resp = MainFactory.registSpUserResponseWithCert(SP, "u-2", 0, BCG_CERT, SP_KEY);
		assertEquals("u-2", resp.getSpUserID());
		// The registration reply is signed by the SP over only the SP ID, user ID and result code.
		assertTrue(spSigned(join(SP, "u-2", "0"), resp.getSpSignData()));

		// Changing one signed field after signing makes verification throw "001" rather than
		// return false.
		reg.setPhone("13900000000");
		try {
			MainFactory.verifyRegistSpUserRequest(reg, b64(BCG_PUB), b64(SP_KEY));
			fail();
		} catch (SPAPIException e) {
			assertEquals("001", e.getMessage());
		}
		try {
			MainFactory.authSpUserPwdRequest(seal(body(true, f(SP, "alice", "pw1", "1"))), b64(BCG_PUB), b64(SP_KEY));
			fail();
		} catch (SPAPIException e) {
			assertEquals("001", e.getMessage());
		}
	}

	@Test
	public void passwordsStayOutOfTheLog() throws Exception {
		SPLog4j.getInstance("LocalJobsTest"); // loads the log settings before the level is raised
		Logger root = Logger.getRootLogger();
		Level level = root.getLevel();
		StringWriter log = new StringWriter();
		// Captures everything logged at DEBUG and above into memory so the output can be searched.
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		root.addAppender(appender);
		root.setLevel(Level.DEBUG);
		try {
			// The password passes through the request, the response and the failure path of a
			// forged request, so every logging point on these routes is covered.
			MainFactory.authSpUserPwdRequest(seal(body(false, f(SP, "alice", "s3cret-pw", "1"))), b64(BCG_PUB), b64(SP_KEY));
			MainFactory.authSpUserPwdResponseWithCert(SP, "u-1", "s3cret-pw", 0, BCG_CERT, SP_KEY);
			try {
				MainFactory.authSpUserPwdRequest(seal(body(true, f(SP, "alice", "s3cret-pw", "1"))), b64(BCG_PUB), b64(SP_KEY));
				fail();
			} catch (SPAPIException e) {
				assertEquals("001", e.getMessage());
			}
		} finally {
			// Runs in finally so that other tests never inherit DEBUG level or this appender.
			root.setLevel(level);
			root.removeAppender(appender);
		}
		// The login name does appear, which proves the capture works; without this check an empty
		// log would also pass the next one.
		assertTrue(log.toString().contains("loginName: alice"));
		assertFalse(log.toString(), log.toString().contains("s3cret-pw"));
	}

	@Test
	public void tools() throws Exception {
		String tx = MainFactory.getTransactionId(SP);
		// A transaction ID is 40 characters long and starts with the 12-character SP ID; two calls
		// in a row differ.
		assertEquals(40, tx.length());
		assertTrue(tx.startsWith(SP));
		assertFalse(tx.equals(MainFactory.getTransactionId(SP)));
		assertEquals("10", MainFactory.getProvinceId(SP_CERT));
		// The check passes one way only, so the argument order matters.
		assertTrue(MainFactory.verifyUserCert(SP_CERT, BCG_CERT));
		assertFalse(MainFactory.verifyUserCert(BCG_CERT, SP_CERT));
		// A fixed expected value pins both the digest algorithm and the Base64 encoding.
		assertEquals("qZk+NkcGgWq6PiVxeFDCbJzQ2J0=", MainFactory.digest("abc"));
		try {
			// An empty certificate throws the certificate-argument message instead of returning a
			// province.
			MainFactory.getProvinceId("");
			fail();
		} catch (SPAPIException e) {
			assertEquals("输入证书参数错误", e.getMessage());
		}
	}

	@Test
	public void renderers() {
		SPAdjustBalanceResponse adjust = new SPAdjustBalanceResponse();
		adjust.setSpID(SP);
		adjust.setTransactionID("tx-1");
		adjust.setResult(0);
		// Each field is rendered after a <br> with a full-width colon.
		String page = MainFactory.chongZhengTotalResponseToStringPage(adjust);
		assertTrue(page, page.contains("<br>spId：" + SP) && page.contains("<br>TransactionID：tx-1<br>result：0"));
		QueryUserInfoResponse user = new QueryUserInfoResponse();
		user.setUserName("<b>Tom & Jerry</b>");
		page = MainFactory.queryUserInfoResponseToStringPage(user);
		// Field values are HTML-escaped: <, > and & become entities.
		assertTrue(page, page.contains("<br>userName：&lt;b&gt;Tom &amp; Jerry&lt;/b&gt;<br>"));
		// A null response renders as fixed text rather than throwing.
		assertEquals("<br>响应结果为:null", MainFactory.queryUserInfoResponseToStringPage(null));
	}

	@Test
	public void inputChecksThrowTheirCodes() throws Exception {
		String back = "http://sp.example/back";
		String tx = MainFactory.getTransactionId(SP);
		// Index i pairs one bad input with the code it must throw: empty SP ID 101, a '$' inside
		// the transparent text 103, empty SP ID on the batch order 148, a time stamp in the wrong
		// format 109.
		String[] codes = { "101", "103", "148", "109" };
		for (int i = 0; i < codes.length; i++) {
			try {
				switch (i) {
				case 0: MainFactory.generateSPTokenRequestValue("", back, "t", BCG_CERT, SP_KEY); break;
				// '$' separates envelope fields, so it is refused inside a field.
				case 1: MainFactory.generateSPTokenRequestValue(SP, back, "a$b", BCG_CERT, SP_KEY); break;
				case 2: MainFactory.generateSPProductOrderByBatchRequestValue("", PRODUCT, "pack", new Integer(1),
						new Integer(1), tx, back, "01", "", BCG_CERT, SP_KEY); break;
				default: MainFactory.QueryUserInfoRequest(SP, "2027-01-01", "u-1", b64(BCG_PUB), b64(SP_KEY));
				}
				// Reached only if no exception was thrown; the message names the code that was
				// expected.
				fail(codes[i]);
			} catch (SPAPIException e) {
				assertEquals(codes[i], e.getMessage());
			}
		}
	}
}

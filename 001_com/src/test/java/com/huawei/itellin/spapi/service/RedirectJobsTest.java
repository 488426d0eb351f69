/*
 * Checks each redirect job both ways. A generated request value is opened with Bssp.open, which
 * puts the URL prefix ID at index 0 and the envelope fields from index 1. Those fields are
 * compared and checked with spSigned. A response is then built as BSSP would build it, sealed to
 * the SP certificate and decoded through the plain and the WithCert forms. Time stamps and some
 * other values are generated inside the job, so expected values take those fields from the opened
 * array.
 */
package com.huawei.itellin.spapi.service;

import static com.huawei.itellin.spapi.service.Bssp.*;
import static org.junit.Assert.*;

import com.huawei.itellin.spapi.util.SPAPIException;

import org.junit.Test;

/**
 * The SP API's redirect jobs as an SP application calls them: the request value is opened on the
 * BSSP side with the BCG private key; the response value that BSSP builds is decoded by the plain
 * and the WithCert form, and one with a bad signature is rejected with "001".
 */
public class RedirectJobsTest {

	/**
	 * The query part makes '?' and '=' go through the URL encode/decode round trip.
	 */
	static final String BACK = "http://sp.example/back?a=1";
	/**
	 * Differs from SP, so a prefix taken from the portal can be told apart from the SP ID inside
	 * the envelope.
	 */
	static final String PORTAL = "200000000002";

	/** Both forged values must be rejected as badly signed. */
	static void assertForged(SPAPIException e) {
		assertEquals("001", e.getMessage());
	}

	@Test
	public void spToken() throws Exception {
		String req = MainFactory.generateSPTokenRequestValue(SP, BACK, "ctx 1", BCG_CERT, SP_KEY);
		// Here both the prefix f[0] and the first envelope field f[1] are the SP ID.
		String[] f = open(req);
		assertEquals(SP, f[0]);
		assertEquals(SP, f[1]);
		assertEquals(BACK, f[3]);
		// f[4] must be the SP's signature over f[1] to f[3]; the transparent text at f[5] lies
		// outside it.
		assertTrue(spSigned(f, 1, 3));
		assertEquals("ctx 1", f[5]);

		String ts = ts();
		// Body: SP, time stamp and result signed by BCG, then the transparent text, unsigned,
		// after the signature.
		String ok = answer(SP, body(false, f(SP, ts, "0"), "ctx 1"));
		SPTokenResponse r = MainFactory.decryptSPTokenResponseValue(ok, BCG_PUB, SP_KEY);
		assertEquals(SP, r.getSpId());
		assertEquals(ts, r.getTimeStamp());
		assertEquals(0, r.getResult());
		assertEquals("ctx 1", r.getTransparentString());
		// This WithCert call gets raw bytes of the same sample strings.
		assertEquals(ts, MainFactory.decryptSPTokenResponseValueWithCert(ok, b64(BCG_CERT), b64(SP_KEY)).getTimeStamp());
		try {
			MainFactory.decryptSPTokenResponseValueWithCert(answer(SP, body(true, f(SP, ts, "0"), "")), BCG_CERT, SP_KEY);
			fail();
		} catch (SPAPIException e) {
			assertForged(e);
		}
	}

	@Test
	public void serviceOrderByPeriod() throws Exception {
		String tx = MainFactory.getTransactionId(SP);
		String req = MainFactory.generateSPServiceOrderByPeriodRequestValue(SP, SERVICE, "news", 300,
				"20270101000000", "20270201000000", 1, tx, "1", BACK, "t", "01", b64(BCG_CERT), b64(SP_KEY));
		String[] f = open(req);
		// f[2] is generated by the job, so it is taken from the opened value; the int arguments
		// 300 and 1 appear as decimal text.
		assertEquals(join(SP, f[2], SERVICE, "news", "300", "20270101000000", "20270201000000", "1", tx, "1", BACK, "01"),
				join(java.util.Arrays.copyOfRange(f, 1, 13)));
		// Twelve fields f[1..12] are signed, so the signature sits at f[13] and the transparent
		// "t" at f[14].
		assertTrue(spSigned(f, 1, 12));
		assertEquals("t", f[14]);

		String ts = ts();
		// Response fields: SP, time stamp, fee, transaction ID and result; the fee 300 is read
		// back as an int.
		String ok = answer(SP, body(false, f(SP, ts, "300", tx, "0"), "t"));
		SPServiceOrderByPeriodResponse r = MainFactory.decryptSPServiceOrderByPeriodResponseValue(ok, BCG_PUB, SP_KEY);
		assertEquals(300, r.getFee());
		assertEquals(tx, r.getTransactionId());
		assertEquals(tx, MainFactory.decryptSPServiceOrderByPeriodResponseValueWithCert(ok, BCG_CERT, SP_KEY).getTransactionId());
		try {
			MainFactory.decryptSPServiceOrderByPeriodResponseValue(answer(SP, body(true, f(SP, ts, "300", tx, "0"), "t")),
					BCG_PUB, SP_KEY);
			fail();
		} catch (SPAPIException e) {
			assertForged(e);
		}
	}

	@Test
	public void payByItem() throws Exception {
		String tx = MainFactory.getTransactionId(SP);
		String[] f = open(MainFactory.generateSPItemRequestValue(SP, SERVICE, "game", "level 2", tx, 50, 600, BACK, "",
				"02", BCG_CERT, SP_KEY));
		// f[1] and f[2] come before the content fields, which start at f[3]; the ints 50 and 600
		// appear as decimal text.
		assertEquals(join(SERVICE, "game", "level 2", tx, "50", "600", BACK, "02"), join(java.util.Arrays.copyOfRange(f, 3, 11)));
		// Ten fields are signed, so f[11] holds the signature.
		assertTrue(spSigned(f, 1, 10));

		String ts = ts();
		// The response fee "50" must read back as the int 50.
		String ok = answer(SP, body(false, f(SP, ts, "50", tx, "0"), ""));
		SPItemResponse r = MainFactory.decryptSPItemResponseValue(ok, BCG_PUB, SP_KEY);
		assertEquals(50, r.getFee());
		assertEquals(tx, MainFactory.decryptSPItemResponseValueWithCert(ok, BCG_CERT, SP_KEY).getTransactionId());
		try {
			MainFactory.decryptSPItemResponseValueWithCert(answer(SP, body(true, f(SP, ts, "50", tx, "0"), "")), BCG_CERT, SP_KEY);
			fail();
		} catch (SPAPIException e) {
			assertForged(e);
		}
	}

	@Test
	public void scdnContentAndCncmax() throws Exception {
		String tx = MainFactory.getTransactionId(SP);
		String url = "http://cdn.example/movie.mp4";
		// This request is prefixed with the portal ID, not the SP ID.
		String[] f = open(MainFactory.generateSCDNContentValue(PORTAL, SP, url, PRODUCT, SERVICE, "film", "hd", tx, 1,
				BCG_CERT, SP_KEY));
		assertEquals(PORTAL, f[0]);
		// f[1] is not compared. In the envelope the URL comes after the product and service IDs,
		// unlike the argument order.
		assertEquals(join(SP, PRODUCT, SERVICE, url, "film", "hd", tx, "1"), join(java.util.Arrays.copyOfRange(f, 2, 10)));
		assertTrue(spSigned(f, 1, 9));
		f = open(MainFactory.generateSCDNContentValueForCNCMAX(PORTAL, SP, url, PRODUCT, SERVICE, "film", "hd", tx, 1,
				BACK, BCG_CERT, SP_KEY));
		// The CNCMAX form inserts the back URL at f[10], so ten fields are signed and the
		// signature moves to f[11].
		assertEquals(BACK, f[10]);
		assertTrue(spSigned(f, 1, 10));

		String ts = ts();
		String access = "http://cdn.example/play?k=9";
		// Built by hand: the body starts with SP, but the signature covers PORTAL in that place.
		// The decode passes only if verification uses the portal ID from the prefix.
		String ok = answer(PORTAL, join(SP, ts, access, "0", sign(PORTAL, ts, access, "0")));
		SCDNContentResponse r = MainFactory.decryptSCDNContentResponseValueForCNCMAX(ok, BCG_PUB, SP_KEY);
		assertEquals(PORTAL, r.getPortalId());
		assertEquals(access, r.getAccessURL());
		assertEquals(access, MainFactory.decryptSCDNContentResponseValueForCNCMAXWithCert(ok, BCG_CERT, SP_KEY).getAccessURL());
		try {
			// Unlike the good body, the forged one puts PORTAL first; it fails on the signature
			// either way.
			MainFactory.decryptSCDNContentResponseValueForCNCMAX(answer(PORTAL, body(true, f(PORTAL, ts, access, "0"))),
					BCG_PUB, SP_KEY);
			fail();
		} catch (SPAPIException e) {
			assertForged(e);
		}
	}

	@Test
	public void productOrderByPeriodAndByBatch() throws Exception {
		String tx = MainFactory.getTransactionId(SP);
		String[] f = open(MainFactory.generateSPProductOrderByPeriodRequestValue(PORTAL, SP, PRODUCT, "pack", "20270101000000",
				tx, "0", BACK, "p", BCG_CERT, SP_KEY));
		assertEquals(PORTAL, f[0]);
		// f[2] and f[9] are generated, so they are taken as read, and the transparent "p" ends the
		// envelope at f[10].
		assertEquals(join(SP, f[2], PRODUCT, "pack", "20270101000000", tx, "0", BACK, f[9], "p"),
				join(java.util.Arrays.copyOfRange(f, 1, 11)));
		// Only f[1..8] are signed, ending with the back URL, so f[9] is the SP's signature.
		assertTrue(spSigned(f, 1, 8));
		String ts = ts();
		// The period response has no fee, only SP, time stamp, transaction ID and result; the
		// portal ID comes from the prefix.
		String ok = answer(PORTAL, body(false, f(SP, ts, tx, "0"), "p"));
		SPProductOrderByPeriodResponse r = MainFactory.decryptSPProductOrderByPeriodResponseValue(ok, BCG_PUB, SP_KEY);
		assertEquals(PORTAL, r.getPortalId());
		assertEquals(SP, r.getSpId());
		assertEquals("p", MainFactory.decryptSPProductOrderByPeriodResponseValueWithCert(ok, BCG_CERT, SP_KEY)
				.getTransparentString());

		f = open(MainFactory.generateSPProductOrderByBatchRequestValue(SP, PRODUCT, "pack", new Integer(80), new Integer(3),
				tx, BACK, "01", null, BCG_CERT, SP_KEY));
		assertEquals(join(PRODUCT, "pack", "80", "3", tx, BACK, "01"), join(java.util.Arrays.copyOfRange(f, 3, 10)));
		assertTrue(spSigned(f, 1, 9));
		assertEquals("", f[11]);
		// The portal prefix supplies the portal ID, while the SP ID is read from the body.
		ok = answer(PORTAL, body(false, f(SP, ts, "80", tx, "0"), ""));
		SPProductOrderByBatchResponse b = MainFactory.decryptSPProductOrderByBatchResponseValue(ok, BCG_PUB, SP_KEY);
		assertEquals(PORTAL, b.getPortalId());
		assertEquals(tx, b.getTransactionId());
		assertEquals(SP, MainFactory.decryptSPProductOrderByBatchResponseValueWithCert(ok, BCG_CERT, SP_KEY).getSpId());
		try {
			MainFactory.decryptSPProductOrderByBatchResponseValue(answer(PORTAL, body(true, f(SP, ts, "80", tx, "0"), "")),
					BCG_PUB, SP_KEY);
			fail();
		} catch (SPAPIException e) {
			assertForged(e);
		}
		try {
			// The period form is also checked against a forged body, through WithCert.
			MainFactory.decryptSPProductOrderByPeriodResponseValueWithCert(answer(PORTAL, body(true, f(SP, ts, tx, "0"), "")),
					BCG_CERT, SP_KEY);
			fail();
		} catch (SPAPIException e) {
			assertForged(e);
		}
	}

	@Test
	public void batch() throws Exception {
		String tx = MainFactory.getTransactionId(SP);
		String[] f = open(MainFactory.generateSPBatchRequestValue(SP, SERVICE, "music", "album", tx, 900, BACK, "01", "b",
				BCG_CERT, SP_KEY));
		// Seven content fields at f[3..9]; nine fields are signed in all, so the signature is at
		// f[10] and "b" comes after it.
		assertEquals(join(SERVICE, "music", "album", tx, "900", BACK, "01"), join(java.util.Arrays.copyOfRange(f, 3, 10)));
		assertTrue(spSigned(f, 1, 9));

		String ts = ts();
		// The response amount 20 differs from the requested 900; only the transaction ID and the
		// transparent text are checked.
		String ok = answer(SP, body(false, f(SP, ts, "20", tx, "0"), "b"));
		SPBatchResponse r = MainFactory.decryptSPBatchResponseValue(ok, BCG_PUB, SP_KEY);
		assertEquals(tx, r.getTransactionId());
		assertEquals("b", MainFactory.decryptSPBatchResponseValueWithCert(ok, BCG_CERT, SP_KEY).getTransparentString());
		try {
			MainFactory.decryptSPBatchResponseValue(answer(SP, body(true, f(SP, ts, "20", tx, "0"), "b")), BCG_PUB, SP_KEY);
			fail();
		} catch (SPAPIException e) {
			assertForged(e);
		}
	}

	@Test
	public void accountBegin() throws Exception {
		String tx = MainFactory.getTransactionId(SP);
		String[] f = open(MainFactory.generateSPAccountBeginRequestValue(SP, PRODUCT, "pack", SERVICE, "music", "album", tx,
				1, "01", 500, 900, "by minute", "20270101000000", "20270201000000", BACK, "a", b64(BCG_CERT), b64(SP_KEY)));
		// Fourteen content fields at f[3..16]; this job takes the certificate and key as bytes.
		assertEquals(join(PRODUCT, "pack", SERVICE, "music", "album", tx, "1", "01", "500", "900", "by minute",
				"20270101000000", "20270201000000", BACK), join(java.util.Arrays.copyOfRange(f, 3, 17)));
		// Sixteen signed fields put the signature at f[17] and the transparent "a" after it.
		assertTrue(spSigned(f, 1, 16));

		String ts = ts();
		// Unlike the other responses, the transaction ID comes before the locked amount 500.
		String ok = answer(SP, body(false, f(SP, ts, tx, "500", "0"), "a"));
		SPAccountBeginResponse r = MainFactory.decryptSPAccountBeginResponseValue(ok, BCG_PUB, SP_KEY);
		assertEquals(500, r.getLockedAmount());
		assertEquals(tx, MainFactory.decryptSPAccountBeginResponseValueWithCert(ok, BCG_CERT, SP_KEY).getTransactionId());
		try {
			MainFactory.decryptSPAccountBeginResponseValue(answer(SP, body(true, f(SP, ts, tx, "500", "0"), "a")), BCG_PUB,
					SP_KEY);
			fail();
		} catch (SPAPIException e) {
			assertForged(e);
		}
	}

	@Test
	public void activeAccount() throws Exception {
		String ts = ts();
		String pseudo = "10000000000000000000000001";
		String[] f = open(MainFactory.ActiveUserAccountRequestWithCert(SP, ts, pseudo, BACK, "x", BCG_CERT, SP_KEY));
		// The caller supplies the time stamp here, so the whole head can be compared directly:
		// prefix SP, then SP, time stamp, pseudo ID and back URL.
		assertEquals(join(SP, SP, ts, pseudo, BACK), join(java.util.Arrays.copyOfRange(f, 0, 5)));
		// Four signed fields put the signature at f[5] and the transparent "x" at f[6].
		assertTrue(spSigned(f, 1, 4));
		assertEquals("x", f[6]);

		// Response fields: SP, time stamp, pseudo ID, SP user ID "u-7", activation type 2 and
		// result 0.
		String ok = answer(SP, body(false, f(SP, ts, pseudo, "u-7", "2", "0"), "x"));
		// The plain decoder here takes the certificate and key as bytes.
		ActiveAccountResponse r = MainFactory.decrypActiveAccountResponseValue(ok, b64(BCG_CERT), b64(SP_KEY));
		assertEquals("u-7", r.getSpUserID());
		assertEquals(2, r.getActiveType());
		assertEquals(pseudo, MainFactory.decrypActiveAccountResponseValueWithCert(ok, BCG_CERT, SP_KEY).getPseudoID());
		try {
			MainFactory.decrypActiveAccountResponseValueWithCert(answer(SP, body(true, f(SP, ts, pseudo, "u-7", "2", "0"), "x")),
					BCG_CERT, SP_KEY);
			fail();
		} catch (SPAPIException e) {
			assertForged(e);
		}
	}
}

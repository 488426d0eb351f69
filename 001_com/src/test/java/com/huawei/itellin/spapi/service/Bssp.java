package com.huawei.itellin.spapi.service;

import ccit.security.bssp.CAUtility;

import com.huawei.itellin.spapi.util.SPAPIConstantDef;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

/**
 * The BSSP side of the SP API's round trips in the tests: opens what the SP sends with the BCG
 * private key, checks the SP's signature with the SP certificate, and builds answers signed with
 * the BCG key and sealed to the SP certificate, through the same crypto (ccit.security CAUtility).
 * Keys are the samples in 001_com/keys.
 */
final class Bssp {

	/**
	 * Read when the class loads, relative to the working directory, so the tests must run from
	 * 001_com. A missing file fails class initialisation for every test.
	 */
	static final String BCG_CERT = read("bcg.cer");
	static final String BCG_KEY = read("bcg_private.key");
	static final String SP_CERT = read("sp.cer");
	static final String SP_KEY = read("sp_private.key");
	/**
	 * The bare public key as Base64, for the forms that take a key instead of a certificate.
	 */
	static final String BCG_PUB = b64(pub(BCG_CERT));
	static final String SP = "100000000001";
	/**
	 * 12 digits of SP plus 9 gives a 21-character id.
	 */
	static final String SERVICE = SP + "000000001";
	static final String PRODUCT = SP + "000000002";

	private Bssp() {
	}

	/** URL-decodes a request value, splits "prefixId$envelope" and opens the envelope: [prefixId, fields...]. */
	static String[] open(String value) throws Exception {
		// Must mirror answer(): URLEncoder turned '+', '/' and '=' of the Base64 into %xx.
		String plain = URLDecoder.decode(value, "UTF-8");
		// Only the first '$' splits. The envelope is Base64, which has no '$'.
		int i = plain.indexOf('$');
		String[] fields = unseal(plain.substring(i + 1));
		String[] all = new String[fields.length + 1];
		all[0] = plain.substring(0, i);
		System.arraycopy(fields, 0, all, 1, fields.length);
		return all;
	}

	/** Opens a Base64 envelope with the BCG private key and splits it at '$'. */
	static String[] unseal(String envelope) throws Exception {
		byte[] body = CAUtility.openEnvelop(SPAPIConstantDef.CA_DESWITHRSA, b64(BCG_KEY), b64(envelope));
		// Limit -1 keeps trailing empty fields. "a$b$" gives three fields, so an empty transparent
		// string still has its slot.
		return new String(body, "UTF-8").split("\\$", -1);
	}

	/** True when f[from + n] is the SP's signature of f[from] .. f[from + n - 1] joined with '$'. */
	static boolean spSigned(String[] f, int from, int n) throws Exception {
		// For example, from 1 and n 3 checks f[4] against f[1]$f[2]$f[3]. f must hold index from +
		// n.
		return spSigned(join(Arrays.copyOfRange(f, from, from + n)), f[from + n]);
	}

	static boolean spSigned(String plain, String sign) throws Exception {
		// Any return code other than CE_OK counts as false, not as an exception.
		return CAUtility.verifyWithCert(SPAPIConstantDef.CA_SHA1WITHRSA, b64(SP_CERT), plain.getBytes("UTF-8"), b64(sign)) == SPAPIConstantDef.CE_OK;
	}

	/** BSSP's signature (Base64) of the fields joined with '$'. */
	static String sign(String... fields) throws Exception {
		return b64(CAUtility.sign(SPAPIConstantDef.CA_SHA1WITHRSA, b64(BCG_KEY), join(fields).getBytes("UTF-8")));
	}

	/** "signed fields$bsspSign[$tail...]"; forged: the signature is over other text. */
	static String body(boolean forged, String[] signed, String... tail) throws Exception {
		// The forged signature is well formed but covers text+"x", so only the content check can
		// reject it.
		String sign = forged ? sign(join(signed) + "x") : sign(signed);
		// No tail adds nothing, while a tail of "" adds a trailing "$". That empty last field is
		// what the decoders see.
		return join(signed) + "$" + sign + (tail.length == 0 ? "" : "$" + join(tail));
	}

	/** The body sealed to the SP certificate, Base64. */
	static String seal(String body) throws Exception {
		return b64(CAUtility.sealEnvelopWithCert(SPAPIConstantDef.CA_DESWITHRSA, b64(SP_CERT), body.getBytes("UTF-8")));
	}

	/** A response value as BSSP redirects it to the SP: URL-encoded "prefixId$envelope". */
	static String answer(String prefix, String body) throws Exception {
		// URL-encoded because the Base64 in the envelope holds '+', '/' and '='.
		return URLEncoder.encode(prefix + "$" + seal(body), "UTF-8");
	}

	static String[] f(String... fields) {
		return fields;
	}

	static String ts() {
		// 18 characters: 14 digits, a dot and milliseconds. Two calls in the same millisecond
		// return the same value.
		return new SimpleDateFormat("yyyyMMddHHmmss.SSS").format(new Date());
	}

	/**
	 * Null parts come out as "null" and no parts give "". For example, join("a","b") is "a$b".
	 */
	static String join(String... parts) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			sb.append(i == 0 ? "" : "$").append(parts[i]);
		}
		return sb.toString();
	}

	static byte[] pub(String cert) {
		try {
			return CAUtility.getCertInfo(b64(cert)).getPublicKey();
		} catch (Exception e) {
			// Unchecked, so the call can sit in a static initializer.
			throw new IllegalStateException(e);
		}
	}

	static byte[] b64(String s) {
		return Base64.getDecoder().decode(s);
	}

	static String b64(byte[] b) {
		return Base64.getEncoder().encodeToString(b);
	}

	private static String read(String name) {
		try {
			// trim drops the trailing newline, which the Base64 decoder would reject. Line breaks
			// inside the file still fail.
			return new String(Files.readAllBytes(Paths.get("keys", name)), "US-ASCII").trim();
		} catch (Exception e) {
			throw new IllegalStateException("sample key keys/" + name, e);
		}
	}
}

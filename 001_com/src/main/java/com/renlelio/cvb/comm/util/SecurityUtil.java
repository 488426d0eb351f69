/*
 * Signs and verifies text with SHA1withRSA, taking keys, certificates and signatures as Base64
 * strings and hashing the text as UTF-8. A lazily created singleton reads platPrivateKey from
 * ServiceConfig once. However, sign and verifyWithCert receive the key or certificate as arguments
 * rather than reading that field. joinPlainText builds the $-separated text that signer and
 * verifier must both reproduce exactly. Any exception in the crypto methods is logged and turned
 * into null or false.
 */
package com.renlelio.cvb.comm.util;

import java.io.ByteArrayInputStream;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;

import org.apache.log4j.Logger;
import org.bouncycastle.util.encoders.Base64;

/**
 * 签名和验签：SHA1withRSA，密钥、证书和签名都是Base64字符串
 */
public class SecurityUtil {
	private static Logger logger = Logger.getLogger(SecurityUtil.class);

	private static SecurityUtil instance = null;

	/**
	 * 平台私钥（PKCS#8 DER的Base64），取自扩展服务配置的 platPrivateKey
	 */
	public String platPrivateKey;

	private SecurityUtil() {
		platPrivateKey = ServiceConfig.getProperties().getProperty("platPrivateKey");
	}

	public static synchronized SecurityUtil getInstance() {
		if (instance == null) {
			instance = new SecurityUtil();
		}
		return instance;
	}

	/**
	 * 用私钥对明文签名
	 * 
	 * @return Base64签名，失败时为null
	 */
	public String sign(String privateKey, String plainText) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(privateKey))));
			signature.update(plainText.getBytes("UTF-8"));
			return new String(Base64.encode(signature.sign()), "US-ASCII");
		} catch (Exception e) {
			logger.error("sign failure!", e);
			return null;
		}
	}

	/**
	 * 用证书中的公钥验证签名
	 */
	public boolean verifyWithCert(String cert, String plainText, String sign) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(
					new ByteArrayInputStream(Base64.decode(cert))));
			signature.update(plainText.getBytes("UTF-8"));
			// A false result also covers decoding and certificate errors, not only a signature
			// mismatch.
			return signature.verify(Base64.decode(sign));
		} catch (Exception e) {
			logger.error("verify failure!", e);
			return false;
		}
	}

	/**
	 * 签名明文：各值以$连接，null记为空串
	 */
	public static String joinPlainText(Object[] values) {
		StringBuffer buffer = new StringBuffer();
		// Example: {"sp1", null, 5} gives "sp1$$5". A null still gets its separator, so the later
		// fields keep their positions.
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				buffer.append("$");
			}
			if (values[i] != null) {
				buffer.append(values[i]);
			}
		}
		return buffer.toString();
	}
}

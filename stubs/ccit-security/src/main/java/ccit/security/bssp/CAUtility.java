// Stand-in for ccit.security.bssp.CAUtility of the outside ccit.security crypto library
// (not held in this tree, served by no registry). Real crypto over the JDK and BouncyCastle:
// algorithm 259 = SHA1withRSA signature over the message bytes; 513 = digital envelope
// (CMS enveloped data, triple-DES content key sealed to the certificate's RSA key).
// Keys are DER (PKCS#8 private, X.509 public), certificates X.509 DER. verify* return 0 when valid.
package ccit.security.bssp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CAUtility {

	private static final int SHA1_WITH_RSA = 259;

	private static final int DIGITAL_ENVELOPE = 513;

	private static final BouncyCastleProvider BC = new BouncyCastleProvider();

	public static byte[] sign(int alg, byte[] priKey, byte[] msg) throws GeneralSecurityException {
		Signature s = signature(alg);
		s.initSign(privateKey(priKey));
		s.update(msg);
		return s.sign();
	}

	public static int verify(int alg, byte[] pubKey, byte[] msg, byte[] sig) throws GeneralSecurityException {
		return verify(alg, publicKey(pubKey), msg, sig);
	}

	public static int verifyWithCert(int alg, byte[] cert, byte[] msg, byte[] sig) throws GeneralSecurityException {
		return verify(alg, certificate(cert).getPublicKey(), msg, sig);
	}

	public static byte[] sealEnvelopWithCert(int alg, byte[] cert, byte[] msg) throws GeneralSecurityException, CMSException, IOException {
		checkAlg(alg, DIGITAL_ENVELOPE);
		CMSEnvelopedDataGenerator gen = new CMSEnvelopedDataGenerator();
		gen.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(certificate(cert)).setProvider(BC));
		return gen.generate(new CMSProcessableByteArray(msg),
				new JceCMSContentEncryptorBuilder(CMSAlgorithm.DES_EDE3_CBC).setProvider(BC).build()).getEncoded();
	}

	public static byte[] openEnvelop(int alg, byte[] priKey, byte[] envelop) throws GeneralSecurityException, CMSException, IOException {
		checkAlg(alg, DIGITAL_ENVELOPE);
		CMSEnvelopedData data = new CMSEnvelopedData(envelop);
		RecipientInformation recipient = (RecipientInformation) data.getRecipientInfos().getRecipients().iterator().next();
		return recipient.getContent(new JceKeyTransEnvelopedRecipient(privateKey(priKey)).setProvider(BC));
	}

	public static CERT_INFO getCertInfo(byte[] cert) throws CertificateException {
		X509Certificate x509 = certificate(cert);
		return new CERT_INFO(x509.getPublicKey().getEncoded(), x509.getIssuerX500Principal().getName());
	}

	/** 0 when rootCert's key signed objCert, -1 otherwise. */
	public static int verifyCert(byte[] objCert, byte[] rootCert) {
		try {
			X509Certificate obj = certificate(objCert);
			obj.verify(certificate(rootCert).getPublicKey());
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	public static RSAKeyPair generateRSAKeyPair(int bits) throws NoSuchAlgorithmException {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(bits);
		KeyPair pair = gen.generateKeyPair();
		return new RSAKeyPair(pair.getPrivate().getEncoded(), pair.getPublic().getEncoded());
	}

	private static int verify(int alg, PublicKey key, byte[] msg, byte[] sig) throws GeneralSecurityException {
		Signature s = signature(alg);
		s.initVerify(key);
		s.update(msg);
		try {
			return s.verify(sig) ? 0 : -1;
		} catch (java.security.SignatureException e) {
			return -1;
		}
	}

	private static Signature signature(int alg) throws NoSuchAlgorithmException {
		checkAlg(alg, SHA1_WITH_RSA);
		return Signature.getInstance("SHA1withRSA");
	}

	private static void checkAlg(int alg, int expected) throws NoSuchAlgorithmException {
		if (alg != expected) {
			throw new NoSuchAlgorithmException("algorithm " + alg + " not supported here");
		}
	}

	private static PrivateKey privateKey(byte[] der) throws GeneralSecurityException {
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
	}

	private static PublicKey publicKey(byte[] der) throws GeneralSecurityException {
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
	}

	private static X509Certificate certificate(byte[] der) throws CertificateException {
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
	}
}

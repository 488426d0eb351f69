// Stand-in for ccit.security.bssp.CERT_INFO of the outside ccit.security crypto library:
// what CAUtility.getCertInfo and bssp.GetCertInfo read off an X.509 certificate.
package ccit.security.bssp;

public class CERT_INFO {

	private final byte[] publicKey;

	private final String issuerDN;

	CERT_INFO(byte[] publicKey, String issuerDN) {
		this.publicKey = publicKey;
		this.issuerDN = issuerDN;
	}

	/** The subject's public key, X.509 SubjectPublicKeyInfo DER (the form CAUtility.verify takes). */
	public byte[] getPublicKey() {
		return publicKey;
	}

	/** The issuer's distinguished name, e.g. "CN=10BSSP CA". */
	public String getIssuerDN() {
		return issuerDN;
	}
}

// Stand-in for ccit.security.bssp.bssp of the outside ccit.security crypto library:
// reads the public key and issuer of an X.509 DER certificate.
package ccit.security.bssp;

import java.security.cert.CertificateException;

public class bssp {

	public static CERT_INFO GetCertInfo(byte[] cert) throws CertificateException {
		return CAUtility.getCertInfo(cert);
	}
}

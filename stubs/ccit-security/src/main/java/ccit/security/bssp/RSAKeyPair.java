// Stand-in for ccit.security.bssp.RSAKeyPair of the outside ccit.security crypto library:
// a key pair from CAUtility.generateRSAKeyPair, as DER bytes.
package ccit.security.bssp;

public class RSAKeyPair {

	private final byte[] prikey;

	private final byte[] pubkey;

	RSAKeyPair(byte[] prikey, byte[] pubkey) {
		this.prikey = prikey;
		this.pubkey = pubkey;
	}

	/** The private key, PKCS#8 DER. */
	public byte[] getPrikeyDERString() {
		return prikey;
	}

	/** The public key, X.509 SubjectPublicKeyInfo DER. */
	public byte[] getPubkeyDERString() {
		return pubkey;
	}
}

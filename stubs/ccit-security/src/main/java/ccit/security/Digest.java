// Stand-in for ccit.security.Digest of the outside ccit.security crypto library
// (not held in this tree, served by no registry): message digests over the JDK.
package ccit.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digest {

	public static byte[] digestWithSHA1(byte[] data) throws NoSuchAlgorithmException {
		return MessageDigest.getInstance("SHA-1").digest(data);
	}
}

// Stand-in for the BSSP platform's data (outside, not held in this tree): the BCG key that signs
// the answers, the SPs with their certificates, users' accounts and subscriptions, orders waiting
// for the SP's confirmation, account sessions with locked money, contents and bills. Seeded from
// bssp-data.properties on the classpath and kept in memory, where the services change it.
package com.huawei.itellin.bssp.server;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;

import com.huawei.itellin.spapi.service.InteriorTools;
import com.huawei.itellin.spapi.util.SPAPIException;

public class BSSPStore {

	/** result codes of the answers */
	public static final int OK = 0;

	public static final int BAD_SIGN = 3;

	public static final int UNKNOWN_SP = 4;

	public static final int NOT_FOUND = 5;

	public static final int NO_BALANCE = 6;

	public static final int DONE_BEFORE = 7;

	public static final int MISMATCH = 8;

	private static BSSPStore instance = null;

	/** the data, by the keys of bssp-data.properties */
	private final TreeMap data = new TreeMap();

	private final byte[] bcgPrivateKey;

	private BSSPStore() throws IOException, SPAPIException {
		Properties props = new Properties();
		props.load(resource("/bssp-data.properties"));
		data.putAll(props);
		bcgPrivateKey = key(get("bcg.privateKey"));
	}

	public static synchronized BSSPStore getInstance() {
		if (instance == null) {
			try {
				instance = new BSSPStore();
			} catch (Exception e) {
				throw new IllegalStateException("cannot load bssp-data.properties: " + e);
			}
		}
		return instance;
	}

	private static InputStream resource(String name) throws IOException {
		InputStream in = BSSPStore.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException(name + " not found on the classpath");
		}
		return in;
	}

	/** a Base64 key or certificate file on the classpath */
	private static byte[] key(String name) throws IOException, SPAPIException {
		InputStream in = resource("/" + name);
		try {
			StringBuffer sb = new StringBuffer();
			int c;
			while ((c = in.read()) != -1) {
				sb.append((char) c);
			}
			return InteriorTools.decodeBase64(sb.toString().trim());
		} finally {
			in.close();
		}
	}

	public synchronized String get(String key) {
		return (String) data.get(key);
	}

	public synchronized void put(String key, String value) {
		data.put(key, value);
	}

	public synchronized void remove(String key) {
		data.remove(key);
	}

	/** a copy of the entries whose keys start with prefix, in key order */
	public synchronized SortedMap prefixed(String prefix) {
		return new TreeMap(data.subMap(prefix, prefix + Character.MAX_VALUE));
	}

	/** the SP's certificate (DER), or null for an unknown SP */
	public byte[] getSpCert(String spId) {
		String name = get("sp." + spId + ".cert");
		if (name == null) {
			return null;
		}
		try {
			return key(name);
		} catch (Exception e) {
			return null;
		}
	}

	/** OK when the SP's certificate verifies sign over plain, else UNKNOWN_SP or BAD_SIGN */
	public int verify(String spId, String plain, String sign) {
		byte[] cert = getSpCert(spId);
		if (cert == null) {
			return UNKNOWN_SP;
		}
		try {
			return InteriorTools.verifySignWithCert(plain, cert, sign) ? OK : BAD_SIGN;
		} catch (SPAPIException e) {
			return BAD_SIGN;
		}
	}

	/** the BCG signature over plain, Base64 */
	public String sign(Object plain) throws RemoteException {
		try {
			return InteriorTools.generateSign(plain.toString(), bcgPrivateKey);
		} catch (SPAPIException e) {
			throw new RemoteException("BCG signature failed", e);
		}
	}

	/** takes fee from the user's account; false when the user is unknown or it holds less */
	public synchronized boolean charge(String pseudoId, long fee) {
		String balance = get("account." + pseudoId);
		if (balance == null || Long.parseLong(balance) < fee) {
			return false;
		}
		put("account." + pseudoId, String.valueOf(Long.parseLong(balance) - fee));
		return true;
	}
}

// Stand-in for the BSSP platform's user operations of BSSPExtendService (outside, not held in this
// tree): integralValueSynchronization, queryUserInfo, queryCompanyUserInfo, registerCompanyUserInfo,
// modifyUserInfo, modifyCompanyUserInfo and activeUserAccount. The three operations of the project's
// own BSSPExtendServiceImpl (spAdjustBalance, spServiceUseConfirm, queryUserProductInfo) are inherited
// and run through its code. The users are seeded from extend-users.properties on the classpath and
// kept in memory, where registrations and changes go. SP envelopes are opened with the platform (BCG)
// private key, SP signatures checked with the SP's certificate from the Impl's SP list, and answers
// signed with the platform key, over the $-joined strings that MainFactory checks.
package com.huawei.itellin.bssp.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import com.huawei.itellin.spapi.service.InteriorTools;
import com.huawei.itellin.spapi.service.MainFactory;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.renlelio.cvb.comm.util.SecurityUtil;
import com.renlelio.cvb.comm.util.TimeUtil;
import com.renlelio.cvb.communicator.serverside.soap.sp.BSSPExtendServiceImpl;
import com.renlelio.cvb.soap.bsspextendclient.CompanyUserAuthResponse;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationRequest;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationResponse;
import com.renlelio.cvb.soap.bsspextendclient.ModifyCompanyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.ModifyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryCompanyUserInfoRequest;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoRequest;
import com.renlelio.cvb.soap.bsspextendclient.RegisterCompanyUserInfoResponse;
import com.renlelio.cvb.vo.spvo.spinfo.SpInfoSimpInputView;
import com.renlelio.cvb.vo.spvo.spinfo.SpInfoView;
import com.renlelio.cvb.web.delegate.SPDelegate;

public class BSSPExtendServiceStandIn extends BSSPExtendServiceImpl {

	/** fields of a personal user, in the order of queryUserInfo's answer and modifyUserInfo's request */
	private static final String[] PERSON = { "loginName", "question", "answer", "email", "userName", "sex", "idCard",
			"address", "postCode", "phone" };

	/** fields of a company user, in the order of registerCompanyUserInfo's request */
	private static final String[] COMPANY = { "loginName", "password", "companyName", "contactPerson", "phone",
			"email", "address", "postCode" };

	/** fields of a company user in queryCompanyUserInfo's answer (after loginName and pseudoID) */
	private static final String[] COMPANY_ANSWER = { "companyName", "contactPerson", "phone", "email", "address",
			"postCode" };

	/**
	 * users by key: person.SPID.SPUSERID.FIELD, company.SPID.SPUSERID.FIELD (with pseudoID among the
	 * fields), integral.SPID.SPUSERID
	 */
	private static Properties users = null;

	private static int registered = 0;

	private final SecurityUtil securityUtil = SecurityUtil.getInstance();

	private static synchronized Properties users() throws IOException {
		if (users == null) {
			InputStream in = BSSPExtendServiceStandIn.class.getResourceAsStream("/extend-users.properties");
			if (in == null) {
				throw new IOException("extend-users.properties not found on the classpath");
			}
			Properties props = new Properties();
			try {
				props.load(in);
			} finally {
				in.close();
			}
			users = props;
		}
		return users;
	}

	private static String now() {
		return TimeUtil.dateToString(new Date(), "yyyyMMddHHmmss.SSS");
	}

	/** the SP's certificate (Base64) from the Impl's SP list, or null for an unknown SP */
	private static String spCert(String spID) {
		SpInfoSimpInputView input = new SpInfoSimpInputView();
		input.setSpid(spID);
		List spInfoList = SPDelegate.querySPList(input);
		return spInfoList.isEmpty() ? null : ((SpInfoView) spInfoList.get(0)).getCert();
	}

	/** OK, UNKNOWN_SP or BAD_SIGN for the SP's signature over plain */
	private int check(String spID, String plain, String sign) {
		String cert = spCert(spID);
		if (cert == null) {
			return BSSPStore.UNKNOWN_SP;
		}
		return securityUtil.verifyWithCert(cert, plain, sign) ? BSSPStore.OK : BSSPStore.BAD_SIGN;
	}

	private String sign(String plain) {
		return securityUtil.sign(securityUtil.platPrivateKey, plain);
	}

	/**
	 * Opens an SP's envelope with the platform key: the fields of "plain$sign", empty ones kept.
	 */
	private String[] open(String digiEnvelop) throws SPAPIException {
		String text = InteriorTools.decryptDigiEnvelop(digiEnvelop,
				InteriorTools.decodeBase64(securityUtil.platPrivateKey));
		return text.split("\\$", -1);
	}

	/** the checked result of an opened request: the SP's signature is its last field */
	private int check(String[] fields) {
		StringBuffer plain = new StringBuffer(fields[0]);
		for (int i = 1; i < fields.length - 1; i++) {
			plain.append('$').append(fields[i]);
		}
		return check(fields[0], plain.toString(), fields[fields.length - 1]);
	}

	private static String key(String kind, String spID, String spUserID) {
		return kind + "." + spID + "." + spUserID + ".";
	}

	private static String join(String[] values) {
		return SecurityUtil.joinPlainText(values);
	}

	public IntegralValueSynchronizationResponse integralValueSynchronization(
			IntegralValueSynchronizationRequest request) throws IOException {
		IntegralValueSynchronizationResponse response = new IntegralValueSynchronizationResponse();
		response.setSpID(request.getSpID());
		response.setTimeStamp(now());
		response.setTransactionID(request.getTransactionID());
		int result = check(request.getSpID(), join(new String[] { request.getSpID(), request.getTimeStamp(),
				request.getTransactionID(), request.getSpUserID(), String.valueOf(request.getIntegralValue()),
				request.getIntegralTime(), request.getRemark() }), request.getSpSignData());
		if (result == BSSPStore.OK) {
			Properties users = users();
			synchronized (users) {
				String pseudoID = users.getProperty(key("person", request.getSpID(), request.getSpUserID())
						+ "pseudoID", users.getProperty(key("company", request.getSpID(), request.getSpUserID())
						+ "pseudoID"));
				if (pseudoID == null) {
					result = BSSPStore.NOT_FOUND;
				} else {
					response.setPseudoID(pseudoID);
					response.setIntegralValue(request.getIntegralValue());
					users.setProperty("integral." + request.getSpID() + "." + request.getSpUserID(),
							String.valueOf(request.getIntegralValue()));
				}
			}
		}
		response.setResult(result);
		response.setBsspSign(sign(join(new String[] { response.getSpID(), response.getTimeStamp(),
				response.getTransactionID(), response.getPseudoID(), String.valueOf(response.getIntegralValue()),
				String.valueOf(result) })));
		return response;
	}

	/** answers sealed to the SP: spID$timeStamp$loginName$pseudoID$question..phone$result$sign */
	public String queryUserInfo(QueryUserInfoRequest request) throws IOException, SPAPIException {
		return answerUser("person", PERSON, request.getSpID(), request.getTimeStamp(), request.getSpUserID(),
				request.getSpSignData());
	}

	/** answers sealed to the SP: spID$timeStamp$loginName$pseudoID$companyName..postCode$result$sign */
	public String queryCompanyUserInfo(QueryCompanyUserInfoRequest request) throws IOException, SPAPIException {
		return answerUser("company", COMPANY_ANSWER, request.getSpID(), request.getTimeStamp(),
				request.getSpUserID(), request.getSpSignData());
	}

	private String answerUser(String kind, String[] fields, String spID, String timeStamp, String spUserID,
			String spSignData) throws IOException, SPAPIException {
		String cert = spCert(spID);
		if (cert == null) {
			return "";
		}
		int result = check(spID, join(new String[] { spID, timeStamp, spUserID }), spSignData);
		Properties users = users();
		String prefix = key(kind, spID, spUserID);
		if (result == BSSPStore.OK && users.getProperty(prefix + "pseudoID") == null) {
			result = BSSPStore.NOT_FOUND;
		}
		String[] answer = new String[fields.length + 5];
		answer[0] = spID;
		answer[1] = now();
		boolean found = result == BSSPStore.OK;
		answer[2] = found ? users.getProperty(prefix + "loginName") : "";
		answer[3] = found ? users.getProperty(prefix + "pseudoID") : "";
		int n = 4;
		for (int i = 0; i < fields.length; i++) {
			if (!fields[i].equals("loginName")) {
				answer[n++] = found ? users.getProperty(prefix + fields[i], "") : (fields[i].equals("sex") ? "0" : "");
			}
		}
		answer[n++] = String.valueOf(result);
		String[] plain = new String[n];
		System.arraycopy(answer, 0, plain, 0, n);
		String text = join(plain) + "$" + sign(join(plain));
		return InteriorTools.generateDigiEnvelop(text, InteriorTools.decodeBase64(cert));
	}

	/** spid$timeStamp$transactionID$spUserID$loginName$password$companyName..postCode$sign */
	public RegisterCompanyUserInfoResponse registerCompanyUserInfo(String digiEnvelop)
			throws IOException, SPAPIException {
		String[] fields = open(digiEnvelop);
		RegisterCompanyUserInfoResponse response = new RegisterCompanyUserInfoResponse();
		response.setSpID(fields[0]);
		response.setTimeStamp(now());
		response.setTransactionID(fields[2]);
		int result = check(fields);
		if (result == BSSPStore.OK) {
			Properties users = users();
			synchronized (users) {
				String prefix = key("company", fields[0], fields[3]);
				if (users.getProperty(prefix + "pseudoID") != null) {
					result = BSSPStore.DONE_BEFORE;
				} else {
					for (int i = 0; i < COMPANY.length; i++) {
						users.setProperty(prefix + COMPANY[i], fields[4 + i]);
					}
					registered++;
					users.setProperty(prefix + "pseudoID", "CU" + fields[0] + registered);
					response.setPseudoID(users.getProperty(prefix + "pseudoID"));
				}
			}
		}
		response.setResult(result);
		response.setBsspSign(sign(join(new String[] { response.getSpID(), response.getTimeStamp(),
				response.getTransactionID(), response.getPseudoID(), String.valueOf(result) })));
		return response;
	}

	/** spid$timeStamp$transactionID$spUserID$loginName$question..phone$sign */
	public ModifyUserInfoResponse modifyUserInfo(String digiEnvelop) throws IOException, SPAPIException {
		String[] fields = open(digiEnvelop);
		int result = check(fields);
		if (result == BSSPStore.OK) {
			result = change(key("person", fields[0], fields[3]), PERSON, fields, 4);
		}
		ModifyUserInfoResponse response = new ModifyUserInfoResponse();
		response.setSpID(fields[0]);
		response.setTimeStamp(now());
		response.setTransactionID(fields[2]);
		response.setResult(result);
		response.setBsspSign(sign(join(new String[] { response.getSpID(), response.getTimeStamp(),
				response.getTransactionID(), String.valueOf(result) })));
		return response;
	}

	/**
	 * spid$timeStamp$transactionID$spUserID$loginName$oldPassWord$password$companyName..postCode$sign;
	 * a new password needs the old one
	 */
	public ModifyCompanyUserInfoResponse modifyCompanyUserInfo(String digiEnvelop)
			throws IOException, SPAPIException {
		String[] fields = open(digiEnvelop);
		int result = check(fields);
		if (result == BSSPStore.OK) {
			String prefix = key("company", fields[0], fields[3]);
			Properties users = users();
			synchronized (users) {
				String password = users.getProperty(prefix + "password");
				if (password == null) {
					result = BSSPStore.NOT_FOUND;
				} else if (fields[6].length() > 0 && !fields[5].equals(password)) {
					result = BSSPStore.MISMATCH;
				} else {
					// the request without the old password, in the order of COMPANY
					String[] values = new String[fields.length - 1];
					System.arraycopy(fields, 0, values, 0, 5);
					System.arraycopy(fields, 6, values, 5, fields.length - 6);
					if (fields[6].length() == 0) {
						values[5] = password;
					}
					result = change(prefix, COMPANY, values, 4);
				}
			}
		}
		ModifyCompanyUserInfoResponse response = new ModifyCompanyUserInfoResponse();
		response.setSpID(fields[0]);
		response.setTimeStamp(now());
		response.setTransactionID(fields[2]);
		response.setResult(result);
		response.setBsspSign(sign(join(new String[] { response.getSpID(), response.getTimeStamp(),
				response.getTransactionID(), String.valueOf(result) })));
		return response;
	}

	/** stores values[from..] under prefix+names[..] for a known user: OK or NOT_FOUND */
	private static int change(String prefix, String[] names, String[] values, int from) throws IOException {
		Properties users = users();
		synchronized (users) {
			if (users.getProperty(prefix + "pseudoID") == null) {
				return BSSPStore.NOT_FOUND;
			}
			for (int i = 0; i < names.length; i++) {
				users.setProperty(prefix + names[i], values[from + i]);
			}
			return BSSPStore.OK;
		}
	}

	/**
	 * The company user's login name and password check (CompanyUserAuthRequest):
	 * spid$timeStamp$loginName$password$sign; the password is kept as MainFactory.digest of it.
	 */
	public CompanyUserAuthResponse activeUserAccount(String digiEnvelop) throws IOException, SPAPIException {
		String[] fields = open(digiEnvelop);
		CompanyUserAuthResponse response = new CompanyUserAuthResponse();
		response.setSpID(fields[0]);
		response.setTimeStamp(now());
		int result = check(fields);
		if (result == BSSPStore.OK) {
			result = BSSPStore.NOT_FOUND;
			String prefix = "company." + fields[0] + ".";
			Properties users = users();
			synchronized (users) {
				for (Enumeration names = users.propertyNames(); names.hasMoreElements();) {
					String name = (String) names.nextElement();
					if (name.startsWith(prefix) && name.endsWith(".loginName")
							&& users.getProperty(name).equals(fields[2])) {
						String userPrefix = name.substring(0, name.length() - "loginName".length());
						if (users.getProperty(userPrefix + "password").equals(MainFactory.digest(fields[3]))) {
							result = BSSPStore.OK;
							response.setSpUserID(userPrefix.substring(prefix.length(), userPrefix.length() - 1));
							response.setPseudoID(users.getProperty(userPrefix + "pseudoID"));
						} else {
							result = BSSPStore.MISMATCH;
						}
					}
				}
			}
		}
		response.setResult(result);
		response.setBsspSign(sign(join(new String[] { response.getSpID(), response.getTimeStamp(),
				response.getPseudoID(), response.getSpUserID(), String.valueOf(result) })));
		return response;
	}
}

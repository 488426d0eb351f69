package com.huawei.itellin.spapi.service;
import ccit.security.bssp.bssp;
import com.huawei.itellin.bcg.soap.BSSPService;
import com.huawei.itellin.bcg.soap.GetSafeGuardedURLResponse;
import com.huawei.itellin.bcg.soap.GetServiceListResponse;
import com.huawei.itellin.bcg.soap.GetVerifyCodeResponse;
import com.huawei.itellin.bcg.soap.ServiceSubListElement;
import com.huawei.itellin.spapi.util.GainRemoteBatch;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.rmi.RemoteException;

/**
 * 业务接入客户编码类
 */
public class MainFactory {
	static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

	/**
	 * 发送请求获取认证码
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param contentURL
	 *            直播节目URL
	 * @param bcgPubKey
	 *            BCG公钥
	 * @param spPrivKey
	 *            业务接入客户端私钥
	 * @return 获取认证码信息结果
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SCDNVerifyCodeResponse sendGetVerifyCodeRequest(String spId,
			String contentURL, byte[] bcgPubKey, byte[] spPrivKey)
			throws SPAPIException {
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], sendGetVerifyCodeRequest(), spId: "
					+ spId);
			spLog4j
					.debug("[MainFactory], sendGetVerifyCodeRequest(), contentURL: "
							+ contentURL);
			spLog4j
					.debug("[MainFactory], sendGetVerifyCodeRequest(), bcgPubKey: "
							+ GeneralTools.bytesToString(bcgPubKey));
			spLog4j
					.debug("[MainFactory], sendGetVerifyCodeRequest(), spPrivKey: ***");
		}
		// 对输入参数进行校验
		ParameterValidate.checkGetVerifyCodeRequestInput(spId, contentURL,
				bcgPubKey, spPrivKey);

		// 生成时间戳
		String timeStamp = InteriorTools.generateTimeStamp();
		// 生成签名
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(contentURL);
		// 要签名信息
		String reqSignString = reqSignStringBuffer.toString();

		// 对signString进行签名
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		// soap对象
		GetVerifyCodeResponse getVerifyCodeResponse = null;
		// 获取远程调用soap对象
		BSSPService stub = GainRemoteBatch.getInstance();
		if (stub == null) {
			throw new SPAPIException("027");
		}

		try {
			// 调用soap接口，获取认证码
			getVerifyCodeResponse = stub.getVerifyCode(spId, timeStamp,
					contentURL, reqSign);

			if (getVerifyCodeResponse == null) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j
							.error("sendGetVerifyCodeRequest方法，soap通讯返回对象异常！ ");
				}
				return null;
			}

		} catch (RemoteException ex) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + ex.getMessage());
			}
			throw new SPAPIException("019", ex);
		}

		// 获取soap 返回 GetVerifyCodeResponse对象
		String resSpId = getVerifyCodeResponse.getSpID();
		String resTimeStamp = getVerifyCodeResponse.getTimeStamp();
		String resAccessURL = getVerifyCodeResponse.getAccessURL();
		int resResult = getVerifyCodeResponse.getResult();
		String resBsspSign = getVerifyCodeResponse.getBsspSign();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数spId:" + resSpId);
			spLog4j.info("soap返回的参数TimeStamp:" + resTimeStamp);
			spLog4j.info("soap返回的参数resAccessURL:" + resAccessURL);
			spLog4j.info("soap返回的参数Result:" + resResult);
			spLog4j.info("soap返回的参数BsspSign:" + resBsspSign);
		}

		// 对输出参数进行校验
		ParameterValidate.checkGetVerifyCodeResponseOutput(resSpId,
				resTimeStamp, resAccessURL, resResult, resBsspSign);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数有效!");
		}

		// 验证签名信息
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resTimeStamp);
		resSignStringBuffer.append(resAccessURL);
		resSignStringBuffer.append(resResult);

		String resSignString = resSignStringBuffer.toString();

		if (!InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
				spLog4j.error("签名bcgbcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}

		SCDNVerifyCodeResponse scdnVerifyCodeResponse = new SCDNVerifyCodeResponse(
				resSpId, resTimeStamp, resAccessURL, resResult);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(scdnVerifyCodeResponse.toString());
		}

		return scdnVerifyCodeResponse;
	}

	/**
	 * 发送请求获取认证码
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param contentURL
	 *            直播节目URL
	 * @param bcgPubKeyStr
	 *            BCG公钥
	 * @param spPrivKeyStr
	 *            业务接入客户端私钥
	 * @return 获取认证码信息结果
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SCDNVerifyCodeResponse sendGetVerifyCodeRequest(String spId,
			String contentURL, String bcgPubKeyStr, String spPrivKeyStr)
			throws SPAPIException {

		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendGetVerifyCodeRequest(spId, contentURL, bcgPubKey, spPrivKey);
	}

	/**
	 * 发送请求获取认证码
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param contentURL
	 *            直播节目URL
	 * @param bcgCert
	 *            BCG证书
	 * @param spPrivKey
	 *            业务接入客户端私钥
	 * @return 获取认证码信息结果
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SCDNVerifyCodeResponse sendGetVerifyCodeRequestWithCert(
			String spId, String contentURL, byte[] bcgCert, byte[] spPrivKey)
			throws SPAPIException {
		byte[] publicKey = null;
		try {
			// 获得证书里面的公钥
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			// 本接口要求SP端输入合法的证书
			throw new SPAPIException("133");
		}
		return sendGetVerifyCodeRequest(spId, contentURL, publicKey, spPrivKey);
	}

	/**
	 * 发送请求获取认证码
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param contentURL
	 *            直播节目URL
	 * @param bcgCertStr
	 *            BCG证书
	 * @param spPrivKeyStr
	 *            业务接入客户端私钥
	 * @return 获取认证码信息结果
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SCDNVerifyCodeResponse sendGetVerifyCodeRequestWithCert(
			String spId, String contentURL, String bcgCertStr,
			String spPrivKeyStr) throws SPAPIException {

		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendGetVerifyCodeRequestWithCert(spId, contentURL, bcgCert,
				spPrivKey);
	}

	/**
	 * 发送请求获取业务列表公共实现
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param pseudoID
	 *            终端用户标识
	 * @param bcgPubKey
	 *            BCG公钥
	 * @param spPrivKey
	 *            业务接入客户端私钥
	 * @return 查询被发行人读取的内容标识列表
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SendGetServiceListResponse sendGetServiceListRequest(
			String spId, String pseudoID, byte[] bcgPubKey, byte[] spPrivKey)
			throws SPAPIException {
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], sendGetServiceListRequest(), spId: "
					+ spId);
			spLog4j
					.debug("[MainFactory], sendGetServiceListRequest(), pseudoID: "
							+ pseudoID);
			spLog4j
					.debug("[MainFactory], sendGetServiceListRequest(), bcgPubKey: "
							+ GeneralTools.bytesToString(bcgPubKey));
			spLog4j
					.debug("[MainFactory], sendGetServiceListRequest(), spPrivKey: ***");
		}
		// 对输入参数进行校验
		ParameterValidate.checkGetServiceListRequestInput(spId, pseudoID,
				bcgPubKey, spPrivKey);

		// 生成时间戳
		String timeStamp = InteriorTools.generateTimeStamp();
		// 生成签名
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(pseudoID);
		reqSignStringBuffer.append(spId);
		// 要签名信息
		String reqSignString = reqSignStringBuffer.toString();

		// 对signString进行签名
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		// soap对象
		GetServiceListResponse getServiceListResponse = null;
		// 获取远程调用soap对象
		BSSPService stub = GainRemoteBatch.getInstance();
		if (stub == null) {
			throw new SPAPIException("027");
		}

		try {
			// 调用soap接口，获取业务列表
			getServiceListResponse = stub.getServiceList(timeStamp, pseudoID,
					spId, reqSign);
			if (getServiceListResponse == null) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j
							.error("sendGetServiceListRequest方法，soap通讯返回对象异常！ ");
				}
				return null;
			}
		} catch (RemoteException ex) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + ex.getMessage());
			}
			throw new SPAPIException("019", ex);
		}

		// 获取soap 返回 GetServiceListResponse对象
		String resSpId = getServiceListResponse.getSpID();
		String resTimeStamp = getServiceListResponse.getTimeStamp();
		ServiceSubListElement[] resUserProfile = getServiceListResponse
				.getUserProfile();
		String resPseudoID = getServiceListResponse.getPseudoID();
		int resResult = getServiceListResponse.getResult();
		String resBsspSign = getServiceListResponse.getBsspSign();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数spId:" + resSpId);
			spLog4j.info("soap返回的参数TimeStamp:" + resTimeStamp);
			spLog4j.info("soap返回的参数resPseudoID:" + resPseudoID);
			spLog4j.info("soap返回的参数resUserProfile:" + resUserProfile);
			spLog4j.info("soap返回的参数Result:" + resResult);
			spLog4j.info("soap返回的参数BsspSign:" + resBsspSign);
		}

		// 对输出参数进行校验
		ParameterValidate.checkGetServiceListResponseOutput(resSpId,
				resTimeStamp, resPseudoID, resResult, resBsspSign);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数有效!");
		}

		// 验证签名信息
		/*
		 * signData = Result || TimeStamp || SPID||PseudoID || [ServiceID ||
		 * StartTime || EndTime]
		 */
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(resResult);
		resSignStringBuffer.append(resTimeStamp);
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resPseudoID);

		if ((resUserProfile != null) && (resUserProfile.length > 0)) {
			int len = resUserProfile.length;
			for (int i = 0; i < len; i++) {
				ServiceSubListElement serviceSubListElement = resUserProfile[i];
				if (serviceSubListElement == null) {
					resSignStringBuffer.append("");
				} else {
					resSignStringBuffer.append(serviceSubListElement
							.getServiceID());
					resSignStringBuffer.append(serviceSubListElement
							.getStartTime());
					resSignStringBuffer.append(serviceSubListElement
							.getEndTime());
				}
			}
		} else {
			resSignStringBuffer.append("");
		}
		String resSignString = resSignStringBuffer.toString();

		if (!InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
				spLog4j.error("签名bcgbcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}

		SendGetServiceListResponse sendGetServiceListResponse = new SendGetServiceListResponse(
				resResult, resTimeStamp, resSpId, resPseudoID, resUserProfile);

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(sendGetServiceListResponse.toString());
		}

		return sendGetServiceListResponse;
	}

	/**
	 * 发送请求获取业务列表公共实现
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param pseudoID
	 *            终端用户标识
	 * @param bcgPubKeyStr
	 *            BCG公钥
	 * @param spPrivKeyStr
	 *            业务接入客户端私钥
	 * @return 查询被发行人读取的内容标识列表
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SendGetServiceListResponse sendGetServiceListRequest(
			String spId, String pseudoID, String bcgPubKeyStr,
			String spPrivKeyStr) throws SPAPIException {

		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendGetServiceListRequest(spId, pseudoID, bcgPubKey, spPrivKey);
	}

	/**
	 * 发送请求获取业务列表公共实现
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param pseudoID
	 *            终端用户标识
	 * @param bcgCert
	 *            BCG证书
	 * @param spPrivKey
	 *            业务接入客户端私钥
	 * @return 查询被发行人读取的内容标识列表
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SendGetServiceListResponse sendGetServiceListRequestWithCert(
			String spId, String pseudoID, byte[] bcgCert, byte[] spPrivKey)
			throws SPAPIException {
		byte[] publicKey = null;
		try {
			// 获得证书里面的公钥
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			// 本接口要求SP端输入合法的证书
			throw new SPAPIException("133");
		}
		return sendGetServiceListRequest(spId, pseudoID, publicKey, spPrivKey);
	}

	/**
	 * 发送请求获取业务列表公共实现
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param pseudoID
	 *            终端用户标识
	 * @param bcgCertStr
	 *            BCG证书
	 * @param spPrivKeyStr
	 *            业务接入客户端私钥
	 * @return 查询被发行人读取的内容标识列表
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SendGetServiceListResponse sendGetServiceListRequestWithCert(
			String spId, String pseudoID, String bcgCertStr, String spPrivKeyStr)
			throws SPAPIException {

		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendGetServiceListRequestWithCert(spId, pseudoID, bcgCert,
				spPrivKey);
	}

	/**
	 * 发送获取安全URL请求
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param contentID
	 *            内容标识
	 * @param fileID
	 *            文件ID
	 * @param bcgPubKey
	 *            BCG公钥
	 * @param spPrivKey
	 *            业务接入客户端私钥
	 * @return 返回安全URL请求获取结果
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SafeGuardedURLResponse sendGetSafeGuardedURL(String spId,
			String contentID, String fileID, byte[] bcgPubKey, byte[] spPrivKey)
			throws SPAPIException {
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], sendGetSafeGuardedURL(), spId: "
					+ spId);
			spLog4j.debug("[MainFactory], sendGetSafeGuardedURL(), contentID: "
					+ contentID);
			spLog4j
					.debug("[MainFactory], sendGetSafeGuardedURL(), fileID: "
							+ fileID);
			spLog4j
					.debug("[MainFactory], sendGetSafeGuardedURL(), bcgPubKey: "
							+ GeneralTools.bytesToString(bcgPubKey));
			spLog4j
					.debug("[MainFactory], sendGetSafeGuardedURL(), spPrivKey: ***");
		}
		// 对输入参数进行校验
		ParameterValidate.checkGetSafeGuardedURLInput(spId, contentID, fileID,
				bcgPubKey, spPrivKey);

		// 生成时间戳
		String timeStamp = InteriorTools.generateTimeStamp();
		// 生成签名
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(contentID);
		reqSignStringBuffer.append(fileID);

		// 要签名信息
		String reqSignString = reqSignStringBuffer.toString();

		// 对signString进行签名
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		// soap对象
		GetSafeGuardedURLResponse getSafeGuardedURLResponse = null;
		// 获取远程调用soap对象
		BSSPService stub = GainRemoteBatch.getInstance();
		if (stub == null) {
			throw new SPAPIException("027");
		}

		// 调用soap接口，获取安全URL
		try {
			getSafeGuardedURLResponse = stub.getSafeGuardedURL(spId, timeStamp,
					contentID, fileID, reqSign);
			if (getSafeGuardedURLResponse == null) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j
							.error("sendGetSafeGuardedURL方法，soap通讯返回对象异常！ ");
				}
				return null;
			}
		} catch (RemoteException ex) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + ex.getMessage());
			}
			throw new SPAPIException("019", ex);
		}

		// 获取soap 返回 GetSafeGuardedURLResponse对象
		String resSpId = getSafeGuardedURLResponse.getSpID();
		String resTimeStamp = getSafeGuardedURLResponse.getTimeStamp();
		String safeGuardedURL = getSafeGuardedURLResponse.getSafeGuardedURL();
		int resResult = getSafeGuardedURLResponse.getResultCode();
		String resBsspSign = getSafeGuardedURLResponse.getBsspSign();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数spId:" + resSpId);
			spLog4j.info("soap返回的参数TimeStamp:" + resTimeStamp);
			spLog4j.info("soap返回的参数safeGuardedURL:" + safeGuardedURL);
			spLog4j.info("soap返回的参数Result:" + resResult);
			spLog4j.info("soap返回的参数BsspSign:" + resBsspSign);
		}

		// 对输出参数进行校验
		ParameterValidate.checkGetSafeGuardedURLOutput(resSpId, resTimeStamp,
				safeGuardedURL, resResult, resBsspSign);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数有效!");
		}

		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resTimeStamp);
		resSignStringBuffer.append(resResult);
		resSignStringBuffer.append(safeGuardedURL);

		String resSignString = resSignStringBuffer.toString();

		if (!InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
				spLog4j.error("签名bcgbcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}

		// 封装安全URL处理结果
		SafeGuardedURLResponse safeGuardedURLResponse = new SafeGuardedURLResponse(
				resSpId, resTimeStamp, resResult, safeGuardedURL);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(safeGuardedURLResponse.toString());
		}

		return safeGuardedURLResponse;
	}

	/**
	 * 发送获取安全URL请求
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param contentID
	 *            内容标识
	 * @param fileID
	 *            文件ID
	 * @param bcgPubKeyStr
	 *            BCG公钥
	 * @param spPrivKeyStr
	 *            业务接入客户端私钥
	 * @return 返回安全URL请求获取结果
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SafeGuardedURLResponse sendGetSafeGuardedURL(String spId,
			String contentID, String fileID, String bcgPubKeyStr,
			String spPrivKeyStr) throws SPAPIException {

		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendGetSafeGuardedURL(spId, contentID, fileID, bcgPubKey,
				spPrivKey);
	}
	
	/**
	 * 发送获取安全URL请求（cert）
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param contentID
	 *            内容标识
	 * @param fileID
	 *            文件ID
	 * @param bcgCert
	 *            BCG证书
	 * @param spPrivKey
	 *            业务接入客户端私钥
	 * @return 返回安全URL请求获取结果
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SafeGuardedURLResponse sendGetSafeGuardedURLWithCert(
			String spId, String contentID, String fileID, byte[] bcgCert,
			byte[] spPrivKey) throws SPAPIException {
		byte[] publicKey = null;
		try {
			// 获得证书里面的公钥
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			// 本接口要求SP端输入合法的证书
			throw new SPAPIException("133");
		}
		return sendGetSafeGuardedURL(spId, contentID, fileID, publicKey,
				spPrivKey);
	}

	/**
	 * 发送获取安全URL请求(cert)
	 * 
	 * @param spId
	 *            业务提供商标识
	 * @param contentID
	 *            内容标识
	 * @param fileID
	 *            文件ID
	 * @param bcgCertStr
	 *            BCG证书
	 * @param spPrivKeyStr
	 *            业务接入客户端私钥
	 * @return 返回安全URL请求获取结果
	 * @throws SPAPIException
	 *             调用soap异常，及对输入、输出参数进行校验出现异常时，抛出此异常
	 */
	public static SafeGuardedURLResponse sendGetSafeGuardedURLWithCert(
			String spId, String contentID, String fileID, String bcgCertStr,
			String spPrivKeyStr) throws SPAPIException {

		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendGetSafeGuardedURLWithCert(spId, contentID, fileID,
				bcgCert, spPrivKey);
	}

}

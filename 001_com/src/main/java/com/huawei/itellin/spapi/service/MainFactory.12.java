package com.huawei.itellin.spapi.service;
import ccit.security.bssp.bssp;
import com.renlelio.cvb.soap.bsspextendclient.BSSPExtendClient;
import com.renlelio.cvb.soap.bsspextendclient.SPAdjustBalanceResponse;
import com.renlelio.cvb.soap.bsspextendclient.SPServiceUseConfirmResponse;
import com.huawei.itellin.bcg.soap.BSSPService;
import com.huawei.itellin.bcg.soap.GetOriginalURLResponse;
import com.huawei.itellin.bcg.soap.OriginalURLListElement;
import com.huawei.itellin.spapi.util.ConfigureFile;
import com.huawei.itellin.spapi.util.GainRemoteBatch;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.NodeConfigure;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.rmi.RemoteException;

public class MainFactory {
	static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

	public static OriginalURLResponse sendGetOriginalURL(String spId, String contentID, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {

		String msgPrefix = "[MainFactory], sendGetOriginalURL(), ";

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "contentID: " + contentID);
			spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		/* 参数校验 */
		ParameterValidate.checkGetOriginalURLInput(spId, contentID, bcgPubKey, spPrivKey);

		/* 产生时间戳 */
		String timeStamp = InteriorTools.generateTimeStamp();

		/* 产生签名 */
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(contentID);
		String reqSignString = reqSignStringBuffer.toString();
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		GetOriginalURLResponse getOriginalURLResponse = null;

		/* 生成远程代理对象 */
		BSSPService stub = GainRemoteBatch.getInstance();
		if (stub == null) {
			throw new SPAPIException("027");
		}

		/* 发起远程调用 */
		try {
			getOriginalURLResponse = stub.getOriginalURL(spId, timeStamp, contentID, reqSign);
			if (getOriginalURLResponse == null) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("sendGetOriginalURL方法，soap通讯返回对象异常！ ");
				}
				return null;
			}
		} catch (RemoteException e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + e.getMessage());
			}
			throw new SPAPIException("019", e);
		}

		/* 解析soap返回值 */
		String resSpId = getOriginalURLResponse.getSpID();
		String resTimeStamp = getOriginalURLResponse.getTimeStamp();
		OriginalURLListElement[] originalURLList = getOriginalURLResponse.getOriginalURLList();
		int resResult = getOriginalURLResponse.getResultCode();
		String resBsspSign = getOriginalURLResponse.getBsspSign();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数spId:" + resSpId);
			spLog4j.info("soap返回的参数TimeStamp:" + resTimeStamp);
			spLog4j.info("soap返回的参数Result:" + resResult);
			spLog4j.info("soap返回的参数BsspSign:" + resBsspSign);
		}
		/* 返回参数校验 */
		ParameterValidate.checkGetOriginalURLOutput(resSpId, resTimeStamp, resResult, resBsspSign);

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数有效!");
		}

		/* 产生签名 */
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resTimeStamp);
		resSignStringBuffer.append(resResult);
		
		if((originalURLList != null) && (originalURLList.length > 0)) {
			int len = originalURLList.length;
			for(int i=0; i<len; i++) {
				OriginalURLListElement originalURLListElement = originalURLList[i];
				if(originalURLListElement == null) {
					resSignStringBuffer.append("");
				}else {
					resSignStringBuffer.append(originalURLListElement.getOriginalURL());
				}				
			}
		}else {
			resSignStringBuffer.append("");
		}
		
		String resSignString = resSignStringBuffer.toString();

		/* 验证BSSP侧返回的签名 */
		if (!InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息" + "resSignString= " + resSignString);
				spLog4j.error("签名验证信息" + "resBsspSign= " + resBsspSign);
				spLog4j.error("签名" + "bcgbcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}

		/* 返回结果 */
		OriginalURLResponse originalURLResponse = new OriginalURLResponse(resSpId, resTimeStamp, resResult, originalURLList);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(originalURLResponse.toString());
		}
		return originalURLResponse;
	}

	public static OriginalURLResponse sendGetOriginalURL(String spId, String contentID, String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException {

		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return sendGetOriginalURL(spId, contentID, bcgPubKey, spPrivKey);
	}

	public static OriginalURLResponse sendGetOriginalURLWithCert(String spId, String contentID, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
		byte[] publicKey = null;

		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return sendGetOriginalURL(spId, contentID, publicKey, spPrivKey);
	}

	public static OriginalURLResponse sendGetOriginalURLWithCert(String spId, String contentID, String bcgCertStr, String spPrivKeyStr) throws SPAPIException {

		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return sendGetOriginalURLWithCert(spId, contentID, bcgCert, spPrivKey);
	}

	public static SPAdjustBalanceResponse sendSPChongZhongRequestWithCert(String spId, String timeStamp, String fee, String transactionID, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
		byte[] publicKey = null;

		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return sendSPChongZhengRequest(spId, timeStamp, fee, transactionID, publicKey, spPrivKey);
	}

	public static SPAdjustBalanceResponse sendSPChongZhongRequestWithCert(String spId, String timeStamp, String fee, String transactionID, String bcgCertStr, String spPrivKeyStr) throws SPAPIException {

		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return sendSPChongZhongRequestWithCert(spId, timeStamp, fee, transactionID, bcgCert, spPrivKey);
	}

	public static SPAdjustBalanceResponse sendSPChongZhengRequest(String spId, String timeStamp, String fee, String transactionID, String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException {
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return sendSPChongZhengRequest(spId, timeStamp, fee, transactionID, bcgPubKey, spPrivKey);
	}

	public static SPAdjustBalanceResponse sendSPChongZhengRequest(String spId, String timeStamp, String fee, String transactionID, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {

		SPAdjustBalanceResponse spChongZhengResponse = null;
		String msgPrefix = "[MainFactory], sendSPChongZhengRequest(), ";
		int result = 0;

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
			spLog4j.debug(msgPrefix + "fee: " + fee);
			spLog4j.debug(msgPrefix + "transactionID: " + transactionID);
			spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		/* 产生签名 */
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(fee);
		reqSignStringBuffer.append(transactionID);
		String reqSignString = reqSignStringBuffer.toString();
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);
		NodeConfigure nodeConfigure = ConfigureFile.getInstance();
		String extendServiceAddress = nodeConfigure.getExtendServiceAddress();

		/* 通过远程调用获取返回值 */
		BSSPExtendClient client = BSSPExtendClient.getInstance(extendServiceAddress);
		if (client == null) {
			throw new SPAPIException("027");
		}

		try {
			spChongZhengResponse = client.spAdjustBalance(spId, timeStamp, fee, transactionID, reqSign);
			if (spChongZhengResponse == null) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("spChongZhengResponse方法，soap通讯返回对象异常！ ");
				}
				return null;
			}
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + e.getMessage());
			}
			throw new SPAPIException("019", e);
		}

		spId = spChongZhengResponse.getSpID();
		timeStamp = spChongZhengResponse.getTimeStamp();
		transactionID = spChongZhengResponse.getTransactionID();
		result = spChongZhengResponse.getResult();
		reqSign = spChongZhengResponse.getBsspSign();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数为!");
			spLog4j.info("Result: " + result);
			spLog4j.info("SpId: " + spId);
			spLog4j.info("transactionID: " + transactionID);
			spLog4j.info("timeStamp: " + timeStamp);
			spLog4j.info("BsspSign: " + reqSign);
		}

		/* 产生签名 */
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(spId);
		resSignStringBuffer.append(timeStamp);
		resSignStringBuffer.append(transactionID);
		resSignStringBuffer.append(result);
		String resSignString = resSignStringBuffer.toString();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息" + "resSignString= " + resSignString);
			spLog4j.info("签名验证信息" + "resBsspSign= " + reqSign);
			spLog4j.info("签名" + "bcgPubKey= " + InteriorTools.encodeBase64(bcgPubKey));
		}

		/* 验证BSSP侧返回的签名 */
		if (!InteriorTools.verifySign(resSignString, bcgPubKey, reqSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息" + "resSignString= " + resSignString);
				spLog4j.error("签名验证信息" + "resBsspSign= " + reqSign);
				spLog4j.error("签名" + "bcgPubKey= " + GeneralTools.bytesToString(bcgPubKey));
			}
			throw new SPAPIException("001");
		}

		return spChongZhengResponse;
	}

	public static SPServiceUseConfirmResponse spServiceUseConfirmRequestWithCert(String spId, String timeStamp, String serviceID, String transactionID, String sPUserID, String pseudoID, String remark,
			byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
		byte[] publicKey = null;

		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return spServiceUseConfirmRequest(spId, timeStamp, serviceID, transactionID, sPUserID, pseudoID, remark, publicKey, spPrivKey);
	}

	public static SPServiceUseConfirmResponse spServiceUseConfirmRequestWithCert(String spId, String timeStamp, String serviceID, String transactionID, String sPUserID, String pseudoID, String remark,
			String bcgCertStr, String spPrivKeyStr) throws SPAPIException {
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return spServiceUseConfirmRequestWithCert(spId, timeStamp, serviceID, transactionID, sPUserID, pseudoID, remark, bcgCert, spPrivKey);
	}

	public static SPServiceUseConfirmResponse spServiceUseConfirmRequest(String spId, String timeStamp, String serviceID, String transactionID, String sPUserID, String pseudoID, String remark,
			String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException {
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return spServiceUseConfirmRequest(spId, timeStamp, serviceID, transactionID, sPUserID, pseudoID, remark, bcgPubKey, spPrivKey);
	}
}

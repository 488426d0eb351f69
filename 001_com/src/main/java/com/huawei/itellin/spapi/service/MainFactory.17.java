package com.huawei.itellin.spapi.service;

import ccit.security.bssp.bssp;
import com.renlelio.cvb.soap.bsspextendclient.BSSPExtendClient;
import com.renlelio.cvb.soap.bsspextendclient.CompanyUserAuthResponse;
import com.huawei.itellin.spapi.util.ConfigureFile;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.NodeConfigure;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;
import java.util.Properties;

/*
 * 功能作用： SP接入BSSP的API方法
 */

public class MainFactory {
	static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

	/**
	 * <p/>
	 * <p/>
	 * 方法作用：partner向BSSP传递激活请求
	 *
	 * @param spid              B2B SP在BSSP侧的ID
	 * @param timeStamp         时间戳
	 * @param pseudoID          SP侧用户和BSSP侧用户的对应关系
	 * @param returnURL         激活成功/失败后跳转的链接地址
	 * @param transparentString 透传字符串
	 * @param bcgCert           BSSP侧的证书
	 * @param spPrivKey         SP侧的私钥
	 * @return spid与数字信封拼接后进行URL编码的字符串
	 * @throws SPAPIException 异常
	 */
	public static String ActiveUserAccountRequest(String spid, String timeStamp, String pseudoID,
																								String returnURL,	String transparentString,	byte[] bcgCert, byte[] spPrivKey)
			throws SPAPIException {
		String msgPrefix = "[MainFactory], ActiveUserAccountRequest(), ";
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spid: " + spid);
			spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
			spLog4j.debug(msgPrefix + "pseudoID: " + pseudoID);
			spLog4j.debug(msgPrefix + "returnURL: " + returnURL);
			spLog4j.debug(msgPrefix + "transparentString: " + transparentString);
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		ParameterValidate.checkActiveUserAccountRequestInput(spid, timeStamp, pseudoID, returnURL, transparentString, bcgCert, spPrivKey);
		// 1、组织签名原文
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();

		reqSignStringBuffer.append(spid);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(pseudoID);
		reqSignStringBuffer.append(returnURL);

		String reqSignString = reqSignStringBuffer.toString();
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("组织签名原文 ：" + reqSignString);
		}

		// 2、对明文进行签名
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("对明文进行签名 ：" + reqSign);
		}

		// 3、数字信封加密
		// 数字信封的明文为: 签名原文$签名$TransparentString
		String digiEnvelop = InteriorTools.generateDigiEnvelop(reqSignString + "$" + reqSign + "$"
				+ transparentString, bcgCert);
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("数字信封的原文 ：" + reqSignString + "$" + reqSign + "$" + transparentString);
			spLog4j.debug("加密数字信封 ：" + digiEnvelop);
		}
		BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();

		urlStringBuffer.append(spid);
		urlStringBuffer.append(digiEnvelop);

		String urlString = urlStringBuffer.toString();

		// 对URL字符串进行编码
		String returnStr = InteriorTools.encodeUrl(urlString);
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("频道重定向到BSSP请求激活/合并包 ：" + returnStr);
		}
		return returnStr;
	}

	/**
	 * <p/>
	 * <p/>
	 * 方法作用： 激活响应解密
	 *
	 * @param decrypStr   发送来的参数
	 * @param bcgCertStr  BSSP侧的证书的BASE64编码
	 * @param spPrivKeyStr  SP侧的私钥的BASE64编码
	 * @return 响应对象
	 * @throws SPAPIException 异常
	 */

	public static ActiveAccountResponse decrypActiveAccountResponseValueWithCert(String decrypStr,
																															String bcgCertStr, String spPrivKeyStr)
			throws SPAPIException {
		//密匙数组BASE64编码解码
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		//解码
		return decrypActiveAccountResponseValue(decrypStr, bcgCert, spPrivKey);
	}


	/**
	 * <p/>
	 * <p/>
	 * 方法作用： 激活响应解密
	 *
	 * @param decrypStr   发送来的参数
	 * @param bcgCert  BSSP侧的证书
	 * @param spPrivKey  SP侧的私钥
	 * @return 响应对象
	 * @throws SPAPIException 异常
	 */

	public static ActiveAccountResponse decrypActiveAccountResponseValue(String decrypStr,
																																			 byte[] bcgCert, byte[] spPrivKey)
			throws SPAPIException {
		String msgPrefix = "[MainFactory], decrypActiveAccountResponseValue(), ";

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "decrypStr: " + decrypStr);
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		Properties responseValue = InteriorTools
				.decryptResponseValue(
						decrypStr,
						"spid$TimeStamp$pseudoID$spUserID$activeType$Result$BSSPSign$TransparentString",
						spPrivKey);
		String spid = responseValue.getProperty("SPID");
		String timeStamp = responseValue.getProperty("TIMESTAMP");
		String pseudoID = responseValue.getProperty("PSEUDOID");
		String spUserID = responseValue.getProperty("SPUSERID");
		String activeType = responseValue.getProperty("ACTIVETYPE");
		String Result = responseValue.getProperty("RESULT");
		String TransparentString = responseValue.getProperty("TRANSPARENTSTRING");
		String reqSign = responseValue.getProperty("BSSPSIGN");

		if (spLog4j.isInfoEnabled()) {

			spLog4j.info("soap返回的参数为!");
			spLog4j.info("SpId: " + spid);
			spLog4j.info("timeStamp: " + timeStamp);
			spLog4j.info("pseudoID: " + pseudoID);
			spLog4j.info("spUserID: " + spUserID);
			spLog4j.info("activeType: " + activeType);
			spLog4j.info("Result: " + Result);
			spLog4j.info("TransparentString: " + TransparentString);
		}
		// 3、验证签名
		// 3.1组织签名明文
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();

		resSignStringBuffer.append(spid);
		resSignStringBuffer.append(timeStamp);
		resSignStringBuffer.append(pseudoID);
		resSignStringBuffer.append(spUserID);
		resSignStringBuffer.append(activeType);
		resSignStringBuffer.append(Result);

		String resSignString = resSignStringBuffer.toString();

		byte[] bcgPublicKey = (byte[]) null;
		try {
			bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}

		// 验证签名

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息resSignString= " + resSignString);
			spLog4j.info("签名验证信息resBsspSign= " + reqSign);
			spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublicKey));
		}
		if (!InteriorTools.verifySign(resSignString, bcgPublicKey, reqSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + reqSign);
				spLog4j.error("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPublicKey));
			}
			throw new SPAPIException("001");
		}
		ActiveAccountResponse activeAccountResponse = new ActiveAccountResponse();
		activeAccountResponse.setSpID(spid);
		activeAccountResponse.setTimeStamp(timeStamp);


		activeAccountResponse.setSpUserID(spUserID);
		activeAccountResponse.setPseudoID(pseudoID);
		activeAccountResponse.setActiveType(Integer.parseInt(activeType));
		activeAccountResponse.setResult(Integer.valueOf(Result));
		activeAccountResponse.setTransparentString(TransparentString);

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(msgPrefix + "信息解析成功！");
		}
		return activeAccountResponse;
	}


	/**
	 * <p/>
	 * <p/>
	 * 方法作用：partner向BSSP获得登录名密码认证的结果
	 *
	 * @param spid       SP在BSSP侧的ID
	 * @param timeStamp  时间戳
	 * @param loginName  登录名
	 * @param password   密码
	 * @param bcgCertStr    BSSP侧的证书的BASE64编码
	 * @param spPrivKeyStr     SP侧的私钥的BASE64编码
	 * @return 获得登录密码认证的响应参数
	 * @throws SPAPIException 异常
	 */

	public static CompanyUserAuthResponse CompanyUserAuthRequestWithCert(String spid, String timeStamp,
																																			 String loginName,
																																			 String password,
																																			 String bcgCertStr,
																																			 String spPrivKeyStr)
			throws SPAPIException {
		//证书和密匙的BASE64编码解码
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		//解码之后的处理
		return CompanyUserAuthRequest(spid, timeStamp, loginName, password, bcgCert, spPrivKey);
	}


	/**
	 * <p/>
	 * <p/>
	 * 方法作用：partner向BSSP获得登录名密码认证的结果
	 *
	 * @param spid        SP在BSSP侧的ID
	 * @param timeStamp   时间戳
	 * @param loginName   登录名
	 * @param password    密码
	 * @param bcgCert    BSSP侧的证书
	 * @param spPrivKey     SP侧的私钥
	 * @return 获得登录密码认证的响应参数
	 * @throws SPAPIException 异常
	 */


	public static CompanyUserAuthResponse CompanyUserAuthRequest(String spid, String timeStamp, String loginName, String password, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
		String msgPrefix = "[MainFactory], CompanyUserAuthRequest(), ";
		CompanyUserAuthResponse companyUserAuthResponse = null;

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spid: " + spid);
			spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
			spLog4j.debug(msgPrefix + "loginName: " + loginName);
			spLog4j.debug(msgPrefix + "password: ******");
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		// 1、组织签名原文
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();

		reqSignStringBuffer.append(spid);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(loginName);
		reqSignStringBuffer.append(password);

		String reqSignString = reqSignStringBuffer.toString();

		// 2、对明文进行签名
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		// 3、数字信封加密
		// 数字信封的明文为: 签名原文$签名
		String digiEnvelop = InteriorTools.generateDigiEnvelop(
				reqSignString + "$" + reqSign, bcgCert);

		NodeConfigure nodeConfigure = ConfigureFile.getInstance();
		String extendServiceAddress = nodeConfigure.getExtendServiceAddress();
		BSSPExtendClient client = BSSPExtendClient.getInstance(extendServiceAddress);
		if (client == null) {
			throw new SPAPIException("027");
		}
		try {
			companyUserAuthResponse = client.activeUserAccount(digiEnvelop);

			//判断返回结果
			if (companyUserAuthResponse == null || companyUserAuthResponse.equals(""))
			{
				if (spLog4j.isErrorEnabled())
				{
					spLog4j.error("CompanyUserAuthRequest方法，soap通讯返回对象异常！ ");
				}
				return null;
			}
		} catch (Exception ex) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + ex.getMessage());
			}
			throw new SPAPIException("019", ex);
		}

		// 对返回值的处理
		String spid_r = companyUserAuthResponse.getSpID();
		String time_r = companyUserAuthResponse.getTimeStamp();
		String spUserId = companyUserAuthResponse.getSpUserID();
		String pseudoId = companyUserAuthResponse.getPseudoID();
		String bsspSign = companyUserAuthResponse.getBsspSign();
		int result = companyUserAuthResponse.getResult();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数为!");
			spLog4j.info("SpId: " + spid_r);
			spLog4j.info("timeStamp: " + time_r);
			spLog4j.info("spUserId: " + spUserId);
			spLog4j.info("pseudoId: " + pseudoId);
			spLog4j.info("Result: " + result);
			spLog4j.info("BsspSign: " + bsspSign);
		}

		// 3、验证签名
		// 证书获取签名公钥
		byte[] bcgPublicKey = (byte[]) null;
		try {
			bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		// 3.1组织签名明文
		BSSPStringBuffer reqStringBuffer = new BSSPStringBuffer();

		reqStringBuffer.append(spid_r);
		reqStringBuffer.append(time_r);
		reqStringBuffer.append(pseudoId);
		reqStringBuffer.append(spUserId);
		reqStringBuffer.append(result);

		String reqString = reqStringBuffer.toString();
		String resSignString = reqString.toString();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息resSignString= " + resSignString);
			spLog4j.info("签名验证信息resBsspSign= " + bsspSign);
			spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublicKey));
		}
		if (!InteriorTools.verifySign(resSignString, bcgPublicKey, bsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + bsspSign);
				spLog4j.error("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPublicKey));
			}
			throw new SPAPIException("001");
		}
		return companyUserAuthResponse;
	}


	/**
	 * <p/>
	 * <p/>
	 * 方法作用：BSSP向partner请求登录名密码认证 说明： 证书和密匙的BASE64解码处理
	 *
	 * @param DigiEnvelop
	 *            数字信封
	 * @param bcgCertStr
	 *            BSSP侧的证书的BASE64编码
	 * @param spPrivKeyStr
	 *            SP侧的私钥的BASE64编码
	 * @return 打包获的结果
	 * @throws SPAPIException 异常
	 */
	public static authSpUserPwdRequest authSpUserPwdRequestWithCert(String DigiEnvelop,
																															String bcgCertStr,
																															String spPrivKeyStr)
			throws SPAPIException {
		//密匙数组BASE64编码解码
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		//解码之后的处理
		return authSpUserPwdRequestWithCert(DigiEnvelop, bcgCert, spPrivKey);
	}

	/**
	 * <p/>
	 * <p/>
	 * 方法作用：BSSP向partner请求登录名密码认证 说明:从证书获得公钥
	 *
	 * @param DigiEnvelop
	 *            数字信封
	 * @param bcgCert
	 *            BSSP侧的证书
	 * @param spPrivKey
	 *            SP侧的私钥
	 * @return 打包获的结果
	 * @throws SPAPIException 异常
	 */
	public static authSpUserPwdRequest authSpUserPwdRequestWithCert(String DigiEnvelop,
																																	byte[] bcgCert, byte[] spPrivKey)
			throws SPAPIException {
		//证书处理获得bcgPublicKey
		byte[] bcgPublicKey = (byte[]) null;
		try {
			bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return authSpUserPwdRequest(DigiEnvelop, bcgPublicKey, spPrivKey);
	}

	/**
	 * <p/>
	 * <p/>
	 * 方法作用：BSSP向partner请求登录名密码认证
	 *
	 * @param DigiEnvelop
	 *            数字信封
	 * @param bcgPublicKey
	 *            BSSP侧的公钥
	 * @param spPrivKey
	 *            SP侧的私钥
	 * @return 打包获的结果
	 * @throws SPAPIException 异常
	 */
	public static authSpUserPwdRequest authSpUserPwdRequest(String DigiEnvelop,
																													byte[] bcgPublicKey, byte[] spPrivKey)
			throws SPAPIException {
		String msgPrefix = "[MainFactory], authSpUserPwdRequest(), ";

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "DigiEnvelop: " + DigiEnvelop);
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgPublicKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		String decryptDigiEnvelop = InteriorTools.decryptDigiEnvelop(DigiEnvelop, spPrivKey);
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug(msgPrefix + "解开的数字信封: " + decryptDigiEnvelop);
		}
		String[] splitDecryptResult = GeneralTools.split(decryptDigiEnvelop, "$");
		String spid = splitDecryptResult[0];
		String loginName = splitDecryptResult[1];
		String password = splitDecryptResult[2];
		String userType = splitDecryptResult[3];
		String bsspSign = splitDecryptResult[4];
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug(msgPrefix + "spid: " + spid);
			spLog4j.debug(msgPrefix + "loginName: " + loginName);
			spLog4j.debug(msgPrefix + "password: ******");
			spLog4j.debug(msgPrefix + "userType: " + userType);
			spLog4j.debug(msgPrefix + "bsspSign: " + bsspSign);
		}

		//验签的组织
		BSSPStringBuffer reqStringBuffer = new BSSPStringBuffer();

		reqStringBuffer.append(spid);
		reqStringBuffer.append(loginName);
		reqStringBuffer.append(password);
		reqStringBuffer.append(userType);

		String reqString = reqStringBuffer.toString();
		String resSignString = reqString.toString();

		//验证签名
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息resSignString= " + resSignString);
			spLog4j.info("签名验证信息resBsspSign= " + bsspSign);
			spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublicKey));
		}
		if (!InteriorTools.verifySign(resSignString, bcgPublicKey, bsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + bsspSign);
				spLog4j.error("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPublicKey));
			}
			throw new SPAPIException("001");
		}
		authSpUserPwdRequest authSpUserPwd = new authSpUserPwdRequest();
		authSpUserPwd.setSpID(spid);
		authSpUserPwd.setLoginName(loginName);
		authSpUserPwd.setPassword(password);
		authSpUserPwd.setUserType(Integer.parseInt(userType));

		return authSpUserPwd;
	}

	/**
	 * <p/>
	 * <p/>
	 * 方法作用：partner向BSSP传递使用登录名密码的认证结果
	 *
	 * @param spid
	 *            SP在BSSP侧的ID
	 * @param spUserID
	 *            SP侧用户ID
	 * @param password
	 *            密码
	 * @param result
	 *            认证结果
	 * @param bcgCertStr
	 *            BSSP侧的证书的BASE64编码
	 * @param spPrivKeyStr
	 *            SP侧的私钥的BASE64编码
	 * @return 打包获的结果
	 * @throws SPAPIException 异常
	 */
	public static String authSpUserPwdResponseWithCert(String spid, String spUserID, String password,
																										 int result, String bcgCertStr,
																										 String spPrivKeyStr)
			throws SPAPIException {
		//密匙数组BASE64编码解码
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		//信息重组
		return authSpUserPwdResponse(spid, spUserID, password, result, bcgCert, spPrivKey);

	}

}

package com.huawei.itellin.spapi.service;
import ccit.security.bssp.bssp;
import com.huawei.itellin.bcg.soap.BSSPService;
import com.huawei.itellin.bcg.soap.SPPayByItemConfirmResponse;
import com.huawei.itellin.spapi.util.GainRemoteBatch;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.rmi.RemoteException;
import java.util.List;

public class MainFactory
{
    static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

    public static ContinueOrderResponse sendContinueOrderRequestWithCert(
	    String spId, String pseudoId, String serviceId, String serviceName,
	    int fee, String startTime, String endTime, int buyPeriod,
	    String transactionId, byte[] bcgCert, byte[] spPrivKey)
	    throws SPAPIException
    {
	byte[] publicKey = null;
	try
	{
	    publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
	}
	catch (Exception e)
	{
	    throw new SPAPIException("133");
	}
	return sendContinueOrderRequest(spId, pseudoId, serviceId, serviceName,
		fee, startTime, endTime, buyPeriod, transactionId, publicKey,
		spPrivKey);
    }

    public static ContinueOrderResponse sendContinueOrderRequestWithCert(
	    String spId, String pseudoId, String serviceId, String serviceName,
	    int fee, String startTime, String endTime, int buyPeriod,
	    String transactionId, String bcgCertStr, String spPrivKeyStr)
	    throws SPAPIException
    {
	byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
	byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
	return sendContinueOrderRequestWithCert(spId, pseudoId, serviceId,
		serviceName, fee, startTime, endTime, buyPeriod, transactionId,
		bcgCert, spPrivKey);
    }

    public static PayByItemConfirmResponse sendPayByItemConfirmRequest(
	    String spId, String serviceId, String transactionId,
	    byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException
    {
	if (spLog4j.isDebugEnabled())
	{
	    spLog4j.debug("输入参数、值为：");
	    spLog4j.debug("[MainFactory], sendPayByItemConfirmRequest(), spId: "
		    + spId);
	    spLog4j.debug("[MainFactory], sendPayByItemConfirmRequest(), serviceId: "
		    + serviceId);
	    spLog4j.debug("[MainFactory], sendPayByItemConfirmRequest(), transactionId: "
		    + transactionId);
	    spLog4j.debug("[MainFactory], sendPayByItemConfirmRequest(), bcgPubKey: "
		    + GeneralTools.bytesToString(bcgPubKey));
	    spLog4j.debug("[MainFactory], sendPayByItemConfirmRequest(), spPrivKey: "
		    + "******");
	}

	// 参数检查与检验
	ParameterValidate.checkPayByItemConfirmRequestInput(spId, serviceId,
		transactionId, bcgPubKey, spPrivKey);

	// 生成时间戳
	String timeStamp = InteriorTools.generateTimeStamp();

	// 生成签名
	BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
	reqSignStringBuffer.append(spId);
	reqSignStringBuffer.append(timeStamp);
	reqSignStringBuffer.append(serviceId);
	reqSignStringBuffer.append(transactionId);
	String reqSignString = reqSignStringBuffer.toString();
	String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

	// 生成代理接口对象
	SPPayByItemConfirmResponse spPayByItemConfirmResponse = null;
	BSSPService stub = GainRemoteBatch.getInstance();
	if (stub == null)
	{
	    throw new SPAPIException("027");
	}

	try
	{
	    spPayByItemConfirmResponse = stub.spPayByItemConfirm(spId,
		    timeStamp, serviceId, transactionId, reqSign);
	    if (spPayByItemConfirmResponse == null)
	    {
		if (spLog4j.isErrorEnabled())
		    spLog4j.error("sendPayByItemConfirmRequest方法，soap通讯返回对象异常！ ");
		return null;
	    }
	}
	catch (RemoteException ex)
	{
	    if (spLog4j.isErrorEnabled())
		spLog4j.error("soap通讯失败！ " + ex.getMessage());
	    throw new SPAPIException("019", ex);
	}

	// 获取返回参数
	String resSpId = spPayByItemConfirmResponse.getSpID();
	String resTimeStamp = spPayByItemConfirmResponse.getTimeStamp();
	String resTransactionId = spPayByItemConfirmResponse.getTransactionID();
	int resResult = spPayByItemConfirmResponse.getResult();
	String resBsspSign = spPayByItemConfirmResponse.getBsspSign();

	if (spLog4j.isInfoEnabled())
	{
	    spLog4j.info("soap返回的参数spId:" + resSpId);
	    spLog4j.info("soap返回的参数TimeStamp:" + resTimeStamp);
	    spLog4j.info("soap返回的参数TransactionId:" + resTransactionId);
	    spLog4j.info("soap返回的参数Result:" + resResult);
	    spLog4j.info("soap返回的参数BsspSign:" + resBsspSign);
	}

	// 检查与验证返回参数
	ParameterValidate.checkPayByItemConfirmResponseOutput(resSpId,
		resTimeStamp, resTransactionId, resResult, resBsspSign);

	if (spLog4j.isInfoEnabled())
	    spLog4j.info("soap返回的参数有效!");

	// 签名验证
	BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
	resSignStringBuffer.append(resSpId);
	resSignStringBuffer.append(resTimeStamp);
	resSignStringBuffer.append(resTransactionId);
	resSignStringBuffer.append(resResult);
	String resSignString = resSignStringBuffer.toString();
	if (!InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign))
	{
	    if (spLog4j.isErrorEnabled())
	    {
		spLog4j.error("签名有误");
		spLog4j.error("签名明文信息resSignString= " + resSignString);
		spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
		spLog4j.error("签名bcgbcgPubKey= " + bcgPubKey);
	    }
	    throw new SPAPIException("001");
	}

	// 生成返回对象
	PayByItemConfirmResponse payByItemConfirmResponse = new PayByItemConfirmResponse(
		resSpId, resTimeStamp, resTransactionId, resResult);

	// 记录最终返回结果
	if (spLog4j.isInfoEnabled())
	    spLog4j.info(payByItemConfirmResponse.toString());

	return payByItemConfirmResponse;

    }

    public static PayByItemConfirmResponse sendPayByItemConfirmRequest(
	    String spId, String serviceId, String transactionId,
	    String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException
    {
	byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
	byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
	return sendPayByItemConfirmRequest(spId, serviceId, transactionId,
		bcgPubKey, spPrivKey);
    }

    public static PayByItemConfirmResponse sendPayByItemConfirmRequestWithCert(
	    String spId, String serviceId, String transactionId,
	    byte[] bcgCert, byte[] spPrivKey) throws SPAPIException
    {
	byte[] publicKey = null;
	try
	{
	    publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
	}
	catch (Exception e)
	{
	    throw new SPAPIException("133");
	}

	return sendPayByItemConfirmRequest(spId, serviceId, transactionId,
		publicKey, spPrivKey);
    }

    public static PayByItemConfirmResponse sendPayByItemConfirmRequestWithCert(
	    String spId, String serviceId, String transactionId,
	    String bcgCertStr, String spPrivKeyStr) throws SPAPIException
    {
	byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
	byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
	return sendPayByItemConfirmRequestWithCert(spId, serviceId,
		transactionId, bcgCert, spPrivKey);
    }

    public static List getUserServiceList(String ssoTokenStr, String spId,
	    byte[] userBcgPubKey) throws SPAPIException
    {
	return InteriorTools.parseSSO(ssoTokenStr, userBcgPubKey)
		.getUserServiceList(spId);

    }

    public static List getUserServiceList(String ssoTokenStr, String spId,
	    String userBcgPubKeyStr) throws SPAPIException
    {
	byte[] bcgPubKey = InteriorTools.decodeBase64(userBcgPubKeyStr);
	return getUserServiceList(ssoTokenStr, spId, bcgPubKey);

    }

    public static List getUserServiceListWithCert(String ssoTokenStr,
	    String spId, byte[] userBcgCert) throws SPAPIException
    {
	byte[] publicKey = null;
	try
	{
	    publicKey = bssp.GetCertInfo(userBcgCert).getPublicKey();
	}
	catch (Exception e)
	{
	    throw new SPAPIException("133");
	}
	return getUserServiceList(ssoTokenStr, spId, publicKey);

    }

    public static List getUserServiceListWithCert(String ssoTokenStr,
	    String spId, String userBcgCertStr) throws SPAPIException
    {
	byte[] bcgCert = InteriorTools.decodeBase64(userBcgCertStr);
	return getUserServiceListWithCert(ssoTokenStr, spId, bcgCert);

    }

    public static boolean judgeUserRight(String ssoTokenStr, String spId,
	    String serviceId, byte[] userBcgPubKey) throws SPAPIException
    {
	// 参数检查与检验
	ParameterValidate.checkJudgeUserRight(ssoTokenStr, spId, serviceId,
		userBcgPubKey);
	return InteriorTools.parseSSO(ssoTokenStr, userBcgPubKey)
		.judgeUserRight(spId, serviceId);
    }

    public static boolean judgeUserRight(String ssoTokenStr, String spId,
	    String serviceId, String bcgPubKeyStr) throws SPAPIException
    {
	byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
	return judgeUserRight(ssoTokenStr, spId, serviceId, bcgPubKey);
    }

    public static boolean judgeUserRightWithCert(String ssoTokenStr,
	    String spId, String serviceId, byte[] userBcgCert)
	    throws SPAPIException
    {
	byte[] publicKey = null;
	try
	{
	    publicKey = bssp.GetCertInfo(userBcgCert).getPublicKey();
	}
	catch (Exception e)
	{
	    throw new SPAPIException("133");
	}
	return judgeUserRight(ssoTokenStr, spId, serviceId, publicKey);
    }

    public static boolean judgeUserRightWithCert(String ssoTokenStr,
	    String spId, String serviceId, String userBcgCertStr)
	    throws SPAPIException
    {
	byte[] userBcgCert = InteriorTools.decodeBase64(userBcgCertStr);
	return judgeUserRightWithCert(ssoTokenStr, spId, serviceId, userBcgCert);
    }

    public static SSOValidToken getSSOValidToken(String ssoTokenStr,
	    byte[] bcgPubKey) throws SPAPIException
    {
	SSOValidToken ssoValidToken = InteriorTools.parseSSO(ssoTokenStr,
		bcgPubKey);
	return ssoValidToken;
    }

    public static SSOValidToken getSSOValidToken(String ssoTokenStr,
	    String bcgCertStr) throws SPAPIException
    {
	byte[] publicKey = null;
	try
	{
	    byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
	    publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
	}
	catch (Exception e)
	{
	    throw new SPAPIException("133");
	}
	return getSSOValidToken(ssoTokenStr, publicKey);
    }

    public static SSOValidToken getSSOValidTokenWithCert(String ssoTokenStr,
	    byte[] bcgCert) throws SPAPIException
    {
	byte[] publicKey = null;
	try
	{
	    publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
	}
	catch (Exception e)
	{
	    throw new SPAPIException("133");
	}
	SSOValidToken ssoValidToken = InteriorTools.parseSSO(ssoTokenStr,
		publicKey);
	return ssoValidToken;
    }

    public static SSOValidToken getSSOValidTokenWithCert(String ssoTokenStr,
	    String bcgCertStr) throws SPAPIException
    {
	byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
	return getSSOValidTokenWithCert(ssoTokenStr, bcgCert);
    }

    public static String getTransactionId(String spId) throws SPAPIException
    {
	// 取得当前时间
	String currentTime = InteriorTools.generateTimeStamp();
	if (spLog4j.isDebugEnabled())
	    spLog4j.debug("currentTime: " + currentTime);

	// 第二部分，时间戳前14位加第16至18位，长度17
	String secondPart = currentTime.substring(0, 14)
		+ currentTime.substring(15, 18);

	// 第三部分，11位随机串，长度11
	String thirdPart = GeneralTools.generateRandom(11);
	if (spLog4j.isDebugEnabled())
	{
	    spLog4j.debug("secondPart: " + secondPart);
	    spLog4j.debug("thirdPart: " + thirdPart);
	}

	return spId + secondPart + thirdPart;
    }

    public static String getProvinceId(String certStr) throws SPAPIException
    {
	return InteriorTools.getProvinceId(certStr);
    }

    public static boolean verifyUserCert(String userCertStr, String bcgCertStr)
	    throws SPAPIException
    {
	return InteriorTools.verifyCert(userCertStr, bcgCertStr);
    }

    public static String generateSPProductOrderByBatchRequestValue(
	    String spId, String productId, String productName, Integer Fee,
	    Integer BuyBatch, String transactionId, String returnUrl,
	    String pageType, String transparentString, byte[] bcgCert,
	    byte[] spPrivKey) throws SPAPIException
    {
	String msgPrefix = "[MainFactory], generateSPProductOrderByBatchRequestValue(), ";
	if (spLog4j.isDebugEnabled())
	{
	    spLog4j.debug("输入参数、值为：");
	    spLog4j.debug(msgPrefix + "spId: " + spId);
	    spLog4j.debug(msgPrefix + "productId: " + productId);
	    spLog4j.debug(msgPrefix + "productName: " + productName);
	    spLog4j.debug(msgPrefix + "Fee: " + Fee);
	    spLog4j.debug(msgPrefix + "BuyBatch: " + BuyBatch);
	    spLog4j.debug(msgPrefix + "transactionID: " + transactionId);
	    spLog4j.debug(msgPrefix + "returnUrl: " + returnUrl);
	    spLog4j.debug(msgPrefix + "pageType: " + pageType);
	    spLog4j.debug(msgPrefix + "transparentString: " + transparentString);
	    spLog4j.debug(msgPrefix + "bcgCert: "
		    + GeneralTools.bytesToString(bcgCert));
	    spLog4j.debug(msgPrefix + "spPrivKey: "
		    + "******");
	}

	// transparentString允许为空，特殊处理一下
	if (transparentString == null)
	    transparentString = "";

	// 参数检查与检验
	ParameterValidate.checkSPProductOrderByBatchRequestInput(spId,
		productId, productName, transactionId, returnUrl,
		transparentString, bcgCert, spPrivKey);

	if (spLog4j.isInfoEnabled())
	    spLog4j.info("输入参数有效！");

	// 生成时间戳
	String timeStamp = InteriorTools.generateTimeStamp();
	if (spLog4j.isInfoEnabled())
	    spLog4j.info("生成时间戳（timeStamp): " + timeStamp);

	// 待签名串
	BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
	signStringBuffer.append(spId);
	signStringBuffer.append(timeStamp);
	signStringBuffer.append(productId);
	signStringBuffer.append(productName);
	signStringBuffer.append(Fee.toString());
	signStringBuffer.append(BuyBatch.toString());
	signStringBuffer.append(transactionId);
	signStringBuffer.append(returnUrl);
	signStringBuffer.append(pageType);
	String signString = signStringBuffer.toString();
	if (spLog4j.isInfoEnabled())
	    spLog4j.info("生成签名前的明文(signString): " + signString);

	// 生成签名
	String signResult = InteriorTools.generateSign(signString, spPrivKey);
	if (spLog4j.isInfoEnabled())
	    spLog4j.info("签名成功！");

	// 待数字信封串
	BSSPStringBuffer encryptStringBuffer = new BSSPStringBuffer();
	encryptStringBuffer.append(signString);
	encryptStringBuffer.append(signResult);
	encryptStringBuffer.append(transparentString);
	String encryptString = encryptStringBuffer.toString();
	if (spLog4j.isInfoEnabled())
	    spLog4j.info("生成数字信封前的明文(encryptString): " + encryptString);

	// 生成数字信封
	String digiEnvelop = InteriorTools.generateDigiEnvelop(encryptString,
		bcgCert);
	if (spLog4j.isInfoEnabled())
	    spLog4j.info("digiEnvelop加密成功");

	// 待URL编码串
	BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();
	urlStringBuffer.append(spId);
	urlStringBuffer.append(digiEnvelop);
	String urlString = urlStringBuffer.toString();

	// urlEncode
	String returnStr = InteriorTools.encodeUrl(urlString);

	if (spLog4j.isDebugEnabled())
	    spLog4j.debug("返回生成的请求包 ：" + returnStr);

	return returnStr;
    }

    public static String generateSPProductOrderByBatchRequestValue(
	    String spId, String productId, String productName, Integer Fee,
	    Integer BuyBatch, String transactionId, String returnUrl,
	    String pageType, String transparentString, String bcgCertStr,
	    String spPrivKeyStr) throws SPAPIException
    {
	String msgPrefix = "[MainFactory], generateSPProductOrderByBatchRequestValue(), ";
	if (spLog4j.isDebugEnabled())
	{
	    spLog4j.debug("输入参数、值为：");
	    spLog4j.debug(msgPrefix + "spId: " + spId);
	    spLog4j.debug(msgPrefix + "productId: " + productId);
	    spLog4j.debug(msgPrefix + "productName: " + productName);
	    spLog4j.debug(msgPrefix + "Fee: " + Fee);
	    spLog4j.debug(msgPrefix + "BuyBatch: " + BuyBatch);
	    spLog4j.debug(msgPrefix + "transactionID: " + transactionId);
	    spLog4j.debug(msgPrefix + "returnUrl: " + returnUrl);
	    spLog4j.debug(msgPrefix + "pageType: " + pageType);
	    spLog4j.debug(msgPrefix + "transparentString: " + transparentString);
	    spLog4j.debug(msgPrefix + "bcgCertStr: " + bcgCertStr);
	    spLog4j.debug(msgPrefix + "spPrivKeyStr: " + "******");
	}

	// transparentString允许为空，特殊处理一下
	if (transparentString == null)
	    transparentString = "";

	byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
	byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
	return generateSPProductOrderByBatchRequestValue(spId, productId,
		productName, Fee, BuyBatch, transactionId, returnUrl, pageType,
		transparentString, bcgCert, spPrivKey);
    }
}

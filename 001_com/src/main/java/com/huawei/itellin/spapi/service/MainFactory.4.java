package com.huawei.itellin.spapi.service;
import ccit.security.bssp.bssp;
import com.huawei.itellin.bcg.soap.BSSPService;
import com.huawei.itellin.bcg.soap.SPContinueOrderResponse;
import com.huawei.itellin.spapi.util.GainRemoteBatch;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.rmi.RemoteException;
import java.util.Properties;

public class MainFactory
{
	/**
	 * 日志
	 */
	static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");
	
	
	/**
	 * 解析BCG-SP订购信息请求返回的加密字符串
	 * @param spProductOrderByPeriodResponseValue String 加密的返回值
	 * @param bcgPubKey 字节数组 BCG-AS的公钥
	 * @param spPrivKey 字节数组 SP的私钥，需要调用方妥善保管
	 * @return SPProductOrderByPeriodResponse
	 * @throws SPAPIException
	 */
	public static SPProductOrderByPeriodResponse decryptSPProductOrderByPeriodResponseValue(String spProductOrderByPeriodResponseValue, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException 
	{
		String transparentString = "";
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptSPProductOrderByPeriodResponseValue(), spProductOrderByPeriodResponseValue: " + spProductOrderByPeriodResponseValue);
			spLog4j.debug("[MainFactory], decryptSPProductOrderByPeriodResponseValue(), bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug("[MainFactory], decryptSPProductOrderByPeriodResponseValue(), spPrivKey: ******");
		}
		
		if (transparentString == null) { 
			transparentString = ""; 
		}
		
		//校验输入参数
		ParameterValidate.checkResponseInput(spProductOrderByPeriodResponseValue, bcgPubKey, spPrivKey);
		
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("输入参数有效！");
		}
		
		//解密字符串,利用自己的私钥解密
		Properties responseValue = InteriorTools.decryptSPProductOrderByPeriodResponseValue(spProductOrderByPeriodResponseValue, "spId$timeStamp$transactionID$result$bsspSign$transparentString", spPrivKey);
		
		String portalId = responseValue.getProperty("PORTALID");
		String spId = responseValue.getProperty("SPID");
		String timeStamp = responseValue.getProperty("TIMESTAMP");
		String transactionId = responseValue.getProperty("TRANSACTIONID");
		String resultStr = responseValue.getProperty("RESULT");
		transparentString = responseValue.getProperty("TRANSPARENTSTRING");
		String bsspSign = responseValue.getProperty("BSSPSIGN");
		
		if (transparentString == null) { 
			transparentString = ""; 
		}
		
		// 校验返回解析后的参数有效性
		ParameterValidate.checkGeneralResponseOutput(spId, timeStamp, transactionId, resultStr, transparentString, bsspSign);
		
		// 验证签名
		// 组装签名明文
		BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
		signStringBuffer.append(spId);
		signStringBuffer.append(timeStamp);
		signStringBuffer.append(transactionId);
		signStringBuffer.append(resultStr);
		String signString = signStringBuffer.toString();
		// 利用bcgPubKey验证明文signString中的签名信息bsspSign
		if (!InteriorTools.verifySign(signString, bcgPubKey, bsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息signString= " + signString);
				spLog4j.error("签名验证信息bsspSign= " + bsspSign);
				spLog4j.error("签名bcgCert= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("验证签名成功");
		}
		
		int result = Integer.parseInt(resultStr);
		
		SPProductOrderByPeriodResponse spProductOrderByPeriodResponse = new SPProductOrderByPeriodResponse(portalId, spId, timeStamp, transactionId, result, transparentString);
		
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("解析后的SPProductOrderByPeriodResponse对象：\n" + spProductOrderByPeriodResponse.toString());
		}
		
		return spProductOrderByPeriodResponse;
	}
    
    /**
     * 重载方法，bcgPubKeyStr为BCG-AS公钥的Base64编码字符串，spPrivKeyStr为SP私钥的Base64编码字符串，参数其它部分同{@link #decryptSPProductOrderByPeriodResponseValue(String, byte[], byte[])}
     */
	public static SPProductOrderByPeriodResponse decryptSPProductOrderByPeriodResponseValue(String spProductOrderByPeriodResponseValue, String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException
	{
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptSPProductOrderByPeriodResponseValue(), spProductOrderByPeriodResponseValue: " + spProductOrderByPeriodResponseValue);
			spLog4j.debug("[MainFactory], decryptSPProductOrderByPeriodResponseValue(), bcgCert: " + bcgPubKeyStr);
			spLog4j.debug("[MainFactory], decryptSPProductOrderByPeriodResponseValue(), spPrivKey: ******");
		}
		
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return decryptSPProductOrderByPeriodResponseValue(spProductOrderByPeriodResponseValue, bcgPubKey, spPrivKey);
	}
	
	/**
     * 重载方法，bcgCertStr为BCG-AS证书的Base64编码字符串，spPrivKeyStr为SP私钥的Base64编码字符串，参数其它部分同{@link #decryptSPProductOrderByPeriodResponseValueWithCert(String, byte[], byte[])}
     */
	public static SPProductOrderByPeriodResponse decryptSPProductOrderByPeriodResponseValueWithCert(String spProductOrderByPeriodResponseValue, 
			String bcgCertStr, String spPrivKeyStr) throws SPAPIException
	{
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return decryptSPProductOrderByPeriodResponseValueWithCert(spProductOrderByPeriodResponseValue, bcgCert, spPrivKey);
	}
	
	/**
     * 重载方法，spPrivKey为sp的私钥，bcgCert为bcg-as的x509证书(字节数据)，参数其它部分同{@link #decryptSPProductOrderByPeriodResponseValue(String, byte[], byte[])}
     */
	public static SPProductOrderByPeriodResponse decryptSPProductOrderByPeriodResponseValueWithCert(String spProductOrderByPeriodResponseValue, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException
	{
		byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		}catch(Exception e) {
            throw new SPAPIException("133");
		}
		return decryptSPProductOrderByPeriodResponseValue(spProductOrderByPeriodResponseValue, publicKey, spPrivKey);  
	}
	
	/**
	 * 解析Local-SP内容订购请求返回的加密字符串
	 * @param scdnContentResponseValue String 加密的返回值
	 * @param bcgPubKey 字节数组 BCG-AS的公钥
	 * @param spPrivKey 字节数组 SP的私钥，需要调用方妥善保管
	 * @return SCDNContentResponse
	 * @throws SPAPIException
	 */
	public static SCDNContentResponse decryptSCDNContentResponseValueForCNCMAX(String scdnContentResponseValue, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException
	{
		String transparentString = "";
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptSCDNContentResponseValueForCNCMAX(), scdnContentResponseValue: " + scdnContentResponseValue);
			spLog4j.debug("[MainFactory], decryptSCDNContentResponseValueForCNCMAX(), bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug("[MainFactory], decryptSCDNContentResponseValueForCNCMAX(), spPrivKey: ******");
		}
		
		//校验输入参数
		ParameterValidate.checkResponseInput(scdnContentResponseValue, bcgPubKey, spPrivKey);
		
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("输入参数有效！");
		}
		
		Properties responseValue = InteriorTools.decryptSCDNContentResponseValue(scdnContentResponseValue, "spId$timeStamp$accessURL$result$bsspSign",spPrivKey);
		
		String portalId = responseValue.getProperty("PORTALID");
		String timeStamp = responseValue.getProperty("TIMESTAMP");
		String accessURL = responseValue.getProperty("ACCESSURL");
		String resultStr = responseValue.getProperty("RESULT");
		String bsspSign = responseValue.getProperty("BSSPSIGN");
		
		if (transparentString == null) { 
			transparentString = ""; 
		}
		
		// 校验返回解析后的参数有效性
		ParameterValidate.checkSCDNContentResponseOutput(portalId, timeStamp, accessURL, resultStr, bsspSign);
		// 验证签名
		// 组装签名明文
		BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
		signStringBuffer.append(portalId);
		signStringBuffer.append(timeStamp);
		signStringBuffer.append(accessURL);
		signStringBuffer.append(resultStr);
		String signString = signStringBuffer.toString();
		// 利用bcgPubKey验证明文signString中的签名信息bsspSign
		if (!InteriorTools.verifySign(signString, bcgPubKey, bsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息signString= " + signString);
				spLog4j.error("签名验证信息bsspSign= " + bsspSign);
				spLog4j.error("签名bcgCert= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("验证签名成功");
		}
		
		int result = Integer.parseInt(resultStr);
		
		SCDNContentResponse scdnContentResponse = new SCDNContentResponse(portalId, timeStamp, accessURL, result);
		
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("解析后的SCDNContentResponse对象：\n" + scdnContentResponse.toString());
		}
		
		return scdnContentResponse;
	}
    
	/**
	 * 重载方法，bcgPubKeyStr为BCG-AS公钥的Base64编码字符串，spPrivKeyStr为SP私钥的Base64编码字符串，参数其它部分同{@link #decryptSCDNContentResponseValueForCNCMAX(String, byte[], byte[])}
	 * @throws SPAPIException
	 */
	public static SCDNContentResponse decryptSCDNContentResponseValueForCNCMAX(String scdnContentResponseValue, String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException 
	{		
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptSCDNContentResponseValue(), scdnContentResponseValue: " + scdnContentResponseValue);
			spLog4j.debug("[MainFactory], decryptSCDNContentResponseValue(), bcgCert: " + bcgPubKeyStr);
			spLog4j.debug("[MainFactory], decryptSCDNContentResponseValue(), spPrivKey: ******");
		}

		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return decryptSCDNContentResponseValueForCNCMAX(scdnContentResponseValue, bcgPubKey, spPrivKey);
	}
	
	/**
	 *  重载方法，bcgCert为bcg-as的数字证书，参数其它部分同{@link #decryptSCDNContentResponseValueForCNCMAX(String, byte[], byte[])}
	 * @param scdnContentResponseValue  解密由平台返回的字符串参数
	 * @param bcgCert                   bcg-as的公钥数字证书
	 * @param spPrivKey                 sp的私钥
	 * @return 返回由订购信息构成的SCDNContentResponse对象
	 * @throws SPAPIException
	 */
	public static SCDNContentResponse decryptSCDNContentResponseValueForCNCMAXWithCert(String scdnContentResponseValue, 
			byte[] bcgCert, byte[] spPrivKey) throws SPAPIException
	{
		byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		}catch(Exception e){
			throw new SPAPIException("133");
		}

		return decryptSCDNContentResponseValueForCNCMAX(scdnContentResponseValue,publicKey,spPrivKey);	
	}
	
	/**
	 *	重载方法，spPrivKeyStr为sp私钥的Base64编码字符串，bcgCertStr为bcg-as的x509证书二进制流，编码为Base64的字符串，参数其它部分同{@link #decryptSCDNContentResponseValueForCNCMAXWithCert(String, byte[], byte[])}
	 */
	public static SCDNContentResponse decryptSCDNContentResponseValueForCNCMAXWithCert(String scdnContentResponseValue, 
			String bcgCertStr, String spPrivKeyStr) throws SPAPIException
	{
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return decryptSCDNContentResponseValueForCNCMAXWithCert(scdnContentResponseValue, bcgCert, spPrivKey);
	}
    
	/**
	 * 利用userCert，globalSSOTokenValue、spRand组装明文构造签名验证信息，验证userSign中带的用户签名值
	 * @param globalSSOTokenValue String 统一认证token
	 * @param userSign String 用户签名
	 * @param spRand String 签名明文消息
	 * @param userCert byte[] 用户证书
	 * @return boolean 验证签名成功返回true
	 * @throws SPAPIException
	 */
	public static boolean verifySSOUserSignWithCert(String globalSSOTokenValue, String userSign, String spRand, byte[] userCert) throws SPAPIException 
	{
		boolean checkResult = false;
		String message = globalSSOTokenValue + "$" + spRand;
		checkResult = InteriorTools.verifySignWithCert(message, userCert, userSign);
		return checkResult;
	}
	
	/**
	 * 重载方法, userCertStr为用户证书，编码为Base64的字符串，参数其它部分同{@link #verifySSOUserSignWithCert(String, String, String, byte[])}
	 */
	public static boolean verifySSOUserSignWithCert(String globalSSPTokenValue, String userSign, String spRand, String userCertStr) throws SPAPIException 
	{
		byte[] bcgCert = InteriorTools.decodeBase64(userCertStr);
		return verifySSOUserSignWithCert(globalSSPTokenValue, userSign, spRand, bcgCert);
	}
	
	/**
	 * 利用用户公钥userPubSecret，globalSSPTokenValue、spRand组装明文，验证userSign中带的用户签名值
	 */
	public static boolean verifySSOUserSign(String globalSSPTokenValue, String userSign, String spRand, byte[] userPubSecret) throws SPAPIException 
	{
		boolean checkResult = false;
		BSSPStringBuffer messageStringBuffer = new BSSPStringBuffer();
		messageStringBuffer.append(globalSSPTokenValue);
		messageStringBuffer.append(spRand);
		
		String message = messageStringBuffer.toString();
		checkResult = InteriorTools.verifySign(message, userPubSecret, userSign);
		
		return checkResult;		
	}
	
	/**
	 * 重载方法, userPubSecretStr为用户公钥，编码为Base64的字符串，参数其它部分同{@link #verifySSOUserSign(String, String, String, byte[])}
	 */
	public static boolean verifySSOUserSign(String globalSSPTokenValue, String userSign, String spRand, String userPubSecretStr) throws SPAPIException
	{
		byte[] userPubSecret = InteriorTools.decodeBase64(userPubSecretStr);
		return verifySSOUserSign(globalSSPTokenValue, userSign, spRand, userPubSecret);
	}
	
	/**
	 * <p>
	 *    调用BCG-AS的spContinueOrder方法请求续订<br/>
	 *    调用checkContinueOrderRequestInput()校验输入参数，
	 *    将需要加签的部分组装成字符串，调用InteriorTools.generateSign()方法进行签名得到reqSign，<br/>
	 *    调用BCG-AS的spContinueOrder方法，验签后得到返回对象ContinueOrderResponse
	 * </p>
	 * @param spId String SP唯一标识 
	 * @param pseudoId String 互联网用户标识
	 * @param serviceId String 服务标识
	 * @param serviceName String 服务名称
	 * @param fee int 服务费用
	 * @param startTime String 服务开始时间
	 * @param endTime String 服务结束时间
	 * @param buyPeriod int 购买周期
	 * @param transactionId String 流水号
	 * @param bcgPubKey byte[] BCG-AS的公钥
	 * @param spPrivKey byte[] SP系统的私钥
	 * @return ContinueOrderResponse，soap返回对象为空时返回null
	 * @throws SPAPIException
	 */
	public static ContinueOrderResponse sendContinueOrderRequest(String spId, String pseudoId, String serviceId, String serviceName, int fee, String startTime, String endTime, int buyPeriod, String transactionId, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException
	{			
		if(spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), spId: " + spId);
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), pseudoId: " + pseudoId);
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), serviceId: " + serviceId);
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), serviceName: " + serviceName);
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), fee: " + fee);
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), startTime: " + startTime);
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), endTime: " + endTime);
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), buyPeriod: " + buyPeriod);
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), transactionId: " + transactionId);
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug("[MainFactory], sendContinueOrderRequest(), spPrivKey: ******");
		}

		ParameterValidate.checkContinueOrderRequestInput(spId, pseudoId, serviceId, serviceName, fee, startTime, endTime, buyPeriod, transactionId, bcgPubKey, spPrivKey);

		String timeStamp = InteriorTools.generateTimeStamp();
		
		// 生成签名
		// 组装签名明文
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(pseudoId);
		reqSignStringBuffer.append(serviceId);
		reqSignStringBuffer.append(serviceName);
		reqSignStringBuffer.append(fee);
		reqSignStringBuffer.append(startTime);
		reqSignStringBuffer.append(endTime);
		reqSignStringBuffer.append(buyPeriod);
		reqSignStringBuffer.append(transactionId);
	
		String reqSignString = reqSignStringBuffer.toString();
		// 利用spPrivKey对明文reqSignString进行签名
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);
		
		
		// 调用BCG-AS的spContinueOrder请求续订，得到返回对象SPContinueOrderResponse
		SPContinueOrderResponse spContinueOrderResponse = null;
		
		BSSPService stub = GainRemoteBatch.getInstance();
		
		if (stub == null) { 
			throw new SPAPIException("027");
		}
		try {
			spContinueOrderResponse = stub.spContinueOrder(spId, timeStamp, pseudoId, serviceId, serviceName, fee, startTime, endTime, buyPeriod, transactionId, reqSign);
			if (spContinueOrderResponse == null)
			{
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("spContinueOrder方法，soap通讯返回对象异常！ ");
				}
				return null;
			}
		} catch (RemoteException ex) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + ex.getMessage());
			}
			throw new SPAPIException("019", ex);
		}

		// 返回参数保存到相应字段
		String resSpId = spContinueOrderResponse.getSpID();
		String resTimeStamp = spContinueOrderResponse.getTimeStamp();
		int resFee = spContinueOrderResponse.getFee();
		String resTransactionId = spContinueOrderResponse.getTransactionID();
		int resResult = spContinueOrderResponse.getResult();
		String resBsspSign = spContinueOrderResponse.getBsspSign();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数为!");
			spLog4j.info("SpId: " + resSpId);
			spLog4j.info("TimeStamp: " + resTimeStamp);
			spLog4j.info("Fee: " + resFee);
			spLog4j.info("TransactionId: " + resTransactionId);
			spLog4j.info("Result: " + resResult);
			spLog4j.info("BsspSign: " + resBsspSign);
		}

		//校验返回解析后的参数有效性
		ParameterValidate.checkContinueOrderRequestOutput(resSpId, resTimeStamp, resFee, resTransactionId, resResult, resBsspSign);

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数有效!");
		}
		
		// 验证签名
		// 组装签名明文
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resTimeStamp);
		resSignStringBuffer.append(resFee);
		resSignStringBuffer.append(resTransactionId);
		resSignStringBuffer.append(resResult);
		String resSignString = resSignStringBuffer.toString();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息resSignString= " + resSignString);
			spLog4j.info("签名验证信息resBsspSign= " + resBsspSign);
			spLog4j.info("签名bcgPubKey= " + bcgPubKey);
		}

		// 利用bcgPubKey验证明文resSignString中的签名信息resBsspSign
		if (!InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
				spLog4j.error("签名bcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}

		// 验证签名通过，生成返回对象
		ContinueOrderResponse continueOrderResponse = new ContinueOrderResponse(resSpId, resTimeStamp, resFee, resTransactionId, resResult);
		
		if (spLog4j.isInfoEnabled()) { 
			spLog4j.info(continueOrderResponse.toString()); 
		}
		
		return continueOrderResponse;
	}
	
	/**
	 * 重载方法，bcgPubKeyStr为BCG-AS公钥的Base64编码字符串，spPrivKeyStr为SP私钥的Base64编码字符串，参数其它部分同{@link #sendContinueOrderRequest(String, String, String, String, int, String, String, int, String, byte[], byte[])}
	 */
	public static ContinueOrderResponse sendContinueOrderRequest(String spId, String pseudoId, String serviceId, String serviceName, int fee, String startTime, String endTime, int buyPeriod, String transactionId, String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException
	{
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return sendContinueOrderRequest(spId, pseudoId, serviceId,serviceName, fee, startTime, endTime, buyPeriod, transactionId, bcgPubKey, spPrivKey);
	}
}

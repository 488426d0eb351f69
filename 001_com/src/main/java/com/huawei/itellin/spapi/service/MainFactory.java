package com.huawei.itellin.spapi.service;

import ccit.security.bssp.bssp;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;
import java.util.Properties;

public class MainFactory {

	static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

	
	/**
	 * 生成发给BSSP的SP令牌请求，
	 * 如果传递的第三个参数为空(null)会转换成空串，参与加密签名
	 * 
	 * @param spId
	 * @param returnUrl
	 * @param transparentString
	 * @param bcgCert
	 * @param spPrivKey
	 * @return
	 * @throws SPAPIException
	 */
	public static String generateSPTokenRequestValue(String spId,
			String returnUrl, String transparentString, byte[] bcgCert,
			byte[] spPrivKey) throws SPAPIException {
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], generateSPTokenRequestValue(), spId: "
					+ spId);
			spLog4j
					.debug("[MainFactory], generateSPTokenRequestValue(), returnUrl: "
							+ returnUrl);
			spLog4j
					.debug("[MainFactory], generateSPTokenRequestValue(), transparentString: "
							+ transparentString);
			spLog4j
					.debug("[MainFactory], generateSPTokenRequestValue(), bcgCert: "
							+ GeneralTools.bytesToString(bcgCert));
			spLog4j
					.debug("[MainFactory], generateSPTokenRequestValue(), spPrivKey: "
							+ "******");
		}
		
		// 修正 空（null）转换成 "" ,用 "" 参与加密签名
		if (transparentString == null) {
			transparentString = "";
		}
		
		// 检查参数是否有效。失败时抛异常。
		ParameterValidate.checkSPTokenRequestInput(spId, returnUrl,
				transparentString, bcgCert, spPrivKey);
		if(spLog4j.isInfoEnabled())
			spLog4j.info("输入参数有效！");

		// 生成时间戳，用于签名
		String timeStamp = InteriorTools.generateTimeStamp();
		if(spLog4j.isInfoEnabled())
			spLog4j.info("生成时间戳（timeStamp): " + timeStamp);

		// 数字签名
		// 按 spId、timeStamp、returnUrl 顺序连接成字符串
		BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
		signStringBuffer.append(spId);
		signStringBuffer.append(timeStamp);
		signStringBuffer.append(returnUrl);

		String signString = signStringBuffer.toString();
		// 生成数字签名
		String signResult = InteriorTools.generateSign(signString,spPrivKey);
		
		if(spLog4j.isInfoEnabled())
			spLog4j.info("签名成功！");

		// 生成数字信封
		BSSPStringBuffer encryptStringBuffer = new BSSPStringBuffer();
		encryptStringBuffer.append(signString);
		encryptStringBuffer.append(signResult);
		encryptStringBuffer.append(transparentString);

		String encryptString = encryptStringBuffer.toString();
		// 生成数字信封
		String digiEnvelop = InteriorTools.generateDigiEnvelop(encryptString,
				bcgCert);
		if(spLog4j.isInfoEnabled())
			spLog4j.info("数字信封加密成功");

		// 生成重定向到BSSP的消息包：spId、digiEnvelop
		BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();
		urlStringBuffer.append(spId);
		urlStringBuffer.append(digiEnvelop);
		String urlString = urlStringBuffer.toString();

		// URL编码
		String returnStr = InteriorTools.encodeUrl(urlString);

		if(spLog4j.isDebugEnabled())
			spLog4j.debug("重定向到BSSP请求认证包 ：" + returnStr);
		return returnStr;
	}
	
	
	/**
	 * 生成发给BSSP的SP令牌请求，
	 * 如果传递的第三个参数为空(null)会转换成空串，参与加密签名
	 * 
	 * @param spId
	 * @param returnUrl
	 * @param transparentString
	 * @param bcgCertStr
	 * @param spPrivKeyStr
	 * @return
	 * @throws SPAPIException
	 */
	public static String generateSPTokenRequestValue(String spId,
			String returnUrl, String transparentString, String bcgCertStr,
			String spPrivKeyStr) throws SPAPIException {
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], generateSPTokenRequestValue(), spId: "
					+ spId);
			spLog4j
					.debug("[MainFactory], generateSPTokenRequestValue(), returnUrl: "
							+ returnUrl);
			spLog4j
					.debug("[MainFactory], generateSPTokenRequestValue(), transparentString: "
							+ transparentString);
			spLog4j
					.debug("[MainFactory], generateSPTokenRequestValue(), bcgCert: "
							+ bcgCertStr);
			spLog4j
					.debug("[MainFactory], generateSPTokenRequestValue(), spPrivKey: "
							+ "******");
		}

		// 修正 空（null）转换成 "" ,用 "" 参与加密签名
		if (transparentString == null) {
			transparentString = "";
		}
		
		// 证书 私钥 BASE64解码
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return generateSPTokenRequestValue(spId, returnUrl, transparentString, bcgCert, spPrivKey);
	}
	
	
	

	/**
	 * 解析SP令牌响应包，签名验证通过则返回 SPTokenResponse，
	 * 否则抛出异常
	 * 
	 * @param SPTokenResponseValue
	 * @param bcgPubKey
	 * @param spPrivKey
	 * @return
	 * @throws SPAPIException
	 */
	public static SPTokenResponse decryptSPTokenResponseValue(
			String SPTokenResponseValue, byte[] bcgPubKey,
			byte[] spPrivKey)
			throws SPAPIException {
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j
					.debug("[MainFactory], decryptSPTokenResponseValue(), SPTokenResponseValue: "
							+ SPTokenResponseValue);
			spLog4j
					.debug("[MainFactory], decryptSPTokenResponseValue(), bcgPubKey: "
							+ GeneralTools.bytesToString(bcgPubKey));
			spLog4j
					.debug("[MainFactory], decryptSPTokenResponseValue(), spPrivKey: "
							+ "******");
		}
		// 检查参数是否有效。失败时抛异常。
		ParameterValidate.checkResponseInput(SPTokenResponseValue, bcgPubKey,
				spPrivKey);
		if(spLog4j.isInfoEnabled())
			spLog4j.info("输入参数有效！");

		// 解密响应包
		Properties responseValue = InteriorTools.decryptResponseValue(
				SPTokenResponseValue, "spId$timeStamp$result$bsspSign$transparentString",
				spPrivKey);

		String spId = responseValue.getProperty("SPID");
		String timeStamp = responseValue.getProperty("TIMESTAMP");
		String resultStr = responseValue.getProperty("RESULT");
		String transparentString = responseValue.getProperty("TRANSPARENTSTRING");

		// 检验响应结果 时间戳 等等
		ParameterValidate.checkSPOrderProductResponseOutput(spId,
				timeStamp, resultStr, transparentString);

		// 按 spId、timeStamp、result 顺序连接响应明文
		BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
		signStringBuffer.append(spId);
		signStringBuffer.append(timeStamp);
		signStringBuffer.append(resultStr);

		// 获取明文内容
		String signString = signStringBuffer.toString();

		// 获取签名串 并验证签名
		String bsspSign = responseValue.getProperty("BSSPSIGN");
		if (InteriorTools.verifySign(signString, bcgPubKey, bsspSign)) {

			if(spLog4j.isInfoEnabled())
				spLog4j.info("验证签名成功");
			
			int result = Integer.parseInt(resultStr);

			// 构造响应对象
			SPTokenResponse spTokenResponse = new SPTokenResponse(spId,
					timeStamp, result, transparentString);

			if(spLog4j.isDebugEnabled())
				spLog4j.debug("解析后的spTokenResponse对象：\n" + spTokenResponse.toString());

			return spTokenResponse;

		} else {
			if(spLog4j.isErrorEnabled()){
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息signString= " + signString);
				spLog4j.error("签名验证信息bsspSign= " + bsspSign);
				spLog4j.error("签名bcgbcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}
	}
	
	
	public static SPTokenResponse decryptSPTokenResponseValue(
			String SPTokenResponseValue, String bcgPubKeyStr,
			String spPrivKeyStr)
			throws SPAPIException {
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j
					.debug("[MainFactory], decryptSPTokenResponseValue(), SPTokenResponseValue: "
							+ SPTokenResponseValue);
			spLog4j
					.debug("[MainFactory], decryptSPTokenResponseValue(), bcgPubKeyStr: "
							+ bcgPubKeyStr);
			spLog4j
					.debug("[MainFactory], decryptSPTokenResponseValue(), spPrivKeyStr: "
							+ "******");
		}
		
		// 公钥 私钥 BASE64解码
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return decryptSPTokenResponseValue(SPTokenResponseValue, bcgPubKey, spPrivKey);
	}

	
	/**
	 * 解析SP令牌响应包，并用证书验证签名
	 * 
	 * @param SPTokenResponseValue
	 * @param bcgCert
	 * @param spPrivKey
	 * @return
	 * @throws SPAPIException
	 */
	public static SPTokenResponse decryptSPTokenResponseValueWithCert(
			String SPTokenResponseValue, byte[] bcgCert, byte[] spPrivKey)
			throws SPAPIException {
		byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return decryptSPTokenResponseValue(SPTokenResponseValue, publicKey, spPrivKey);
	}
	
	
	/**
	 * 解析SP令牌响应包，并用证书验证签名
	 * 
	 * @param SPTokenResponseValue
	 * @param bcgCertStr
	 * @param spPrivKeyStr
	 * @return
	 * @throws SPAPIException
	 */
	public static SPTokenResponse decryptSPTokenResponseValueWithCert(
			String SPTokenResponseValue, String bcgCertStr, String spPrivKeyStr)
			throws SPAPIException {		
		// 证书 私钥 BASE64解码
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return decryptSPTokenResponseValueWithCert(SPTokenResponseValue, bcgCert, spPrivKey);
	}

	
	/**
	 * 生成发给BSSP的SP包订购请求，
	 * 如果transparentString参数为空(null)会转换成空串，参与加密签名
	 * 
	 * @param spId
	 * @param serviceId
	 * @param serviceName
	 * @param fee
	 * @param startTime
	 * @param endTime
	 * @param buyPeriod
	 * @param transactionId
	 * @param isAutoExtend
	 * @param returnUrl
	 * @param transparentString
	 * @param pageType
	 * @param bcgCert
	 * @param spPrivKey
	 * @return
	 * @throws SPAPIException
	 */
	public static String generateSPServiceOrderByPeriodRequestValue(String spId, 
			String serviceId, String serviceName, int fee,
			String startTime, String endTime, int buyPeriod,
			String transactionId, String isAutoExtend,
			String returnUrl, String transparentString,
			String pageType, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
		if(spLog4j.isDebugEnabled()){			
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), spId: "
					+ spId);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), serviceId: "
					+ serviceId);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), ServiceName: "
					+ serviceName);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), fee: "
					+ fee);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), startTime: "
					+ startTime);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), buyPeriod: "
					+ buyPeriod);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), transactionID: "
					+ transactionId);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), isAutoExtend: "
					+ isAutoExtend);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), returnUrl: "
					+ returnUrl);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), transparentString: "
					+ transparentString);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), pageType: "
					+ pageType);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), bcgCert: "
					+ GeneralTools.bytesToString(bcgCert));
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), spPrivKey: "
					+ "******");
		}
		// 修正 空（null）转换成 "" ,用 "" 参与加密签名
		if (transparentString == null) {
			transparentString = "";
		}
		
		// 检测输入参数是否有效，无效时抛异常。
		ParameterValidate.checkSPServiceOrderByPeriodRequestInput(spId,serviceId, serviceName, 
				fee, startTime, endTime, buyPeriod, transactionId, isAutoExtend, 
				returnUrl, transparentString, bcgCert, spPrivKey);
		if(spLog4j.isInfoEnabled())
			spLog4j.info("输入参数有效！");

		// 生成时间戳，用于签名
		String timeStamp = InteriorTools.generateTimeStamp();
		if(spLog4j.isInfoEnabled()) 
			spLog4j.info("生成时间戳（timeStamp): " + timeStamp);

		// 数字签名
		// 按 spId、timeStamp、serviceId、serviceName、fee、startTime、endTime、buyPeriod、
		// transactionId、isAutoExtend、returnUrl、pageType 顺序连接成字符串
		BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
		signStringBuffer.append(spId);
		signStringBuffer.append(timeStamp);
		signStringBuffer.append(serviceId);
		signStringBuffer.append(serviceName);
		signStringBuffer.append(fee);
		signStringBuffer.append(startTime);
		signStringBuffer.append(endTime);
		signStringBuffer.append(buyPeriod);
		signStringBuffer.append(transactionId);
		signStringBuffer.append(isAutoExtend);
		signStringBuffer.append(returnUrl);
		signStringBuffer.append(pageType);
		String signString = signStringBuffer.toString();

		// 生成数字签名
		String signResult = InteriorTools.generateSign(signString,spPrivKey);
		
		if(spLog4j.isInfoEnabled())
			spLog4j.info("签名成功！");

		// 生成数字信封
		BSSPStringBuffer encryptStringBuffer = new BSSPStringBuffer();
		encryptStringBuffer.append(signString);
		encryptStringBuffer.append(signResult);
		encryptStringBuffer.append(transparentString);
		String encryptString = encryptStringBuffer.toString();
		
		// 生成数字信封
		String digiEnvelop = InteriorTools.generateDigiEnvelop(encryptString,bcgCert);
		if(spLog4j.isInfoEnabled())
			spLog4j.info("digiEnvelop加密成功");

		// 生成请求报文：spId、digiEnvelop
		BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();
		urlStringBuffer.append(spId);
		urlStringBuffer.append(digiEnvelop);
		String urlString = urlStringBuffer.toString();

		// URL编码
		String returnStr = InteriorTools.encodeUrl(urlString);
		if(spLog4j.isDebugEnabled())
			spLog4j.debug("返回生成的请求包 ：" + returnStr);

		return returnStr;
	}
	
	
	public static String generateSPServiceOrderByPeriodRequestValue(String spId, 
			String serviceId, String serviceName, int fee,
			String startTime, String endTime, int buyPeriod,
			String transactionId, String isAutoExtend,
			String returnUrl, String transparentString,
			String pageType, String bcgCertStr, String spPrivKeyStr) throws SPAPIException {
		if(spLog4j.isDebugEnabled()){			
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), spId: "
					+ spId);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), serviceId: "
					+ serviceId);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), ServiceName: "
					+ serviceName);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), fee: "
					+ fee);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), startTime: "
					+ startTime);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), buyPeriod: "
					+ buyPeriod);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), transactionID: "
					+ transactionId);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), isAutoExtend: "
					+ isAutoExtend);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), returnUrl: "
					+ returnUrl);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), transparentString: "
					+ transparentString);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), pageType: "
					+ pageType);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), bcgCert: "
					+ bcgCertStr);
			spLog4j.debug("[MainFactory], generateSPServiceOrderByPeriodRequestValue(), spPrivKey: "
					+ "******");
		}
		
		// 修正 空（null）转换成 "" ,用 "" 参与加密签名
		if (transparentString == null) {
			transparentString = "";
		}		
		// 证书 私钥 BASE64解码
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);		
		
		return generateSPServiceOrderByPeriodRequestValue(spId, serviceId, serviceName, 
				fee, startTime, endTime, buyPeriod, transactionId, isAutoExtend, 
				returnUrl, transparentString, pageType, bcgCert, spPrivKey);
	}
	
}

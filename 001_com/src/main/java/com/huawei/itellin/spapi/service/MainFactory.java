package com.huawei.itellin.spapi.service;

import ccit.security.Digest;
import ccit.security.bssp.bssp;
import com.huawei.itellin.acc.soap.BSSPAccService;
import com.huawei.itellin.acc.soap.BillRecordElement;
import com.huawei.itellin.acc.soap.SPQueryTotalAccountInfoResponse;
import com.huawei.itellin.acc.soap.SPReconciliationDetailResponse;
import com.huawei.itellin.acc.soap.SPReconciliationTotalResponse;
import com.huawei.itellin.acc.soap.SPSendPostPayBillResponse;
import com.huawei.itellin.bcg.soap.BSSPService;
import com.huawei.itellin.bcg.soap.GetOriginalURLResponse;
import com.huawei.itellin.bcg.soap.GetSafeGuardedURLResponse;
import com.huawei.itellin.bcg.soap.GetServiceListResponse;
import com.huawei.itellin.bcg.soap.GetVerifyCodeResponse;
import com.huawei.itellin.bcg.soap.OriginalURLListElement;
import com.huawei.itellin.bcg.soap.SPAccountByBatchConfirmResponse;
import com.huawei.itellin.bcg.soap.SPAccountStopResponse;
import com.huawei.itellin.bcg.soap.SPContinueLockResponse;
import com.huawei.itellin.bcg.soap.SPContinueOrderResponse;
import com.huawei.itellin.bcg.soap.SPPayByItemConfirmResponse;
import com.huawei.itellin.bcg.soap.ServiceSubListElement;
import com.huawei.itellin.spapi.util.ConfigureFile;
import com.huawei.itellin.spapi.util.GainACCRemoteBatch;
import com.huawei.itellin.spapi.util.GainRemoteBatch;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.NodeConfigure;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;
import com.renlelio.cvb.soap.bsspextendclient.ActiveUserAccountResponse;
import com.renlelio.cvb.soap.bsspextendclient.BSSPExtendClient;
import com.renlelio.cvb.soap.bsspextendclient.CompanyUserAuthResponse;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationRequest;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationResponse;
import com.renlelio.cvb.soap.bsspextendclient.ModifyCompanyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.ModifyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryCompanyUserInfoRequest;
import com.renlelio.cvb.soap.bsspextendclient.QueryCompanyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoRequest;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserProductInfoRequest;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserProductInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.RegisterCompanyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.SPAdjustBalanceResponse;
import com.renlelio.cvb.soap.bsspextendclient.SPServiceUseConfirmRequest;
import com.renlelio.cvb.soap.bsspextendclient.SPServiceUseConfirmResponse;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;
import org.bouncycastle.util.encoders.Base64;

/**
 * <p>
 * 本类提供解析各类应答和格式化各类请求的主要方法。
 * </p>
 * 
 */
public class MainFactory {

	/**
	 * Most operations below come in up to four overloads: raw key bytes, Base64 key strings,
	 * certificate bytes, or a Base64 certificate string. The string forms decode and delegate, and
	 * the certificate forms take the public key from bssp.GetCertInfo before delegating. Error
	 * codes used throughout this class: 001 means the signature check failed, 019 means the remote
	 * call threw, 027 means no service stub or client was obtained, and 133 means the certificate
	 * could not be read.
	 */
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
		// The request is built in three layers. First, a signature over spId, timeStamp and
		// returnUrl. Second, an envelope sealed with bcgCert that holds the signed text, the
		// signature and transparentString. Third, spId is put in front of the envelope and the
		// whole string is URL-encoded. The private key is only ever logged as a mask.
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
			// Replaced before validation, so both the validator and the envelope see "" rather
			// than null.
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
		// timeStamp is generated per call rather than passed in, and it is signed. The receiver
		// must rebuild spId, timeStamp, returnUrl in exactly this order to check the signature, so
		// reordering or adding a field breaks verification.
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
		// transparentString is placed after the signature. It is sealed in the envelope but is not
		// covered by the signature.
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
		// spId appears twice: in clear in front of the envelope, and inside the signed text.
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

		// The "$"-separated name list passed above must match the field order of the response.
		// Values are read back under the upper-case form of each name, for example spId as SPID.
		String spId = responseValue.getProperty("SPID");
		String timeStamp = responseValue.getProperty("TIMESTAMP");
		String resultStr = responseValue.getProperty("RESULT");
		String transparentString = responseValue.getProperty("TRANSPARENTSTRING");

		// 检验响应结果 时间戳 等等
		ParameterValidate.checkSPOrderProductResponseOutput(spId,
				timeStamp, resultStr, transparentString);

		// 按 spId、timeStamp、result 顺序连接响应明文
		BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
		// The gateway signs only spId, timeStamp and result. transparentString comes back
		// unsigned.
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
			
			// Parsed only after the signature matches. A RESULT that is not a decimal int throws
			// NumberFormatException, which is not an SPAPIException.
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
		// Any exception while reading the certificate becomes code 133, and the original cause is
		// not kept.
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
			// Done before validation, so the validator sees "" rather than null.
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
		// pageType is signed but is not among the parameters handed to the validator.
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
		// transparentString follows the signature, so it is sealed but not signed.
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
	
	
	/**
	 * @description: 解析服务商的服务订单查询接口返回应答（公钥格式请参照开发指南）
	 * @param spServiceOrderByPeriodResponseValue BCG返回的应答包（accessURL?servicePackage=, ?接BCG返回的原始数据，此处为转码后的字串）
	 * @param bcgPubKey BCG公钥字节数组
	 * @param spPrivKey 服务商的私钥（注意需要保证服务商私钥的安全性；直接输入私钥字节数组）
	 * @return SPServiceOrderByPeriodResponse
	 * @see SPAPIException
	 */
	
	// #region 解析服务商的服务订单查询接口返回应答
	public static SPServiceOrderByPeriodResponse decryptSPServiceOrderByPeriodResponseValue(String spServiceOrderByPeriodResponseValue,
			byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException
	{
		if(spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptSPServiceOrderByPeriodResponseValue(), spServiceOrderByPeriodResponseValue: " + spServiceOrderByPeriodResponseValue);
			spLog4j.debug("[MainFactory], decryptSPServiceOrderByPeriodResponseValue(), bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug("[MainFactory], decryptSPServiceOrderByPeriodResponseValue(), spPrivKey: ******");
		}
				
		ParameterValidate.checkResponseInput(spServiceOrderByPeriodResponseValue, bcgPubKey, spPrivKey);
		
		if(spLog4j.isInfoEnabled())
		{
			spLog4j.info("输入参数有效！");
		}
		
		// 解BSSP数字信封
		Properties responseValue = InteriorTools.decryptResponseValue(spServiceOrderByPeriodResponseValue, 
				"spId" + "$" + "timeStamp" + "$" + "fee" + "$" + "transactionID" + "$"
		 		  		+ "result" + "$" + "bsspSign" + "$" + "transparentString", spPrivKey);
		
		// 从解析对象中获取字段
		String spId = responseValue.getProperty("SPID");
		// Each value is looked up under the upper-case form of its name in the list above.
		String timeStamp = responseValue.getProperty("TIMESTAMP");
		String feeStr = responseValue.getProperty("FEE");
		String transactionId = responseValue.getProperty("TRANSACTIONID");
		String resultStr = responseValue.getProperty("RESULT");
		String transparentString = responseValue.getProperty("TRANSPARENTSTRING");
		String bsspSign = responseValue.getProperty("BSSPSIGN");
		// 如果transparentString为null，给它赋值为""
		if(transparentString == null)
			transparentString = "";
		
		// 校验解析出的字段
		ParameterValidate.checkSPServiceOrderByPeriodResponseOutput(spId, timeStamp, feeStr, 
				transactionId, resultStr, bsspSign, transparentString);
		
		// Signed order is spId, timeStamp, fee, transactionId, result. bsspSign and
		// transparentString are not part of it.
		BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
		signStringBuffer.append(spId);
		signStringBuffer.append(timeStamp);
		signStringBuffer.append(feeStr);
		signStringBuffer.append(transactionId);
		signStringBuffer.append(resultStr);
		String signString = signStringBuffer.toString();
		
		// 验证签名
		if(!InteriorTools.verifySign(signString, bcgPubKey, bsspSign))
		{
			if(spLog4j.isErrorEnabled())
			{
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息signString= " + signString);
				spLog4j.error("签名验证信息bsspSign= " + bsspSign);
				spLog4j.error("签名bcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}
		else
		{
			if(spLog4j.isInfoEnabled())
			{
				spLog4j.info("验证签名成功");
			}
		}
			
		// 将后面的整型值转换成对应的整型并拼接成响应对象
		int fee = Integer.parseInt(feeStr);
		// fee and result are both parsed only after the signature check. Non-numeric text throws
		// NumberFormatException rather than SPAPIException.
		int result = Integer.parseInt(resultStr);
		
		SPServiceOrderByPeriodResponse spServiceOrderByPeriodResponse = new SPServiceOrderByPeriodResponse(
				spId, timeStamp, fee, transactionId, result, transparentString);
		
		if(spLog4j.isDebugEnabled())
		{
			spLog4j.debug("解析后的spServiceOrderByPeriodResponse对象：\n" + spServiceOrderByPeriodResponse.toString());
		}
		

		return spServiceOrderByPeriodResponse;
	}
	// #endregion
	
	/**
	 * @description: 解析服务商的服务订单查询接口返回应答（公钥格式为64字串）
	 * @param spServiceOrderByPeriodResponseValue BCG返回的应答包（accessURL?servicePackage=, ?接BCG返回的原始数据，此处为转码后的字串）
	 * @param bcgPubKeyStr BCG公钥（未使用证书，且提供的是以64串形式提供的公钥）
	 * @param spPrivKeyStr 服务商的私钥（注意需要保证服务商私钥的安全性）
	 * @return SPServiceOrderByPeriodResponse
	 * @see SPAPIException
	 */
	// #region 解析服务商的服务订单查询接口返回应答
	public static SPServiceOrderByPeriodResponse decryptSPServiceOrderByPeriodResponseValue(String spServiceOrderByPeriodResponseValue,
			String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException 
	{
		if(spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptSPServiceOrderByPeriodResponseValue(), spServiceOrderByPeriodResponseValue: " + spServiceOrderByPeriodResponseValue);
			spLog4j.debug("[MainFactory], decryptSPServiceOrderByPeriodResponseValue(), bcgPubKeyStr: " + bcgPubKeyStr);
			spLog4j.debug("[MainFactory], decryptSPServiceOrderByPeriodResponseValue(), spPrivKeyStr: ******");
		}
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
				
		return decryptSPServiceOrderByPeriodResponseValue(spServiceOrderByPeriodResponseValue, bcgPubKey, spPrivKey);
	}
	// #endregion
	
	/**
	 * @description: 解析服务商的服务订单查询接口返回应答（BCG提供的是证书）
	 * @param spServiceOrderByPeriodResponseValue BCG返回的应答包（accessURL?servicePackage=, ?接BCG返回的原始数据，此处为转码后的字串）
	 * @param bcgCert BCG证书（未使用公钥，直接采用证书的形式获取BCG的公钥，提供证书的原始二进制）
	 * @param spPrivKey 服务商的私钥（注意需要保证服务商私钥的安全性）
	 * @return SPServiceOrderByPeriodResponse
	 * @see SPAPIException
	 */
	// #region 解析服务商的服务订单查询接口返回应答（BCG提供的是证书）
	public static SPServiceOrderByPeriodResponse decryptSPServiceOrderByPeriodResponseValueWithCert(String spServiceOrderByPeriodResponseValue,
			byte[] bcgCert, byte[] spPrivKey) throws SPAPIException 
	{
		byte[] publicKey = null;
		// 先获取证书包的内容，然后解析出公钥
		try 
		{
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();		
		} 
		catch (Exception e) 
		{
			throw new SPAPIException("133");
		}
		
		return decryptSPServiceOrderByPeriodResponseValue(spServiceOrderByPeriodResponseValue, publicKey, spPrivKey);
	}
	// #endregion
	/**
	 * @description: 解析服务商的服务订单查询接口返回应答（BCG提供的是证书，并且提供的证书是64串字串）
	 * @param spServiceOrderByPeriodResponseValue BCG返回的应答包（accessURL?servicePackage=, ?接BCG返回的原始数据，此处为转码后的字串）
	 * @param bcgCertStr BCG证书（未使用公钥，直接采用证书的形式获取BCG的公钥，提供证书的原始二进制的64串形式）
	 * @param spPrivKeyStr 服务商的私钥（注意需要保证服务商私钥的安全性）
	 * @return SPServiceOrderByPeriodResponse
	 * @see SPAPIException
	 */
	// #region 解析服务商的服务订单查询接口返回应答（BCG提供的是证书，并且提供的证书是64串字串）
	public static SPServiceOrderByPeriodResponse decryptSPServiceOrderByPeriodResponseValueWithCert(String spServiceOrderByPeriodResponseValue,
			String bcgCertStr, String spPrivKeyStr) throws SPAPIException 
	{
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return decryptSPServiceOrderByPeriodResponseValueWithCert(spServiceOrderByPeriodResponseValue, bcgCert, spPrivKey);
	}
	// #endregion
	
	// #region 生成服务商的SPItem计费接口访问字串
	/**
	 * @description: 生成服务商的SPItem计费接口访问字串（证书和私钥格式为字节数组）
	 * @param spId SP编号
	 * @param serviceId 业务编号
	 * @param serviceName 业务名称
	 * @param serviceItemName 子业务名称
	 * @param transactionId 业务流水号
	 * @param fee 本次计费费用
	 * @param sessionTimeout 超时时间
	 * @param returnUrl 接收BCG返回的数据URL
	 * @param transparentString 透传信息
	 * @param pageType BCG计费操作页面样式，取值参照开发指导的页面样式定义
	 * @param bcgCert BCG证书
	 * @param spPrivKey 服务商的私钥
	 * @return URL编码后的字串（spId + digiEnvelop）
	 * @throws SPAPIException
	 */
	public static String generateSPItemRequestValue(String spId,
			String serviceId, String serviceName,
			String serviceItemName, String transactionId,
			int fee, int sessionTimeout,
			String returnUrl,
			String transparentString,
			String pageType,
			byte[] bcgCert, byte[] spPrivKey)
			throws SPAPIException {
		if(spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), spId: " + spId);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), serviceId: " + serviceId);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), ServiceName: " + serviceName);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), serviceItemName: " + serviceItemName);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), transactionId: " + transactionId);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), fee: " + fee);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), sessionTimeout: " + sessionTimeout);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), returnUrl: " + returnUrl);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), transparentString: " + transparentString);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), pageType: " + pageType);
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), bcgCert: " + GeneralTools.bytesToString(bcgCert));
			spLog4j.debug("[MainFactory], generateSPItemRequestValue(), spPrivKey: ******");
		}
		// Replaced before validation, so the validator sees "" rather than null.
		if (transparentString == null)
			transparentString = "";

		// pageType is signed below but is not passed to the validator.
		ParameterValidate.checkSPItemRequestInput(spId, serviceId,
				serviceName, serviceItemName, transactionId, fee,
				sessionTimeout, returnUrl, transparentString,
				bcgCert, spPrivKey);

		if(spLog4j.isInfoEnabled())
		{
			spLog4j.info("输入参数有效！");
		}
		
		// 生成时间戳
		String timeStamp = InteriorTools.generateTimeStamp();
		if(spLog4j.isInfoEnabled())
		{
			spLog4j.info("生成时间戳（timeStamp): "+timeStamp);
		}

		BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();

		// Signed order is spId, timeStamp, serviceId, serviceName, serviceItemName, transactionId,
		// fee, sessionTimeout, returnUrl, pageType. The receiver rebuilds it in this order, and
		// transparentString stays outside it.
		signStringBuffer.append(spId);
		signStringBuffer.append(timeStamp);
		signStringBuffer.append(serviceId);
		signStringBuffer.append(serviceName);
		signStringBuffer.append(serviceItemName);
		signStringBuffer.append(transactionId);
		signStringBuffer.append(fee);
		signStringBuffer.append(sessionTimeout);
		signStringBuffer.append(returnUrl);
		signStringBuffer.append(pageType);

		// 获取签名明文
		String signString = signStringBuffer.toString();

		String signResult = InteriorTools.generateSign(signString,
				spPrivKey);
		if(spLog4j.isInfoEnabled())
		{
			spLog4j.info("签名成功！");
		}

		BSSPStringBuffer encryptStringBuffer = new BSSPStringBuffer();
		encryptStringBuffer.append(signString);
		encryptStringBuffer.append(signResult);
		encryptStringBuffer.append(transparentString);

		String encryptString = encryptStringBuffer.toString();

		// 用BSSP加密成数字信封
		String digiEnvelop = InteriorTools.generateDigiEnvelop(
				encryptString, bcgCert);
		if(spLog4j.isInfoEnabled())
		{
			spLog4j.info("digiEnvelop加密成功");
		}

		BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();
		urlStringBuffer.append(spId);
		urlStringBuffer.append(digiEnvelop);

		String urlString = urlStringBuffer.toString();
		
		// URL编码
		String returnStr = InteriorTools.encodeUrl(urlString);
		if(spLog4j.isDebugEnabled())
		{
			spLog4j.debug("返回生成的请求包 ："+ returnStr);
		}
		return returnStr;

	}
	// #endregion
	
	/**
	 * @description: 生成服务商的SPItem计费接口访问字串（证书和私钥格式为64串）
	 * @param spId SP编号
	 * @param serviceId 业务编号
	 * @param serviceName 业务名称
	 * @param serviceItemName 子业务名称
	 * @param transactionId 业务流水号
	 * @param fee 本次计费费用
	 * @param sessionTimeout 超时时间
	 * @param returnUrl 接收BCG返回的数据URL
	 * @param transparentString 透传信息
	 * @param pageType BCG计费操作页面样式，取值参照开发指导的页面样式定义
	 * @param bcgCertStr BCG证书的64串形式字串
	 * @param spPrivKeyStr 服务商私钥的64串字串
	 * @return URL编码后的字串（spId + digiEnvelop）
	 * @throws SPAPIException
	 */
	// #region 生成服务商的SPItem计费接口访问字串
			public static String generateSPItemRequestValue(String spId,
					String serviceId, String serviceName,
					String serviceItemName, String transactionId,
					int fee, int sessionTimeout,
					String returnUrl,
					String transparentString,
					String pageType,
					String bcgCertStr, String spPrivKeyStr)
					throws SPAPIException {
				if(spLog4j.isDebugEnabled())
				{
					spLog4j.debug("输入参数、值为：");
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), spId: " + spId);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), serviceId: " + serviceId);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), ServiceName: " + serviceName);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), serviceItemName: " + serviceItemName);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), transactionId: " + transactionId);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), fee: " + fee);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), sessionTimeout: " + sessionTimeout);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), returnUrl: " + returnUrl);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), transparentString: " + transparentString);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), pageType: " + pageType);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), bcgCert: " + bcgCertStr);
					spLog4j.debug("[MainFactory], generateSPItemRequestValue(), spPrivKey: ******");
				}
				byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
				byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
				
				return generateSPItemRequestValue(spId, serviceId, serviceName, 
						serviceItemName, transactionId, fee, sessionTimeout, 
						returnUrl, transparentString, pageType, bcgCert, spPrivKey);
			}
	// #endregion
	
	/**
	 * @description: 解析服务商的SPItem计费接口返回应答（公钥格式为字节数组，转换成字节数组前已通过Base64解码）
	 * @param SPSPItemResponseValue BCG返回的应答包（accessURL?servicePackage=, ?接BCG返回的原始数据，此处为转码后的字串）（调用者应该先URL解码）
	 * @param bcgPubKey BCG公钥字节数组
	 * @param spPrivKey 服务商的私钥（注意需要保证服务商私钥的安全性）
	 * @return SPItemResponse
	 * @throws SPAPIException
	 */	
	// #region 生成的SPItem计费接口返回的应答
	public static SPItemResponse decryptSPItemResponseValue(String SPSPItemResponseValue,
			byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException 
	{
		if(spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptSPItemResponseValue(), SPSPItemResponseValue: " + SPSPItemResponseValue);
			spLog4j.debug("[MainFactory], decryptSPItemResponseValue(), bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug("[MainFactory], decryptSPItemResponseValue(), spPrivKey: ******");
		}
		
		ParameterValidate.checkResponseInput(SPSPItemResponseValue, bcgPubKey, spPrivKey);
		if(spLog4j.isInfoEnabled())
		{
			spLog4j.info("输入参数有效！");
		}
		
		// 解BSSP数字信封
		Properties responseValue = InteriorTools.decryptResponseValue(
				SPSPItemResponseValue, "spId" + "$" + "timeStamp" + "$"
						+ "fee" + "$" + "transactionID" + "$"
						+ "result" + "$" + "bsspSign" + "$"
						+ "transparentString", spPrivKey);
		
		// Unlike the service-order parser, there is no output validation step here; fields go
		// straight to the signature check.
		String spId = responseValue.getProperty("SPID");

		String timeStamp = responseValue.getProperty("TIMESTAMP");

		String feestr = responseValue.getProperty("FEE");

		String transactionId = responseValue.getProperty("TRANSACTIONID");

		String resultStr = responseValue.getProperty("RESULT");

		// 来自BCG的签名
		String bsspSign = responseValue.getProperty("BSSPSIGN");

		// 可能为空
		String transparentString = responseValue
				.getProperty("TRANSPARENTSTRING");
		if(transparentString == null)
			transparentString = "";

		BSSPStringBuffer signString = new BSSPStringBuffer();
		signString.append(spId);
		signString.append(timeStamp);
		signString.append(feestr);
		signString.append(transactionId);
		signString.append(resultStr);

		String ver = signString.toString();

		// A mismatch throws 001 before any field is converted to a number.
		if (!InteriorTools.verifySign(ver, bcgPubKey, bsspSign)) {
			if(spLog4j.isErrorEnabled())
			{
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息signString= " + ver);
				spLog4j.error("签名验证信息bsspSign= " + bsspSign);
				spLog4j.error("签名bcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}
		if(spLog4j.isInfoEnabled())
		{
			spLog4j.info("验证签名成功");
		}

		// A non-numeric RESULT or FEE throws NumberFormatException at this point, after the
		// signature has already matched.
		int result = Integer.parseInt(resultStr);

		int fee = Integer.parseInt(feestr);

		SPItemResponse spItemResponse = new SPItemResponse(spId, timeStamp,
				fee, transactionId, result, transparentString);
		if(spLog4j.isDebugEnabled())
		{
			spLog4j.debug("解析后的spItemResponse对象：\n" + spItemResponse.toString());
		}
		
		return spItemResponse;
	}
	// #endregion
	
	/**
	 * @description: 解析服务商的SPItem计费接口返回应答（公钥格式为64串）
	 * @param SPSPItemResponseValue BCG返回的应答包（accessURL?servicePackage=, ?接BCG返回的原始数据，此处为转码后的字串）（调用者应该先URL解码）
	 * @param bcgPubKeyStr BCG公钥（未使用证书，且提供的是以64串形式提供的公钥）
	 * @param spPrivKeyStr 服务商的私钥（注意需要保证服务商私钥的安全性）
	 * @return SPItemResponse
	 * @throws SPAPIException
	 */	
	// #region 生成的SPItem计费接口返回的应答（公钥格式为64串）
	public static SPItemResponse decryptSPItemResponseValue(String SPSPItemResponseValue, String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException
	{
		if(spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptSPItemResponseValue(), SPSPItemResponseValue: " + SPSPItemResponseValue);
			spLog4j.debug("[MainFactory], decryptSPItemResponseValue(), bcgPubKeyStr: " + bcgPubKeyStr);
			spLog4j.debug("[MainFactory], decryptSPItemResponseValue(), spPrivKeyStr: ******");
		}
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return decryptSPItemResponseValue(SPSPItemResponseValue, bcgPubKey, spPrivKey);
	}
	// #endregion
	
	/**
	 * @description: 解析服务商的SPItem计费接口返回应答（BCG提供的是证书）
	 * @param spSPItemResponseValue BCG返回的应答包（accessURL?servicePackage=, ?接BCG返回的原始数据，此处为转码后的字串）
	 * @param bcgCert BCG证书（未使用公钥，直接采用证书的形式获取BCG的公钥，提供证书的原始二进制）
	 * @param spPrivKey 服务商的私钥（注意需要保证服务商私钥的安全性）
	 * @return SPItemResponse
	 * @see SPAPIException
	 */
	// #region 解析服务商的SPItem计费接口返回应答（BCG提供的是证书）
	public static SPItemResponse decryptSPItemResponseValueWithCert(String spSPItemResponseValue,
			byte[] bcgCert, byte[] spPrivKey) throws SPAPIException 
	{
		byte[] publicKey = null;
		// 先获取证书包的内容，然后解析出公钥
		try 
		{
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();		
		} 
		catch (Exception e) 
		{
			throw new SPAPIException("133");
		}
		
		return decryptSPItemResponseValue(spSPItemResponseValue, publicKey, spPrivKey);
	}
	// #endregion
	
	/**
	 * @description: 解析服务商的SPItem计费接口返回应答（BCG提供的是证书，并且提供的证书是64串字串）
	 * @param spSPItemResponseValue BCG返回的应答包（accessURL?servicePackage=, ?接BCG返回的原始数据，此处为转码后的字串）
	 * @param bcgCertStr BCG证书（未使用公钥，直接采用证书的形式获取BCG的公钥，提供证书的原始二进制的64串形式）
	 * @param spPrivKeyStr 服务商的私钥（注意需要保证服务商私钥的安全性）
	 * @return SPItemResponse
	 * @see SPAPIException
	 */
	// #region 解析服务商的SPItem计费接口返回应答（BCG提供的是证书，并且提供的证书是64串字串）
	public static SPItemResponse decryptSPItemResponseValueWithCert(String spSPItemResponseValue,
			String bcgCertStr, String spPrivKeyStr) throws SPAPIException 
	{
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return decryptSPItemResponseValueWithCert(spSPItemResponseValue, bcgCert, spPrivKey);
	}
	// #endregion
	

    
    /**
     * 方法作用概述<br>     
     * 服务提供商调用此方法生成SCDN请求包。
     * 
     * @param portalId
    	门户编号，作为请求包的前缀
     * @param spId
    	SP编号，标示服务提供商
     * @param contentUrl
    	内容地址
     * @param productId
    	产品编号
     * @param serviceId
    	业务编号，该编号服务提供商自行分配
     * @param serviceName
    	服务名称
     * @param serviceItemName
    	服务项目名称
     * @param transactionID
    	SP的平台流水号
     * @param chargeMode
    	 * 计费模式
     * @param bcgCert
    	加密公钥证书
     * @param spPrivKey
    	私钥
     * @return URL编码后的请求包
     * @throws SPAPIException
     */
    public static String generateSCDNContentValue(String portalId, String spId, String contentUrl, String productId, String serviceId, String serviceName,
            String serviceItemName, String transactionID, int chargeMode, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException
    {
        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "portalId: " + portalId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "spId: " + spId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "contentUrl: " + contentUrl);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "productId: " + productId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "serviceId: " + serviceId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "serviceName: " + serviceName);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "serviceItemName: " + serviceItemName);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "transactionID: " + transactionID);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "chargeMode: " + chargeMode);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "spPrivKey: ******");
        }
        
        ParameterValidate.checkSCDNContentInput(portalId, spId, contentUrl, productId, serviceId, serviceName, serviceItemName,
                transactionID, chargeMode, bcgCert, spPrivKey);

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("输入参数有效！");
        }

        String timeStamp = InteriorTools.generateTimeStamp();

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("生成时间戳（timeStamp): " + timeStamp);
        }

        // Unlike the other request builders, this signed text starts with timeStamp and puts spId
        // second. contentUrl sits between serviceId and serviceName.
        BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
        signStringBuffer.append(timeStamp);
        signStringBuffer.append(spId);
        signStringBuffer.append(productId);
        signStringBuffer.append(serviceId);
        signStringBuffer.append(contentUrl);
        signStringBuffer.append(serviceName);
        signStringBuffer.append(serviceItemName);
        signStringBuffer.append(transactionID);
        signStringBuffer.append(chargeMode);

        String signString = signStringBuffer.toString();

        String signResult;
        signResult = InteriorTools.generateSign(signString, spPrivKey);

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名成功！");
        }
        
        // There is no transparent string for SCDN. The envelope holds only the signed text and the
        // signature.
        BSSPStringBuffer encryptStringBuffer = new BSSPStringBuffer();
        encryptStringBuffer.append(signString);
        encryptStringBuffer.append(signResult);

        String encryptString = encryptStringBuffer.toString();
        
        String digiEnvelop = InteriorTools.generateDigiEnvelop(encryptString, bcgCert);

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("加密成功");
        }
        
        // The prefix in front of the envelope is portalId, not spId.
        BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();
        urlStringBuffer.append(portalId);
        urlStringBuffer.append(digiEnvelop);

        String urlString = urlStringBuffer.toString();
        

        String returnStr = InteriorTools.encodeUrl(urlString);

        if (spLog4j.isDebugEnabled())
        {
        	spLog4j.debug("返回生成的SCDN请求包 ：" + returnStr);
        }
        
        return returnStr;
    }

    /**
     * 方法作用概述<br>     
     * 服务提供商调用此方法生成SCDN请求包。
     * 
     * @param portalId
    	门户编号，作为请求包的前缀
     * @param spId
    	SP编号，标示服务提供商
     * @param contentUrl
    	内容地址
     * @param productId
    	产品编号
     * @param serviceId
    	业务编号，该编号服务提供商自行分配
     * @param serviceName
    	服务名称
     * @param serviceItemName
    	服务项目名称
     * @param transactionID
    	SP的平台流水号
     * @param chargeMode
    	 * 计费模式
     * @param bcgCertStr
    	Base64编码后的加密公钥证书
     * @param spPrivKeyStr
    	Base64编码后的私钥
     * @return URL编码后的请求包
     * @throws SPAPIException
     */
    public static String generateSCDNContentValue(String portalId, String spId, String contentUrl, String productId, String serviceId, String serviceName,
            String serviceItemName, String transactionID, int chargeMode, String bcgCertStr, String spPrivKeyStr) throws SPAPIException
    {
        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "spId: " + spId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "contentUrl: " + contentUrl);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "productId: " + productId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "serviceId: " + serviceId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "serviceName: " + serviceName);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "serviceItemName: " + serviceItemName);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "transactionID: " + transactionID);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "chargeMode: " + chargeMode);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "bcgCertStr: " + bcgCertStr);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValue(), " + "spPrivKey: ******");
        }
        
        
        byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

        return generateSCDNContentValue(portalId, spId, contentUrl, productId, serviceId, serviceName, serviceItemName,
                transactionID, chargeMode, bcgCert, spPrivKey);
    }

    // 在SCDN请求包的签名内容中额外加入portalReturnURL
    public static String generateSCDNContentValueForCNCMAX(String portalId, String spId, String contentUrl, String productId, String serviceId, String serviceName,
            String serviceItemName, String transactionID, int chargeMode, String portalReturnURL, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException
    {
        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "portalId: " + portalId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "spId: " + spId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "contentUrl: " + contentUrl);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "productId: " + productId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "serviceId: " + serviceId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "serviceName: " + serviceName);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "serviceItemName: " + serviceItemName);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "transactionID: " + transactionID);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "chargeMode: " + chargeMode);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "portalReturnURL: " + portalReturnURL);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "spPrivKey: ******");
        }
        
        ParameterValidate.checkSCDNContentForCNCMAXInput(portalId, spId, contentUrl, productId, serviceId, serviceName, serviceItemName,
                transactionID, chargeMode, portalReturnURL, bcgCert, spPrivKey);

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("输入参数有效！");
        }

        String timeStamp = InteriorTools.generateTimeStamp();

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("生成时间戳（timeStamp): " + timeStamp);
        }

        BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
        signStringBuffer.append(timeStamp);
        signStringBuffer.append(spId);
        signStringBuffer.append(productId);
        signStringBuffer.append(serviceId);
        signStringBuffer.append(contentUrl);
        signStringBuffer.append(serviceName);
        signStringBuffer.append(serviceItemName);
        signStringBuffer.append(transactionID);
        signStringBuffer.append(chargeMode);
        // portalReturnURL is the only difference from generateSCDNContentValue, and it is signed
        // last.
        signStringBuffer.append(portalReturnURL);

        String signString = signStringBuffer.toString();

        String signResult;
        signResult = InteriorTools.generateSign(signString, spPrivKey);

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名成功！");
        }
        
        BSSPStringBuffer encryptStringBuffer = new BSSPStringBuffer();
        encryptStringBuffer.append(signString);
        encryptStringBuffer.append(signResult);

        String encryptString = encryptStringBuffer.toString();
        
        String digiEnvelop = InteriorTools.generateDigiEnvelop(encryptString, bcgCert);

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("加密成功");
        }
        
        BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();
        urlStringBuffer.append(portalId);
        urlStringBuffer.append(digiEnvelop);

        String urlString = urlStringBuffer.toString();
        

        String returnStr = InteriorTools.encodeUrl(urlString);

        if (spLog4j.isDebugEnabled())
        {
        	spLog4j.debug("返回生成的SCDN请求包 ：" + returnStr);
        }
        
        return returnStr;
    }

    /**
     * 方法作用概述<br>     
     * 服务提供商调用此方法生成带portalReturnURL的SCDN请求包。
     * 
     * @param portalId
    	门户编号，作为请求包的前缀
     * @param spId
    	SP编号，标示服务提供商
     * @param contentUrl
    	内容地址
     * @param productId
    	产品编号
     * @param serviceId
    	业务编号，该编号服务提供商自行分配
     * @param serviceName
    	服务名称
     * @param serviceItemName
    	服务项目名称
     * @param transactionID
    	SP的平台流水号
     * @param chargeMode
    	 * 计费模式
     * @param portalReturnURL
    	 * 返回SP指定的位置
     * @param bcgCertStr
    	Base64编码后的加密公钥证书
     * @param spPrivKeyStr
    	Base64编码后的私钥
     * @return URL编码后的请求包
     * @throws SPAPIException
     */
    public static String generateSCDNContentValueForCNCMAX(String portalId, String spId, String contentUrl, String productId, String serviceId, String serviceName,
            String serviceItemName, String transactionID, int chargeMode, String portalReturnURL, String bcgCertStr, String spPrivKeyStr) throws SPAPIException
    {
        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "spId: " + spId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "contentUrl: " + contentUrl);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "productId: " + productId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "serviceId: " + serviceId);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "serviceName: " + serviceName);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "serviceItemName: " + serviceItemName);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "transactionID: " + transactionID);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "chargeMode: " + chargeMode);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "portalReturnURL: " + portalReturnURL);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "bcgCertStr: " + bcgCertStr);
            spLog4j.debug("[MainFactory], " + "generateSCDNContentValueForCNCMAX(), " + "spPrivKey: ******");
        }
        
        
        byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

        return generateSCDNContentValueForCNCMAX(portalId, spId, contentUrl, productId, serviceId, serviceName, serviceItemName,
                transactionID, chargeMode, portalReturnURL, bcgCert, spPrivKey);
    }

    /**
     * Builds a period product-order request. It signs spId, timeStamp, productId, productName,
     * startTime, transactionId, isAutoExtend and returnUrl, seals the signed text, signature and
     * transparentString with bcgCert, and puts portalId in front. portalId itself is not signed.
     */
    public static String generateSPProductOrderByPeriodRequestValue(String portalId, String spId, String productId, String productName, String startTime,
            String transactionId, String isAutoExtend, String returnUrl, String transparentString, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException
    {
        if (spLog4j.isDebugEnabled())
        {
        	spLog4j.debug("输入参数、值为：");
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "spId: " + spId);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "productId: " + productId);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "productName: " + productName);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "startTime: " + startTime);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "transactionId: " + transactionId);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "isAutoExtend: " + isAutoExtend);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "returnUrl: " + returnUrl);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "transparentString: " + transparentString);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "spPrivKey: ******");
        }
        
        //因为transparentString为可选项，所以如果它为null的话先转换为空字符串处理
        if (transparentString == null)
        {
            transparentString = "";
        }
        
        ParameterValidate.checkSPProductOrderByPeriodRequestInput(portalId, spId, productId, productName, startTime, transactionId, isAutoExtend, returnUrl,
                transparentString, bcgCert, spPrivKey);
        if (spLog4j.isInfoEnabled())
        {
        	spLog4j.info("输入参数有效！");
        }
        
        String timeStamp = InteriorTools.generateTimeStamp();
        
        if (spLog4j.isInfoEnabled())
        {
        	spLog4j.info("生成时间戳（timeStamp): " + timeStamp);
        }
        
        BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
        // Signed text starts with spId even though the URL prefix is portalId.
        signStringBuffer.append(spId);
        signStringBuffer.append(timeStamp);
        signStringBuffer.append(productId);
        signStringBuffer.append(productName);
        signStringBuffer.append(startTime);
        signStringBuffer.append(transactionId);
        signStringBuffer.append(isAutoExtend);
        signStringBuffer.append(returnUrl);

        String signString = signStringBuffer.toString();
        
        String signResult;
        signResult = InteriorTools.generateSign(signString, spPrivKey);
        
        if (spLog4j.isInfoEnabled())
        {
        	spLog4j.info("签名成功！");
        }
        
        BSSPStringBuffer encryptStringBuffer = new BSSPStringBuffer();
        // transparentString follows the signature, so it is sealed but not signed.
        encryptStringBuffer.append(signString);
        encryptStringBuffer.append(signResult);
        encryptStringBuffer.append(transparentString);

        String encryptString = encryptStringBuffer.toString();
        
        String digiEnvelop = InteriorTools.generateDigiEnvelop(encryptString, bcgCert);
        
        if (spLog4j.isInfoEnabled())
        {
        	spLog4j.info("digiEnvelop加密成功");
        }
        
        BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();
        // The prefix is portalId, not spId.
        urlStringBuffer.append(portalId);
        urlStringBuffer.append(digiEnvelop);

        String urlString = urlStringBuffer.toString();

        String returnStr = InteriorTools.encodeUrl(urlString);
        
        if (spLog4j.isDebugEnabled())
        {
        	spLog4j.debug("返回生成的请求包 ：" + returnStr);
        }
        
        return returnStr;
    }

    /**
     * 服务提供商调用此方法生成按周期续订产品的订购请求包内容。
     * 
     * @param portalId 门户编号，作为请求包的前缀
     * @param spId 服务提供商ID
     * @param productId 产品编号
     * @param productName 商品名
     * @param startTime 生效时间
     * @param transactionId 服务提供商的交易流水号
     * @param isAutoExtend 是否自动续订
     * @param returnUrl SP的业务开通结果取回界面
     * @param transparentString 透传字段；可选字段，为null时按空字符串处理
     * @param bcgCertStr Base64编码后的加密公钥证书
     * @param spPrivKeyStr Base64编码后的私钥
     * @return URL编码后的请求包
     * @throws SPAPIException
     */
    public static String generateSPProductOrderByPeriodRequestValue(String portalId, String spId, String productId, String productName, String startTime,
            String transactionId, String isAutoExtend, String returnUrl, String transparentString, String bcgCertStr, String spPrivKeyStr) throws SPAPIException
    {
        if (spLog4j.isDebugEnabled())
        {
        	spLog4j.debug("输入参数、值为：");
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "spId: " + spId);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "productId: " + productId);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "productName: " + productName);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "startTime: " + startTime);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "transactionId: " + transactionId);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "isAutoExtend: " + isAutoExtend);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "returnUrl: " + returnUrl);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "transparentString: " + transparentString);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "bcgCert: " + bcgCertStr);
        	spLog4j.debug("[MainFactory], " + "generateSPProductOrderByPeriodRequestValue(), " + "spPrivKey: ******");
        }
        //因为transparentString为可选项，所以如果它为null的话先转换为空字符串处理
        if (transparentString == null)
        {
            transparentString = "";
        }
        byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
        
		return generateSPProductOrderByPeriodRequestValue(portalId, spId, productId, productName, startTime, transactionId, isAutoExtend, 
				                                          returnUrl, transparentString, bcgCert, spPrivKey);
    }
	
	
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
		
		// PORTALID is read even though the name list has no portalId entry.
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
		// Signed order is spId, timeStamp, transactionId, result. portalId and transparentString
		// are returned without being covered by the signature.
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
		
		// Parsed only after verification. Non-numeric text throws NumberFormatException.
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
		
		// This response has no transparent string; the name list ends with bsspSign.
		Properties responseValue = InteriorTools.decryptSCDNContentResponseValue(scdnContentResponseValue, "spId$timeStamp$accessURL$result$bsspSign",spPrivKey);
		
		// Read as PORTALID even though the name list begins with spId.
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
		// Signed order is portalId, timeStamp, accessURL, result.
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
		// The pair is joined with an explicit "$" here, whereas verifySSOUserSign builds it
		// through BSSPStringBuffer. A mismatch is returned as false rather than thrown as 001.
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
		// Returns the check result directly. Unlike the response parsers, this method does not
		// itself throw 001 on mismatch.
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
		// Signed in the same order as the arguments later passed to stub.spContinueOrder, with
		// timeStamp second.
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
		
		// With no stub, the method fails with 027 before any network call; the signature computed
		// above is discarded.
		BSSPService stub = GainRemoteBatch.getInstance();
		
		if (stub == null) { 
			throw new SPAPIException("027");
		}
		try {
			spContinueOrderResponse = stub.spContinueOrder(spId, timeStamp, pseudoId, serviceId, serviceName, fee, startTime, endTime, buyPeriod, transactionId, reqSign);
			// A null reply returns null without an exception. Only a RemoteException becomes 019,
			// and it carries the cause.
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
		// The reply's signed text includes fee between timeStamp and transactionId. The request's
		// signed text has more fields and a different order.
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

    /**
     * Confirms a pay-by-item transaction. The request signs spId, timeStamp, serviceId,
     * transactionId. The reply is checked over spId, timeStamp, transactionId, result; serviceId
     * is not in it. A null reply returns null, and a RemoteException becomes 019.
     */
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

    /**
     * Parses the SSO token with the given key and lists the services for spId. Unlike
     * judgeUserRight, there is no ParameterValidate step.
     */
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

    /**
     * Validation runs before the token is parsed. The answer comes from the parsed token, not from
     * a remote call.
     */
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
	return InteriorTools.parseSSO(ssoTokenStr, bcgPubKey);
    }

    public static SSOValidToken getSSOValidToken(String ssoTokenStr,
	    String bcgCertStr) throws SPAPIException
    {
	// The second parameter is a Base64 certificate, not a key. Decoding sits inside the try, so a
	// decode failure is also reported as 133.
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
	return InteriorTools.parseSSO(ssoTokenStr, publicKey);
    }

    public static SSOValidToken getSSOValidTokenWithCert(String ssoTokenStr,
	    String bcgCertStr) throws SPAPIException
    {
	byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
	return getSSOValidTokenWithCert(ssoTokenStr, bcgCert);
    }

    /**
     * Builds an id from spId, 17 characters of the current timestamp and 11 random characters. The
     * timestamp needs at least 18 characters, or substring throws StringIndexOutOfBoundsException.
     * Example: the timestamp 12345678901234567890 gives 12345678901234 plus 678, which is
     * 12345678901234678; the character at index 14 is skipped.
     */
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

	// The total length is the length of spId plus 28, for example 36 for an 8-character spId.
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

    /**
     * Fee and BuyBatch are Integer objects rather than int. They are signed between productName
     * and transactionId, and pageType is signed last.
     */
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
	ParameterValidate.checkSPProductOrderByBatchRequestInput(spId, spId,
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
	// Fee and BuyBatch are not passed to the validator, so a null one throws NullPointerException
	// at toString here.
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
	// transparentString follows the signature, so it is sealed but not signed.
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

    
    /**
     * Parses a batch product-order response. The signed text is spId, timeStamp, fee,
     * transactionId, result. transparentString is outside the signature.
     */
    public static SPProductOrderByBatchResponse decryptSPProductOrderByBatchResponseValue(String spProductOrderByBatchResponseValue,
                                                                                      byte[] bcgPubKey, 
                                                                                      byte[]  spPrivKey)  throws SPAPIException {
    	final String msgPrefix = "[MainFactory], decryptSPProductOrderByBatchResponseValue(), ";
    	String transparentString = "";
    	
    	if (spLog4j.isDebugEnabled()){
    		spLog4j.debug("输入参数、值为：");
    		spLog4j.debug(msgPrefix+"spProductOrderByBatchResponseValue: " + spProductOrderByBatchResponseValue );
    		spLog4j.debug(msgPrefix+"bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey) );
    		spLog4j.debug(msgPrefix+"spPrivKey: ******" );
    	}
    
        if (transparentString == null){
            transparentString = "";
        }

        //输入参数合法性检查 
        ParameterValidate.checkResponseInput(spProductOrderByBatchResponseValue, 
        		bcgPubKey, spPrivKey);
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("输入参数有效！");
        }

        // 数字信封解密
        Properties responseValue = InteriorTools.decryptSPProductOrderByBatchResponseValue(
                        spProductOrderByBatchResponseValue, 
                        "spId$timeStamp$fee$transactionId$result$bsspSign$transparentString",
                        spPrivKey);

        //网关返回的 SPID、时间戳、支付金额、交易流水号、操作结果
        String spId = responseValue.getProperty("SPID");

        String timeStamp = responseValue.getProperty("TIMESTAMP");

        // fee is checked only through the signature. It is neither validated nor put into the
        // returned object.
        String fee = responseValue.getProperty("FEE");

        String transactionId = responseValue.getProperty("TRANSACTIONID");

        String resultStr = responseValue.getProperty("RESULT");

        transparentString = responseValue.getProperty("TRANSPARENTSTRING");

        String bsspSign = responseValue.getProperty("BSSPSIGN");

        if (transparentString == null){
            transparentString = "";
        }

        ParameterValidate.checkGeneralResponseOutput(spId, timeStamp, transactionId, resultStr, 
        		transparentString, bsspSign);

        // 验证网关的签名
        BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
        signStringBuffer.append(spId);
        signStringBuffer.append(timeStamp);
        signStringBuffer.append(fee);
        signStringBuffer.append(transactionId);
        signStringBuffer.append(resultStr);

        String signString = signStringBuffer.toString();

        if (spLog4j.isInfoEnabled()){
            spLog4j.info("签名原文：："+signString);
            spLog4j.info("验证签名原文：："+bsspSign);
        }

        if (!InteriorTools.verifySign(signString, bcgPubKey, bsspSign)) {
            if (spLog4j.isErrorEnabled()){
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息signString= " + signString);
                spLog4j.error("签名验证信息bsspSign= " + bsspSign);
                spLog4j.error("签名bcgCert= " + bcgPubKey);
            }
            throw new SPAPIException("001");
        }
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("验证签名成功");
        }


        // 返回 SPProductOrderByBatchResponse 对象
        int result = Integer.parseInt(resultStr);
        // portalId comes from PORTALID, which is neither in the name list nor signed.
        SPProductOrderByBatchResponse spProductOrderByBatchResponse = new SPProductOrderByBatchResponse(
                        responseValue.getProperty("PORTALID"), spId, timeStamp, transactionId, result, transparentString);
        
        if (spLog4j.isDebugEnabled()){
        	spLog4j.debug("解析后的spProductOrderByBatchResponse对象：\n"+
        			spProductOrderByBatchResponse.toString());
        }

        return spProductOrderByBatchResponse;
    }
    
    public static SPProductOrderByBatchResponse decryptSPProductOrderByBatchResponseValue(String spProductOrderByBatchResponseValue,
            String bcgPubKeyStr, 
            String spPrivKeyStr)  throws SPAPIException {
    	final String msgPrefix = "[MainFactory], decryptSPProductOrderByBatchResponseValue(), ";
    	
    	if (spLog4j.isDebugEnabled()){
    		spLog4j.debug("输入参数、值为：");
    		spLog4j.debug(msgPrefix+"spProductOrderByBatchResponseValue: " + spProductOrderByBatchResponseValue );
    		spLog4j.debug(msgPrefix+"bcgCert: " + bcgPubKeyStr);
    		spLog4j.debug(msgPrefix+"spPrivKey: ******" );
    	}
    		
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr); 
		
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return decryptSPProductOrderByBatchResponseValue(spProductOrderByBatchResponseValue, bcgPubKey, spPrivKey);
    }	
    
    public static SPProductOrderByBatchResponse decryptSPProductOrderByBatchResponseValueWithCert(String spProductOrderByBatchResponseValue,
            String bcgCertStr, String spPrivKeyStr)  throws SPAPIException {
    	
		byte[] bcgCert =  InteriorTools.decodeBase64(bcgCertStr);	
		
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return decryptSPProductOrderByBatchResponseValueWithCert(spProductOrderByBatchResponseValue, bcgCert, spPrivKey);
    }
    
    public static SPProductOrderByBatchResponse decryptSPProductOrderByBatchResponseValueWithCert(String spProductOrderByBatchResponseValue,
                                                                                                  byte[] bcgCert,
                                                                                                  byte[] spPrivKey) throws SPAPIException {
        byte[] bcgPubKey = null;
        try {
            bcgPubKey = (bssp.GetCertInfo(bcgCert)).getPublicKey();
        } catch (Exception e) {
            throw new SPAPIException("133");
        }
        return decryptSPProductOrderByBatchResponseValue(spProductOrderByBatchResponseValue, bcgPubKey,spPrivKey);

    }    
    
    /**
     * Same layout as generateSPItemRequestValue without fee: spId, timeStamp, serviceId,
     * serviceName, serviceItemName, transactionId, sessionTimeout, returnUrl, pageType are signed,
     * and transparentString is sealed after the signature.
     */
    public static String generateSPBatchRequestValue(String spId, String serviceId,
            								 String serviceName, String serviceItemName,
            								 String transactionId, int sessionTimeout, String returnUrl,
            								 String pageType, String transparentString,
            								 byte[] bcgCert,
            								 byte[] spPrivKey) throws SPAPIException {
    	final String msgPrefix = "[MainFactory], generateSPBatchRequestValue(), ";
    	
    	if (spLog4j.isDebugEnabled()){
    		spLog4j.debug("输入参数、值为：");
    		spLog4j.debug(msgPrefix + "spId: "+spId);
    		spLog4j.debug(msgPrefix + "serviceID: "+serviceId);
    		spLog4j.debug(msgPrefix + "serviceName: "+serviceName);
    		spLog4j.debug(msgPrefix + "serviceItemName: "+serviceItemName);
    		spLog4j.debug(msgPrefix + "transactionId: "+transactionId);
    		spLog4j.debug(msgPrefix + "sessionTimeout: "+sessionTimeout);
    		spLog4j.debug(msgPrefix + "returnUrl: "+returnUrl);
    		spLog4j.debug(msgPrefix + "pageType: "+pageType);
    		spLog4j.debug(msgPrefix + "transparentString: "+transparentString);
    		spLog4j.debug(msgPrefix + "bcgCert: "+GeneralTools.bytesToString(bcgCert));
    		spLog4j.debug(msgPrefix + "spPrivKey: ******");
    	}
    	
        if (transparentString == null){
            transparentString = "";
        }
        
        //输入参数合法性检查
        ParameterValidate.checkSPBatchRequestInput(spId, serviceId, serviceName,
        		serviceItemName, transactionId, sessionTimeout, returnUrl,transparentString,  
				bcgCert, spPrivKey);
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("输入参数有效！");
        }
        
        //生成时间戳
        String timeStamp = InteriorTools.generateTimeStamp();
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("生成时间戳（timeStamp): " + timeStamp);
        }

        // 生成签名前的明文(signString)
        BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
        signStringBuffer.append(spId);
        signStringBuffer.append(timeStamp);
        signStringBuffer.append(serviceId);
        signStringBuffer.append(serviceName);
        signStringBuffer.append(serviceItemName);
        signStringBuffer.append(transactionId);
        signStringBuffer.append(sessionTimeout);
        signStringBuffer.append(returnUrl);
        signStringBuffer.append(pageType);

        String signString = signStringBuffer.toString();
        
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("生成签名前的明文(signString): " + signString);
        }

        // 生成签名(signResult)
        String signResult = InteriorTools.generateSign(signString, spPrivKey);
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("签名成功！");
        }

        // 生成数字信封加密前的明文(encryptString)
        BSSPStringBuffer encryptStringBuffer = new BSSPStringBuffer();
        encryptStringBuffer.append(signString);
        encryptStringBuffer.append(signResult);
        encryptStringBuffer.append(transparentString);

        String encryptString = encryptStringBuffer.toString();

        if (spLog4j.isInfoEnabled()){
            spLog4j.info("生成数字信封前的明文(encryptString): " + encryptString);
        }

        // 生成数字信封(digiEnvelop)
        String digiEnvelop = InteriorTools.generateDigiEnvelop(encryptString, bcgCert);
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("digiEnvelop加密成功");
        }

        // 把 spId 和 digiEnvelop 进行 URL 编码
        BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();
        urlStringBuffer.append(spId);
        urlStringBuffer.append(digiEnvelop);
        String urlString = urlStringBuffer.toString();
        String returnStr = InteriorTools.encodeUrl(urlString);
        
        if (spLog4j.isDebugEnabled()){
        	spLog4j.debug("返回生成的请求包 ："+returnStr);
        }
        return returnStr;
    }
    
    public static String generateSPBatchRequestValue(String spId, String serviceId,
            String serviceName, String serviceItemName,
            String transactionId, int sessionTimeout, String returnUrl,
            String pageType, String transparentString,
            String bcgCertStr,
            String spPrivKeyStr) throws SPAPIException {
    	final String msgPrefix = "[MainFactory], generateSPBatchRequestValue(), ";
		
		if (spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
    		spLog4j.debug(msgPrefix + "spId: "+spId);
    		spLog4j.debug(msgPrefix + "serviceID: "+serviceId);
    		spLog4j.debug(msgPrefix + "serviceName: "+serviceName);
    		spLog4j.debug(msgPrefix + "serviceItemName: "+serviceItemName);
    		spLog4j.debug(msgPrefix + "transactionId: "+transactionId);
    		spLog4j.debug(msgPrefix + "sessionTimeout: "+sessionTimeout);
    		spLog4j.debug(msgPrefix + "returnUrl: "+returnUrl);
    		spLog4j.debug(msgPrefix + "pageType: "+pageType);
    		spLog4j.debug(msgPrefix + "transparentString: "+transparentString);
    		spLog4j.debug(msgPrefix + "bcgCertStr: "+bcgCertStr);
    		spLog4j.debug(msgPrefix + "spPrivKeyStr: ******");
		}
		
		if (transparentString == null){
			transparentString = "";
		}
		
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr); 
		
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		return generateSPBatchRequestValue(spId, serviceId, serviceName,
                serviceItemName, transactionId, sessionTimeout, returnUrl,
                pageType, transparentString, 
                bcgCert , spPrivKey);
    }


    /**
     * The signed text has sixteen fields in parameter order, with timeStamp second and returnUrl
     * last. This request has no pageType.
     */
    public static String generateSPAccountBeginRequestValue(String spId, 
            												String productId,
            												String productName,
            												String serviceId,
            												String serviceName, 
            												String serviceItemName,
            												String transactionId, 
            												int sequenceId, 
            												String accountType,
            												int lockAmount, 
            												int sessionTimeout, 
            												String ratePolicyDesc,
            												String startTime, 
            												String endTime, 
            												String returnUrl, 
            												String transparentString,
            												byte[] bcgCert,
            												byte[] spPrivKey) throws SPAPIException {
    	
    	final String msgPrefix = "[MainFactory], generateSPAccountBeginRequestValue(), ";
    	
    	if (spLog4j.isDebugEnabled()){
    		spLog4j.debug("输入参数、值为：");
    		spLog4j.debug(msgPrefix + "spId: "+spId);
    		spLog4j.debug(msgPrefix + "productId: "+productId);
    		spLog4j.debug(msgPrefix + "productName: "+productName);
    		spLog4j.debug(msgPrefix + "serviceID: "+serviceId);
    		spLog4j.debug(msgPrefix + "serviceName: "+serviceName);
    		spLog4j.debug(msgPrefix + "serviceItemName: "+serviceItemName);
    		spLog4j.debug(msgPrefix + "transactionId: "+transactionId);
    		spLog4j.debug(msgPrefix + "sequenceId: "+sequenceId);
    		spLog4j.debug(msgPrefix + "accountType: "+accountType);
    		spLog4j.debug(msgPrefix + "lockAmount: "+lockAmount);
    		spLog4j.debug(msgPrefix + "sessionTimeout: "+sessionTimeout);
    		spLog4j.debug(msgPrefix + "ratePolicyDesc: "+ratePolicyDesc);
    		spLog4j.debug(msgPrefix + "startTime: "+startTime);
    		spLog4j.debug(msgPrefix + "endTime: "+endTime);
    		spLog4j.debug(msgPrefix + "returnUrl: "+returnUrl);
    		spLog4j.debug(msgPrefix + "transparentString: "+transparentString);
    		spLog4j.debug(msgPrefix + "bcgCert: "+GeneralTools.bytesToString(bcgCert));
    		spLog4j.debug(msgPrefix + "spPrivKey: ******");
    	}
        if (transparentString == null){
            transparentString = "";
        }
        
        ParameterValidate.checkSPAccountBeginInput(spId, productId, productName,
            serviceId, serviceName, serviceItemName, transactionId, sequenceId,
            accountType, lockAmount, sessionTimeout, ratePolicyDesc, startTime,
            endTime, returnUrl, transparentString, 
            bcgCert, spPrivKey);
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("输入参数有效！");
        }

        // 生成时间戳 
        String timeStamp = InteriorTools.generateTimeStamp();
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("生成时间戳（timeStamp): " + timeStamp);
        }

        // 生成签名前的明文(signString)
        BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
        // The receiver rebuilds this exact sequence. The ints sequenceId, lockAmount and
        // sessionTimeout are appended where they stand in the parameter list.
        signStringBuffer.append(spId);
        signStringBuffer.append(timeStamp);
        signStringBuffer.append(productId);
        signStringBuffer.append(productName);
        signStringBuffer.append(serviceId);
        signStringBuffer.append(serviceName);
        signStringBuffer.append(serviceItemName);
        signStringBuffer.append(transactionId);
        signStringBuffer.append(sequenceId);
        signStringBuffer.append(accountType);
        signStringBuffer.append(lockAmount);
        signStringBuffer.append(sessionTimeout);
        signStringBuffer.append(ratePolicyDesc);
        signStringBuffer.append(startTime);
        signStringBuffer.append(endTime);
        signStringBuffer.append(returnUrl);

        String signString = signStringBuffer.toString();
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("生成签名前的明文(signString): " + signString);
        }

        
        // 生成签名(signResult)
        String signResult = InteriorTools.generateSign(signString, spPrivKey);
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("签名成功！");
        }

        // 生成数字信封加密前的明文(encryptString)
        BSSPStringBuffer encryptStringBuffer = new BSSPStringBuffer();
        encryptStringBuffer.append(signString);
        encryptStringBuffer.append(signResult);
        encryptStringBuffer.append(transparentString);

        String encryptString = encryptStringBuffer.toString();
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("生成数字信封前的明文(encryptString): " + encryptString);
        }

        // 生成数字信封(digiEnvelop)
        String digiEnvelop = InteriorTools.generateDigiEnvelop(encryptString, bcgCert);
        if (spLog4j.isInfoEnabled()){
            spLog4j.info("digiEnvelop加密成功");
        }

        // 把 spId 和 digiEnvelop 进行 URL 编码
        BSSPStringBuffer urlStringBuffer = new BSSPStringBuffer();
        urlStringBuffer.append(spId);
        urlStringBuffer.append(digiEnvelop);
        String urlString = urlStringBuffer.toString();
        String returnStr = InteriorTools.encodeUrl(urlString);
        
        if (spLog4j.isDebugEnabled()){
        	spLog4j.debug("返回生成的请求包 ："+returnStr);
        }
        return returnStr;
    }

	/**
     * 生成SP账户申请请求字段值。证书和私钥以Base64字符串传入，解码后交由字节数组版本处理。
     * 
     * @param transparentString
     *            透传参数，为null时按空串处理。
     * @param bcgCert
     *            Base64编码的BCG证书。
     * @param spPrivKey
     *            Base64编码的SP私钥。
     * @return 请求字段value值。
     * @throws SPAPIException
     *             SP API错误。
     */
	public static String generateSPAccountBeginRequestValue(String spId,
			String productId, String productName, String serviceId,
			String serviceName, String serviceItemName, String transactionId,
			int sequenceId, String accountType, int lockAmount,
			int sessionTimeout, String ratePolicyDesc, String startTime,
			String endTime, String returnUrl, String transparentString,
			String bcgCert, String spPrivKey) throws SPAPIException
		{

		final String msgPrefix = "[MainFactory], generateSPAccountBeginRequestValue(), ";

		// 输入参数调试
		if (spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "productId: " + productId);
			spLog4j.debug(msgPrefix + "productName: " + productName);
			spLog4j.debug(msgPrefix + "serviceID: " + serviceId);
			spLog4j.debug(msgPrefix + "serviceName: " + serviceName);
			spLog4j.debug(msgPrefix + "serviceItemName: " + serviceItemName);
			spLog4j.debug(msgPrefix + "transactionId: " + transactionId);
			spLog4j.debug(msgPrefix + "sequenceId: " + sequenceId);
			spLog4j.debug(msgPrefix + "accountType: " + accountType);
			spLog4j.debug(msgPrefix + "lockAmount: " + lockAmount);
			spLog4j.debug(msgPrefix + "sessionTimeout: " + sessionTimeout);
			spLog4j.debug(msgPrefix + "ratePolicyDesc: " + ratePolicyDesc);
			spLog4j.debug(msgPrefix + "startTime: " + startTime);
			spLog4j.debug(msgPrefix + "endTime: " + endTime);
			spLog4j.debug(msgPrefix + "returnUrl: " + returnUrl);
			spLog4j.debug(msgPrefix + "transparentString: " + transparentString);
			spLog4j.debug(msgPrefix + "bcgCert: " + bcgCert);
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		if (transparentString == null)
		{
			transparentString = "";
		}

		// 解码证书和私钥并生成请求字段值
		byte[] bcgCertByte = InteriorTools.decodeBase64(bcgCert);
		byte[] spPrivKeyByte = InteriorTools.decodeBase64(spPrivKey);

		return generateSPAccountBeginRequestValue(spId, productId, productName,
				serviceId, serviceName, serviceItemName, transactionId,
				sequenceId, accountType, lockAmount, sessionTimeout,
				ratePolicyDesc, startTime, endTime, returnUrl,
				transparentString, bcgCertByte, spPrivKeyByte);
	}

	/**
	 * 对SP账户申请响应字段值进行解析：用SP私钥解密，校验返回参数，并用BCG公钥验证签名。
	 * 
	 * @param spAccountBeginResponseValue
	 *            响应字段value值。
	 * @param bcgPubKey
	 *            BCG公钥。
	 * @param spPrivKey
	 *            SP私钥。
	 * @return 类型为SPAccountBeginResponse的对象。
	 * @throws SPAPIException
	 *             SP API错误，签名有误时错误码为001。
	 */
	public static SPAccountBeginResponse decryptSPAccountBeginResponseValue(
			String spAccountBeginResponseValue, byte[] bcgPubKey,
			byte[] spPrivKey) throws SPAPIException
		{

		final String msgPrefix = "[MainFactory], decryptSPAccountBeginResponseValue(), ";
		String transparentString = "";

		// 输入参数调试
		if (spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spAccountBeginResponseValue: "
					+ spAccountBeginResponseValue);
			spLog4j.debug(msgPrefix + "bcgPubKey: "
					+ GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		if (transparentString == null)
		{
			transparentString = "";
		}

		// 校验输入参数
		ParameterValidate.checkResponseInput(spAccountBeginResponseValue,
				bcgPubKey, spPrivKey);

		if (spLog4j.isInfoEnabled())
		{
			spLog4j.info("输入参数有效！");
		}

		// 解密响应字段值
		Properties responseValue = InteriorTools
				.decryptSPProductOrderByBatchResponseValue(
						spAccountBeginResponseValue,
						"spId$timeStamp$transactionId$lockedAmount$result$bsspSign$transparentString",
						spPrivKey);
		// Decrypted with the batch-order decryptor; only the name list differs. lockedAmount sits
		// between transactionId and result, in the list and in the signed text alike.
		String spId = responseValue.getProperty("SPID");
		String timeStamp = responseValue.getProperty("TIMESTAMP");
		String transactionId = responseValue.getProperty("TRANSACTIONID");
		String resultStr = responseValue.getProperty("RESULT");
		transparentString = responseValue.getProperty("TRANSPARENTSTRING");
		String bsspSign = responseValue.getProperty("BSSPSIGN");
		String lockedAmount = responseValue.getProperty("LOCKEDAMOUNT");

		if (transparentString == null)
		{
			transparentString = "";
		}

		// 校验返回参数
		ParameterValidate.checkSPAccountBeginResponseOutput(spId, timeStamp,
				transactionId, resultStr, lockedAmount, transparentString,
				bsspSign);

		// 生成签名字符串
		final BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
		signStringBuffer.append(spId);
		signStringBuffer.append(timeStamp);
		signStringBuffer.append(transactionId);
		signStringBuffer.append(lockedAmount);
		signStringBuffer.append(resultStr);
		String signString = signStringBuffer.toString();

		// 验证签名
		if (!InteriorTools.verifySign(signString, bcgPubKey, bsspSign))
		{
			if (spLog4j.isErrorEnabled())
			{
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息signString= " + signString);
				spLog4j.error("签名验证信息bsspSign= " + bsspSign);
				spLog4j.error("签名bcgCert= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}

		if (spLog4j.isInfoEnabled())
		{
			spLog4j.info("验证签名成功");
		}

		int result = Integer.parseInt(resultStr);
		// lockedAmount and result are parsed only after verification. Non-numeric text throws
		// NumberFormatException.
		SPAccountBeginResponse spAccountBeginResponse = new SPAccountBeginResponse(
				spId, timeStamp, Integer.parseInt(lockedAmount), transactionId,
				result, transparentString);

		if (spLog4j.isDebugEnabled())
		{
			spLog4j.debug("解析后的spAccountBeginResponse对象：\n"
					+ spAccountBeginResponse.toString());
		}

		return spAccountBeginResponse;
	}

	/**
	 * 对SP账户申请响应字段值进行解析，公钥和私钥以Base64字符串传入。
	 * 
	 * @param spAccountBeginValue
	 *            响应字段value值。
	 * @param bcgCert
	 *            Base64编码的BCG公钥。
	 * @param spPrivKey
	 *            Base64编码的SP私钥。
	 * @return 类型为SPAccountBeginResponse的对象。
	 * @throws SPAPIException
	 *             SP API错误。
	 */
	public static SPAccountBeginResponse decryptSPAccountBeginResponseValue(
			String spAccountBeginValue, String bcgCert, String spPrivKey)
			throws SPAPIException
		{

		final String msgPrefix = "[MainFactory], decryptAccountBeginResponseValue(), ";

		// 输入参数调试
		if (spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spAccountBeginValue: "
					+ spAccountBeginValue);
			spLog4j.debug(msgPrefix + "bcgCert: " + bcgCert);
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		// 解码公钥和私钥后解析响应字段值

		byte[] bcgCertByte = InteriorTools.decodeBase64(bcgCert);
		byte[] spPrivKeyByte = InteriorTools.decodeBase64(spPrivKey);

		return decryptSPAccountBeginResponseValue(spAccountBeginValue,
				bcgCertByte, spPrivKeyByte);
	}

	/**
	 * 对SP账户申请响应字段值进行解析，BCG证书和私钥以Base64字符串传入。
	 */
	public static SPAccountBeginResponse decryptSPAccountBeginResponseValueWithCert(
			String spAccountBeginResponseValue, String bcgCertStr,
			String spPrivKeyStr) throws SPAPIException
		{
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return decryptSPAccountBeginResponseValueWithCert(
				spAccountBeginResponseValue, bcgCert, spPrivKey);
	}

	/**
	 * 从BCG证书中取出公钥后解析SP账户申请响应字段值。
	 * 
	 * @throws SPAPIException
	 *             证书无法解析时错误码为133。
	 */
	public static SPAccountBeginResponse decryptSPAccountBeginResponseValueWithCert(
			String spAccountBeginResponseValue, byte[] bcgCert,
			byte[] spPrivKey) throws SPAPIException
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
		return decryptSPAccountBeginResponseValue(spAccountBeginResponseValue,
				publicKey, spPrivKey);
	}

	/**
	 * 对SP批量产品订购响应字段值进行解析：用SP私钥解密，校验返回参数，并用BCG公钥验证签名。
	 * 
	 * @param SPBatchResponseValue
	 *            响应字段value值。
	 * @param bcgPubKey
	 *            BCG公钥。
	 * @param spPrivKey
	 *            SP私钥。
	 * @return 类型为SPBatchResponse的对象。
	 * @throws SPAPIException
	 *             SP API错误，签名有误时错误码为001。
	 */
	public static SPBatchResponse decryptSPBatchResponseValue(
			String SPBatchResponseValue, byte[] bcgPubKey, byte[] spPrivKey)
			throws SPAPIException
		{

		final String msgPrefix = "[MainFactory], decryptSPBatchResponseValue(), ";

		// 输入参数调试
		if (spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "SPBatchResponseValue: "
					+ SPBatchResponseValue);
			spLog4j.debug(msgPrefix + "bcgPubKey: "
					+ GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		// 校验输入参数
		ParameterValidate.checkResponseInput(SPBatchResponseValue, bcgPubKey,
				spPrivKey);

		if (spLog4j.isInfoEnabled())
		{
			spLog4j.info("输入参数有效！");
		}

		// 解密响应字段值
		Properties responseValue = InteriorTools.decryptResponseValue(
				SPBatchResponseValue,
				"spId$timeStamp$fee$transactionId$result$bsspSign$transparentString",
				spPrivKey);
		String spId = responseValue.getProperty("SPID");
		String timeStamp = responseValue.getProperty("TIMESTAMP");
		String fee = responseValue.getProperty("FEE");
		String transactionId = responseValue.getProperty("TRANSACTIONID");
		String resultStr = responseValue.getProperty("RESULT");
		String bsspSign = responseValue.getProperty("BSSPSIGN");
		String transparentString = responseValue.getProperty("TRANSPARENTSTRING");

		if (transparentString == null)
		{
			transparentString = "";
		}

		// 校验返回参数
		ParameterValidate.checkSPBatchResponseOutput(spId, timeStamp,
				transactionId, resultStr, transparentString, bsspSign);

		// 生成签名字符串
		final BSSPStringBuffer signStringBuffer = new BSSPStringBuffer();
		signStringBuffer.append(spId);
		signStringBuffer.append(timeStamp);
		// fee is covered by the signature but is not part of the returned SPBatchResponse.
		signStringBuffer.append(fee);
		signStringBuffer.append(transactionId);
		signStringBuffer.append(resultStr);
		String signString = signStringBuffer.toString();

		// 验证签名
		if (!InteriorTools.verifySign(signString, bcgPubKey, bsspSign))
		{
			if (spLog4j.isErrorEnabled())
			{
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息signString= " + signString);
				spLog4j.error("签名验证信息bsspSign= " + bsspSign);
				spLog4j.error("签名bcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}

		if (spLog4j.isInfoEnabled())
		{
			spLog4j.info("验证签名成功");
		}

		int result = Integer.parseInt(resultStr);
		SPBatchResponse spBatchResponse = new SPBatchResponse(spId, timeStamp,
				transactionId, result, transparentString);

		if (spLog4j.isDebugEnabled())
		{
			spLog4j.debug("解析后的spBatchResponse对象：\n"
					+ spBatchResponse.toString());
		}

		return spBatchResponse;
	}

	/**
     * 对SP批量产品订购响应字段值进行解析，公钥和私钥以Base64字符串传入。
     * 
     * @param SPBatchResponseValue
     *            响应字段value值。
     * @param bcgPubKeyStr
     *            Base64编码的BCG公钥。
     * @param spPrivKeyStr
     *            Base64编码的SP私钥。
     * @return 类型为SPBatchResponse的对象。
     * @throws SPAPIException
     *             SP API错误。
     */
	public static SPBatchResponse decryptSPBatchResponseValue(
			String SPBatchResponseValue, String bcgPubKeyStr, String spPrivKeyStr)
			throws SPAPIException
		{

		final String msgPrefix = "[MainFactory], decryptSPBatchResponseValue(), ";

		// 输入参数调试
		if (spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "SPBatchResponseValue: "
					+ SPBatchResponseValue);
			spLog4j.debug(msgPrefix + "bcgPubKeyStr: " + bcgPubKeyStr);
			spLog4j.debug(msgPrefix + "spPrivKeyStr: ******");
		}

		// 解码公钥和私钥后解析响应字段值
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return decryptSPBatchResponseValue(SPBatchResponseValue, bcgPubKey,
				spPrivKey);
	}

	/**
	 * 从BCG证书中取出公钥后解析SP批量产品订购响应字段值。
	 * 
	 * @throws SPAPIException
	 *             证书无法解析时错误码为133。
	 */
	public static SPBatchResponse decryptSPBatchResponseValueWithCert(
			String spBatchResponseValue, byte[] bcgCert, byte[] spPrivKey)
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
		return decryptSPBatchResponseValue(spBatchResponseValue, publicKey,
				spPrivKey);
	}

	/**
	 * 对SP批量产品订购响应字段值进行解析，BCG证书和私钥以Base64字符串传入。
	 */
	public static SPBatchResponse decryptSPBatchResponseValueWithCert(
			String spBatchResponseValue, String bcgCertStr, String spPrivKeyStr)
			throws SPAPIException
		{
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return decryptSPBatchResponseValueWithCert(spBatchResponseValue,
				bcgCert, spPrivKey);
	}

	/**
	 * The request signs spId, timeStamp, serviceId, transactionId. The reply is checked over spId,
	 * timeStamp, transactionId, result.
	 */
	public static AccountByBatchConfirmResponse sendSPAccountByBatchConfirmRequest(
			String spId, String serviceId, String transactionId,
			byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException
		{
		final String msgPrefix = "[MainFactory], sendSPAccountByBatchConfirmRequest(), ";

		// 输入参数调试
		if (spLog4j.isDebugEnabled())
		{
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "serviceId: " + serviceId);
			spLog4j.debug(msgPrefix + "transactionId: " + transactionId);
			spLog4j.debug(msgPrefix + "bcgPubKey: "
					+ GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		// 校验输入参数
		ParameterValidate.checkSPAccountByBatchConfirmRequestInput(spId,
				serviceId, transactionId, bcgPubKey, spPrivKey);

		// 产生时间戳
		final String timeStamp = InteriorTools.generateTimeStamp();

		// 生成签名
		final BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(serviceId);
		reqSignStringBuffer.append(transactionId);
		final String reqSignString = reqSignStringBuffer.toString();
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		// 接收soap返回的字段值
		SPAccountByBatchConfirmResponse spAccountByBatchConfirmResponse = null;

		// 取远程批订单发起接口
		BSSPService stub = GainRemoteBatch.getInstance();

		if (null == stub)
		{
			throw new SPAPIException("027");
		}

		try
		{

			spAccountByBatchConfirmResponse = stub.spAccountByBatchConfirm(
					spId, timeStamp, serviceId, transactionId, reqSign);

			// 判断soap返回的对象是否为空
			if (spAccountByBatchConfirmResponse == null)
			{
				if (spLog4j.isErrorEnabled())
				{
					spLog4j
							.error("spAccountByBatchConfirmResponse方法，soap通讯返回对象异常！ ");
				}

				return null;
			}

		}
		catch (RemoteException e)
		{
			// 通讯异常时与无返回对象时一样返回null
			return null;
		}

		// 获取soap返回的字段值
		String resSpId = spAccountByBatchConfirmResponse.getSpID();
		String resTimeStamp = spAccountByBatchConfirmResponse.getTimeStamp();
		String resTransactionId = spAccountByBatchConfirmResponse
				.getTransactionID();
		int resResult = spAccountByBatchConfirmResponse.getResult();
		String resBsspSign = spAccountByBatchConfirmResponse.getBsspSign();

		// 日志记录soap返回的参数
		if (spLog4j.isInfoEnabled())
		{
			spLog4j.info("soap返回的参数为!");
			spLog4j.info("SpId: " + resSpId);
			spLog4j.info("TimeStamp: " + resTimeStamp);
			spLog4j.info("TransactionId: " + resTransactionId);
			spLog4j.info("Result: " + resResult);
			spLog4j.info("BsspSign: " + resBsspSign);
		}

		// 校验soap返回的参数
		ParameterValidate
				.checkSPAccountByBatchConfirmResponseOutput(resSpId,
						resTimeStamp, resTransactionId, resResult, resBsspSign);

		if (spLog4j.isInfoEnabled())
		{
			spLog4j.info("soap返回的参数有效!");
		}

		// 验证签名开始

		// 生成签名字符串
		final BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resTimeStamp);
		resSignStringBuffer.append(resTransactionId);
		resSignStringBuffer.append(resResult);

		String resSignString = resSignStringBuffer.toString();

		if (spLog4j.isInfoEnabled())
		{
			spLog4j.info("签名明文信息resSignString= " + resSignString);
			spLog4j.info("签名验证信息resBsspSign= " + resBsspSign);
			spLog4j.info("签名bcgPubKey= " + bcgPubKey);
		}

		// 验证签名
		if (!InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign))
		{
			if (spLog4j.isErrorEnabled())
			{
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
				spLog4j.error("签名bcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}
		else
		{
			// 验证签名正确
			AccountByBatchConfirmResponse accountByBatchConfirmResponse = new AccountByBatchConfirmResponse(
					resSpId, resTimeStamp, resTransactionId, resResult);

			if (spLog4j.isInfoEnabled())
			{
				spLog4j.info(accountByBatchConfirmResponse.toString());
			}

			return accountByBatchConfirmResponse;
		}

	}


	/**
	 * 
	 * @param 	spId
	 * @param   serviceId
	 * @param   transactionId
	 * @param   bcgPubKeyStr
	 * @param   spPrivKeyStr
	 * @return	Response to sendSPAccountByBatchConfirmRequest
	 * @throws 	SPAPIException
	 */
	public static AccountByBatchConfirmResponse sendSPAccountByBatchConfirmRequest(
			String spId, String serviceId, String transactionId, String bcgPubKeyStr, String spPrivKeyStr)
			throws SPAPIException {
		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return sendSPAccountByBatchConfirmRequest( spId,  serviceId,  transactionId,  bcgPubKey,  spPrivKey);
	}
		
	public static AccountByBatchConfirmResponse sendSPAccountByBatchConfirmRequestWithCert(
			String spId, String serviceId, String transactionId, byte[] bcgCert, byte[] spPrivKey)
			throws SPAPIException {
		byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return sendSPAccountByBatchConfirmRequest(spId, serviceId, transactionId, publicKey, spPrivKey);		
	}

    public static AccountByBatchConfirmResponse sendSPAccountByBatchConfirmRequestWithCert(
			String spId, String serviceId, String transactionId, String bcgCertStr, String spPrivKeyStr)
			throws SPAPIException {
		 byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		 byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		 return sendSPAccountByBatchConfirmRequestWithCert( spId,  serviceId,  transactionId,  bcgCert,  spPrivKey);
	}
	/**
	 * 
	 * @param spId
	 * @param productId
	 * @param serviceId
	 * @param transactionId
	 * @param sequenceId
	 * @param accountType
	 * @param consumedCount
	 * @param lockAmount
	 * @param sessionTimeout
	 * @param startTime
	 * @param endTime
	 * @param bcgPubKey
	 * @param spPrivKey
	 * @return	A response of sendSPContinueLockRequest
	 * @throws 	SPAPIException if errors happen
	 */
    public static ContinueLockResponse sendSPContinueLockRequest(
	    	String spId, String productId, String serviceId, 
	    	String transactionId, int sequenceId, 
	    	String accountType, int consumedCount, int lockAmount, 
	    	int sessionTimeout, String startTime, String endTime, 
	    	byte[] bcgPubKey, byte[] spPrivKey)
    throws SPAPIException {
    	
		// The request is signed over twelve fields in argument order, with timeStamp second. The
		// reply is checked over spId, timeStamp, transactionId, confirmFee, totalFee,
		// lockedAmount, result.
		final String msgPrefix = "[MainFactory], sendSPContinueLockRequest(), ";
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "productId: " + productId);
			spLog4j.debug(msgPrefix + "serviceId: " + serviceId);
			spLog4j.debug(msgPrefix + "transactionId: " + transactionId);
			spLog4j.debug(msgPrefix + "sequenceId: " + sequenceId);
			spLog4j.debug(msgPrefix + "accountType: " + accountType);
			spLog4j.debug(msgPrefix + "consumedCount: " + consumedCount);
			spLog4j.debug(msgPrefix + "lockAmount: " + lockAmount);
			spLog4j.debug(msgPrefix + "startTime: " + startTime);
			spLog4j.debug(msgPrefix + "endTime: " + endTime);
			spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		/************************************************************************************
		 * 校验输入参数
		 ************************************************************************************/
		ParameterValidate.checkSPContinueLockRequestInput(
				spId, productId, serviceId, transactionId, sequenceId,
				accountType, consumedCount, lockAmount, sessionTimeout, startTime, endTime,
				bcgPubKey, spPrivKey);

		String resTransparentString = ""; // 透传字段
		int resLockedAmount = 0;
		int resConfirmFee = 0;
		int resTotalFee = 0;
		
		String resBsspSign = ""; // 响应报文签名

		String timeStamp = InteriorTools.generateTimeStamp();

		/************************************************************************************
		 * 对报文中的执行签名,先指定命名参数与实参数
		 ***********************************************************************************/
		{
			BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();

			reqSignStringBuffer.append(spId);
			reqSignStringBuffer.append(timeStamp);
			reqSignStringBuffer.append(productId);
			reqSignStringBuffer.append(serviceId);
			reqSignStringBuffer.append(transactionId);
			reqSignStringBuffer.append(sequenceId);
			reqSignStringBuffer.append(accountType);
			reqSignStringBuffer.append(consumedCount);
			reqSignStringBuffer.append(lockAmount);
			reqSignStringBuffer.append(sessionTimeout);
			reqSignStringBuffer.append(startTime);
			reqSignStringBuffer.append(endTime);

			String reqSignString = reqSignStringBuffer.toString();

			// 进行签名运算
			// 调用签名方法，传入明文和SP的私钥数组
			String reqSign = InteriorTools.generateSign(reqSignString,
					spPrivKey);

			/*
			 * 此处封装SP续锁请求信息
			 */

			SPContinueLockResponse spContinueLockResponse = null;
			
			BSSPService stub = GainRemoteBatch.getInstance();
			         //得到BSSP提供的BSSPService接口
			if (null == stub){
				throw new SPAPIException("027");
			}

			try {
				spContinueLockResponse = stub.spContinueLock(spId, timeStamp, productId, 
						serviceId, transactionId, sequenceId, 
						accountType, consumedCount, lockAmount, 
						sessionTimeout, startTime, endTime, reqSign);
						
				// 判断返回是否出现异常
				if (null == spContinueLockResponse) {
					if (spLog4j.isErrorEnabled()) {
						spLog4j.error("sendSPContinueLockRequest方法，soap通讯返回对象异常！ ");
					}
					return null;
				}
			} catch (RemoteException ex) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("soap通讯失败！ " + ex.getMessage());
				}
				throw new SPAPIException("019", ex);

			} // 调用业务失败
			
			/*
			 * 对响应报文作业务处理，先获取所有参数
			 */
			String resSpId = spContinueLockResponse.getSpID();
			String resTimeStamp = spContinueLockResponse.getTimeStamp();
			String resTransactionId = spContinueLockResponse.getTransactionID();
			 
			 resConfirmFee = spContinueLockResponse.getConfirmFee();
			 resTotalFee = spContinueLockResponse.getTotalFee();
			 // The reply's getLockedMoney supplies the value called lockedAmount in the signed
			 // text and in the result object.
			 resLockedAmount = spContinueLockResponse.getLockedMoney();
			int resResult = spContinueLockResponse.getResult();
			resBsspSign = spContinueLockResponse.getBsspSign();

			
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("soap返回的参数为!");
				spLog4j.info("SpId: " + resSpId);
				spLog4j.info("TimeStamp: " + resTimeStamp);
				spLog4j.info("TransactionId: " + resTransactionId);
				spLog4j.info("ConfirmFee: " + resConfirmFee);
				spLog4j.info("TotalFee: " + resTotalFee);
				spLog4j.info("LockedAmount: " + resLockedAmount);
				spLog4j.info("Result: " + resResult);
				spLog4j.info("BsspSign: " + resBsspSign);
			}
			// /判断获取的参数是否有效
			ParameterValidate.checkSPContinueLockResponseOutput(resSpId,
					resTimeStamp, resTransactionId,  resConfirmFee, resTotalFee, resLockedAmount, resResult, resBsspSign);

			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("soap返回的参数有效!");
			}
			// 开始验签,同样要重组验签明文
			{
				BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();

				resSignStringBuffer.append(resSpId);
				resSignStringBuffer.append(resTimeStamp);
				resSignStringBuffer.append(resTransactionId);
				 resSignStringBuffer.append(resConfirmFee);
				 resSignStringBuffer.append(resTotalFee);
				 resSignStringBuffer.append(resLockedAmount);
				resSignStringBuffer.append(resResult);

				String resSignString = resSignStringBuffer.toString();
				// 调用验签方法,传入明文、公钥和签名
				if (spLog4j.isInfoEnabled()) {
					spLog4j.info("签名明文信息resSignString= " + resSignString);
					spLog4j.info("签名验证信息resBsspSign= " + resBsspSign);
					spLog4j.info("签名bcgPubKey= " + bcgPubKey);
				}
				boolean verifyFlag = InteriorTools.verifySign(resSignString,
						bcgPubKey,resBsspSign);
				if (!verifyFlag) {
					// 验签出错
					if (spLog4j.isErrorEnabled()) {
						spLog4j.error("签名有误");
						spLog4j.error("签名明文信息resSignString= " + resSignString);
						spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
						spLog4j.error("签名bcgPubKey= " + bcgPubKey);
					}
					
					throw new SPAPIException("001");
				}
			}

			ContinueLockResponse continueLockResponse = new ContinueLockResponse(
					resSpId, resTimeStamp, resTransactionId,
					resConfirmFee, resTotalFee, resLockedAmount, resResult);
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info(continueLockResponse.toString());
			}
			return continueLockResponse;
		}
    }
    
    public static ContinueLockResponse sendSPContinueLockRequest(
	    	String spId, String productId, String serviceId, 
	    	String transactionId, int sequenceId, 
	    	String accountType, int consumedCount, int lockAmount,
	    	int sessionTimeout, String startTime, String endTime,
	    	String bcgPubKeyStr, String spPrivKeyStr)
    throws SPAPIException {
	    byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
	    byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
	    return sendSPContinueLockRequest( spId,  productId,  serviceId, 
	    	 transactionId,  sequenceId, 
	     accountType,  consumedCount, lockAmount,
			 sessionTimeout,  startTime, endTime,
			 bcgPubKey, spPrivKey);
    }

    public static ContinueLockResponse sendSPContinueLockRequestWithCert(
	    	String spId, String productId, String serviceId, 
	    	String transactionId, int sequenceId, 
	    	String accountType, int consumedCount, int lockAmount,
	    	int sessionTimeout, String startTime, String endTime,
	    	byte[] bcgCert, byte[] spPrivKey)
    throws SPAPIException {
		byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		
	    
	    return sendSPContinueLockRequest(spId, productId, serviceId, 
	    		transactionId, sequenceId, 
	    		accountType, consumedCount, lockAmount,
	    		sessionTimeout, startTime, endTime,
	    		publicKey, spPrivKey);
    }
    
    
    
    
    public static ContinueLockResponse sendSPContinueLockRequestWithCert(
	    	String spId, String productId, String serviceId, 
	    	String transactionId, int sequenceId, 
	    	String accountType, int consumedCount, int lockAmount,
	    	int sessionTimeout, String startTime, String endTime,
	    	String bcgCertStr, String spPrivKeyStr)
    throws SPAPIException {
	    byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
	    byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
	    return sendSPContinueLockRequestWithCert( spId,  productId,  serviceId, 
	    	 transactionId,  sequenceId, 
	     accountType,  consumedCount, lockAmount,
			 sessionTimeout,  startTime, endTime,
			 bcgCert, spPrivKey);
   }
    
    /**
     * Send account stop request to BCG.
     * @param spId
     * @param productId
     * @param serviceId
     * @param serviceName
     * @param serviceItemName
     * @param transactionId
     * @param sequenceId
     * @param accountType
     * @param consumedCount
     * @param startTime
     * @param endTime
     * @param bcgPubKey
     * @param spPrivKey
     * @return The response to sendSPAccountStopRequest
     * @throws SPAPIException
     */
    public static AccountStopResponse sendSPAccountStopRequest(
	    	String spId, String productId, String serviceId, 
	    	String serviceName, String serviceItemName, String transactionId, 
	    	int sequenceId, String accountType, int consumedCount, 
	    	String startTime, String endTime, byte[] bcgPubKey, 
	    	byte[] spPrivKey) 
    throws SPAPIException {
    	
		// The request is signed over twelve fields in argument order, with timeStamp second. The
		// reply is checked over spId, timeStamp, transactionId, fee, totalFee, result.
		final String msgPrefix = "[MainFactory], sendSPAccountStopRequest(), ";
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");		
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "productId: " + productId);
			spLog4j.debug(msgPrefix + "serviceId: " + serviceId);
			spLog4j.debug(msgPrefix + "serviceName: " + serviceName);
			spLog4j.debug(msgPrefix + "serviceItemName: " + serviceItemName);
			spLog4j.debug(msgPrefix + "transactionId: " + transactionId);
			spLog4j.debug(msgPrefix + "sequenceId: " + sequenceId);
			spLog4j.debug(msgPrefix + "accountType: " + accountType);
			spLog4j.debug(msgPrefix + "consumedCount: " + consumedCount);
			spLog4j.debug(msgPrefix + "startTime: " + startTime);
			spLog4j.debug(msgPrefix + "endTime: " + endTime);
			spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		/************************************************************************************
		 * 校验输入参数
		 ************************************************************************************/
		ParameterValidate.checkSPAccountStopRequestInput(
				spId, productId, serviceId, serviceName, 
				serviceItemName, transactionId, sequenceId, 
				accountType, consumedCount, startTime, endTime,
				bcgPubKey, spPrivKey);

		String resTransparentString = ""; // 透传字段
		
		int resFee = 0;
		int resTotalFee = 0;
		
		String resBsspSign = ""; // 响应报文签名

		String timeStamp = InteriorTools.generateTimeStamp();

		/************************************************************************************
		 * 对报文中的执行签名,先指定命名参数与实参数
		 ***********************************************************************************/
		{
			BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();

			reqSignStringBuffer.append(spId);
			reqSignStringBuffer.append(timeStamp);
			reqSignStringBuffer.append(productId);
			reqSignStringBuffer.append(serviceId);
			reqSignStringBuffer.append(serviceName);
			reqSignStringBuffer.append(serviceItemName);
			reqSignStringBuffer.append(transactionId);
			reqSignStringBuffer.append(sequenceId);
			reqSignStringBuffer.append(accountType);
			reqSignStringBuffer.append(consumedCount);
			reqSignStringBuffer.append(startTime);
			reqSignStringBuffer.append(endTime);
			String reqSignString = reqSignStringBuffer.toString();

			// 进行签名运算
			// 调用签名方法，传入明文和SP的私钥数组
			String reqSign = InteriorTools.generateSign(reqSignString,
					spPrivKey);

			SPAccountStopResponse spAccountStopResponse = null;
			
			BSSPService stub = GainRemoteBatch.getInstance();
			         //得到BSSP提供的BSSPService接口
			if (null == stub){
				throw new SPAPIException("027");
			}

			try {
				spAccountStopResponse = stub.spAccountStop(spId, timeStamp, productId, 
						serviceId, serviceName, serviceItemName, 
						transactionId, sequenceId, accountType, 
						consumedCount, startTime, endTime, reqSign);
						
				// 判断返回是否出现异常
				if (null == spAccountStopResponse) {
					if (spLog4j.isErrorEnabled()) {
						spLog4j.error("spAccountStopResponse方法，soap通讯返回对象异常！ ");
					}
					return null;
				}
			} catch (RemoteException ex) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("soap通讯失败！ " + ex.getMessage());
				}
				throw new SPAPIException("019", ex);

			} // 调用业务失败
			
			/*
			 * 对响应报文作业务处理，先获取所有参数
			 */
			String resSpId = spAccountStopResponse.getSpID();
			String resTimeStamp = spAccountStopResponse.getTimeStamp();
			String resTransactionId = spAccountStopResponse.getTransactionID();
			 
			 resFee = spAccountStopResponse.getFee();
			 resTotalFee = spAccountStopResponse.getTotalFee();
			 
			int resResult = spAccountStopResponse.getResult();
			resBsspSign = spAccountStopResponse.getBsspSign();

			
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("soap返回的参数为!");
				spLog4j.info("SpId: " + resSpId);
				spLog4j.info("TimeStamp: " + resTimeStamp);
				spLog4j.info("TransactionId: " + resTransactionId);
				spLog4j.info("Fee: " + resFee);
				spLog4j.info("TotalFee: " + resTotalFee);
				spLog4j.info("Result: " + resResult);
				spLog4j.info("BsspSign: " + resBsspSign);
			}
			// /判断获取的参数是否有效
			ParameterValidate.checkSPAccountStopResponseOutput(resSpId,
					resTimeStamp, resTransactionId,  resFee, resTotalFee, resResult, resBsspSign);

			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("soap返回的参数有效!");
			}
			// 开始验签,同样要重组验签明文
			{
				BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();

				resSignStringBuffer.append(resSpId);
				resSignStringBuffer.append(resTimeStamp);
				resSignStringBuffer.append(resTransactionId);
				resSignStringBuffer.append(resFee);
				resSignStringBuffer.append(resTotalFee);
				resSignStringBuffer.append(resResult);

				String resSignString = resSignStringBuffer.toString();
				// 调用验签方法,传入明文、公钥和签名
				if (spLog4j.isInfoEnabled()) {
					spLog4j.info("签名明文信息resSignString= " + resSignString);
					spLog4j.info("签名验证信息resBsspSign= " + resBsspSign);
					spLog4j.info("签名bcgPubKey= " + bcgPubKey);
				}
				boolean verifyFlag = InteriorTools.verifySign(resSignString,
						bcgPubKey,resBsspSign);
				if (!verifyFlag) {
					// 验签出错
					if (spLog4j.isErrorEnabled()) {
						spLog4j.error("签名有误");
						spLog4j.error("签名明文信息resSignString= " + resSignString);
						spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
						spLog4j.error("签名bcgPubKey= " + bcgPubKey);
					}
					throw new SPAPIException("001");
				}
			}

			// The constructor takes fee and totalFee before transactionId, which is not the signed
			// order.
			AccountStopResponse accountStopResponse = new AccountStopResponse(
					resSpId, resTimeStamp, resFee, resTotalFee, resTransactionId, 
					resResult);
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info(accountStopResponse.toString());
			}
			return accountStopResponse;
		}
    }
    
    public static AccountStopResponse sendSPAccountStopRequest(
	    	String spId, String productId, String serviceId, 
	    	String serviceName, String serviceItemName, String transactionId, 
	    	int sequenceId, String accountType, int consumedCount, 
	    	String startTime, String endTime, String bcgPubKeyStr, 
	    	String spPrivKeyStr) 
    throws SPAPIException {
    	    byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
    	    byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
    	    return sendSPAccountStopRequest(spId, productId, serviceId, 
    	  	      serviceName, serviceItemName,  transactionId, 
    	  	     sequenceId, accountType,  consumedCount, 
    	  	     startTime,  endTime,bcgPubKey,
    	  	     spPrivKey);
    }
    
    public static AccountStopResponse sendSPAccountStopRequestWithCert(
	    	String spId, String productId, String serviceId, 
	    	String serviceName, String serviceItemName, String transactionId, 
	    	int sequenceId, String accountType, int consumedCount, 
	    	String startTime, String endTime, byte[] bcgCert, 
	    	byte[] spPrivKey) 
    throws SPAPIException {
    	byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
    	
  	  	return sendSPAccountStopRequest(spId, productId, serviceId, 
  	  		serviceName, serviceItemName, transactionId, 
  	  		sequenceId, accountType, consumedCount, 
  	  		startTime, endTime, publicKey,
  	  		spPrivKey);
    }
    

	/**
	 * 发起账户注销请求（证书方式）。
	 * 证书与私钥为BASE64编码字符串，解码后调用字节数组版本。
	 * 
	 * @param bcgCert
	 *            String BASE64编码，集团CA公司颁发的证书
	 * @param spPrivKey
	 *            String BASE64编码，SP的证书签名私钥
	 * @return AccountStopResponse 账户注销的返回
	 * @throws SPAPIException
	 *             处理失败时抛出
	 */
	public static AccountStopResponse sendSPAccountStopRequestWithCert(String spId, String productId, String serviceId, String serviceName, String serviceItemName,
			String transactionId, int sequenceId, String accountType, int consumedCount, String startTime, String endTime, String bcgCert,
			String spPrivKey) throws SPAPIException {

		// 将BASE64编码转化为byte[]
		byte[] encodeCertValue = InteriorTools.decodeBase64(bcgCert);
		byte[] spPrivKeyValue = InteriorTools.decodeBase64(spPrivKey);

		return sendSPAccountStopRequestWithCert(spId, productId, serviceId, serviceName, serviceItemName, transactionId, sequenceId, accountType, consumedCount,
				startTime, endTime, encodeCertValue, spPrivKeyValue);

	}

	/**
	 * SP侧提供给北向应用使用的接口，发送对账总数请求
	 * 
	 * @param spId
	 *            String，SP ID
	 * @param actionType
	 *            int，操作类型
	 * @param accountType
	 *            int，账户类型
	 * @param reconciliationDate
	 *            String，对账日期
	 * @param totalCount
	 *            long，交易总笔数
	 * @param totalFee
	 *            long，交易总金额
	 * @param bcgPubKey
	 *            byte[]，电信BCG系统公钥
	 * @param spPrivKey
	 *            byte[]，SP系统私钥
	 * @return ReconciliationTotalResponse 对账总数请求响应数据.<br> SpId<br> TotalCount<br> TotalFee<br> Result
	 *         操作结果编码<br>
	 *         ReconciliationResult 对账结果<br>
	 *         soap返回对象为空时返回null
	 * @throws SPAPIException
	 *             异常SPAPIException.errorCode，其中：<br>
	 *             001,签名内容有误，验证签名失败<br>
	 *             019,SOAP访问ACC时返回异常，建链失败<br>
	 *             027,获取ACC服务对象失败<br>
	 */
	public static ReconciliationTotalResponse sendSPReconciliationTotalRequest(String spId, int actionType, int accountType,

	String reconciliationDate, long totalCount, long totalFee, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {

		// ///////////////////////////////////////////校验请求
		String msgPrefix = "[MainFactory], sendSPReconciliationTotalRequest(), ";

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "actionType: " + actionType);
			spLog4j.debug(msgPrefix + "accountType: " + accountType);
			spLog4j.debug(msgPrefix + "reconciliationDate: " + reconciliationDate);
			spLog4j.debug(msgPrefix + "totalCount: " + totalCount);
			spLog4j.debug(msgPrefix + "totalFee: " + totalFee);
			spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		// 校验入参
		ParameterValidate.checkSPReconciliationTotalRequestInput(spId, actionType, accountType, reconciliationDate, totalCount, totalFee, bcgPubKey,
				spPrivKey);

		// 返回值声明
		long resTotalCount = 0;
		long resTotalFee = 0;
		int resReconciliationResult = 0;
		int resResult = 0;
		String resBsspSign = "";

		// 生成时间戳
		String timeStamp = InteriorTools.generateTimeStamp();

		// 生成请求签名
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		// Here actionType and accountType come before timeStamp, unlike most requests in this
		// class where timeStamp is second.
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(actionType);
		reqSignStringBuffer.append(accountType);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(reconciliationDate);
		reqSignStringBuffer.append(totalCount);
		reqSignStringBuffer.append(totalFee);
		String reqSignString = reqSignStringBuffer.toString();
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		// ///////////////////////////////////////////访问ACC，发送操作请求
		SPReconciliationTotalResponse spReconciliationTotalResponse = null;
		BSSPAccService stub;

		stub = GainACCRemoteBatch.getInstance();

		if (stub == null) {
			throw new SPAPIException("027");
		}

		try {
			spReconciliationTotalResponse = stub.spReconciliationTotal(spId, actionType, accountType, timeStamp, reconciliationDate, totalCount, totalFee,
					reqSign);

			if (spReconciliationTotalResponse == null) {
				if (spLog4j.isErrorEnabled()) {

					spLog4j.error("spReconciliationTotalResponse方法，soap通讯返回对象异常！ ");
				}
				return null;
			}

		} catch (RemoteException ex) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + ex.getMessage());
			}
			throw new SPAPIException("019", ex);
		}

		// ///////////////////////////////////////////校验响应

		resResult = spReconciliationTotalResponse.getResult();
		String resSpId = spReconciliationTotalResponse.getSpID();
		resTotalCount = spReconciliationTotalResponse.getTotalCount();
		resTotalFee = spReconciliationTotalResponse.getTotalFee();
		resReconciliationResult = spReconciliationTotalResponse.getReconciliationResult();
		resBsspSign = spReconciliationTotalResponse.getBsspSign();
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数为!");
			spLog4j.info("Result: " + resResult);
			spLog4j.info("SpId: " + resSpId);
			spLog4j.info("TotalCount: " + resTotalCount);
			spLog4j.info("TotalFee: " + resTotalFee);
			spLog4j.info("ReconciliationResult: " + resReconciliationResult);
			spLog4j.info("BsspSign: " + resBsspSign);
		}

		// 校验参数有效
		ParameterValidate.checkSPReconciliationTotalResponseOutput(resResult, resSpId, resTotalCount, resTotalFee, resReconciliationResult, resBsspSign);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数有效!");
		}

		// 验证签名
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		// The reply's signed text starts with result, not spId. The two longs and
		// reconciliationResult follow.
		resSignStringBuffer.append(resResult);
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resTotalCount);
		resSignStringBuffer.append(resTotalFee);
		resSignStringBuffer.append(resReconciliationResult);
		String resSignString = resSignStringBuffer.toString();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息resSignString= " + resSignString);
			spLog4j.info("签名验证信息resBsspSign= " + resBsspSign);
			spLog4j.info("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPubKey));
		}
		if (!(InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign))) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
				spLog4j.error("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPubKey));
			}
			throw new SPAPIException("001");
		}

		// The constructor order is spId, totalCount, totalFee, result, reconciliationResult, which
		// differs from the signed order.
		ReconciliationTotalResponse reconciliationTotalResponse = new ReconciliationTotalResponse(resSpId, resTotalCount, resTotalFee, resResult,
				resReconciliationResult);

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(reconciliationTotalResponse.toString());
		}
		return reconciliationTotalResponse;
	}

	/**
	 * SP侧提供给北向应用使用的接口，发送对账总数请求
	 * 公钥与私钥需要使用BASE64编码，解码后调用 {@link #sendSPReconciliationTotalRequest(String, int, int, String, long, long, byte[], byte[])}
	 * @param spId
	 *            String，SP ID
	 * @param actionType
	 *            int，操作类型
	 * @param accountType
	 *            int，账户类型
	 * @param reconciliationDate
	 *            String，对账日期
	 * @param totalCount
	 *            long，交易总笔数
	 * @param totalFee
	 *            long，交易总金额
	 * @param bcgPubKey
	 *            String BASE64编码，电信BCG系统公钥
	 * @param spPrivKey
	 *            String BASE64编码，SP系统私钥
	 * @return ReconciliationTotalResponse 对账总数请求响应数据
	 * @throws SPAPIException
	 *             同字节数组版本
	 */
	public static ReconciliationTotalResponse sendSPReconciliationTotalRequest(String spId, int actionType, int accountType,

			String reconciliationDate, long totalCount, long totalFee, String bcgPubKey, String spPrivKey) throws SPAPIException {

		// 将BASE64编码转化为byte[]
		byte[] bcgPubKeyValue = InteriorTools.decodeBase64(bcgPubKey);
		byte[] spPrivKeyValue = InteriorTools.decodeBase64(spPrivKey);

		return sendSPReconciliationTotalRequest(spId, actionType, accountType, reconciliationDate, totalCount, totalFee, bcgPubKeyValue, spPrivKeyValue);
	}

	/**
	 * SP侧提供给北向应用使用的接口，发送对账总数请求
	 * 
	 * @param spId
	 *            String，SPID
	 * @param actionType
	 *            int，操作类型
	 * @param accountType
	 *            int，账户类型
	 * @param reconciliationDate
	 *            String，对账日期
	 * @param totalCount
	 *            long，交易总笔数
	 * @param totalFee
	 *            long，交易总额
	 * @param bcgCert
	 *            byte[]，集团CA公司颁发的证书
	 * @param spPrivKey
	 *            byte[]，SP的证书签名私钥
	 * @return ReconciliationTotalResponse 对账总数请求响应数据
	 * @throws SPAPIException
	 *             异常SPAPIException.errorCode，其中：<br>
	 *             133,解析证书失败<br>
	 *             其余同 {@link #sendSPReconciliationTotalRequest(String, int, int, String, long, long, byte[], byte[])}
	 */
	public static ReconciliationTotalResponse sendSPReconciliationTotalRequestWithCert(String spId, int actionType, int accountType,

			String reconciliationDate, long totalCount, long totalFee, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {

		// 解析证书，获取公钥
		byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}

		return sendSPReconciliationTotalRequest(spId, actionType, accountType, reconciliationDate, totalCount, totalFee, publicKey, spPrivKey);

	}

	/**
	 * SP侧提供给北向应用使用的接口，发送对账总数请求
	 * 
	 * @param spId
	 *            String，SPID
	 * @param actionType
	 *            int，操作类型
	 * @param accountType
	 *            int，账户类型
	 * @param reconciliationDate
	 *            String，对账日期
	 * @param totalCount
	 *            long，交易总笔数
	 * @param totalFee
	 *            long，交易总额
	 * @param bcgCertStr
	 *            String BASE64编码，集团CA公司颁发的证书
	 * @param spPrivKeyStr
	 *            String BASE64编码，SP的证书签名私钥
	 * @return ReconciliationTotalResponse 对账总数请求响应数据
	 * @throws SPAPIException
	 *             同字节数组版本
	 */
	public static ReconciliationTotalResponse sendSPReconciliationTotalRequestWithCert(String spId, int actionType, int accountType,

	String reconciliationDate, long totalCount, long totalFee, String bcgCertStr, String spPrivKeyStr) throws SPAPIException {

		// 将BASE64编码转化为byte[]
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendSPReconciliationTotalRequestWithCert(spId, actionType, accountType, reconciliationDate, totalCount, totalFee, bcgCert, spPrivKey);
	}

	/**
	 * SP侧提供给北向应用使用的接口，发送对账详单请求
	 * 
	 * @param spId
	 *            String，SP ID
	 * @param accountType
	 *            int，账户类型
	 * @param reconciliationDate
	 *            String，对账日期
	 * @param billStartStreamNo
	 *            String，对账起始流水号
	 * @param billCount
	 *            int，对账指定笔数
	 * @param bcgPubKey
	 *            byte[]，电信BCG系统公钥
	 * @param spPrivKey
	 *            byte[]，SP系统私钥
	 * @return ReconciliationDetailResponse 对账详单查询请求响应数据. SpId, Result 操作结果编码
	 *         ReconciliationDate 对账日期
	 *         BillCount 对账详单记录数
	 *         BillRecords 对账详单记录列表
	 *         soap返回对象为空时返回null
	 * @throws SPAPIException
	 *             异常SPAPIException.errorCode，其中：<br>
	 *             001,签名内容有误，验证签名失败<br>
	 *             019,SOAP访问ACC时返回异常，建链失败<br>
	 *             027,获取ACC服务对象失败<br>
	 */
	public static ReconciliationDetailResponse sendSPReconciliationDetailRequest(String spId, int accountType, String reconciliationDate,
			String billStartStreamNo, int billCount, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {

		// ///////////////////////////////////////////校验请求
		String msgPrefix = "[MainFactory], sendSPReconciliationDetailRequest(), ";

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "accountType: " + accountType);
			spLog4j.debug(msgPrefix + "reconciliationDate: " + reconciliationDate);
			spLog4j.debug(msgPrefix + "billStartStreamNo: " + billStartStreamNo);
			spLog4j.debug(msgPrefix + "billCount: " + billCount);
			spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		// 校验入参
		ParameterValidate.checkSPReconciliationDetailRequestInput(spId, accountType, reconciliationDate, billStartStreamNo, billCount, bcgPubKey,
				spPrivKey);

		// 返回值声明
		String resReconciliationDate = "";
		int resBillCount = 0;
		int resReconciliationResult = 0;
		int resResult = 0;
		String resBsspSign = "";
		BillRecordElement[] resBillRecords = null;

		// 生成时间戳
		String timeStamp = InteriorTools.generateTimeStamp();

		// 生成请求签名
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		// accountType comes before timeStamp in this signed text.
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(accountType);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(reconciliationDate);
		reqSignStringBuffer.append(billStartStreamNo);
		reqSignStringBuffer.append(billCount);
		String reqSignString = reqSignStringBuffer.toString();
		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		// ///////////////////////////////////////////访问ACC，发送操作请求
		SPReconciliationDetailResponse spReconciliationDetailResponse = null;
		BSSPAccService stub;

		stub = GainACCRemoteBatch.getInstance();

		if (stub == null) {
			throw new SPAPIException("027");
		}

		try {
			spReconciliationDetailResponse = stub.spReconciliationDetail(spId, accountType, timeStamp, reconciliationDate, billStartStreamNo, billCount,
					reqSign);

			if (spReconciliationDetailResponse == null) {
				if (spLog4j.isErrorEnabled()) {

					spLog4j.error("spAccountByBatchConfirmResponse方法，soap通讯返回对象异常！ ");
				}
				return null;
			}
		} catch (RemoteException ex) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + ex.getMessage());
			}
			throw new SPAPIException("019", ex);
		}

		// ///////////////////////////////////////////校验响应
		resResult = spReconciliationDetailResponse.getResult();
		String resSpId = spReconciliationDetailResponse.getSpID();
		resReconciliationDate = spReconciliationDetailResponse.getReconciliationDate();
		resBillCount = spReconciliationDetailResponse.getBillCount();
		resBsspSign = spReconciliationDetailResponse.getBsspSign();
		resBillRecords = spReconciliationDetailResponse.getBillRecords();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数为!");

			spLog4j.info("Result: " + resResult);
			spLog4j.info("SpId: " + resSpId);
			spLog4j.info("ReconciliationDate: " + resReconciliationDate);
			spLog4j.info("BillCount: " + resBillCount);
			spLog4j.info("BsspSign: " + resBsspSign);
			spLog4j.info("billRecords: " + resBillRecords);
			if (resBillRecords != null) {
				spLog4j.info("billRecords.length: " + resBillRecords.length);
			}
		}

		// 校验参数有效
		ParameterValidate.checkSPReconciliationDetailResponseOutput(resResult, resSpId, resReconciliationDate, resBillCount, resBsspSign);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数有效!");
		}

		// 验证签名
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		// Only result, spId, reconciliationDate and billCount are verified. The bill records are
		// returned but are not part of the checked text.
		resSignStringBuffer.append(resResult);
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resReconciliationDate);
		resSignStringBuffer.append(resBillCount);
		String resSignString = resSignStringBuffer.toString();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息resSignString= " + resSignString);
			spLog4j.info("签名验证信息resBsspSign= " + resBsspSign);
			spLog4j.info("签名bcgPubKey= " + bcgPubKey);
		}
		if (!(InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign))) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
				spLog4j.error("签名bcgPubKey= " + bcgPubKey);
			}
			throw new SPAPIException("001");
		}

		ReconciliationDetailResponse reconciliationDetailResponse = new ReconciliationDetailResponse(resSpId, resReconciliationDate, resBillCount,
				resResult, resBillRecords);

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(reconciliationDetailResponse.toString());
		}
		return reconciliationDetailResponse;
	}

	/**
	 * SP侧提供给北向应用使用的接口，发送对账详单请求
	 * 公钥与私钥需要使用BASE64编码，解码后调用 {@link #sendSPReconciliationDetailRequest(String, int, String, String, int, byte[], byte[])}
	 * @param spId
	 *            String，SP ID
	 * @param accountType
	 *            int，账户类型
	 * @param reconciliationDate
	 *            String，对账日期
	 * @param billStartStreamNo
	 *            String，对账起始流水号
	 * @param billCount
	 *            int，对账指定笔数
	 * @param bcgPubKey
	 *            String BASE64编码，电信BCG系统公钥
	 * @param spPrivKey
	 *            String BASE64编码，SP系统私钥
	 * @return ReconciliationDetailResponse 对账详单查询请求响应数据
	 * @throws SPAPIException
	 *             同字节数组版本
	 */
	public static ReconciliationDetailResponse sendSPReconciliationDetailRequest(String spId, int accountType, String reconciliationDate,
	String billStartStreamNo, int billCount, String bcgPubKey, String spPrivKey) throws SPAPIException {

		// 将BASE64编码转化为byte[]
		byte[] bcgPubKeyValue = InteriorTools.decodeBase64(bcgPubKey);
		byte[] spPrivKeyValue = InteriorTools.decodeBase64(spPrivKey);

		return sendSPReconciliationDetailRequest(spId, accountType, reconciliationDate, billStartStreamNo, billCount, bcgPubKeyValue, spPrivKeyValue);

	}

	/**
	 * SP侧提供给北向应用使用的接口，发送对账详单请求
	 * 
	 * @param spId
	 *            String，SPID
	 * @param accountType
	 *            int，账户类型
	 * @param reconciliationDate
	 *            String，对账日期
	 * @param billStartTime
	 *            String，对账起始流水号
	 * @param billCount
	 *            int，对账指定笔数
	 * @param bcgCert
	 *            byte[]，集团CA公司颁发的证书
	 * @param spPrivKey
	 *            byte[]，SP的证书签名私钥
	 * @return ReconciliationDetailResponse 对账详单查询请求响应数据
	 * @throws SPAPIException
	 *             异常SPAPIException.errorCode，其中：<br>
	 *             133,解析证书失败<br>
	 *             其余同 {@link #sendSPReconciliationDetailRequest(String, int, String, String, int, byte[], byte[])}
	 */
	public static ReconciliationDetailResponse sendSPReconciliationDetailRequestWithCert(String spId, int accountType, String reconciliationDate,
			String billStartTime, int billCount, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {

		// 解析证书，获取公钥
		byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			// 解析证书失败
			throw new SPAPIException("133");
		}

		return sendSPReconciliationDetailRequest(spId, accountType, reconciliationDate, billStartTime, billCount, publicKey, spPrivKey);

	}

	/**
	 * SP侧提供给北向应用使用的接口，发送对账详单请求
	 * 
	 * @param spId
	 *            String，SPID
	 * @param accountType
	 *            int，账户类型
	 * @param reconciliationDate
	 *            String，对账日期
	 * @param billStartTime
	 *            String，对账起始流水号
	 * @param billCount
	 *            int，对账指定笔数
	 * @param bcgCertStr
	 *            String BASE64编码，集团CA公司颁发的证书
	 * @param spPrivKeyStr
	 *            String BASE64编码，SP的证书签名私钥
	 * @return ReconciliationDetailResponse 对账详单查询请求响应数据
	 * @throws SPAPIException
	 *             同字节数组版本
	 */
	public static ReconciliationDetailResponse sendSPReconciliationDetailRequestWithCert(String spId, int accountType, String reconciliationDate,
	String billStartTime, int billCount, String bcgCertStr, String spPrivKeyStr) throws SPAPIException {

		// 将BASE64编码转化为byte[]
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendSPReconciliationDetailRequestWithCert(spId, accountType, reconciliationDate, billStartTime, billCount, bcgCert, spPrivKey);
	}



	/**
	 * 服务提供商查询总余额请求接口
	 * 
	 * @param spId
	 *            服务提供商ID
	 * @param queryDate
	 *            查询日期
	 * @param bcgPubKey
	 *            营业账管公钥
	 * @param spPrivKey
	 *            服务提供商私钥
	 * @return QueryTotalAccountInfoResponse
	 * @throws SPAPIException
	 */
	public static QueryTotalAccountInfoResponse sendSPQueryTotalAccountInfoRequest(String spId, String queryDate, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {

		final String msgPrefix = "[MainFactory], sendSPQueryTotalAccountInfoRequest(), ";
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "queryDate: " + queryDate);

			spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			// 私钥不写入日志
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		// 输入的参数有效性校验
		ParameterValidate.checkSPQueryTotalAccountInfoRequestInput(spId, queryDate, bcgPubKey, spPrivKey);

		// soap响应结果原参数
		long resTotalCount = 0;
		long resTotalFee = 0;
		String resReconciliationDate = "";
		String resBillStartTime = "";
		String resTimeStamp = "";
		String resQueryDate = "";
		long resReceiveable = 0;
		long resPayable = 0;
		int resResult = 0;
		String resBsspSign = "";

		// 签名源文
		String timeStamp = InteriorTools.generateTimeStamp();
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(queryDate);

		String reqSignString = reqSignStringBuffer.toString();

		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		SPQueryTotalAccountInfoResponse spQueryTotalAccountInfoResponse = null;
		BSSPAccService stub = GainACCRemoteBatch.getInstance();
		if (stub == null) {
			// 与账管远程连接错误
			throw new SPAPIException("027");
		}
		// 远程调用spQueryTotalAccountInfo接口，并获得响应
		try {
			spQueryTotalAccountInfoResponse = stub.spQueryTotalAccountInfo(spId, timeStamp, queryDate, reqSign);
			if (spQueryTotalAccountInfoResponse == null) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("spQueryTotalAccountInfoResponse方法，soap通讯返回对象异常！ ");
				}
				return null;
			}
		} catch (RemoteException ex) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + ex.getMessage());
			}
			// soap通讯失败！
			throw new SPAPIException("019", ex);
		}

		// 解析soap响应结果并赋值
		String resSpId = spQueryTotalAccountInfoResponse.getSpID();
		resTimeStamp = spQueryTotalAccountInfoResponse.getTimeStamp();
		resQueryDate = spQueryTotalAccountInfoResponse.getQueryDate();
		resReceiveable = spQueryTotalAccountInfoResponse.getReceiveable();
		resPayable = spQueryTotalAccountInfoResponse.getPayable();
		resResult = spQueryTotalAccountInfoResponse.getResult();
		resBsspSign = spQueryTotalAccountInfoResponse.getBsspSign();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数为!");
			spLog4j.info("SpId: " + resSpId);
			spLog4j.info("TimeStamp: " + resTimeStamp);
			spLog4j.info("QueryDate: " + resQueryDate);
			spLog4j.info("Receiveable: " + resReceiveable);
			spLog4j.info("Payable: " + resPayable);
			spLog4j.info("Result: " + resResult);
			spLog4j.info("BsspSign: " + resBsspSign);
		}

		// 有效性校验
		ParameterValidate.checkSPQueryTotalAccountInfoResponseOutput(resSpId, resTimeStamp, resQueryDate, resReceiveable, resPayable, resResult, resBsspSign);

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数有效!");
		}

		// 签名校验 spId + timeStamp + queryDate + receiveable+ payable + result
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resTimeStamp);
		resSignStringBuffer.append(resQueryDate);
		resSignStringBuffer.append(resReceiveable);
		resSignStringBuffer.append(resPayable);
		resSignStringBuffer.append(resResult);

		String resSignString = resSignStringBuffer.toString();
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息resSignString= " + resSignString);
			spLog4j.info("签名验证信息resBsspSign= " + resBsspSign);
			spLog4j.info("签名bcgPubKey= " + bcgPubKey);
		}

		if (!InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
				spLog4j.error("签名bcgPubKey= " + bcgPubKey);
			}
			// 验签不成功
			throw new SPAPIException("001");
		}

		QueryTotalAccountInfoResponse queryTotalAccountInfoResponse = new QueryTotalAccountInfoResponse(resSpId, resTimeStamp, resQueryDate, resReceiveable, resPayable, resResult);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(queryTotalAccountInfoResponse.toString());
		}

		// 构造总余额返回对象
		return queryTotalAccountInfoResponse;
	}

	/**
	 * 服务提供商查询总余额请求接口
	 * 
	 * @param spId
	 *            服务提供商ID
	 * @param queryDate
	 *            查询日期
	 * @param bcgPubKeyStr
	 *            营业账管公钥
	 * @param spPrivKeyStr
	 *            服务提供商私钥
	 * @return QueryTotalAccountInfoResponse
	 * @throws SPAPIException
	 */
	public static QueryTotalAccountInfoResponse sendSPQueryTotalAccountInfoRequest(String spId, String queryDate, String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException {

		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendSPQueryTotalAccountInfoRequest(spId, queryDate, bcgPubKey, spPrivKey);
	}

	/**
	 * 带证书的服务提供商查询总余额请求接口
	 * 
	 * @param spId
	 *            服务提供商唯一标识
	 * @param queryDate
	 *            查询时间
	 * @param bcgCert
	 *            营业账管证书
	 * @param spPrivKey
	 *            服务提供商私钥
	 * @return 服务提供商总余额查询响应
	 * @throws SPAPIException
	 */
	public static QueryTotalAccountInfoResponse sendSPQueryTotalAccountInfoRequestWithCert(String spId, String queryDate, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
		byte[] publicKey = null;

		// 从证书中获取公钥
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			// BSSP证书错误
			throw new SPAPIException("133");
		}

		return sendSPQueryTotalAccountInfoRequest(spId, queryDate, publicKey, spPrivKey);
	}

	/**
	 * 带证书的服务提供商查询总余额请求接口
	 * 
	 * @param spId
	 *            服务提供商唯一标识
	 * @param queryDate
	 *            查询时间
	 * @param bcgCertStr
	 *            营业账管证书
	 * @param spPrivKeyStr
	 *            服务提供商私钥
	 * @return 服务提供商总余额查询响应
	 * @throws SPAPIException
	 */
	public static QueryTotalAccountInfoResponse sendSPQueryTotalAccountInfoRequestWithCert(String spId, String queryDate, String bcgCertStr, String spPrivKeyStr) throws SPAPIException {

		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendSPQueryTotalAccountInfoRequestWithCert(spId, queryDate, bcgCert, spPrivKey);
	}

	/**
	 * 服务提供商下发结账账单请求接口
	 * 
	 * @param spId
	 *            服务提供商ID
	 * @param reconciliationDate
	 *            对账日期
	 * @param billStartTime
	 *            账单起始时间
	 * @param totalCount
	 *            分发总话单数
	 * @param sentCount
	 *            本次上传话单数
	 * @param billRecord
	 *            上传话单包
	 * @param bcgPubKey
	 *            营业账管公钥
	 * @param spPrivKey
	 *            服务提供商私钥
	 * @return SendPostPayBillResponse
	 * @throws SPAPIException
	 */
	public static SendPostPayBillResponse sendSPSendPostPayBillRequest(String spId, String reconciliationDate, String billStartTime, long totalCount, int sentCount, BillRecordElement[] billRecord,
			byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {

		final String msgPrefix = "[MainFactory], sendSPSendPostPayBillRequest(), ";
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spId: " + spId);
			spLog4j.debug(msgPrefix + "reconciliationDate: " + reconciliationDate);
			spLog4j.debug(msgPrefix + "billStartTime: " + billStartTime);
			spLog4j.debug(msgPrefix + "totalCount: " + totalCount);
			spLog4j.debug(msgPrefix + "sentCount: " + sentCount);
			spLog4j.debug(msgPrefix + "billRecord: " + billRecord);
			if (billRecord != null) {
				spLog4j.debug(msgPrefix + "billRecord.length: " + billRecord.length);
			}
			spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPubKey));
			// 私钥不写入日志
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		// 输入的参数有效性校验
		ParameterValidate.checkSPSendPostPayBillRequestInput(spId, reconciliationDate, billStartTime, totalCount, sentCount, billRecord, bcgPubKey, spPrivKey);

		// soap响应结果原参数
		String resReconciliationDate = "";
		String resBillStartTime = "";
		String resTimeStamp = "";
		int resResult = 0;
		String resBsspSign = "";

		// 签名源文
		String timeStamp = InteriorTools.generateTimeStamp();
		BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
		// billRecord is sent with the request but is not part of the signed text. totalCount is a
		// long and sentCount an int.
		reqSignStringBuffer.append(spId);
		reqSignStringBuffer.append(timeStamp);
		reqSignStringBuffer.append(reconciliationDate);
		reqSignStringBuffer.append(billStartTime);
		reqSignStringBuffer.append(totalCount);
		reqSignStringBuffer.append(sentCount);

		String reqSignString = reqSignStringBuffer.toString();

		String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

		SPSendPostPayBillResponse spSendPostPayBillResponse = null;
		BSSPAccService stub = GainACCRemoteBatch.getInstance();
		if (stub == null) {
			// 与账管远程连接错误
			throw new SPAPIException("027");
		}
		try {
			spSendPostPayBillResponse = stub.spSendPostPayBill(spId, timeStamp, reconciliationDate, billStartTime, totalCount, sentCount, reqSign, billRecord);
			if (spSendPostPayBillResponse == null) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("spSendPostPayBillResponse方法，soap通讯返回对象异常！ ");
				}
				return null;
			}
		} catch (RemoteException ex) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("soap通讯失败！ " + ex.getMessage());
			}
			// soap通讯失败！
			throw new SPAPIException("019", ex);
		}

		// 解析soap响应结果并赋值
		String resSpId = spSendPostPayBillResponse.getSPID();
		resTimeStamp = spSendPostPayBillResponse.getTimeStamp();
		resResult = spSendPostPayBillResponse.getResult();
		resBsspSign = spSendPostPayBillResponse.getBsspSign();

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数为!");
			spLog4j.info("SpId: " + resSpId);
			spLog4j.info("TimeStamp: " + resTimeStamp);
			spLog4j.info("Result: " + resResult);
			spLog4j.info("BsspSign: " + resBsspSign);
		}

		// 有效性校验
		ParameterValidate.checkSPSendPostPayBillResponseOutput(resSpId, resTimeStamp, resResult, resBsspSign);

		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("soap返回的参数有效!");
		}

		// 签名校验 spId + timeStamp + result
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(resSpId);
		resSignStringBuffer.append(resTimeStamp);
		resSignStringBuffer.append(resResult);

		String resSignString = resSignStringBuffer.toString();
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息resSignString= " + resSignString);
			spLog4j.info("签名验证信息resBsspSign= " + resBsspSign);
			spLog4j.info("签名bcgPubKey= " + bcgPubKey);
		}
		if (!InteriorTools.verifySign(resSignString, bcgPubKey, resBsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= " + resSignString);
				spLog4j.error("签名验证信息resBsspSign= " + resBsspSign);
				spLog4j.error("签名bcgPubKey= " + bcgPubKey);
			}
			// 验签不成功
			throw new SPAPIException("001");
		}

		SendPostPayBillResponse sendPostPayBillResponse = new SendPostPayBillResponse(resSpId, resTimeStamp, resResult);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(sendPostPayBillResponse.toString());
		}

		// 构造返回对象
		return sendPostPayBillResponse;
	}

	/**
	 * 服务提供商下发结账账单请求接口
	 * 
	 * @param spId
	 *            服务提供商ID
	 * @param reconciliationDate
	 *            对账日期
	 * @param billStartTime
	 *            账单起始时间
	 * @param totalCount
	 *            分发总话单数
	 * @param sentCount
	 *            本次上传话单数
	 * @param billRecord
	 *            上传话单包
	 * @param bcgPubKeyStr
	 *            营业账管公钥
	 * @param spPrivKeyStr
	 *            服务提供商私钥
	 * @return SendPostPayBillResponse
	 * @throws SPAPIException
	 */
	public static SendPostPayBillResponse sendSPSendPostPayBillRequest(String spId, String reconciliationDate, String billStartTime, long totalCount, int sentCount, BillRecordElement[] billRecord,
			String bcgPubKeyStr, String spPrivKeyStr) throws SPAPIException {

		byte[] bcgPubKey = InteriorTools.decodeBase64(bcgPubKeyStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendSPSendPostPayBillRequest(spId, reconciliationDate, billStartTime, totalCount, sentCount, billRecord, bcgPubKey, spPrivKey);
	}

	/**
	 * 带证书的服务提供商下发结账账单请求接口
	 * 
	 * @param spId
	 *            服务提供商唯一标识
	 * @param reconciliationDate
	 *            对账日期
	 * @param billStartTime
	 *            账单起始时间
	 * @param totalCount
	 *            分发总话单数
	 * @param sentCount
	 *            本次上传话单数
	 * @param billRecord
	 *            上传话单包
	 * @param bcgCert
	 *            营业账管证书
	 * @param spPrivKey
	 *            服务提供商私钥
	 * @return 服务提供商下发账单响应
	 * @throws SPAPIException
	 */
	public static SendPostPayBillResponse sendSPSendPostPayBillRequestWithCert(String spId, String reconciliationDate, String billStartTime, long totalCount, int sentCount,
			BillRecordElement[] billRecord, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
		byte[] publicKey = null;
		// 从证书中获取公钥
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			// BSSP证书错误
			throw new SPAPIException("133");
		}
		return sendSPSendPostPayBillRequest(spId, reconciliationDate, billStartTime, totalCount, sentCount, billRecord, publicKey, spPrivKey);
	}

	/**
	 * 带证书的服务提供商下发结账账单请求接口
	 * 
	 * @param spId
	 *            服务提供商唯一标识
	 * @param reconciliationDate
	 *            对账日期
	 * @param billStartTime
	 *            账单起始时间
	 * @param totalCount
	 *            分发总话单数
	 * @param sentCount
	 *            本次上传话单数
	 * @param billRecord
	 *            上传话单包
	 * @param bcgCertStr
	 *            营业账管证书
	 * @param spPrivKeyStr
	 *            服务提供商私钥
	 * @return 服务提供商下发账单响应
	 * @throws SPAPIException
	 */
	public static SendPostPayBillResponse sendSPSendPostPayBillRequestWithCert(String spId, String reconciliationDate, String billStartTime, long totalCount, int sentCount,
			BillRecordElement[] billRecord, String bcgCertStr, String spPrivKeyStr) throws SPAPIException {

		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

		return sendSPSendPostPayBillRequestWithCert(spId, reconciliationDate, billStartTime, totalCount, sentCount, billRecord, bcgCert, spPrivKey);
	}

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
		// In this request timeStamp comes first and spId last, matching the argument order of
		// stub.getServiceList.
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

		// A null or empty profile array appends one empty field. Each null element appends one
		// empty field in place of its three.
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
		// result is signed before safeGuardedURL, the reverse of the order in which they are read
		// above.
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
		// result precedes the URL list. URLs are appended in array order; a null element, or a
		// null or empty list, contributes one empty field.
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

	/**
	 * There is no ParameterValidate step, and the caller supplies timeStamp; fee is a String. The
	 * call goes to the extend service address from the configuration file rather than to the
	 * BSSPService stub. Any exception from the client call becomes 019. The verified reply object
	 * is returned as is.
	 */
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

		// From here on, spId, timeStamp, transactionID and reqSign hold the reply's values.
		// reqSign is now the gateway signature, not the request one.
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

    /**
     * There is no ParameterValidate step, and the caller supplies timeStamp. The request signs
     * seven fields in parameter order, and the reply is checked over spId, timeStamp,
     * transactionID, result.
     */
    public static SPServiceUseConfirmResponse spServiceUseConfirmRequest(
            String spId, String timeStamp, String serviceID, String transactionID,
            String sPUserID, String pseudoID, String remark,
            byte[] bcgPubKey, byte[] spPrivKey)
            throws SPAPIException
    {
        SPServiceUseConfirmResponse spUseConfirmResponse = null;
        int result = 0;
        String msgPrefix = "[MainFactory], spServiceUseConfirmRequest(), ";

        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spId: " + spId);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "serviceID: " + serviceID);
            spLog4j.debug(msgPrefix + "transactionID: " + transactionID);
            spLog4j.debug(msgPrefix + "sPUserID: " + sPUserID);
            spLog4j.debug(msgPrefix + "pseudoID: " + pseudoID);
            spLog4j.debug(msgPrefix + "remark: " + remark);
            spLog4j.debug(msgPrefix + "bcgPubKey: " +
                          GeneralTools.bytesToString(bcgPubKey));
            spLog4j.debug(msgPrefix + "spPrivKey: ******");
        }

        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
        reqSignStringBuffer.append(spId);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(serviceID);
        reqSignStringBuffer.append(transactionID);
        reqSignStringBuffer.append(sPUserID);
        reqSignStringBuffer.append(pseudoID);
        reqSignStringBuffer.append(remark);

        String reqSignString = reqSignStringBuffer.toString();

        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug(msgPrefix + "reqSignString: " + reqSignString);
        }

        String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();

        BSSPExtendClient client = BSSPExtendClient.getInstance(
                                          extendServiceAddress);

        if (client == null) {
            throw new SPAPIException("027");
        }

        try
        {
            SPServiceUseConfirmRequest spUseRequest = new
                    SPServiceUseConfirmRequest();
            spUseRequest.setSpID(spId);
            spUseRequest.setTimeStamp(timeStamp);
            spUseRequest.setServiceID(serviceID);
            spUseRequest.setTransactionID(transactionID);
            spUseRequest.setSpUserID(sPUserID);
            spUseRequest.setPseudoID(pseudoID);
            spUseRequest.setRemark(remark);
            spUseRequest.setSpSignData(reqSign);
            // plainText is sent empty and is not part of the signed text.
            spUseRequest.setPlainText("");

            spUseConfirmResponse = client.spServiceUseConfirm(spUseRequest);
            if (spUseConfirmResponse == null)
            {
                if (spLog4j.isErrorEnabled())
                {
                    spLog4j.error("spUseConfirmResponse方法，soap通讯返回对象异常！ ");
                }
                return null;
            }
        }
        catch (Exception ex)
        {
            if (spLog4j.isErrorEnabled())
            {
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }
            throw new SPAPIException("019", ex); //调用服务失败
        }

        // The parameters are reused for the reply's values; reqSign now holds the gateway
        // signature.
        spId = spUseConfirmResponse.getSpID();
        timeStamp = spUseConfirmResponse.getTimeStamp();
        transactionID = spUseConfirmResponse.getTransactionID();
        result = spUseConfirmResponse.getResult();
        reqSign = spUseConfirmResponse.getBsspSign();

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("soap返回的参数为!");

            spLog4j.info("Result: " + result);
            spLog4j.info("SpId: " + spId);
            spLog4j.info("transactionID: " + transactionID);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("BsspSign: " + reqSign);

        }

        BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
        resSignStringBuffer.append(spId);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(transactionID);
        resSignStringBuffer.append(result);

        String resSignString = resSignStringBuffer.toString();

        //验证签名
        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " +
                         InteriorTools.encodeBase64(bcgPubKey));
        }

        if (!InteriorTools.verifySign(resSignString, bcgPubKey, reqSign))
        {

            if (spLog4j.isErrorEnabled())
            {
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " +
                              GeneralTools.bytesToString(bcgPubKey));
            }
            throw new SPAPIException("001");
        }

        return spUseConfirmResponse;
    }


    public static QueryUserProductInfoResponse
            queryUserProductInfoRequestWithCert(
            String spId, String timeStamp, String pseudoID,
            String productID, String sPUserID, String remark,
            String bcgCertStr, String spPrivKeyStr)
            throws SPAPIException
    {
        byte [] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte [] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

        return queryUserProductInfoRequestWithCert(spId, timeStamp,
                pseudoID, productID, sPUserID, remark, bcgCert ,spPrivKey);
    }

    public static QueryUserProductInfoResponse queryUserProductInfoRequestWithCert(
            String spId, String timeStamp, String pseudoID,
            String productID, String sPUserID, String remark,
            byte[] bcgCert, byte[] spPrivKey)
            throws SPAPIException
    {
        byte [] publicKey = null;
        try
        {
            publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
        }
        catch( Exception e )
        {
            throw new SPAPIException("133");
        }

        return queryUserProductInfoRequest(spId,timeStamp,pseudoID,
                productID,sPUserID,remark,
                publicKey,spPrivKey);
    }


    /**
     * There is no ParameterValidate step. The request signs spId, timeStamp, pseudoID, productID,
     * sPUserID, remark.
     */
    public static QueryUserProductInfoResponse queryUserProductInfoRequest(
            String spId, String timeStamp, String pseudoID, String productID,
            String sPUserID, String remark, byte[] bcgPubKey, byte[] spPrivKey)
            throws SPAPIException
    {
        QueryUserProductInfoResponse queryUserProduct = null;
        int result = 0;
        String msgPrefix = "[MainFactory], queryUserProductInfoRequest(), ";

        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spId: " + spId);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "pseudoID: " + pseudoID);
            spLog4j.debug(msgPrefix + "productID: " + productID);
            spLog4j.debug(msgPrefix + "sPUserID: " + sPUserID);
            spLog4j.debug(msgPrefix + "remark: " + remark);
            spLog4j.debug(msgPrefix + "bcgPubKey: " +
                          GeneralTools.bytesToString(bcgPubKey));
            spLog4j.debug(msgPrefix + "spPrivKey: ******");
        }

        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
        reqSignStringBuffer.append(spId);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(pseudoID);
        reqSignStringBuffer.append(productID);
        reqSignStringBuffer.append(sPUserID);
        reqSignStringBuffer.append(remark);

        String reqSignString = reqSignStringBuffer.toString();

        String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();

        BSSPExtendClient client = BSSPExtendClient.getInstance(
                extendServiceAddress);

        if (client == null) {
            throw new SPAPIException("027");
        }

        try
        {
            QueryUserProductInfoRequest userProductInfo = new
                    QueryUserProductInfoRequest();
            userProductInfo.setSpID(spId);
            userProductInfo.setTimeStamp(timeStamp);
            userProductInfo.setPseudoID(pseudoID);
            userProductInfo.setProductID(productID);
            userProductInfo.setSpUserID(sPUserID);
            userProductInfo.setRemark(remark);
            userProductInfo.setSpSignData(reqSign);

            queryUserProduct = client.queryUserProductInfo(userProductInfo);
            if (queryUserProduct == null)
            {
                if (spLog4j.isErrorEnabled())
                {
                    spLog4j.error("spChongZhengResponse方法，soap通讯返回对象异常！ ");
                }
                return null;
            }
        }
        catch (Exception ex)
        {
            if (spLog4j.isErrorEnabled())
            {
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }
            throw new SPAPIException("019", ex); //调用服务失败
        }

        spId = queryUserProduct.getSpID();
        timeStamp = queryUserProduct.getTimeStamp();
        result = queryUserProduct.getResult();
        reqSign = queryUserProduct.getBsspSign();

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("soap返回的参数为!");

            spLog4j.info("Result: " + result);
            spLog4j.info("SpId: " + spId);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("BsspSign: " + reqSign);


        }

        // Only spId, timeStamp and result are verified. The rest of the reply object is returned
        // without being covered by the signature.
        BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
        resSignStringBuffer.append(spId);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(result);

        String resSignString = resSignStringBuffer.toString();

        //验证签名
        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " +
                         InteriorTools.encodeBase64(bcgPubKey));
        }

        if (!InteriorTools.verifySign(resSignString, bcgPubKey, reqSign))
        {

            if (spLog4j.isErrorEnabled())
            {
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " +
                              GeneralTools.bytesToString(bcgPubKey));
            }
            throw new SPAPIException("001");
        }

        return queryUserProduct;
    }


    public static String chongZhengTotalResponseToStringPage(
            SPAdjustBalanceResponse objParm)
    {
        StringBuffer sb = new StringBuffer();
        if (objParm == null)
        {
            sb.append("<br>响应结果为:" + "null");
        }
        else
        {
            sb.append("<br>响应结果为:");
            sb.append("<br>spId：").append(objParm.getSpID());
            sb.append("<br>TimeStamp：").append(objParm.getTimeStamp());
            sb.append("<br>TransactionID：").append(objParm.getTransactionID());
            sb.append("<br>result：").append(objParm.getResult());
            sb.append("<br>BSSPSign：").append(objParm.getBsspSign());

        }

        return sb.toString();
    }

    public static String serviceUseConfirmResponseToStringPage(
            SPServiceUseConfirmResponse objParm)
    {
        StringBuffer sb = new StringBuffer();
        if (objParm == null)
        {
            sb.append("<br>响应结果为:" + "null");
        }
        else
        {
            sb.append("<br>响应结果为:");
            sb.append("<br>spId：").append(objParm.getSpID());
            sb.append("<br>TimeStamp：").append(objParm.getTimeStamp());
            sb.append("<br>TransactionID：").append(objParm.getTransactionID());
            sb.append("<br>result：").append(objParm.getResult());
            sb.append("<br>BSSPSign：").append(objParm.getBsspSign());

        }

        return sb.toString();
    }

    public static String queryUserProductInfoResponseToStringPage(
            QueryUserProductInfoResponse objParm)
    {
        StringBuffer sb = new StringBuffer();
        if (objParm == null)
        {
            sb.append("<br>响应结果为:" + "null");
        }
        else
        {
            sb.append("<br>响应结果为:");
            sb.append("<br>spId：").append(objParm.getSpID());
            sb.append("<br>TimeStamp：").append(objParm.getTimeStamp());
            sb.append("<br>result：").append(objParm.getResult());
            sb.append("<br>BSSPSign：").append(objParm.getBsspSign());

        }

        return sb.toString();
    }


    public static String getOperationAccountsWithCert(String ssoTokenStr,
                                                      String operationID,
                                                      String bcgCertStr)
            throws SPAPIException
    {
        byte [] bcgCert = InteriorTools.decodeBase64(bcgCertStr);

        return getOperationAccountsWithCert(ssoTokenStr, operationID, bcgCert);
    }

    public static String getOperationAccountsWithCert(String ssoTokenStr,
                                                      String operationID,
                                                      byte[] bcgCert)
            throws SPAPIException
    {
        byte [] publicKey = null;
        try
        {
            publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
        }
        catch( Exception e )
        {
            throw new SPAPIException("133");
        }

        // The SSO token is parsed with the key from the certificate, and the accounts are taken
        // for operationID.
        SSOValidToken ssoValidToken = InteriorTools.parseSSO(
                                              ssoTokenStr, publicKey);

        return ssoValidToken.getUserAccounts(operationID);
    }

    public static IntegralValueSynchronizationResponse
            IntegralValueSynchronizationRequestWithCert(String spid,
                                                        String timeStamp,
                                                        String transactionID,
                                                        String spUserID,
                                                        int integralValue,
                                                        String integralTime,
                                                        String remark,
                                                        String bcgCertStr,
                                                        String spPrivKeyStr)
            throws SPAPIException
    {
        byte [] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte [] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);

        return IntegralValueSynchronizationRequestWithCert( spid, timeStamp, transactionID,
                spUserID, integralValue, integralTime, remark,
                bcgCert ,spPrivKey);
    }

    public static IntegralValueSynchronizationResponse
            IntegralValueSynchronizationRequestWithCert(String spid,
                                                        String timeStamp,
                                                        String transactionID,
                                                        String spUserID,
                                                        int integralValue,
                                                        String integralTime,
                                                        String remark,
                                                        byte[] bcgCert,
                                                        byte[] spPrivKey)
            throws SPAPIException
    {
        byte [] publicKey = null;
        try
        {
            publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
        }
        catch( Exception e )
        {
            throw new SPAPIException("133");
        }

        return IntegralValueSynchronizationRequest( spid, timeStamp, transactionID,
                spUserID, integralValue, integralTime, remark,
                publicKey, spPrivKey );

    }

    /**
     * <p>
     * 积分数量同步。
     * </p>
     * 
     * @param spid
     *            String 服务商ID
     * @param timeStamp
     *            String 时间戳
     * @param transactionID
     *            String 请求号
     * @param spUserID
     *            String 服务商用户名
     * @param integralValue
     *            int 积分数量
     * @param integralTime
     *            String 积分时间
     * @param remark
     *            String 备注
     * @param spPrivKey
     *            byte[] 服务商的加密私钥（原始值）
     * @return IntegralValueSynchronizationResponse 返回结果请参考该类的定义
     * @throws SPAPIException
     *             如果输入参数不合法或获取的cvb soap为空，或soap通讯失败均抛异常
     */
    public static IntegralValueSynchronizationResponse IntegralValueSynchronizationRequest(String spid,
            String timeStamp, String transactionID, String spUserID, int integralValue, String integralTime,
            String remark, byte[] bcgPublickey, byte[] spPrivKey) throws SPAPIException
    {
        // 初始化变量
        IntegralValueSynchronizationResponse integralResponse = null;
        int result = 0;

        // log
        String msgPrefix = "[MainFactory], IntegralValueSynchronizationRequest(), ";
        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "transactionID: " + transactionID);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "integralValue: " + integralValue);
            spLog4j.debug(msgPrefix + "integralTime: " + integralTime);
            spLog4j.debug(msgPrefix + "remark: " + remark);
            spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPublickey));
            spLog4j.debug(msgPrefix + "spPrivKey: ******");
        }

        // 输入参数合法性判断
        ParameterValidate.checkIntegralValueSynchronizationRequestInput(spid, timeStamp, transactionID, spUserID,
                integralValue, integralTime, remark, bcgPublickey, spPrivKey);

        // 生成请求参数签名
        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
        reqSignStringBuffer.append(spid);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(transactionID);
        reqSignStringBuffer.append(spUserID);
        reqSignStringBuffer.append(integralValue);
        reqSignStringBuffer.append(integralTime);
        reqSignStringBuffer.append(remark);
        String reqSignString = reqSignStringBuffer.toString();
        String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();

        // 调用BCG Extend获取接口
        BSSPExtendClient client = BSSPExtendClient.getInstance(extendServiceAddress);
        if (client == null)
        {
            throw new SPAPIException("027");
        }
        try
        {
            IntegralValueSynchronizationRequest integralRequest = new IntegralValueSynchronizationRequest();
            integralRequest.setSpID(spid);
            integralRequest.setTimeStamp(timeStamp);
            integralRequest.setTransactionID(transactionID);
            integralRequest.setSpUserID(spUserID);
            integralRequest.setIntegralValue(integralValue);
            integralRequest.setIntegralTime(integralTime);
            integralRequest.setRemark(remark);
            integralRequest.setSpSignData(reqSign);

            integralResponse = client.integralValueSynchronization(integralRequest);
            if (null == integralResponse)
            {
                if (spLog4j.isErrorEnabled())
                {
                    spLog4j.error("IntegralValueSynchronizationRequest方法，soap通讯返回对象异常！ ");
                }
                return null;
            }
        }
        catch (Exception ex)
        {
            if (spLog4j.isErrorEnabled())
            {
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }
            throw new SPAPIException("019", ex);
        }

        // From here on, spid, timeStamp, transactionID and reqSign hold the reply's values.
        spid = integralResponse.getSpID();
        timeStamp = integralResponse.getTimeStamp();
        result = integralResponse.getResult();
        reqSign = integralResponse.getBsspSign();
        int i_Value = integralResponse.getIntegralValue();
        transactionID = integralResponse.getTransactionID();
        String pseudoID = integralResponse.getPseudoID();

        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("Result: " + result);
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("integralValue: " + i_Value);
            spLog4j.info("transactionID: " + transactionID);
            spLog4j.info("pseudoID: " + pseudoID);
            spLog4j.info("BsspSign: " + reqSign);
        }
        // 验证签名
        BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
        // The reply's signed text includes pseudoID and integralValue between transactionID and
        // result.
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(transactionID);
        resSignStringBuffer.append(pseudoID);
        resSignStringBuffer.append(i_Value);
        resSignStringBuffer.append(result);
        String resSignString = resSignStringBuffer.toString();
        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublickey));
        }

        if (!InteriorTools.verifySign(resSignString, bcgPublickey, reqSign))
        {
            if (spLog4j.isErrorEnabled())
            {
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPublickey));
            }
            throw new SPAPIException("001");
        }

        return integralResponse;
    }

    /**
     * <p>
     * 根据证书获取企业用户基本信息。
     * </p>
     * 
     * @param spid
     *            String 服务商ID
     * @param timeStamp
     *            String 时间戳
     * @param spUserID
     *            String 服务商用户名
     * @param bcgCertStr
     *            String BCG的证书（base64编码）
     * @param spPrivKeyStr
     *            String 服务商的加密私钥（base64编码）
     * @return QueryCompanyUserInfoResponse 返回结果请参考该类的定义
     * @throws SPAPIException
     *             如果输入参数不合法或获取的cvb soap为空，或soap通讯失败均抛异常
     */
    public static QueryCompanyUserInfoResponse QueryCompanyUserInfoRequestWithCert(String spid, String timeStamp,
            String spUserID, String bcgCertStr, String spPrivKeyStr) throws SPAPIException
    {
        byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
        return QueryCompanyUserInfoRequestWithCert(spid, timeStamp, spUserID, bcgCert, spPrivKey);
    }

    /**
     * <p>
     * 从证书中获取publicKey后调用接口。
     * </p>
     * 
     * @param spid
     *            String 服务商ID
     * @param timeStamp
     *            String 时间戳
     * @param spUserID
     *            String 服务商用户名
     * @param bcgCert
     *            byte[] BCG的证书
     * @param spPrivKey
     *            byte[] 服务商的加密私钥（原始值）
     * @return QueryCompanyUserInfoResponse 返回结果请参考该类的定义
     * @throws SPAPIException
     *             如果证书无法解析、输入参数不合法或获取的cvb soap为空，或soap通讯失败均抛异常
     */
    public static QueryCompanyUserInfoResponse QueryCompanyUserInfoRequestWithCert(String spid, String timeStamp,
            String spUserID, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException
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

        return QueryCompanyUserInfoRequest(spid, timeStamp, spUserID, publicKey, spPrivKey);
    }

    /**
     * <p>
     * 查询企业用户基本信息。
     * </p>
     * 
     * @param spid
     *            String 服务商ID
     * @param timeStamp
     *            String 时间戳
     * @param spUserID
     *            String 服务商用户名
     * @param bcgPublickey
     *            byte[] BCG的公钥（原始值）
     * @param spPrivKey
     *            byte[] 服务商的加密私钥（原始值）
     * @return QueryCompanyUserInfoResponse 返回结果请参考该类的定义，soap返回为空时为null
     * @throws SPAPIException
     *             如果输入参数不合法或获取的cvb soap为空，或soap通讯失败均抛异常
     */
    public static QueryCompanyUserInfoResponse QueryCompanyUserInfoRequest(String spid, String timeStamp,
            String spUserID, byte[] bcgPublickey, byte[] spPrivKey) throws SPAPIException
    {
        // 初始化变量
        QueryCompanyUserInfoResponse companyUserResponse = new QueryCompanyUserInfoResponse();

        // log
        String msgPrefix = "[MainFactory], QueryCompanyUserInfoRequest(), ";
        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPublickey));
            spLog4j.debug(msgPrefix + "spPrivKey: ******");
        }

        // 输入参数合法性判断
        ParameterValidate.checkQueryCompanyUserInfoRequestInput(spid, timeStamp, spUserID, bcgPublickey, spPrivKey);

        // 生成请求参数签名
        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
        reqSignStringBuffer.append(spid);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(spUserID);
        String reqSignString = reqSignStringBuffer.toString();
        String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

        // 读取外联配置地址
        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();

        // 调用BCG Extend获取接口
        BSSPExtendClient client = BSSPExtendClient.getInstance(extendServiceAddress);
        if (client == null)
        {
            throw new SPAPIException("027");
        }

        String companyQueryResult;
        try
        {
            QueryCompanyUserInfoRequest companyUserRequest = new QueryCompanyUserInfoRequest();
            companyUserRequest.setSpID(spid);
            companyUserRequest.setTimeStamp(timeStamp);
            companyUserRequest.setSpUserID(spUserID);
            companyUserRequest.setSpSignData(reqSign);

            // The reply is a String envelope, not a response object. It is decrypted with the SP
            // private key below.
            companyQueryResult = client.queryCompanyUserInfo(companyUserRequest);

            if (spLog4j.isDebugEnabled())
            {
                spLog4j.debug("soap返回的参数为：" + companyQueryResult);
            }
            // A null or empty reply returns null rather than an exception.
            if (null == companyQueryResult || companyQueryResult.equals(""))
            {
                if (spLog4j.isErrorEnabled())
                {
                    spLog4j.error("QueryCompanyUserInfoRequest方法，soap通讯返回对象异常！ ");
                }
                return null;
            }
        }
        catch (Exception ex)
        {
            if (spLog4j.isErrorEnabled())
            {
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }
            throw new SPAPIException("019", ex);
        }

        String decryptDigiEnvelop = InteriorTools.decryptDigiEnvelop(companyQueryResult, spPrivKey);
        if (spLog4j.isDebugEnabled())
        {
            spLog4j.debug("解密soap返回的参数为：" + decryptDigiEnvelop);
        }

        // 解析返回的参数
        String[] strList = decryptDigiEnvelop.split("\\$");
        // split takes a regex, so the "$" above is escaped. Twelve fields are expected at indices
        // 0 to 11, with the signature last. Fewer fields throw ArrayIndexOutOfBoundsException, and
        // a "$" inside a value shifts every later field.
        spid = strList[0];
        timeStamp = strList[1];
        String logicName = strList[2];
        String pseudoId = strList[3];
        String companyName = strList[4];
        String contactPerson = strList[5];
        String phone = strList[6];
        String email = strList[7];
        String address = strList[8];
        String postCode = strList[9];
        String r_t = strList[10];
        reqSign = strList[11];

        // logInfo
        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("logicName: " + logicName);
            spLog4j.info("pseudoId: " + pseudoId);
            spLog4j.info("companyName: " + companyName);
            spLog4j.info("contactPerson: " + contactPerson);
            spLog4j.info("phone: " + phone);
            spLog4j.info("email: " + email);
            spLog4j.info("address: " + address);
            spLog4j.info("postCode: " + postCode);
            spLog4j.info("Result: " + r_t);
            spLog4j.info("BsspSign: " + reqSign);
        }

        // 验证签名
        BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
        // The signed text is the first eleven fields in envelope order, ending with the result
        // text.
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(logicName);
        resSignStringBuffer.append(pseudoId);
        resSignStringBuffer.append(companyName);
        resSignStringBuffer.append(contactPerson);
        resSignStringBuffer.append(phone);
        resSignStringBuffer.append(email);
        resSignStringBuffer.append(address);
        resSignStringBuffer.append(postCode);
        resSignStringBuffer.append(r_t);
        String resSignString = resSignStringBuffer.toString();
        if (spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublickey));
        }

        if (!InteriorTools.verifySign(resSignString, bcgPublickey, reqSign))
        {
            if (spLog4j.isErrorEnabled())
            {
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPublickey));
            }
            throw new SPAPIException("001");
        }

        // 封装数据
        companyUserResponse.setSpID(spid);
        companyUserResponse.setTimeStamp(timeStamp);
        companyUserResponse.setLoginName(logicName);
        companyUserResponse.setPseudoID(pseudoId);
        companyUserResponse.setCompanyName(companyName);
        companyUserResponse.setContactPerson(contactPerson);
        companyUserResponse.setPhone(phone);
        companyUserResponse.setEmail(email);
        companyUserResponse.setAddress(address);
        companyUserResponse.setPostCode(postCode);
        // result is parsed only after verification. Non-numeric text throws NumberFormatException.
        companyUserResponse.setResult(Integer.parseInt(r_t));
        companyUserResponse.setBsspSign(reqSign);

        return companyUserResponse;
    }

    /**
     * <p>
     * 根据证书获取个人/企业子用户基本信息。
     * </p>
     * 
     * @param spid
     *            String 服务商ID
     * @param timeStamp
     *            String 时间戳
     * @param spUserID
     *            String 服务商用户名
     * @param bcgCertStr
     *            String BCG的证书（base64编码）
     * @param spPrivKeyStr
     *            String 服务商的加密私钥（base64编码）
     * @return QueryUserInfoResponse 返回结果请参考该类的定义
     * @throws SPAPIException
     *             如果输入参数不合法或获取的cvb soap为空，或soap通讯失败均抛异常
     */
    public static QueryUserInfoResponse QueryUserInfoRequestWithCert(String spid, String timeStamp, String spUserID,
            String bcgCertStr, String spPrivKeyStr) throws SPAPIException
    {
        byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
        return QueryUserInfoRequestWithCert(spid, timeStamp, spUserID, bcgCert, spPrivKey);
    }

    /**
     * <p>
     * 从证书中获取publicKey后调用接口。
     * </p>
     * 
     * @param spid
     *            String 服务商ID
     * @param timeStamp
     *            String 时间戳
     * @param spUserID
     *            String 服务商用户名
     * @param bcgCert
     *            byte[] BCG的证书
     * @param spPrivKey
     *            byte[] 服务商的加密私钥（原始值）
     * @return QueryUserInfoResponse 返回结果请参考该类的定义
     * @throws SPAPIException
     *             如果证书无法解析、输入参数不合法或获取的cvb soap为空，或soap通讯失败均抛异常
     */
    public static QueryUserInfoResponse QueryUserInfoRequestWithCert(String spid, String timeStamp, String spUserID,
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

        return QueryUserInfoRequest(spid, timeStamp, spUserID, publicKey, spPrivKey);
    }


    /*查询用户信息*/

    public static QueryUserInfoResponse QueryUserInfoRequest(String spid, String timeStamp,
                                   String spUserID, byte[] bcgPublicKey,byte[] spPrivKey) throws SPAPIException{

        QueryUserInfoResponse userResponse = new QueryUserInfoResponse();

        String msgPrefix = "[MainFactory], QueryUserInfoRequest(), ";

        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPublicKey));
            spLog4j.debug(msgPrefix + "spPrivKey: ******");
        }

        //校验参数输入是合法性
        ParameterValidate.checkQueryUserInfoRequestInput(spid, timeStamp,
                 spUserID, bcgPublicKey,spPrivKey);

        //组织签名原文的字符串
        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();

        //按签名组织规则，用对应的值填充BSSPStringBuffer对象
        reqSignStringBuffer.append(spid);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(spUserID);

        //将BSSPStringBuffer转换成字符串
        String reqSignString = reqSignStringBuffer.toString();
        //生成业务的签名值
        String reqSign = InteriorTools.generateSign(reqSignString,spPrivKey);

        //根据配置文件值配置extendservice服务地址
        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();

        BSSPExtendClient client=BSSPExtendClient.getInstance(extendServiceAddress);
        if(client==null){
            throw new SPAPIException("027");
        }

        String strQueryUserInfoResponse = "";
        try{
            QueryUserInfoRequest userRequest= new QueryUserInfoRequest();
            userRequest.setSpID(spid);
            userRequest.setTimeStamp(timeStamp);
            userRequest.setSpUserID(spUserID);
            userRequest.setSpSignData(reqSign);

            strQueryUserInfoResponse = client.queryUserInfo(userRequest);

            if((strQueryUserInfoResponse == null) || (strQueryUserInfoResponse.equals(""))){

                if(spLog4j.isErrorEnabled()){
                    spLog4j.error("QueryUserInfoRequest方法，soap通讯返回对象异常！ ");
                }

                return null;
            }
        }catch(Exception ex){

            if(spLog4j.isErrorEnabled()){
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }

            throw new SPAPIException("019", ex);
        }

        //解密返回的底层证书，获得明文
        String decryptDigiEnvelop = InteriorTools.decryptDigiEnvelop
                (strQueryUserInfoResponse, spPrivKey);

        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("解密soap返回的参数为：" + decryptDigiEnvelop);
        }

        //解析数据明文
        String [] strList = decryptDigiEnvelop.split("\\$");

        // Fifteen fields are expected at indices 0 to 14, with the signature last. Fewer fields
        // throw ArrayIndexOutOfBoundsException.
        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("解析数据的长度为：" + strList.length);
        }

        //缓存返回的所有值的明文
        spid = strList[0];
        timeStamp = strList[1];
        String logicName = strList[2];
        String pseudoId = strList[3];
        String question = strList[4];
        String answer = strList[5];
        String email = strList[6];
        String userName = strList[7];
        String sex = strList[8];
        String idCard = strList[9];
        String address = strList[10];
        String postCode = strList[11];
        String phone = strList[12];
        String r_t = strList[13];
        reqSign = strList[14];

        if(spLog4j.isInfoEnabled()){
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("logicName: " + logicName);
            spLog4j.info("pseudoId: " + pseudoId);
            spLog4j.info("question: " + question);
            spLog4j.info("answer: " + answer);
            spLog4j.info("email: " + email);
            spLog4j.info("userName: " + userName);
            spLog4j.info("sex: " + sex);
            spLog4j.info("idCard: " + idCard);
            spLog4j.info("address: " + address);
            spLog4j.info("postCode: " + postCode);
            spLog4j.info("phone: " + phone);
            spLog4j.info("Result: " + r_t);
            spLog4j.info("BsspSign: " + reqSign);
        }

        //验签
        BSSPStringBuffer resSignStringBuffer=new BSSPStringBuffer();

        //按签名组织规则，用对应的值填充BSSPStringBuffer对象
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(logicName);
        resSignStringBuffer.append(pseudoId);
        resSignStringBuffer.append(question);
        resSignStringBuffer.append(answer);
        resSignStringBuffer.append(email);
        resSignStringBuffer.append(userName);
        resSignStringBuffer.append(sex);
        resSignStringBuffer.append(idCard);
        resSignStringBuffer.append(address);
        resSignStringBuffer.append(postCode);
        resSignStringBuffer.append(phone);
        resSignStringBuffer.append(r_t);

        //转换成字符串
        String resSignString = resSignStringBuffer.toString();

        if(spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublicKey));
        }
        if(!InteriorTools.verifySign(resSignString, bcgPublicKey, reqSign)){

            if(spLog4j.isErrorEnabled()){
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " +
                        GeneralTools.bytesToString(bcgPublicKey));

            }
            throw new SPAPIException("001");
        }

        userResponse.setSpID(spid);
        userResponse.setTimeStamp(timeStamp);
        userResponse.setLoginName(logicName);
        userResponse.setPseudoID(pseudoId);
        userResponse.setQuestion(question);
        userResponse.setAnswer(answer);
        userResponse.setEmail(email);
        userResponse.setUserName(userName);
        // sex and result are parsed only after verification. Non-numeric text throws
        // NumberFormatException.
        userResponse.setSex(Integer.parseInt(sex));
        userResponse.setIdCard(idCard);
        userResponse.setAddress(address);
        userResponse.setPostCode(postCode);
        userResponse.setPhone(phone);
        userResponse.setResult(Integer.parseInt(r_t));
        userResponse.setBsspSign(reqSign);

        return userResponse;
    }
    
    
    /**
     * @param spid
     * @param timeStamp
     * @param transactionID
     * @param spUserID
     * @param loginName
     * @param password
     * @param companyName
     * @param contactPerson
     * @param phone
     * @param email
     * @param address
     * @param postCode
     * @param bcgCertStr
     * @param spPrivKeyStr
     * @return
     * @throws SPAPIException
     */
    public static RegisterCompanyUserInfoResponse RegisterCompanyUserInfoRequestWithCert
    	    (String spid, String timeStamp, String transactionID,String spUserID, 
    			String loginName, String password, String companyName, String contactPerson, 
    			String phone, String email, String address, String postCode, String bcgCertStr, 
    			String spPrivKeyStr) throws SPAPIException {
    	byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
    	byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
    	return RegisterCompanyUserInfoRequest(spid, timeStamp, transactionID, spUserID, loginName, password, 
    			companyName, contactPerson, phone, email, address, postCode, bcgCert, spPrivKey);
    }
    
    /**
     * @param spid
     * @param timeStamp
     * @param transactionID
     * @param spUserID
     * @param loginName
     * @param password
     * @param companyName
     * @param contactPerson
     * @param phone
     * @param email
     * @param address
     * @param postCode
     * @param bcgCert : bssplite中的bcgPublicKey实际上是ECM证书
     * @param spPrivKey
     * @return
     * @throws SPAPIException
     */
    public static RegisterCompanyUserInfoResponse RegisterCompanyUserInfoRequestWithCert
            (String spid, String timeStamp, String transactionID,String spUserID, 
            		String loginName, String password, String companyName, String contactPerson,
            		String phone, String email, String address, String postCode, byte[] bcgCert,
            		byte[] spPrivKey) throws SPAPIException {
    	byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
    	return RegisterCompanyUserInfoRequest(spid, timeStamp, transactionID, spUserID, loginName, password, 
    			companyName, contactPerson, phone, email, address, postCode, bcgCert, spPrivKey);    	
    }

    /**
     * @param spid
     * @param timeStamp
     * @param transactionID
     * @param spUserID
     * @param loginName
     * @param password
     * @param companyName
     * @param contactPerson
     * @param phone
     * @param email
     * @param address
     * @param postCode
     * @param bcgCert : bssplite中的bcgPublicKey实际上是ECM证书公钥
     * @param spPrivKey
     * @return
     * @throws SPAPIException
     */
    public static RegisterCompanyUserInfoResponse RegisterCompanyUserInfoRequest
    	(String spid, String timeStamp, String transactionID,String spUserID, 
    			String loginName, String password, String companyName, String contactPerson, 
    			String phone, String email, String address, String postCode, byte[] bcgCert, 
    			byte[] spPrivKey) throws SPAPIException {
        
    	// bcgCert seals the outgoing envelope and, once the reply arrives, is also the source of
    	// the verification key.
    	RegisterCompanyUserInfoResponse registerCompanyUserInfoResponse = null;

        int result = 0;
        
        String pseudoId = "";
        
        String msgPrefix = "[MainFactory], RegisterCompanyUserInfoRequest(), ";

        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "transactionID: " + transactionID);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "loginName: " + loginName);
            spLog4j.debug(msgPrefix + "password: ******");
            spLog4j.debug(msgPrefix + "companyName: " + companyName);
            spLog4j.debug(msgPrefix + "contactPerson: " + contactPerson);
            spLog4j.debug(msgPrefix + "phone: " + phone);
            spLog4j.debug(msgPrefix + "email: " + email);
            spLog4j.debug(msgPrefix + "address: " + address);
            spLog4j.debug(msgPrefix + "postCode: " + postCode);
            spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgCert));
            spLog4j.debug(msgPrefix + "spPrivKey: ******");
        }

        //校验参数输入是合法性
        ParameterValidate.checkRegisterCompanyUserInfoRequestInput(spid, timeStamp, transactionID, spUserID,
                loginName, password, companyName, contactPerson, phone, email, address, postCode, bcgCert, spPrivKey);
        
        // Only a non-empty password is replaced by its digest; null or "" enters the signed text
        // unchanged. Validation above ran on the clear password.
        if (password != null && !password.equals("")) {
        	password = digest(password);
        }
        
        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("密码加密后为：******");
        }
        
        try
        {
        	//组织签名原文的字符串
        	BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
            
        	//按签名组织规则，用对应的值填充BSSPStringBuffer对象
        	reqSignStringBuffer.append(spid);
        	reqSignStringBuffer.append(timeStamp);
        	reqSignStringBuffer.append(transactionID);
        	reqSignStringBuffer.append(spUserID);
        	reqSignStringBuffer.append(loginName);
        	reqSignStringBuffer.append(password);
        	reqSignStringBuffer.append(companyName);
        	reqSignStringBuffer.append(contactPerson);
        	reqSignStringBuffer.append(phone);
        	reqSignStringBuffer.append(email);
        	reqSignStringBuffer.append(address);
        	reqSignStringBuffer.append(postCode);

        	//将BSSPStringBuffer转换成字符串
        	String reqSignString = reqSignStringBuffer.toString();
        	// The envelope holds the signed text, a literal "$" and the signature. There is no
        	// transparent string, and the envelope is sent over SOAP rather than URL-encoded.
        	if(spLog4j.isDebugEnabled()){
        		spLog4j.debug("组织签名原文为：" + reqSignString);
        	}
        	//生成业务的签名值
        	String reqSign = InteriorTools.generateSign(reqSignString,spPrivKey);
        	//底层证书信封
        	String digiEnvelop=InteriorTools.generateDigiEnvelop(reqSignString+"$"+reqSign,bcgCert);
      
            //根据配置文件值配置extendservice服务地址
            NodeConfigure nodeConfigure = ConfigureFile.getInstance();
            String extendServiceAddress = nodeConfigure.getExtendServiceAddress();
            
        	BSSPExtendClient client=BSSPExtendClient.getInstance(extendServiceAddress);
        	if(client==null){
        		throw new SPAPIException("027");
        	}
        	
        	registerCompanyUserInfoResponse = client.registerCompanyUserInfo(digiEnvelop);
        	if(registerCompanyUserInfoResponse == null){

        		if(spLog4j.isErrorEnabled()){
        			spLog4j.error("RegisterCompanyUserInfoRequest方法，soap通讯返回对象异常！ ");
        		}

        		return null;
        	}
        }catch(Exception ex){

            if(spLog4j.isErrorEnabled()){
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }

            throw new SPAPIException("019", ex);
        }
        
        // From here on, the parameters hold the reply's values, and reqSign below is the gateway
        // signature.
        spid = registerCompanyUserInfoResponse.getSpID();
        timeStamp = registerCompanyUserInfoResponse.getTimeStamp();
        transactionID = registerCompanyUserInfoResponse.getTransactionID();
        pseudoId = registerCompanyUserInfoResponse.getPseudoID();
        result = registerCompanyUserInfoResponse.getResult();
        String reqSign = registerCompanyUserInfoResponse.getBsspSign();
        
        if(spLog4j.isInfoEnabled()){
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("transactionID: " + transactionID);
            spLog4j.info("pseudoId: " + pseudoId);
            spLog4j.info("Result: " + result);
            spLog4j.info("BsspSign: " + reqSign);
        }
        // The key is read from bcgCert only after the reply is in. An unreadable certificate still
        // yields 133, but by then the registration has already been sent.
        byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
        
        //验签
        BSSPStringBuffer resSignStringBuffer=new BSSPStringBuffer();

        //按签名组织规则，用对应的值填充BSSPStringBuffer对象
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(transactionID);
        resSignStringBuffer.append(pseudoId);
        resSignStringBuffer.append(result);

        //转换成字符串
        String resSignString = resSignStringBuffer.toString();

        if(spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(publicKey));
        }
        if(!InteriorTools.verifySign(resSignString, publicKey, reqSign)){

            if(spLog4j.isErrorEnabled()){
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " +
                        GeneralTools.bytesToString(publicKey));

            }
            throw new SPAPIException("001");
        }

        return registerCompanyUserInfoResponse;
    }   
      
    /**
     * @param spid
     * @param timeStamp
     * @param transactionID
     * @param spUserID
     * @param loginName
     * @param question
     * @param answer
     * @param email
     * @param userName
     * @param sex
     * @param idCard
     * @param address
     * @param postCode
     * @param phone
     * @param bcgCertStr
     * @param spPrivKeyStr
     * @return
     * @throws SPAPIException
     */
    public static ModifyUserInfoResponse ModifyUserInfoRequestWithCert
    	(String spid, String timeStamp, String transactionID,String spUserID,
    			String loginName, String question, String answer, String email, 
    			String userName, String sex, String idCard, String address,
    			String postCode, String phone, String bcgCertStr,
    			String spPrivKeyStr) throws SPAPIException {
    	byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
    	byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
    	return ModifyUserInfoRequest(spid, timeStamp, transactionID, spUserID,
    			loginName, question, answer, email, userName, sex, idCard,
    			address, postCode, phone, bcgCert, spPrivKey);
    }
    
    public static ModifyUserInfoResponse ModifyUserInfoRequestWithCert
    (String spid, String timeStamp, String transactionID, String spUserID,
    		String loginName, String question, String answer, String email,
    		String userName, String sex, String idCard, String address,
    		String postCode, String phone, byte[] bcgCert,
    		byte[] spPrivKey) throws SPAPIException {
    	byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return ModifyUserInfoRequest(spid, timeStamp, transactionID, spUserID,
    			loginName, question, answer, email, userName, sex, idCard, 
    			address, postCode, phone, bcgCert, spPrivKey);
    }

    /**
     * <p>用户资料修改请求。</p>
     *
     * @param spid        SP标识
     * @param timeStamp   请求时间戳
     * @param transactionID 事务标识
     * @param spUserID    业务端用户唯一标识
     * @param loginName   用户登录名
     * @param question    忘记密码问题
     * @param answer      答案
     * @param email       邮箱地址
     * @param userName    姓名
     * @param sex         性別
     * @param idCard      身份證號
     * @param address     家庭住址
     * @param postCode    郵政編碼
     * @param phone       手機號碼
     * @param bcgCert     业务网关证书，未经编码，用于加密和验证响应签名
     * @param spPrivKey   SP本身私钥，未经编码，用于签名
     * @return ModifyUserInfoResponse  用户资料修改响应
     */

    public static ModifyUserInfoResponse ModifyUserInfoRequest(
            String spid, String timeStamp, String transactionID,
            String spUserID, String loginName, String question, String answer,
            String email, String userName, String sex, String idCard, String address, String postCode, String phone,
            byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
        // answer is masked in the debug log but is signed and sealed in clear. The envelope is
        // signed text, "$", signature.
        ModifyUserInfoResponse userModifyResponse = null;
        int result = 0;
        String reqSign = null;
        String msgPrefix = "[MainFactory], ModifyUserInfoRequest(), ";
        if (spLog4j.isDebugEnabled()) {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "transactionID: " + transactionID);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "loginName: " + loginName);
            spLog4j.debug(msgPrefix + "question: " + question);
            spLog4j.debug(msgPrefix + "answer: " + "******");
            spLog4j.debug(msgPrefix + "email: " + email);
            spLog4j.debug(msgPrefix + "userName: " + userName);
            spLog4j.debug(msgPrefix + "sex: " + sex);
            spLog4j.debug(msgPrefix + "idCard: " + idCard);
            spLog4j.debug(msgPrefix + "address: " + address);
            spLog4j.debug(msgPrefix + "postCode: " + postCode);
            spLog4j.debug(msgPrefix + "phone: " + phone);
            spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
            spLog4j.debug(msgPrefix + "spPrivKey: " + "******");
        }

        /** 判断输入参数是否为空 **/
        ParameterValidate.checkModifyUserInfoRequestInput(spid, timeStamp, transactionID, spUserID, loginName, question,
                answer, email, userName, sex, idCard, address, postCode, phone, bcgCert, spPrivKey);

        /** 组成签名的内容，进行签名 **/
        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
        // The fields are signed in parameter order, with timeStamp second and phone last.
        reqSignStringBuffer.append(spid);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(transactionID);
        reqSignStringBuffer.append(spUserID);
        reqSignStringBuffer.append(loginName);
        reqSignStringBuffer.append(question);
        reqSignStringBuffer.append(answer);
        reqSignStringBuffer.append(email);
        reqSignStringBuffer.append(userName);
        reqSignStringBuffer.append(sex);
        reqSignStringBuffer.append(idCard);
        reqSignStringBuffer.append(address);
        reqSignStringBuffer.append(postCode);
        reqSignStringBuffer.append(phone);

        String reqSignString = reqSignStringBuffer.toString();
        // 签名方法，使用SP的私钥对BSSPBuffer里面的内容进行签名
        reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

        /** 签名内容与签名以"$"连接，然后进行打包 **/
        reqSignString = reqSignString + "$" + reqSign;

        /** 业务网关加密过程 **/
        String digiEnvelop = InteriorTools.generateDigiEnvelop(reqSignString, bcgCert);
        /** 访问业务网关的soap方法,获取扩展服务soap通信地址**/
        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("ModifyUserInfoRequest方法,获得soap通信地址为：" + extendServiceAddress);
        }
        BSSPExtendClient client = BSSPExtendClient.getInstance(extendServiceAddress);
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("ModifyUserInfoRequest方法,BSSPExtendClient is ctreat!!");
        }

        if (client == null) {
            throw new SPAPIException("027");
        }
        try {
            userModifyResponse = client.modifyUserInfo(digiEnvelop);
            if (userModifyResponse == null) {
                if (spLog4j.isErrorEnabled()) {
                    spLog4j.error("ModifyUserInfoRequest方法，soap通讯返回对象异常！ ");
                }
                return null;
            }
        } catch (Exception ex) {
            if (spLog4j.isErrorEnabled()) {
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }
            throw new SPAPIException("019", ex);
        }

        /** 解析用户资料修改请求响应 **/
        spid = userModifyResponse.getSpID();
        // From here on, the parameters hold the reply's values, and reqSign holds the gateway
        // signature.
        timeStamp = userModifyResponse.getTimeStamp();
        transactionID = userModifyResponse.getTransactionID();
        result = userModifyResponse.getResult();
        reqSign = userModifyResponse.getBsspSign();
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("transactionID: " + transactionID);
            spLog4j.info("Result: " + result);
            spLog4j.info("BsspSign: " + reqSign);
        }

        /** 对业务网关返回的消息进行验证签名 **/
        byte[] bcgPublicKey = null;
        // The certificate is read only after the reply is in, so a 133 here comes after the
        // modification has been sent.
        try {
            bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
        } catch (Exception e) {
            throw new SPAPIException("133");
        }
        BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(transactionID);
        resSignStringBuffer.append(result);
        String resSignString = resSignStringBuffer.toString();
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

        return userModifyResponse;
    }

    /**
     * <p>企业资料修改请求,业务网关证书与SP身份私钥采用Base64字符串格式，解码后交给
     * {@link MainFactory#ModifyCompanyUserInfoRequest}处理。</p>
     *
     * @param spid                 ,IN,SP标识
     * @param timeStamp            ,IN,请求时间戳
     * @param transactionID        ,IN,事务标识
     * @param spUserID             ,IN,业务端用户唯一标识
     * @param loginName            ,IN,用户登录名
     * @param oldPassWord          ,IN,原密码
     * @param password             ,IN,新密码
     * @param companyName          ,IN,企业名字
     * @param contactPerson        ,IN,联系人
     * @param phone                ,IN,电话
     * @param email                ,IN,电子邮箱
     * @param address              ,IN,地址
     * @param postCode             ,IN,邮编
     * @param bcgCertStr           ,IN,业务网关证书,已经字符串化
     * @param spPrivKeyStr         ,IN,SP身份私钥,已经字符串化
     * @return ModifyCompanyUserInfoResponse
     */
    public static ModifyCompanyUserInfoResponse ModifyCompanyUserInfoRequestWithCert(String spid, String timeStamp, String transactionID,
                                                                                     String spUserID, String loginName, String oldPassWord,
                                                                                     String password, String companyName, String contactPerson,
                                                                                     String phone, String email, String address, String postCode,
                                                                                     String bcgCertStr, String spPrivKeyStr) throws SPAPIException {
        byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
        return MainFactory.ModifyCompanyUserInfoRequest(spid, timeStamp, transactionID, spUserID,
                loginName, oldPassWord, password, companyName, contactPerson, phone, email, address,
                postCode, bcgCert, spPrivKey);
    }

    /**
     * <p>企业资料修改,从业务网关证书中取出公钥后交给
     * {@link MainFactory#ModifyCompanyUserInfoRequest}处理。</p>
     *
     * @param spid                 ,IN,SP标识
     * @param timeStamp            ,IN,请求时间戳
     * @param transactionID        ,IN,事务标识
     * @param spUserID             ,IN,业务端用户唯一标识
     * @param loginName            ,IN,用户登录名
     * @param oldPassWord          ,IN,原密码
     * @param password             ,IN,新密码
     * @param companyName          ,IN,企业名字
     * @param contactPerson        ,IN,联系人
     * @param phone                ,IN,电话
     * @param email                ,IN,电子邮箱
     * @param address              ,IN,地址
     * @param postCode             ,IN,邮编
     * @param bcgCert              ,IN,业务网关证书
     * @param spPrivKey            ,IN,SP身份私钥
     * @return ModifyCompanyUserInfoResponse
     */
    public static ModifyCompanyUserInfoResponse ModifyCompanyUserInfoRequestWithCert(String spid, String timeStamp, String transactionID,
                                                                                     String spUserID, String loginName, String oldPassWord,
                                                                                     String password, String companyName, String contactPerson,
                                                                                     String phone, String email, String address, String postCode,
                                                                                     byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
        byte[] publicKey = null;
        try {
            publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
        } catch (Exception e) {
            throw new SPAPIException("133");
        }
        return MainFactory.ModifyCompanyUserInfoRequest(spid, timeStamp, transactionID, spUserID, loginName,
                oldPassWord, password, companyName, contactPerson, phone, email, address, postCode, bcgCert, spPrivKey);

    }

    public static ModifyCompanyUserInfoResponse ModifyCompanyUserInfoRequest(
            String spid, String timeStamp, String transactionID,
            String spUserID, String loginName, String oldPassWord,
            String password, String companyName, String contactPerson, String phone, String email, String address, String postCode,
            byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
        // The request signs thirteen fields in parameter order, including both password fields.
        // The envelope is signed text, "$", signature, and the reply is checked over spid,
        // timeStamp, transactionID, result.
        ModifyCompanyUserInfoResponse companyUserModifyResponse = null;
        int result = 0;
        String reqSign = null;
        String msgPrefix = "[MainFactory], ModifyCompanyUserInfoRequest(), ";
        if (spLog4j.isDebugEnabled()) {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "transactionID: " + transactionID);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "loginName: " + loginName);
            spLog4j.debug(msgPrefix + "oldPassWord: " + "******");
            spLog4j.debug(msgPrefix + "password: " + "******");
            spLog4j.debug(msgPrefix + "companyName: " + companyName);
            spLog4j.debug(msgPrefix + "contactPerson: " + contactPerson);
            spLog4j.debug(msgPrefix + "phone: " + phone);
            spLog4j.debug(msgPrefix + "email: " + email);
            spLog4j.debug(msgPrefix + "address: " + address);
            spLog4j.debug(msgPrefix + "postCode: " + postCode);
            spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
            spLog4j.debug(msgPrefix + "spPrivKey: " + "******");
        }

        /** 新旧密码都不为空时，先做摘要 **/
        if (oldPassWord != null && password != null && !password.equals("") && !oldPassWord.equals("")) {
            // Reached only when both passwords are non-empty; otherwise both go on unchanged. The
            // validator below sees the digests, and a digest failure leaves null.
            oldPassWord = digest(oldPassWord);
            if (spLog4j.isDebugEnabled()) {
                spLog4j.debug("旧密码加密后为：" + "******");
            }
            password = digest(password);
            if (spLog4j.isDebugEnabled()) {
                spLog4j.debug("新密码加密后为：" + "******");
            }
        }
        /** 判断输入参数是否为空 **/
        ParameterValidate.checkModifyCompanyUserInfoRequestInput(spid, timeStamp, transactionID, spUserID, loginName,
                oldPassWord, password, companyName, contactPerson, phone, email, address, postCode, bcgCert, spPrivKey);

        /** 组成签名的内容，进行签名 **/
        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
        reqSignStringBuffer.append(spid);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(transactionID);
        reqSignStringBuffer.append(spUserID);
        reqSignStringBuffer.append(loginName);
        reqSignStringBuffer.append(oldPassWord);
        reqSignStringBuffer.append(password);
        reqSignStringBuffer.append(companyName);
        reqSignStringBuffer.append(contactPerson);
        reqSignStringBuffer.append(phone);
        reqSignStringBuffer.append(email);
        reqSignStringBuffer.append(address);
        reqSignStringBuffer.append(postCode);

        String reqSignString = reqSignStringBuffer.toString();

        // 签名方法，使用SP的私钥对BSSPBuffer里面的内容进行签名
        reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

        /** 签名内容与签名以"$"连接，然后进行打包 **/
        reqSignString = reqSignString + "$" + reqSign;

        /** 业务网关加密过程 **/
        String digiEnvelop = InteriorTools.generateDigiEnvelop(reqSignString, bcgCert);

        /** 访问业务网关的soap方法,获取扩展服务soap通信地址 **/
        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();
        BSSPExtendClient client = BSSPExtendClient.getInstance(extendServiceAddress);

        if (client == null) {
            throw new SPAPIException("027");
        }
        try {
            companyUserModifyResponse = client.modifyCompanyUserInfo(digiEnvelop);
            if (companyUserModifyResponse == null) {
                if (spLog4j.isErrorEnabled()) {
                    spLog4j.error("ModifyUserInfoRequest方法，soap通讯返回对象异常！ ");
                }
                return null;
            }
        } catch (Exception ex) {
            if (spLog4j.isErrorEnabled()) {
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }
            throw new SPAPIException("019", ex);
        }
        /** 解析企业资料修改请求响应 **/
        spid = companyUserModifyResponse.getSpID();
        timeStamp = companyUserModifyResponse.getTimeStamp();
        transactionID = companyUserModifyResponse.getTransactionID();
        result = companyUserModifyResponse.getResult();
        reqSign = companyUserModifyResponse.getBsspSign();
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("transactionID: " + transactionID);
            spLog4j.info("Result: " + result);
            spLog4j.info("BsspSign: " + reqSign);
        }

        /** 对业务网关返回的消息进行验证签名 **/
        byte[] bcgPublicKey = null;
        try {
            bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
        } catch (Exception e) {
            throw new SPAPIException("133");
        }
        BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(transactionID);
        resSignStringBuffer.append(result);
        String resSignString = resSignStringBuffer.toString();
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

        return companyUserModifyResponse;
    }

    /**
     * <p>用戶激活請求,证书与私钥采用Base64字符串格式</p>
     *
     * @param spid              ,IN,SP标识
     * @param timeStamp         ,IN,时间戳
     * @param pseudoID          ,IN,案例编号
     * @param returnURL         ,IN,SP回调地址
     * @param transparentString ,IN,透明数据
     * @param bcgCertStr        ,IN,业务网关证书,已经字符格式化
     * @param spPrivKeyStr      ,IN,SP的私鈅,已经字符格式化
     * @return 返回激活用戶請求信息
     */
    public static String ActiveUserAccountRequestWithCert(String spid, String timeStamp, String pseudoID, String returnURL, String transparentString,
                                                           String bcgCertStr, String spPrivKeyStr) throws SPAPIException {
        byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
        return MainFactory.ActiveUserAccountRequest(spid, timeStamp, pseudoID, returnURL, transparentString, bcgCert, spPrivKey);
    }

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
		// timeStamp comes from the caller. The signed text is spid, timeStamp, pseudoID,
		// returnURL. The envelope text joins the signed text, the signature and transparentString
		// with a literal "$", and spid is put in front of the URL-encoded result.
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
		// There is no ParameterValidate step here. The name list mixes case, but values are read
		// under upper-case keys, and the signature is checked with the key from bcgCert.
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

		// The signed order is spid, timeStamp, pseudoID, spUserID, activeType, Result.
		// TransparentString is returned unsigned.
		resSignStringBuffer.append(spid);
		resSignStringBuffer.append(timeStamp);
		resSignStringBuffer.append(pseudoID);
		resSignStringBuffer.append(spUserID);
		resSignStringBuffer.append(activeType);
		resSignStringBuffer.append(Result);

		String resSignString = resSignStringBuffer.toString();

		byte[] bcgPublicKey = null;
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
		// activeType and Result are parsed only after verification. Non-numeric text throws
		// NumberFormatException.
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
		// There is no ParameterValidate step. The password is signed and sealed as given, not
		// digested, and the envelope goes out through client.activeUserAccount.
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
		byte[] bcgPublicKey = null;
		try {
			bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		// 3.1组织签名明文
		BSSPStringBuffer reqStringBuffer = new BSSPStringBuffer();

		// The reply's signed order puts pseudoId before spUserId, the reverse of the order in
		// which they are read above.
		reqStringBuffer.append(spid_r);
		reqStringBuffer.append(time_r);
		reqStringBuffer.append(pseudoId);
		reqStringBuffer.append(spUserId);
		reqStringBuffer.append(result);

		String resSignString = reqStringBuffer.toString();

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
		byte[] bcgPublicKey = null;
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
		// Parses an envelope sent by BSSP. It is decrypted with the SP key and split into spid,
		// loginName, password, userType and signature. The signed text carries no timestamp.
		String msgPrefix = "[MainFactory], authSpUserPwdRequest(), ";

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "DigiEnvelop: " + DigiEnvelop);
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgPublicKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}

		String decryptDigiEnvelop = InteriorTools.decryptDigiEnvelop(DigiEnvelop, spPrivKey);
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug(msgPrefix + "解开的数字信封: ******");
		}
		String[] splitDecryptResult = GeneralTools.split(decryptDigiEnvelop, "$");
		// Five fields are expected at indices 0 to 4. Fewer fields throw
		// ArrayIndexOutOfBoundsException.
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

		String resSignString = reqStringBuffer.toString();

		//验证签名
		if (spLog4j.isInfoEnabled()) {
			// The clear text contains the password, so only a mask is logged.
			spLog4j.info("签名明文信息resSignString= ******");
			spLog4j.info("签名验证信息resBsspSign= " + bsspSign);
			spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublicKey));
		}
		if (!InteriorTools.verifySign(resSignString, bcgPublicKey, bsspSign)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息resSignString= ******");
				spLog4j.error("签名验证信息resBsspSign= " + bsspSign);
				spLog4j.error("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPublicKey));
			}
			throw new SPAPIException("001");
		}
		authSpUserPwdRequest authSpUserPwd = new authSpUserPwdRequest();
		authSpUserPwd.setSpID(spid);
		authSpUserPwd.setLoginName(loginName);
		authSpUserPwd.setPassword(password);
		// userType is parsed only after verification. Non-numeric text throws
		// NumberFormatException.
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

	
	
	/**
	 * 接入系统认证SP用户账号/密码响应
	 * 
	 * @param spid String 接入系统标识
	 * @param spUserID String SP用户代码标识
	 * @param password String SP用户密码
	 * @param result int 用户认证处理结果
	 * @param bcgCert 运营管理系统证书
	 * @param spPrivKey SP私钥
	 * @return String 发送到BSSP平台的敏感数字信封（组织签名原文$签名值）
	 *@throws SPAPIException
	 */
	public static String authSpUserPwdResponse(String spid,String spUserID,String password,int result,byte[] bcgCert,byte[] spPrivKey) throws SPAPIException{
		// Returns the envelope itself; nothing is sent from here. The signed text is spid,
		// spUserID, password, result, with no timestamp, and the envelope is signed text, "$",
		// signature.
		String msgPrefix = "[MainFactory], authSpUserPwdResponse(), ";
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spid: " + spid);
			spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
			spLog4j.debug(msgPrefix + "password: ******");
			spLog4j.debug(msgPrefix + "result: " + result);
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		
		String digiEnvelop = "";
		try
        {
			/**
			 * 组织签名原文=接入系统标识$SP用户代码$用户密码$用户认证处理结果
	         */
			BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
			reqSignStringBuffer.append(spid);
			reqSignStringBuffer.append(spUserID);
			reqSignStringBuffer.append(password);
			reqSignStringBuffer.append(result);
			String reqSignString = reqSignStringBuffer.toString();
			if(spLog4j.isDebugEnabled()){
				spLog4j.debug("组织签名原文为：******");
			}
			
			//基于接入系统私钥对组织签名原文进行签名
			String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);
			
			//生成发送到BSSP平台的敏感数字信封
			digiEnvelop = InteriorTools.generateDigiEnvelop(reqSignString + "$" + reqSign, bcgCert);
      
			return digiEnvelop;
        }catch (SPAPIException ex){
        	throw ex;
        }
	}
	
	/**
	 * 校验接入系统SP用户账号注册信息请求报文
	 * 
	 * @param requestInfo 接入系统SP用户注册请求报文
	 * @param bcgCertStr String bcg平台证书（String）
	 * @param spPrivKeyStr 接入系统私钥（String）
	 * @return boolean/exception 报文校验结果；验证通过返回true；验证失败抛异常，异常错误代码为：001签名验证错误
	 * */
	public static boolean verifyRegistSpUserRequestWithCert(ReqistSpUserRequest requestInfo, String bcgCertStr,String spPrivKeyStr)throws SPAPIException {
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		
		byte[] bcgPublicKey = null;
		try {
			bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return verifyRegistSpUserRequest(requestInfo, bcgPublicKey, spPrivKey); //bcgPublicKey是公钥
	}
	
	/**
	 * 校验接入系统注册请求报文
	 * @param reqistSpUserRequest 接入系统SP用户注册请求报文
	 * @param bcgPublicKey byte[] bcg平台公钥
	 * @param spPrivKey byte[] 接入系统私钥
	 * @return boolean 报文校验结果；验证通过返回true；验证失败抛异常，异常错误代码为：001签名验证错误
	 * */
	public static boolean verifyRegistSpUserRequest(ReqistSpUserRequest reqistSpUserRequest, byte[] bcgPublicKey, byte[] spPrivKey)
		throws SPAPIException{
		// Returns true or throws 001; it never returns false. The signed text is spid, user
		// account, email, phone.
		boolean result = false;
		String msgPrefix = "[MainFactory], verifyRegistSpUserRequest(), ";
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "RegistSpUserRequest: " + reqistSpUserRequest.toString());
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgPublicKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		/**
         * 校验BSSPSign（签名原文为：接入系统标识$SP用户代码$SP用户邮箱$SP用户电话）
         */
		String reqtSpid = reqistSpUserRequest.getSpid();
		String reqtSpUserID = reqistSpUserRequest.getSpUserAccount();
		String reqtBsspSign = reqistSpUserRequest.getBsspSign();
		String reqtEmail = reqistSpUserRequest.getEmail();
		String reqtPhone = reqistSpUserRequest.getPhone();
		
		BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
		resSignStringBuffer.append(reqtSpid);
		resSignStringBuffer.append(reqtSpUserID);
		resSignStringBuffer.append(reqtEmail);
		resSignStringBuffer.append(reqtPhone);
		String resSignString = resSignStringBuffer.toString();
		if(spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息"+"resSignString= "+resSignString);
			spLog4j.info("签名验证信息"+"resBsspSign= "+reqtBsspSign);
			spLog4j.info("签名"+"bcgPubKey= "+InteriorTools.encodeBase64(bcgPublicKey));
		}
		if(!InteriorTools.verifySign(resSignString, bcgPublicKey, reqtBsspSign)) {
			if(spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息"+"resSignString= "+resSignString);
				spLog4j.error("签名验证信息"+"resBsspSign= "+reqtBsspSign);
				spLog4j.error("签名"+"bcgPubKey= " + GeneralTools.bytesToString(bcgPublicKey));
			}
			throw new SPAPIException("001"); //签名验证错误 
		}
		result = true;
		return result;
	}
	
	public static ReqistSpUserResponse registSpUserResponseWithCert(String spid,
			String spUserID, int result, String bcgCertStr,
			String spPrivKeyStr) throws SPAPIException {
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
		return registSpUserResponse(spid, spUserID, result, bcgCert, spPrivKey);
	}
	
	/**
	 * 注册接入系统SP用户账号信息响应
	 * 
	 * @param spid String 接入系统标识
	 * @param spUserID String SP用户代码标识
	 * @param result int 用户账户注册处理结果
	 * @param bcgCert 运营管理系统证书
	 * @param spPrivKey SP私钥
	 * @return ReqistSpUserResponse 带接入系统签名的注册响应
	 *@throws SPAPIException
	 */
	public static ReqistSpUserResponse registSpUserResponse(String spid,String spUserID,int result,byte[] bcgCert,byte[] spPrivKey) throws SPAPIException{
		// Builds a signed response object only. No envelope is made and no remote call is made.
		String msgPrefix = "[MainFactory], registSpUserResponse(), ";
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spid: " + spid);
			spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
			spLog4j.debug(msgPrefix + "result: " + result);
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		ReqistSpUserResponse response = new ReqistSpUserResponse();
		
		try
        {
			/**
			 * 组织签名原文=接入系统标识$SP用户代码$注册处理结果
	         */
			BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
			reqSignStringBuffer.append(spid);
			reqSignStringBuffer.append(spUserID);
			reqSignStringBuffer.append(result);
			String reqSignString = reqSignStringBuffer.toString();
			if(spLog4j.isDebugEnabled()){
				spLog4j.debug("组织签名原文为：" + reqSignString);
			}
			
			//基于接入系统私钥对组织签名原文进行签名
			String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);
			
			response.setSpID(spid);
			response.setSpUserID(spUserID);
			response.setResult(result);
			response.setSpSignData(reqSign);
      
			return response;
        }catch (SPAPIException ex){
        	throw ex;
        }
	}
	
	/**
	 * 点数同步responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String integralValueSynchronizationResponseToStringPage(IntegralValueSynchronizationResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>TransactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>integralValue：").append(escapeHtml(objParm.getIntegralValue()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 注册企业用户号码信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String registerCompanyUserInfoResponseToStringPage(RegisterCompanyUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>TransactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 查询用户注册信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String queryUserInfoResponseToStringPage(QueryUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>loginName：").append(escapeHtml(objParm.getLoginName()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>question：").append(escapeHtml(objParm.getQuestion()));
			sb.append("<br>answer：").append(escapeHtml(objParm.getAnswer()));
			sb.append("<br>email：").append(escapeHtml(objParm.getEmail()));
			sb.append("<br>userName：").append(escapeHtml(objParm.getUserName()));
			sb.append("<br>sex：").append(escapeHtml(objParm.getSex()));
			sb.append("<br>idCard：").append(escapeHtml(objParm.getIdCard()));
			sb.append("<br>address：").append(escapeHtml(objParm.getAddress()));
			sb.append("<br>postCode：").append(escapeHtml(objParm.getPostCode()));
			sb.append("<br>phone：").append(escapeHtml(objParm.getPhone()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}

	/**
	 * 查询企业注册信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String queryCompanyUserInfoResponseToStringPage(QueryCompanyUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>loginName：").append(escapeHtml(objParm.getLoginName()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>companyName：").append(escapeHtml(objParm.getCompanyName()));
			sb.append("<br>contactPerson：").append(escapeHtml(objParm.getContactPerson()));
			sb.append("<br>phone：").append(escapeHtml(objParm.getPhone()));
			sb.append("<br>email：").append(escapeHtml(objParm.getEmail()));
			sb.append("<br>address：").append(escapeHtml(objParm.getAddress()));
			sb.append("<br>postCode：").append(escapeHtml(objParm.getPostCode()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 修改用户信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String modifyUserInfoResponseToStringPage(ModifyUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>transactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 修改企业用户信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String modifyCompanyUserInfoResponseToStringPage(ModifyCompanyUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>transactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 用户账号激活responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String activeUserAccountResponseToStringPage(ActiveUserAccountResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>transactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}

	/**
	 * 企业用户号码认证responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String authCompanyUserResponseToStringPage(CompanyUserAuthResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>spUserID：").append(escapeHtml(objParm.getSpUserID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}

	/**
	 * 将字段值按HTML文本进行转义
	 */
	private static String escapeHtml(Object value) {
		// String.valueOf turns null into the text "null" and numbers into decimal text. Example:
		// a<b&"c becomes a&lt;b&amp;&quot;c. Characters are handled one at a time, so an existing
		// &lt; becomes &amp;lt;.
		String text = String.valueOf(value);
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * 对字符串做SHA1摘要并以Base64编码返回；失败时返回null
	 */

	public static String digest(String info)
    {
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that default. A null info throws inside the try, and the method returns null. A SHA-1
        // digest is 20 bytes, which gives 28 Base64 characters.
        try
        {
            byte[] digest = Digest.digestWithSHA1(info.getBytes());
            return new String(Base64.encode(digest));
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }
	
	
	
}

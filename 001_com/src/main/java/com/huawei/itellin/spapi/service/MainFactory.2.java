package com.huawei.itellin.spapi.service;
import ccit.security.bssp.bssp;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;
import java.util.Properties;

public class MainFactory
{
	static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");
	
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
		if (transparentString == null)
			transparentString = "";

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
	

}

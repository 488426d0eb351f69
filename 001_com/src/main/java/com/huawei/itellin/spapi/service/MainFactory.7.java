package com.huawei.itellin.spapi.service;
import ccit.security.bssp.bssp;
import com.huawei.itellin.bcg.soap.BSSPService;
import com.huawei.itellin.bcg.soap.SPAccountByBatchConfirmResponse;
import com.huawei.itellin.spapi.util.GainRemoteBatch;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.rmi.RemoteException;
import java.util.Properties;

/**
 * <p>
 * 本类提供解析各类应答和格式化各类请求的主要方法。
 * </p>
 * 
 */
public class MainFactory
{

    // 工程中使用的log4j
    static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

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
}

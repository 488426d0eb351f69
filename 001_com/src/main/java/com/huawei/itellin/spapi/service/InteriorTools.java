/*
 * Helpers that the SP-side API uses to read and produce the platform's protected messages: UTF-8,
 * URL and Base64 encoding, SHA-1 digests, RSA signatures, 3DES encryption and digital envelopes,
 * plus parsers for the SSO token and for encrypted response values. The higher-level methods are
 * built from the lower ones. The decrypt*ResponseValue methods URL-decode the value, split it on
 * "$", open the envelope with decryptDigiEnvelop and map the plaintext fields onto names taken
 * from a format string. parseSSO Base64-decodes the token, checks its tag layout, verifies the
 * signature with verifySign and only then parses the user and service sections. Every method is
 * static and the logger is the only field, so calls need no set-up or fixed order; most failures
 * surface as SPAPIException carrying a short code string.
 */
package com.huawei.itellin.spapi.service;

import ccit.security.bssp.CAUtility;
import ccit.security.bssp.CERT_INFO;
import ccit.security.bssp.RSAKeyPair;

import com.huawei.itellin.spapi.util.Base64;
import com.huawei.itellin.spapi.util.BaseValidate;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIConstantDef;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Class Description：InteriorTools为SPAPI接口内部使用的类，主要为内部的一些基础方法进行统一。<br>
 */
public class InteriorTools
{
	/**
	 * SP日志函数.
	 */
	private static final SPLog4j spLog4j = SPLog4j.getInstance("InteriorTools");

	/**
	 * 对BSSP返回信息中的用户敏感信息进行解密，并校验spId
	 * 
	 * @param responseValue
	 *            BSSP返回的返回信息
	 * @param format
	 *            用户敏感信息的格式，以$分隔
	 * @param spPrivKey
	 *            SP的加密私钥
	 * @return SP解密后的用户敏感信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static Properties decryptResponseValue(String responseValue, String format, byte[] spPrivKey)
			throws SPAPIException {
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptResponseValue(), responseValue: " + responseValue);
			spLog4j.debug("[MainFactory], decryptResponseValue(), format: " + format);
			spLog4j.debug("[MainFactory], decryptResponseValue(), spPrivKey: ******");
		}
		// 执行URL解码、解密过程
		String decodeUrlResult = decodeUrl(responseValue);
		// The URL-decoded value must split on "$" into exactly two parts, a leading identifier and
		// the Base64 digital envelope; any other count, or a null from the split, ends in code
		// "201". URLDecoder turns "+" into a space, so a "+" inside the Base64 text must arrive
		// percent-encoded.
		String[] splitDecodeUrlResult = GeneralTools.split(decodeUrlResult, "$");
		String spId, decodeUrlTemp = null;
		if (null != splitDecodeUrlResult && 2 == splitDecodeUrlResult.length) {
			spId = splitDecodeUrlResult[0];
			decodeUrlTemp = splitDecodeUrlResult[1];
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("spId: " + spId + "    decodeUrlTemp:" + decodeUrlTemp);
				spLog4j.info("URL解码成功");
			}
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("URL解码后的格式不正确");
				spLog4j.error("InteriorTools.decodeUrl(responseValue)= " + decodeUrlResult);
			}
			throw new SPAPIException("201");
		}

		// decryptDigiEnvelop Base64-decodes and opens the envelope with the SP private key; its
		// exceptions ("013", "030" or the input check) propagate unchanged to the caller.
		String decryptResult = decryptDigiEnvelop(decodeUrlTemp, spPrivKey);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("解密后的结果为: " + decryptResult);
		}
		String[] splitDecryptResult = GeneralTools.split(decryptResult, "$");
		String[] formatResult = GeneralTools.split(format, "$");
		// Each plaintext field is paired by position with a name from format, so both must split
		// into the same count or "202" is thrown. Example: format "spId$userId" and plaintext
		// "123$abc" give SPID=123 and USERID=abc; a repeated name keeps the later value.
		if (null != formatResult && null != splitDecryptResult && formatResult.length == splitDecryptResult.length) {
			Properties properties = new Properties();
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("信息解析后的结果：");
			}
			for (int i = 0; i < formatResult.length; i++) {
				// Names are upper-cased with the default locale before storing, so callers look
				// fields up in capitals whatever case format used.
				properties.setProperty(formatResult[i].toUpperCase(), splitDecryptResult[i]);
				if (spLog4j.isDebugEnabled()) {
					spLog4j.debug(formatResult[i].toUpperCase() + " :" + splitDecryptResult[i]);
				}
			}
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("3DES解密成功");
			}

			// 对spId进行校验
			if (null == spId || (false == spId.equals(properties.getProperty("SPID")))) {
				// Reached when the identifier before the "$" differs from the decrypted SPID
				// field. Format must name a field spelled spId in some letter case, or getProperty
				// returns null and this check fails with "002".
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("SPID不一致");
					spLog4j.error("明文spId=  " + properties.getProperty("SPID"));
					spLog4j.error("解密后的spId=  " + spId);
				}
				throw new SPAPIException("002");
			}
			return properties;
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("3DES解密后的字段的格式不正确");
				spLog4j.error("format=  " + format);
				spLog4j.error("decryptResult=  " + decryptResult);
			}
			throw new SPAPIException("202");
		}
	}

	/**
	 * 对包时间段业务的订购结果BSSP返回信息中的用户敏感信息进行解密
	 * 
	 * @param responseValue
	 *            BSSP返回的返回信息
	 * @param format
	 *            用户敏感信息的格式，以$分隔
	 * @param spPrivKey
	 *            SP的加密私钥
	 * @return SP解密后的用户敏感信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static Properties decryptSPProductOrderByPeriodResponseValue(String responseValue, String format,
			byte[] spPrivKey) throws SPAPIException {
		// Same decoding path as decryptResponseValue, except that the identifier before "$" is
		// kept as PORTALID in the result instead of being compared with the plaintext.
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptResponseValue(), responseValue: " + responseValue);
			spLog4j.debug("[MainFactory], decryptResponseValue(), format: " + format);
			spLog4j.debug("[MainFactory], decryptResponseValue(), spPrivKey: ******");
		}
		// 执行URL解码、解密过程
		String decodeUrlResult = decodeUrl(responseValue);
		String[] splitDecodeUrlResult = GeneralTools.split(decodeUrlResult, "$");
		String portalId, decodeUrlTemp = null;
		if (null != splitDecodeUrlResult && 2 == splitDecodeUrlResult.length) {
			portalId = splitDecodeUrlResult[0];
			decodeUrlTemp = splitDecodeUrlResult[1];
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("计费在BSSP包时间段业务订购结果中的portalId: " + portalId + "    decodeUrlTemp:" + decodeUrlTemp);
				spLog4j.info("URL解码成功");
			}
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("URL解码后的格式不正确");
				spLog4j.error("InteriorTools.decodeUrl(responseValue)= " + decodeUrlResult);
			}
			throw new SPAPIException("201");
		}

		String decryptResult = decryptDigiEnvelop(decodeUrlTemp, spPrivKey);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("解密后的结果为: " + decryptResult);
		}
		String[] splitDecryptResult = GeneralTools.split(decryptResult, "$");
		String[] formatResult = GeneralTools.split(format, "$");
		if (null != formatResult && null != splitDecryptResult && formatResult.length == splitDecryptResult.length) {
			Properties properties = new Properties();
			// PORTALID is set before the loop, so a format field that upper-cases to PORTALID
			// replaces the value taken from the URL prefix.
			properties.setProperty("PORTALID", portalId);
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("信息解析后的结果：");
			}
			for (int i = 0; i < formatResult.length; i++) {
				properties.setProperty(formatResult[i].toUpperCase(), splitDecryptResult[i]);
				if (spLog4j.isDebugEnabled()) {
					spLog4j.debug(formatResult[i].toUpperCase() + " :" + splitDecryptResult[i]);
				}
			}
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("3DES解密成功");
			}
			return properties;
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("3DES解密后的字段的格式不正确");
				spLog4j.error("format=  " + format);
				spLog4j.error("decryptResult=  " + decryptResult);
			}
			throw new SPAPIException("202");
		}
	}

	/**
	 * 对SCDN内容访问BSSP返回信息中的用户敏感信息进行解密
	 * 
	 * @param responseValue
	 *            BSSP返回的返回信息
	 * @param format
	 *            用户敏感信息的格式，以$分隔
	 * @param spPrivKey
	 *            SP的加密私钥
	 * @return SP解密后的用户敏感信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static Properties decryptSCDNContentResponseValue(String responseValue, String format, byte[] spPrivKey)
			throws SPAPIException {
		// Follows the same steps as decryptSPProductOrderByPeriodResponseValue; only the log
		// wording differs.
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug("[MainFactory], decryptSCDNContentResponseValue(), responseValue: " + responseValue);
			spLog4j.debug("[MainFactory], decryptSCDNContentResponseValue(), format: " + format);
			spLog4j.debug("[MainFactory], decryptSCDNContentResponseValue(), spPrivKey: ******");
		}
		// 执行URL解码、解密过程
		String decodeUrlResult = decodeUrl(responseValue);
		String[] splitDecodeUrlResult = GeneralTools.split(decodeUrlResult, "$");
		String portalId, decodeUrlTemp = null;
		if (null != splitDecodeUrlResult && 2 == splitDecodeUrlResult.length) {
			portalId = splitDecodeUrlResult[0];
			decodeUrlTemp = splitDecodeUrlResult[1];
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("SCDN内容访问结果中的portalId: " + portalId + "    decodeUrlTemp:" + decodeUrlTemp);
				spLog4j.info("URL解码成功");
			}
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("URL解码后的格式不正确");
				spLog4j.error("InteriorTools.decodeUrl(responseValue)= " + decodeUrlResult);
			}
			throw new SPAPIException("201");
		}

		String decryptResult = decryptDigiEnvelop(decodeUrlTemp, spPrivKey);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("解密后的结果为: " + decryptResult);
		}
		String[] splitDecryptResult = GeneralTools.split(decryptResult, "$");
		String[] formatResult = GeneralTools.split(format, "$");
		if (null != formatResult && null != splitDecryptResult && formatResult.length == splitDecryptResult.length) {
			Properties properties = new Properties();
			// As in the period variant, a format field named PORTALID in any case would overwrite
			// this entry.
			properties.setProperty("PORTALID", portalId);
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("信息解析后的结果：");
			}
			for (int i = 0; i < formatResult.length; i++) {
				properties.setProperty(formatResult[i].toUpperCase(), splitDecryptResult[i]);
				if (spLog4j.isDebugEnabled()) {
					spLog4j.debug(formatResult[i].toUpperCase() + " :" + splitDecryptResult[i]);
				}
			}
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("3DES解密成功");
			}
			return properties;
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("3DES解密后的字段的格式不正确");
				spLog4j.error("format=  " + format);
				spLog4j.error("decryptResult=  " + decryptResult);
			}
			throw new SPAPIException("202");
		}
	}

	/**
	 * 解析SSO字段中表示业务数据区的字符串
	 * 
	 * @param strSSO
	 *            需要解析的字符串，即SSO字段
	 * @param start
	 *            表示业务数据区开始的标志字符串
	 * @param end
	 *            表示业务数据区结束的标志字符串
	 * @return String 返回业务数据区的字符串
	 */

	public static String parseSSODataArea(String strSSO, String start, String end) throws SPAPIException {
		// Returns the trimmed text between the first occurrence of start and the first occurrence
		// of end. An empty result is allowed, and parseSSO relies on that when it checks that only
		// whitespace separates adjacent tags.
		try {
			// 解析出来的业务数据的字符串，为空不用判断，允许为空字符串
			String dataArea = null;

			int startNo = strSSO.indexOf(start);
			// Both searches run from index 0, so if the first end marker sits before start,
			// substring gets a negative span and throws; the catch below turns that into the
			// general parse error.
			int endNo = strSSO.indexOf(end);

			// SSO字段参数中没有开始标志符，则格式错误，抛出异常
			if (-1 == startNo) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("解析sso字段中没有匹配字符串" + start);
				}
				throw new SPAPIException("解析sso字段中没有匹配字符串" + start);
			}
			// SSO字段参数中没有结束标志符，则格式错误，抛出异常
			if (-1 == endNo) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("解析sso字段中没有匹配字符串" + end);
				}
				throw new SPAPIException("解析sso字段中没有匹配字符串" + end);
			}
			// 解析出来的业务数据的字符串为空字符串，也是合法的
			dataArea = strSSO.substring(startNo + start.length(), endNo).trim();

			// Example: strSSO "<A> x </A>", start "<A>", end "</A>": startNo is 0, the span starts
			// at 3, endNo is 6, and substring(3, 6) is " x ", which trims to "x".
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("在" + start + "和" + end + "解析出的字符串为: " + dataArea);
			}

			return dataArea;
		} catch (Exception e) {
			// Exceptions raised inside the try land here, including the two SPAPIExceptions thrown
			// above and a NullPointerException for a null argument, so callers see this combined
			// message rather than the specific one.
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("解析SSO方法异常,解析的字符串为: " + strSSO);
				spLog4j.error("开始标识的字符串为: " + start);
				spLog4j.error("结束标识的字符串为: " + end);
			}
			throw new SPAPIException("\n解析SSO方法异常,解析的字符串为: " + strSSO + "\n开始标识的字符串为: " + start + "\n结束标识的字符串为: " + end);
		}
	}

	/**
	 * 解析用户项用户项是类似NickName=XXX形式的数据
	 * 
	 * @param inStr
	 *            输入字符串
	 * @param compareStr
	 *            比较字符串
	 * @return 返回=的后半部分
	 * @throws SPAPIException
	 */
	public static String parseUserItem(String inStr, String compareStr) throws SPAPIException {
		// An item must look like name=value with exactly compareStr as the name, compared
		// case-sensitively. StringTokenizer drops empty tokens: "NickName=" yields one token and
		// returns "", "NickName==x" returns "x", and "a=b=c" has three tokens and is rejected.
		String tempStr = null;
		try {
			// 将用户数据区的项，根据=解析成两个部分
			// 例如用户数据为NickName=XXX，那么解析成NickName和XXX
			StringTokenizer split = new StringTokenizer(inStr, "=");
			// 如果用户数据的格式不正确
			if ((-1 == inStr.indexOf("=")) || (split.countTokens() < 1) || (split.countTokens() > 2)) {
				// Reached when inStr has no "=", or splits into more than two non-empty pieces;
				// zero pieces occurs for input made only of "=" signs, such as "==".
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("解析SSO字段中没有用户信息匹配字符串，SSO的用户信息为" + inStr);
				}
				throw new SPAPIException("解析SSO字段中没有用户信息匹配字符串，SSO的用户信息为" + inStr);
			}
			// 解析出的单个用户项，返回该字段
			tempStr = (String) split.nextElement();
			// 判断用户项的名称是大小写一致
			if (false == tempStr.equals(compareStr)) {
				// A value-only item such as "=XXX" also lands here, because its single token "XXX"
				// is taken as the name.
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("解析sso字段中没有用户信息匹配字符串" + compareStr);
				}
				throw new SPAPIException("解析sso字段中没有用户信息匹配字符串" + compareStr);
			}
			// "="号后面没有数据，则解析出来的字符串为空字符串，返回即可
			if (false == split.hasMoreElements()) {
				// The value is empty when nothing follows the "=", and an empty string is returned
				// rather than an error.
				return "";
			}
			// 获取"="后面的具体信息
			return (String) split.nextElement();
		} catch (NullPointerException e) {
			// A null inStr fails inside the StringTokenizer constructor and is reported here; a
			// null compareStr instead makes the equals check fail above.
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("parseUserItem错误: ");
				spLog4j.error("解析SSO字段中没有用户信息匹配字符串，SSO的用户信息为" + inStr);
				spLog4j.error("解析sso字段中用户信息匹配字符串" + compareStr);
			}
			throw new SPAPIException("\n解析SSO字段中没有用户信息匹配字符串，SSO的用户信息为" + inStr + "\n解析sso字段中用户信息匹配字符串" + compareStr);
		}
	}

	/**
	 * 解析SSO中用户信息项。解析结果是BSSPUserInfo类
	 * 
	 * @param userInfoData
	 *            用户信息项数据
	 * @return 返回用户信息类BSSPUserInfo
	 */
	public static BSSPUserInfo parseUserInfoData(String userInfoData) throws SPAPIException {
		// Expects exactly eight ";"-separated items in the fixed order NickName, PseudoId,
		// UserPayType, UserPrefType, UserCreditRating, HTTP_IP, UserSessionID, ExpireTime; each
		// name must match case-sensitively at its position.
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("用户信息区为： " + userInfoData);
		}
		String nickName = null;
		String pseudoId = null;
		String userPayType = null;
		String userPrefType = null;
		String userCreditRating = null;
		String http_IP = null;
		String userSessionID = null;
		String expireTime = null;

		// 用户数据区不能为空
		if ((null == userInfoData) || ("".equals(userInfoData))) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("用户数据区错误,为空");
				spLog4j.error("userInfoData = " + userInfoData);
			}
			throw new SPAPIException("用户数据区错误，缺少字段");
		} else {
			// StringTokenizer skips empty tokens, so "a;;b" counts as two items and a trailing ";"
			// adds none; the count check below sees only non-empty items.
			StringTokenizer itemTokenizer = new StringTokenizer(userInfoData, ";");
			// 验证是否含有8个用户信息字段
			if (itemTokenizer.countTokens() != 8) {
				// Reached when the number of non-empty items is not eight, whether fields are
				// missing or extra.
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("用户数据区错误，缺少字段");
					spLog4j.error("userInfoData = " + userInfoData);
				}
				throw new SPAPIException("用户数据区错误，缺少字段");
			}

			String tempStr = null;
			// Items are consumed strictly in order; a field placed at another position fails the
			// name comparison in parseUserItem.
			tempStr = (String) itemTokenizer.nextElement();
			// 解析昵称
			nickName = parseUserItem(tempStr, "NickName");

			tempStr = (String) itemTokenizer.nextElement();
			// 解析伪码
			pseudoId = parseUserItem(tempStr, "PseudoId");

			tempStr = (String) itemTokenizer.nextElement();
			// 解析用户付费类型
			userPayType = parseUserItem(tempStr, "UserPayType");

			tempStr = (String) itemTokenizer.nextElement();
			// 解析用户偏好
			userPrefType = parseUserItem(tempStr, "UserPrefType");

			tempStr = (String) itemTokenizer.nextElement();
			// 解析用户信用度
			userCreditRating = parseUserItem(tempStr, "UserCreditRating");

			tempStr = (String) itemTokenizer.nextElement();
			// 解析用户IP
			http_IP = parseUserItem(tempStr, "HTTP_IP");

			tempStr = (String) itemTokenizer.nextElement();
			// 解析用户SessionID
			userSessionID = parseUserItem(tempStr, "UserSessionID");

			tempStr = (String) itemTokenizer.nextElement();
			// 解析过期时间
			expireTime = parseUserItem(tempStr, "ExpireTime");

			// All eight values, empty ones included, are handed to
			// ParameterValidate.checkBSSPUserInfo before the object is built; any rule on their
			// content lives there rather than in this parser.
			ParameterValidate.checkBSSPUserInfo(nickName, pseudoId, userPayType, userPrefType, userCreditRating, http_IP, userSessionID,
					expireTime);
			BSSPUserInfo userInfo = null;
			userInfo = new BSSPUserInfo(nickName, pseudoId, userPayType, userPrefType, userCreditRating, http_IP, userSessionID, expireTime);

			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("解析的用户信息为： " + userInfo.toString());
			}

			return userInfo;
		}
	}

	/**
	 * 解析SSO中业务信息项。解析结果是HashMap对象，key为SPID，value为该SP的业务编码列表。
	 * 
	 * @param serviceInfoData
	 *            业务信息项数据
	 * @return 返回HashMap对象，表示所有的SPID和相关联的所有的业务编码
	 */
	public static HashMap parseServiceInfo(String serviceInfoData) throws SPAPIException {
		// Example: "021268=qmzc&qmjsqlj;23481=y234hf" yields {021268=[qmzc, qmjsqlj],
		// 23481=[y234hf]}. An spId repeated later replaces the earlier list, because HashMap.put
		// keeps the last value.
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("解析的业务信息为： " + serviceInfoData);
		}
		String serviceId = null;
		String spId = null;
		String inStr = null;
		// 表示业务数据区类似如下数据，021268=qmzc&qmjsqlj;
		String serviceIdsDataArea = null;

		// 解析出来的用户可登录的业务，用SPID和多个业务编码表示
		HashMap spService = new HashMap();

		String tempStr = null;
		// 表示类似021268=qmzc&qmjsqlj;23481=y234hf的数据区
		// 此处按照分号解析，即XXX=XXX&XXX;XXX=XXX
		StringTokenizer spMapSplit = new StringTokenizer(serviceInfoData, ";");

		// 解析的业务信息为空串，返回空HashMap
		if (0 == spMapSplit.countTokens()) {
			// An empty or ";"-only input gives zero tokens and this empty map. serviceInfoData
			// must not be null: the StringTokenizer constructor would throw NullPointerException.
			return spService;
		}
		// 循环解析所有的SPID和业务编码数据区
		while (spMapSplit.hasMoreElements()) {
			// Each segment is trimmed before splitting on "=", so " 021268=abc" works, but spaces
			// inside the segment, such as around "=" or "&", stay in the pieces passed to the
			// validators.
			inStr = (String) spMapSplit.nextElement();
			// 创建HashMap的key和value对应的StringTokenizer，此处按照=解析
			StringTokenizer split = new StringTokenizer(inStr.trim(), "=");
			// key和value标识只有两部分，分别表示SPID和业务编码数据区
			if (split.countTokens() < 1 || split.countTokens() > 2) {
				// Reached for segments such as "==" that yield no non-empty piece, or "a=b=c" that
				// yield more than two.
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("业务数据区字符串异常" + inStr);
				}
				throw new SPAPIException("业务数据区字符串异常" + inStr);
			}
			// 解析的字符串为spId, 需要检查其有效性，此时解析出来的字符串不应该为空
			spId = (String) split.nextElement();
			// A segment like "=abc" has a single token, so "abc" is taken as the spId here and
			// must pass checkSpId, else "101".
			if (false == BaseValidate.checkSpId(spId)) {
				if (spLog4j.isErrorEnabled()) {
					spLog4j.error("解析出spId字段非法!");
					spLog4j.error("spId =  " + spId);
				}
				throw new SPAPIException("101");
			}

			// 解析的字符串为serviceIdDataArea，可能为空字符串，不需要检查其有效性
			if (split.hasMoreElements()) {
				serviceIdsDataArea = (String) split.nextElement();
			} else {
				// A segment such as "021268=" or a bare "021268" maps the spId to an empty list.
				serviceIdsDataArea = "";
			}

			// 此处解析如下数据，XXX&XXX，解析出所有的业务编码
			StringTokenizer serviceIdSplit = new StringTokenizer(serviceIdsDataArea, "&");
			// Each service ID must pass checkServiceId or the whole parse fails with "111";
			// consecutive "&" characters are skipped by the tokenizer.
			List serviceIdList = new ArrayList();
			while (serviceIdSplit.hasMoreElements()) {
				serviceId = (String) serviceIdSplit.nextElement();
				if (false == BaseValidate.checkServiceId(serviceId)) {
					if (spLog4j.isErrorEnabled()) {
						spLog4j.error("解析出serviceId字段非法!");
						spLog4j.error("serviceId =  " + serviceId);
					}
					throw new SPAPIException("111");
				}
				serviceIdList.add(serviceId);
			}
			// 保存到HashMap中
			spService.put(spId, serviceIdList);
		}
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info(spService.toString());
		}
		return spService;
	}

	/**
	 * 从SSO(BASE64编码的字符串)解析出BSSP的用户信息、业务信息
	 * 
	 * @param ssoStrIn
	 *            BASE64编码的SSO字符串
	 * @param bcgPubKey
	 *            BCG的公钥，用于验证SSO的签名
	 * @return SSOValidToken
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static SSOValidToken parseSSO(String ssoStrIn, byte[] bcgPubKey) throws SPAPIException {
		// SSO信息是数字签名的字符串，不应该为空
		if ((ssoStrIn == null) || (bcgPubKey == null)) {
			// Both arguments are required; a null gives an exception with a text message rather
			// than a numeric code. Empty values are not rejected here.
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("parseSSO输入的SSO字段或者bcgPubKey为null");
			}
			throw new SPAPIException("parseSSO输入的SSO字段或者bcgPubKey为null！ ");
		}
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("输入的SSO为：" + ssoStrIn);
			spLog4j.info("验证SSO的公钥为：" + GeneralTools.bytesToString(bcgPubKey));
		}

		// 需要对SSO进行base64的解码
		String ssoStr = bytesToString(decodeBase64(ssoStrIn));

		// 需要检查SSO结构字段是否有异常，在解析各字段之前做一个总体验证
		if ( (0 != ssoStr.indexOf("<BSSPUserInfo>"))
		  || ( !"".equals(parseSSODataArea(ssoStr, "</BSSPUserInfo>", "<BSSPServiceInfo>")) )
		  || ( !"".equals(parseSSODataArea(ssoStr, "</BSSPServiceInfo>", "<ProvSSOInfo>")) )
		  || ( !"".equals(parseSSODataArea(ssoStr, "</ProvSSOInfo>", "<BSSPDigiSign>")) )
		  || ( !ssoStr.endsWith("</BSSPDigiSign>")) ) {
			// Accepted layout is <BSSPUserInfo>…</BSSPUserInfo>,
			// <BSSPServiceInfo>…</BSSPServiceInfo>, <ProvSSOInfo>…</ProvSSOInfo>,
			// <BSSPDigiSign>…</BSSPDigiSign>, with only whitespace between sections and nothing
			// before or after. A missing tag makes parseSSODataArea throw its own exception before
			// this branch is reached.
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("SSO字段不符合编码规范：" + ssoStr);
			}
			throw new SPAPIException("SSO字段不符合编码规范: " + ssoStr);
		}
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("decodeBase64后的SSO为：" + ssoStr);
		}

		// 解析业务用户信息字段，去掉前后的空格
		String userInfoData = parseSSODataArea(ssoStr, "<BSSPUserInfo>", "</BSSPUserInfo>");

		// 解析业务数据区字段，去掉前后的空格
		String serviceInfoData = parseSSODataArea(ssoStr, "<BSSPServiceInfo>", "</BSSPServiceInfo>");

		// 解析ProvSSO
		String provSSOInfo = null;
		// The ProvSSOInfo text is stored in the token as-is; unlike the other sections, it is not
		// parsed further here.
		provSSOInfo = parseSSODataArea(ssoStr, "<ProvSSOInfo>", "</ProvSSOInfo>");

		// 解析数字签名字段，去掉前后的空格
		String digiSign = parseSSODataArea(ssoStr, "<BSSPDigiSign>", "</BSSPDigiSign>");

		// 解析验签的字段，验签的是<BSSPDigiSign>之前的所有数据，此处应该不解析空格
		int signOriginalTextEnd = ssoStr.indexOf("<BSSPDigiSign>");
		// The signed text is everything before the first <BSSPDigiSign>, untrimmed, so any
		// whitespace between </ProvSSOInfo> and <BSSPDigiSign> is part of what the signature
		// covers.
		String signOriginalText = ssoStr.substring(0, signOriginalTextEnd);

		// 验证SSO的合法性
		if (!verifySign(signOriginalText, bcgPubKey, digiSign)) {
			// A signature that does not verify gives "001"; an error inside verifySign, such as
			// bad Base64 or an unusable key, surfaces as "016" instead. The user and service
			// sections are parsed only after this check.
			throw new SPAPIException("001");
		}

		// 处理用户信息字段
		BSSPUserInfo userProfile = parseUserInfoData(userInfoData);

		// 处理业务信息字段
		HashMap serviceInfoMap = parseServiceInfo(serviceInfoData);

		// The token carries the parsed user info, the spId-to-service-list map and the raw
		// ProvSSOInfo string.
		SSOValidToken validToken = new SSOValidToken(userProfile, serviceInfoMap, provSSOInfo);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("解析SSO成功，解析结果为： " + validToken.toString());
		}
		return validToken;
	}

	/**
	 * 验证BSSP的电子签名的合法性
	 * 
	 * @param message
	 *            需要验证签名的信息。 注意该字符串不能进行BASE64编码
	 * @param bsspCert
	 *            BSSP证书的字节数组
	 * @param sign
	 *            验证的签名字段，该签名字段是经过base64编码
	 * @return boolean 如果为true表示验证成功，如果为false表示验证失败
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static boolean verifySignWithCert(String message, byte[] bsspCert, String sign) throws SPAPIException {
		// Returns false without calling CAUtility when any argument is null; an exception from
		// decoding or verification becomes "016".
		boolean checkResult = false;
		try {
			if (null != message && null != bsspCert && null != sign) {
				byte[] signature = decodeBase64(sign);
				// Success requires CAUtility to return exactly SPAPIConstantDef.CE_OK; any other
				// return code yields false rather than an exception. The message is passed as
				// UTF-8 bytes.
				if (SPAPIConstantDef.CE_OK == CAUtility.verifyWithCert(SPAPIConstantDef.CA_SHA1WITHRSA, bsspCert, stringToBytes(message), signature)) {
					checkResult = true;
				}
			}
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA验证签名时出错!"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("016", e);
		}
		return checkResult;
	}

	// ==================================以下为工具类函数==================================
	/**
	 * 从字符串到字节数组转换
	 * 
	 * @param str
	 *            需要转换的字符串
	 * @return byte[] 转换后的字节数组
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static byte[] stringToBytes(String str) throws SPAPIException {
		// A null str raises NullPointerException, caught by the second handler, so each failure
		// maps to "021".
		try {
			return str.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("从字符串到字节数组转换时出错");
				spLog4j.error("UnsupportedEncodingException = " + e.getMessage());
			}
			throw new SPAPIException("021", e);
		} catch (Exception ee) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("从字符串到字节数组转换时出错");
				spLog4j.error("str = " + str);
			}
			throw new SPAPIException("021", ee);
		}
	}

	/**
	 * 从字节数组到字符串转换
	 * 
	 * @param bytes
	 *            需要转换的字节数组
	 * @return String 转换后的字符串
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String bytesToString(byte[] bytes) throws SPAPIException {
		// Decodes as UTF-8; a null array likewise ends in "022".
		try {
			return new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("字节数组到字符串转换时出错");
			}
			throw new SPAPIException("022", e);
		} catch (Exception ee) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("字节数组到字符串转换时出错");
			}
			throw new SPAPIException("022", ee);
		}
	}

	/**
	 * URL编码，编码格式为UTF-8
	 * 
	 * @param message
	 *            需要进行URL编码的信息
	 * @return String 编码后的信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String encodeUrl(String message) throws SPAPIException {
		try {
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("编码前的URL(encodeUrl): " + message);
			}
			// Pairs with decodeUrl. URLEncoder writes spaces as "+" and percent-encodes "$", "+"
			// and "/", so Base64 text and "$" separators survive a round trip.
			return URLEncoder.encode(message, "UTF-8");
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("URL编码时出错"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("010", e);
		}
	}

	/**
	 * URL解码，编码格式为UTF-8
	 * 
	 * @param message
	 *            需要进行URL解码的信息
	 * @return String 解码后的信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String decodeUrl(String message) throws SPAPIException {
		try {
			// A malformed percent escape makes URLDecoder throw IllegalArgumentException, and a
			// null message throws as well; both are reported as "011".
			String decodeUrl = URLDecoder.decode(message, "UTF-8");
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("解码后的URL(decodeUrl): " + decodeUrl);
			}
			return decodeUrl;
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("URL解码时出错"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("011", e);
		}
	}

	/**
	 * BASE64编码。
	 * 
	 * @param message
	 *            需要进行Base64编码的字节数组
	 * @return String 编码后的Base64字符串
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String encodeBase64(byte[] message) throws SPAPIException {
		try {
			// Base64 here is the project's util class; any exception from it becomes "012".
			String encodeBase64 = Base64.byteArrayToBase64(message);
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("Base64编码后的字符串(encodeBase64): " + encodeBase64);
			}
			return encodeBase64;
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("Base64编码时出错"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("012", e);
		}
	}

	/**
	 * BASE64解码。
	 * 
	 * @param message
	 *            需要进行Base64解码的字符串
	 * @return byte[] 解码后的字节数组
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static byte[] decodeBase64(String message) throws SPAPIException {
		try {
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("Base64解码前的字符串(decodeBase64): " + message);
			}
			// Any exception from the decoder becomes "013". verifySign, verifySignWithCert,
			// verifySignByJava and decrypt call this inside their own try blocks and re-report it
			// under their codes, while parseSSO, decryptDigiEnvelop and verifyCert let "013"
			// through.
			return Base64.base64ToByteArray(message);
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("Base64解码时出错"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("013", e);
		}
	}

	/**
	 * 根据信息，按摘要算法SHA-1生成摘要。如果生成摘要时候出错，会抛出SPAPIException异常
	 * 
	 * @param message
	 *            需要计算摘要的信息
	 * @return byte[] 生成摘要的字节数组
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static byte[] generateDigest(String message) throws SPAPIException {
		try {
			MessageDigest alg = MessageDigest.getInstance("SHA-1");
			// The message is hashed as UTF-8 bytes and the digest is 20 bytes long. A null message
			// fails in stringToBytes with "021", which the generic handler below re-wraps as
			// "014".
			alg.update(stringToBytes(message));
			return alg.digest();
		} catch (NoSuchAlgorithmException e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("SHA-1散列时出错"));
				spLog4j.error("NoSuchAlgorithmException= " + e.getMessage());
			}
			throw new SPAPIException("014", e);
		} catch (Exception ee) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("SHA-1散列时出错"));
				spLog4j.error("Exception= " + ee.getMessage());
			}
			throw new SPAPIException("014", ee);
		}
	}

	/**
	 * 生成RSA数字签名。 如果生成签名时候出错，会抛出SPAPIException异常
	 * 
	 * @param message
	 *            需要签名的信息
	 * @param spPrivKey
	 *            SP签名私钥
	 * @return String 签名信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String generateSign(String message, byte[] spPrivKey) throws SPAPIException {
		byte[] signResult = null;
		// A null key is rejected with "105" before any signing. An empty array still reaches
		// CAUtility, and any failure there, or a null message failing in stringToBytes, becomes
		// "015".
		if (null == spPrivKey) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("spPrivKey字段非法!");
				spLog4j.error("spPrivKey= " + spPrivKey);
			}
			throw new SPAPIException("105");
		}

		try {
			signResult = CAUtility.sign(SPAPIConstantDef.CA_SHA1WITHRSA, spPrivKey, stringToBytes(message));
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA签名时出错!"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("015", e);
		}

		// The raw signature is returned as Base64, the form that verifySign and verifySignWithCert
		// expect for their sign argument.
		return encodeBase64(signResult);
	}

	/**
	 * 验证数字签名的合法性 。如果验证签名时候出错，会抛出SPAPIException异常
	 * 
	 * @param message
	 *            需要验证签名信息
	 * @param bsspPubKey
	 *            验证签名的公钥
	 * @param sign
	 *            验证的签名字段，该签名字段是经过base64编码
	 * @return boolean 如果为true表示验证成功，如果为false表示验证失败
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static boolean verifySign(String message, byte[] bsspPubKey, String sign) throws SPAPIException {
		// Null arguments are not screened first as in verifySignWithCert; any exception they cause
		// is reported as "016".
		try {
			boolean checkResult = false;
			// A decode failure inside the try is re-reported as "016" like any other error, while
			// a well-formed but non-matching signature returns false.
			byte[] signature = decodeBase64(sign);
			if (SPAPIConstantDef.CE_OK == CAUtility.verify(SPAPIConstantDef.CA_SHA1WITHRSA, bsspPubKey, stringToBytes(message), signature)) {
				checkResult = true;
			}
			return checkResult;
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA验证签名时出错!"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("016", e);
		}
	}

	/**
	 * 对信息的SHA1摘要用SHA1withRSA生成数字签名。 如果生成签名时候出错，会抛出SPAPIException异常
	 * 
	 * @param message
	 *            需要签名的信息
	 * @param spPrivKey
	 *            SP签名私钥
	 * @return String 签名信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String generateSignByJava(String message, byte[] spPrivKey) throws SPAPIException {
		try {
			// The signature covers the 20-byte SHA-1 digest rather than the message itself,
			// because the digest is fed to SHA1withRSA, which hashes again. verifySignByJava
			// repeats the same two steps, so the pair only matches each other.
			byte[] digestResult = generateDigest(message);

			Signature signalg = Signature.getInstance("SHA1withRSA");
			// The private key must be PKCS#8 DER, the form that generateKeyPairByJava returns
			// before Base64 encoding.
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(spPrivKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("获得签名私钥成功!");
			}
			signalg.initSign(privateKey);
			signalg.update(digestResult);
			byte[] signResult = signalg.sign();
			return encodeBase64(signResult);
		} catch (NoSuchAlgorithmException noSuchAlgorithm) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA签名时出错!"));
				spLog4j.error("NoSuchAlgorithmException= " + noSuchAlgorithm.getMessage());
			}
			throw new SPAPIException("015", noSuchAlgorithm);
		} catch (InvalidKeyException invalidKey) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA签名时出错!"));
				spLog4j.error("InvalidKeyException= " + invalidKey.getMessage());
			}
			throw new SPAPIException("015", invalidKey);
		} catch (SignatureException signature) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA签名时出错!"));
				spLog4j.error("SignatureException= " + signature.getMessage());
			}
			throw new SPAPIException("015", signature);
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA签名时出错!"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("015", e);
		}
	}

	/**
	 * 对信息的SHA1摘要用SHA1withRSA验证数字签名的合法性 。如果验证签名时候出错，会抛出SPAPIException异常
	 * 
	 * @param message
	 *            需要验证签名信息
	 * @param bsspPubKey
	 *            验证签名的公钥
	 * @param digest
	 *            验证的签名字段，该签名字段是经过base64编码
	 * @return boolean 如果为true表示验证成功，如果为false表示验证失败
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static boolean verifySignByJava(String message, byte[] bsspPubKey, String digest) throws SPAPIException {
		// The third argument holds the Base64 signature. The message is reduced to its SHA-1
		// digest before SHA1withRSA verification, so only signatures from generateSignByJava over
		// the same message match.
		try {
			byte[] signature = decodeBase64(digest);
			byte[] hashResult = generateDigest(message);

			Signature signalg = Signature.getInstance("SHA1withRSA");
			// The public key must be X.509 SubjectPublicKeyInfo DER, as returned by getEncoded in
			// generateKeyPairByJava.
			X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(bsspPubKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey pubKey = keyFactory.generatePublic(pubKeySpec);
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("获得验证签名公钥成功!");
			}
			signalg.initVerify(pubKey);
			signalg.update(hashResult);
			// A mismatched signature returns false; a badly encoded one may instead throw
			// SignatureException, which becomes "016".
			return signalg.verify(signature);
		} catch (NoSuchAlgorithmException noSuchAlgorithm) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA验证签名时出错!"));
				spLog4j.error("NoSuchAlgorithmException= " + noSuchAlgorithm.getMessage());
			}
			throw new SPAPIException("016", noSuchAlgorithm);
		} catch (InvalidKeyException invalidKey) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA验证签名时出错!"));
				spLog4j.error("InvalidKeyException= " + invalidKey.getMessage());
			}
			throw new SPAPIException("016", invalidKey);
		} catch (SignatureException signature) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA验证签名时出错!"));
				spLog4j.error("SignatureException= " + signature.getMessage());
			}
			throw new SPAPIException("016", signature);
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("RSA验证签名时出错!"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("016", e);
		}
	}

	/**
	 * 根据Cipher方式进行加密或者解密。
	 * 
	 * @param in
	 *            需要加密或者解密的Input流
	 * @param cipher
	 *            加密或者解密的Cipher
	 * @param out
	 *            不应该对输出流进行关闭。
	 * @throws IOException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	private static void crypt(InputStream in, Cipher cipher, OutputStream out) throws IOException, ShortBufferException,
			IllegalStateException, IllegalBlockSizeException, BadPaddingException {
		// Streams the input through the cipher one block at a time. Full blocks go through update,
		// and the remaining tail goes through doFinal, which adds padding on encryption and strips
		// it on decryption. For DESede the block size is 8.
		int blockSize = cipher.getBlockSize();
		// 用于存储每次加密的结果
		int outputSize = cipher.getOutputSize(blockSize);

		// 用于存储每次读入的结果，除了最后一次，blockSize值均相同
		byte[] inBytes = new byte[blockSize];
		// 用于存储每次读入的结果，除了最后一次，outputSize值均相同
		byte[] outBytes = new byte[outputSize];

		int inLength = 0;
		boolean more = true;
		// 循环读入数据，循环加密数据，并写入输出流，直到输入流结尾跳出循环
		while (more) {
			// ByteArrayInputStream.read returns fewer than blockSize bytes only for the tail, and
			// -1 once drained, so with the byte-array streams used here only the last read is
			// short.
			inLength = in.read(inBytes);
			if (inLength == blockSize) {
				// outLength can be 0 or less than a block when the cipher holds data back, as in
				// decrypt mode with padding; only the returned count is written.
				int outLength = cipher.update(inBytes, 0, blockSize, outBytes);
				out.write(outBytes, 0, outLength);
			} else {
				// A short read, including -1 at end of stream, stops the loop; inLength keeps that
				// value for the final step below.
				more = false;
			}
		}

		// inLength值为最后一次读入的剩余字节数，需要和最后一块一起处理
		if (inLength > 0) {
			// Example with 20 input bytes: two full reads go through update, the third read
			// returns 4, and doFinal pads those 4 bytes into one more 8-byte block, 24 bytes in
			// all. When the length is a multiple of 8, the last read returns -1 and doFinal()
			// alone still emits a padding block on encryption.
			outBytes = cipher.doFinal(inBytes, 0, inLength);
		} else {
			// 输入长度正好是blockSize的整数倍，没有剩余字节
			outBytes = cipher.doFinal();
		}
		// The output stream is left open; callers read it with toByteArray afterwards.
		out.write(outBytes);
	}

	/**
	 * 使用3DES进行加密,生成base64的加密码。
	 * 
	 * @param message
	 *            需要加密的信息
	 * @param spSecret
	 *            加密密钥
	 * @return String 加密后再进行base64编码的字符串
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String encrypt(String message, byte[] spSecret) throws SPAPIException {
		// The string is encrypted as its UTF-8 bytes. A null or empty message or key is refused
		// with "025", which the first catch rethrows unchanged so it is not re-wrapped as "017".
		try {
			spLog4j.info("加密明文: " + message);
			spLog4j.info("加密密钥: ******");
			// 处理输入参数
			if (null == message || 	0 == message.length()  || null == spSecret || 0 == spSecret.length) {
				throw new SPAPIException("025");
			}
			// 调用encrypt(byte[] message, byte[] spSecret)方法进行加密
			byte[] encryptTemp = stringToBytes(message);
			return encrypt(encryptTemp, spSecret);
		} catch (SPAPIException e) {
			throw e;
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("017", e);
		}
	}

	/**
	 * 使用3DES进行加密,生成base64的加密码。
	 * 
	 * @param message
	 *            需要加密的信息
	 * @param spSecret
	 *            加密密钥
	 * @return String 加密后再进行base64编码的字符串
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String encrypt(byte[] message, byte[] spSecret) throws SPAPIException {
		try {

			byte[] result;
			// 创建加密的Cipher
			Cipher cipher = javax.crypto.Cipher.getInstance("DESede");
			// DESedeKeySpec needs at least 24 key bytes and uses only the first 24; a shorter key
			// throws InvalidKeyException, reported as "017".
			DESedeKeySpec secretSpec = new DESedeKeySpec(spSecret);
			SecretKeyFactory secretKeyFactory = javax.crypto.SecretKeyFactory.getInstance("DESede");
			SecretKey secret = secretKeyFactory.generateSecret(secretSpec);
			// The bare name "DESede" leaves mode and padding to the provider default. decrypt asks
			// for the same name, so the two stay compatible when both run on the same provider.
			cipher.init(Cipher.ENCRYPT_MODE, secret);

			// 对输入的字符串直接进行加密，如果加密内容为空串，cipher的加密结果不为空串。
			// 根据具体的算法，会自动填充，不用考虑
			ByteArrayInputStream byteArray = new ByteArrayInputStream(message);
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			// Even an empty message produces one padded block here, so the Base64 result is not an
			// empty string.
			crypt(byteArray, cipher, out);

			// 对生成加密的byte数组再进行base64编码
			result = out.toByteArray();
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("加密结果 :" + GeneralTools.bytesToString(result));
			}
			// Example: generateAuthCode passes a 20-byte SHA-1 digest, which becomes 24 ciphertext
			// bytes before this Base64 step.
			return encodeBase64(result);
		} catch (UnsupportedEncodingException unsupportedEncoding) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("UnsupportedEncodingException= " + unsupportedEncoding.getMessage());
			}
			throw new SPAPIException("017", unsupportedEncoding);
		} catch (NoSuchAlgorithmException noSuchAlg) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("NoSuchAlgorithmException= " + noSuchAlg.getMessage());
			}
			throw new SPAPIException("017", noSuchAlg);
		} catch (NoSuchPaddingException noSuchPadding) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("NoSuchPaddingException= " + noSuchPadding.getMessage());
			}
			throw new SPAPIException("017", noSuchPadding);
		} catch (InvalidKeyException invalidKey) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("InvalidKeyException= " + invalidKey.getMessage());
			}
			throw new SPAPIException("017", invalidKey);
		} catch (InvalidKeySpecException invalidKeySpec) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("InvalidKeySpecException= " + invalidKeySpec.getMessage());
			}
			throw new SPAPIException("017", invalidKeySpec);
		} catch (ShortBufferException shortBuffer) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("ShortBufferException= " + shortBuffer.getMessage());
			}
			throw new SPAPIException("017", shortBuffer);
		} catch (IllegalStateException illegalState) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("IllegalStateException= " + illegalState.getMessage());
			}
			throw new SPAPIException("017", illegalState);
		} catch (IllegalBlockSizeException illegalBlockSize) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("IllegalBlockSizeException= " + illegalBlockSize.getMessage());
			}
			throw new SPAPIException("017", illegalBlockSize);
		} catch (BadPaddingException badPadding) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("BadPaddingException= " + badPadding.getMessage());
			}
			throw new SPAPIException("017", badPadding);
		} catch (IOException io) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("IOException= " + io.getMessage());
			}
			throw new SPAPIException("017", io);
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES加密时出错"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("017", e);
		}
	}

	/**
	 * 使用3DES解密。
	 * 
	 * @param message
	 *            需要解密的信息
	 * @param spSecret
	 *            解密密钥
	 * @return String 解密后的信息，直接以字符串形式返回
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String decrypt(String message, byte[] spSecret) throws SPAPIException {
		try {
			spLog4j.info("解密字符串: " + message);
			spLog4j.info("解密密钥: ******");
			// 因为对加密后的内容进行base64编码，所以base64解码后的字符串才是解密的字符串
			byte[] decryptTemp = decodeBase64(message);

			// 创建解密的Cipher，并生成最后的解密结果
			byte[] result;
			// Must use the same algorithm name and key as encrypt. The decoded ciphertext must be
			// a multiple of 8 bytes, or doFinal throws IllegalBlockSizeException, reported as
			// "018".
			Cipher cipher = javax.crypto.Cipher.getInstance("DESede");
			DESedeKeySpec secretSpec = new DESedeKeySpec(spSecret);
			SecretKeyFactory secretKeyFactory = javax.crypto.SecretKeyFactory.getInstance("DESede");
			SecretKey secret = secretKeyFactory.generateSecret(secretSpec);
			cipher.init(Cipher.DECRYPT_MODE, secret);

			// 对输入的字符串直接进行解密
			ByteArrayInputStream byteArray = new ByteArrayInputStream(decryptTemp);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// A wrong key usually shows up as BadPaddingException from doFinal, mapped to "018"
			// like the other cipher errors.
			crypt(byteArray, cipher, out);

			result = out.toByteArray();
			if (spLog4j.isErrorEnabled()) {
				spLog4j.info("解密结果:" + GeneralTools.bytesToString(result));
			}
			// The plaintext bytes are read back as UTF-8, the inverse of encrypt(String).
			return bytesToString(result);
		} catch (UnsupportedEncodingException unsupportedEncoding) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("UnsupportedEncodingException= " + unsupportedEncoding.getMessage());
			}
			throw new SPAPIException("018", unsupportedEncoding);
		} catch (NoSuchAlgorithmException noSuchAlg) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("NoSuchAlgorithmException= " + noSuchAlg.getMessage());
			}
			throw new SPAPIException("018", noSuchAlg);
		} catch (NoSuchPaddingException noSuchPadding) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("NoSuchPaddingException= " + noSuchPadding.getMessage());
			}
			throw new SPAPIException("018", noSuchPadding);
		} catch (InvalidKeyException invalidKey) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("InvalidKeyException= " + invalidKey.getMessage());
			}
			throw new SPAPIException("018", invalidKey);
		} catch (InvalidKeySpecException invalidKeySpec) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("InvalidKeySpecException= " + invalidKeySpec.getMessage());
			}
			throw new SPAPIException("018", invalidKeySpec);
		} catch (ShortBufferException shortBuffer) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("ShortBufferException= " + shortBuffer.getMessage());
			}
			throw new SPAPIException("018", shortBuffer);
		} catch (IllegalStateException illegalState) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("IllegalStateException= " + illegalState.getMessage());
			}
			throw new SPAPIException("018", illegalState);
		} catch (IllegalBlockSizeException illegalBlockSize) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("IllegalBlockSizeException= " + illegalBlockSize.getMessage());
			}
			throw new SPAPIException("018", illegalBlockSize);
		} catch (BadPaddingException badPadding) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("BadPaddingException= " + badPadding.getMessage());
			}
			throw new SPAPIException("018", badPadding);
		} catch (IOException io) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("IOException= " + io.getMessage());
			}
			throw new SPAPIException("018", io);
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("3DES解密时出错"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("018", e);
		}
	}

	/**
	 * 用于获取SP本地服务器的时间戳。
	 * 
	 * @return String 生成的时间戳的字符串
	 */
	public static String generateTimeStamp() {
		return GeneralTools.generateCurrentTimeByString18();
	}

	/**
	 * 生成1024位RSA密钥对。如果生成密钥对时候出错，会抛出SPAPIException异常
	 * 
	 * @return String[] SP私钥，公钥的base64字符串数组
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String[] generateKeyPair() throws SPAPIException {
		try {
			// Creates a 1024-bit RSA pair through CAUtility. The result is {private, public}, each
			// the Base64 of the DER bytes that CAUtility supplies.
			RSAKeyPair rsaKey = CAUtility.generateRSAKeyPair(1024);
			byte[] privateKey = rsaKey.getPrikeyDERString();
			byte[] publicKey = rsaKey.getPubkeyDERString();
			String[] result = { Base64.byteArrayToBase64(privateKey), Base64.byteArrayToBase64(publicKey) };
			return result;
		} catch (NoSuchAlgorithmException e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("生成公钥私钥对出错"));
				spLog4j.error("NoSuchAlgorithmException= " + e.getMessage());
			}
			throw new SPAPIException("023", e);
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("生成公钥私钥对出错"));
				spLog4j.error("Exception= " + e.getMessage());
			}
			throw new SPAPIException("023", e);
		}
	}

	/**
	 * 用Java标准API生成1024位RSA密钥对。如果生成密钥对时候出错，会抛出SPAPIException异常
	 * 
	 * @return String[] 私钥，公钥的base64字符串数组
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String[] generateKeyPairByJava() throws SPAPIException {
		KeyPairGenerator keyGen = null;
		try {
			keyGen = KeyPairGenerator.getInstance("RSA");
			SecureRandom secrand = new SecureRandom();
			keyGen.initialize(1024, secrand); // 初始化密钥发生器：RSA，密钥长度为1024Bit
			KeyPair key = keyGen.generateKeyPair();
			// Index 0 is the PKCS#8 private key and index 1 the X.509 public key, the encodings
			// that generateSignByJava and verifySignByJava read after Base64 decoding. Only
			// NoSuchAlgorithmException is mapped to "023" here.
			byte[] privateKey = key.getPrivate().getEncoded();
			byte[] publicKey = key.getPublic().getEncoded();
			String[] result = { Base64.byteArrayToBase64(privateKey), Base64.byteArrayToBase64(publicKey) };
			return result;
		} catch (NoSuchAlgorithmException e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error(("生成攻钥私钥对出错"));
				spLog4j.error("NoSuchAlgorithmException= " + e.getMessage());
			}
			throw new SPAPIException("023", e);
		}
	}

	/**
	 * 验证认证码。对message生成SHA-1摘要，与用3DES解密authCode后的结果进行比较
	 * 
	 * @param message
	 *            需要验证的信息
	 * @param authCode
	 *            认证码
	 * @param spSecretKey
	 *            3DES密钥
	 * @return boolean 验证结果 ,true证明验证成功，false证明验证失败
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static boolean verifyAuthCode(String message, String authCode, byte[] spSecretKey) throws SPAPIException {
		// Missing or empty input gives false rather than an exception, unlike generateAuthCode,
		// which returns null for the same case.
		if (null == message || 0 == message.length() || null == spSecretKey || 0 == spSecretKey.length || null == authCode
				|| 0 == authCode.length()) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("输入参数错误， message:" + message + " , spSecretKey:******" + " ,authCode:"
						+ authCode);
			}
			return false;
		} else {
			byte[] hashcode = generateDigest(message);
			// Both sides are compared as strings: the digest bytes here and the decrypted bytes
			// inside decrypt pass through the same UTF-8 decoding, so a code that generateAuthCode
			// made for the same message and key matches.
			String newMessage = bytesToString(hashcode);
			// A decryption failure, for example a wrong key or bad Base64, is thrown as "018"
			// rather than returned as false.
			String decryptcode = InteriorTools.decrypt(authCode, spSecretKey);
			if (newMessage.equals(decryptcode)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 生成认证码。对message生成SHA-1摘要后用3DES加密，并进行base64编码
	 * 
	 * @param message
	 *            需要生成认证码的信息
	 * @param spSecretKey
	 *            3DES密钥
	 * @return String 认证码，输入参数有误时返回null
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String generateAuthCode(String message, byte[] spSecretKey) throws SPAPIException {
		// Returns null for a missing or empty message or key instead of throwing.
		if (null == message || 0 == message.length() || null == spSecretKey || 0 == spSecretKey.length) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("输入参数错误， message:" + message + " , spSecretKey:******");
			}
			return null;
		}
		byte[] hashCode = generateDigest(message);
		if (null == hashCode) {
			throw new SPAPIException("026");
		}
		// Encrypts the raw 20-byte digest rather than a text form of it; verifyAuthCode reverses
		// this with decrypt before comparing.
		return encrypt(hashCode, spSecretKey);
	}

	/**
	 * 用于SP生成数字信封。
	 * 
	 * @param message
	 *            需要加密的指定信息
	 * @param certificate
	 *            公钥证书的byte数据
	 * @return String 生成的数字信封
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String generateDigiEnvelop(String message, byte[] certificate) throws SPAPIException {
		// 对输入参数进行检查
		if (null == message || 0 == message.length() || null == certificate || 0 == certificate.length) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("输入参数错误， message:****** , certificate:" + GeneralTools.bytesToString(certificate));
			}
			throw new SPAPIException("generateDigiEnvelop产生数字信封输入有误");
		}

		// The message is sealed as UTF-8 bytes with the certificate, and the result is returned as
		// Base64 text that decryptDigiEnvelop turns back into the string using the matching
		// private key. Any failure from CAUtility or the encoding becomes "029".
		byte[] inData = stringToBytes(message);
		byte[] outData = null;
		String digiEnvelop = null;
		try {
			outData = CAUtility.sealEnvelopWithCert(SPAPIConstantDef.CA_DESWITHRSA, certificate, inData);
			digiEnvelop = encodeBase64(outData);
			return digiEnvelop;
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("generateDigiEnvelop错误，输入参数为，  message:****** , certificate:"
						+ GeneralTools.bytesToString(certificate) + e.toString());
			}
			throw new SPAPIException("029", e);
		}
	}

	/**
	 * 用于SP解密数字信封。
	 * 
	 * @param digiEnvelop
	 *            需要解密的数字信封
	 * @param spPrivKey
	 *            SP方的加密私钥
	 * @return String 解密后得到的信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String decryptDigiEnvelop(String digiEnvelop, byte[] spPrivKey) throws SPAPIException {
		// 检查输入参数
		if (null == digiEnvelop || 0 == digiEnvelop.length() || null == spPrivKey || 0 == spPrivKey.length) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("输入参数错误， digiEnvelop:" + digiEnvelop + " , spSecretKey:******");
			}
			throw new SPAPIException("decryptDigiEnvelop解密数字信封输入有误");
		}

		// Base64 decoding runs before the try, so bad Base64 surfaces as "013" rather than "030".
		byte[] inData = decodeBase64(digiEnvelop);
		byte[] outData = null;
		String message = null;
		try {
			// Only failures from openEnvelop and the UTF-8 conversion become "030".
			outData = CAUtility.openEnvelop(SPAPIConstantDef.CA_DESWITHRSA, spPrivKey, inData);
			message = bytesToString(outData);
			return message;
		} catch (Exception e) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("decryptDigiEnvelop输入参数为， digiEnvelop:" + digiEnvelop + " , spSecretKey:******");
			}
			throw new SPAPIException("030", e);
		}
	}

	/**
	 * 用于获取服务接入点的省份ID
	 * 
	 * @param certStr
	 *            BASE64编码证书字符串
	 * @return 服务接入点的省份id，以字符串形式
	 * @throws SPAPIException
	 *             输入参数有误或获取失败时抛出异常
	 */
	public static String getProvinceId(String certStr) throws SPAPIException {
		// 检查输入参数
		if (false == BaseValidate.checkCert(certStr)) {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("getProvinceId输入参数错误");
			}
			throw new SPAPIException("输入证书参数错误");
		}
		// 用于获取需要的省份信息
		String provinceId = null;
		// 从证书中读出省份信息，省份信息包含在颁发者的CN中
		try {
			byte[] certByte = decodeBase64(certStr);
			CERT_INFO certInfo = CAUtility.getCertInfo(certByte);
			String issuerDN = certInfo.getIssuerDN();
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("从证书中获得省份信息为：" + issuerDN);
			}
			// 在证书中查找CN=，在后面两位为省份信息
			String startToken = "CN=";
			// The province ID is the two characters right after the first "CN=" in the issuer DN.
			// Example: issuer "CN=31 Sub CA, O=Org" gives startPro 3 and endPro 5 and returns
			// "31".
			int temp = issuerDN.indexOf(startToken);
			int startPro = temp + startToken.length();
			int endPro = startPro + 2;
			// 获取省份id
			provinceId = issuerDN.substring(startPro, endPro);
			return provinceId;
		} catch (Exception e) {
			// Any failure in this block, such as fewer than two characters after "CN=" or an
			// unreadable certificate, is reported with this text message.
			throw new SPAPIException("从证书中得到省份ID错误");
		}
	}

	/**
	 * 验证根证书是否能够验证企业证书。
	 * 
	 * @param objCertStr
	 *            待验证证书
	 * @param rootCertStr
	 *            根证书
	 * @return boolean 验证结果：true验证成功，false验证失败
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static boolean verifyCert(String objCertStr, String rootCertStr) throws SPAPIException {
		// Both certificates are Base64 DER; decoding errors surface as "013", and only a CAUtility
		// result equal to CE_OK counts as verified.
		byte[] objCert = decodeBase64(objCertStr);
		byte[] rootCert = decodeBase64(rootCertStr);
		int verifyResult = CAUtility.verifyCert(objCert, rootCert);
		if (verifyResult == SPAPIConstantDef.CE_OK) {
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("用根证书：(" + rootCertStr + ") 验证目的证书：(" + objCertStr + ")成功 ");
			}
			return true;
		}
		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("用根证书：(" + rootCertStr + ") 验证目的证书：(" + objCertStr + ")失败 ");
		}
		return false;
	}

	/**
	 * 对包次业务订购结果的BSSP返回信息中的用户敏感信息进行解密
	 * 
	 * @param responseValue
	 *            BSSP返回的返回信息
	 * @param format
	 *            用户敏感信息的格式，以$分隔
	 * @param spPrivKey
	 *            SP的加密私钥
	 * @return SP解密后的用户敏感信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static Properties decryptSPProductOrderByBatchResponseValue(String responseValue, String format, byte[] spPrivKey)
			throws SPAPIException {
		// Same steps as decryptSPProductOrderByPeriodResponseValue: PORTALID from the URL prefix
		// goes into the result before the format fields, which may overwrite it.
		String msgPrefix = "[MainFactory], decryptSPProductOrderByBatchResponseValue(), ";

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "responseValue: " + responseValue);
			spLog4j.debug(msgPrefix + "format: " + format);
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		// 执行URL解码、解密过程
		String decodeUrlResult = decodeUrl(responseValue);
		String[] splitDecodeUrlResult = GeneralTools.split(decodeUrlResult, "$");
		String portalId, decodeUrlTemp = null;
		if (null != splitDecodeUrlResult && 2 == splitDecodeUrlResult.length) {
			portalId = splitDecodeUrlResult[0];
			decodeUrlTemp = splitDecodeUrlResult[1];
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("计费在BSSP包次业务订购结果中的portalId: " + portalId + "    decodeUrlTemp:" + decodeUrlTemp);
				spLog4j.info("URL解码成功");
			}
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("URL解码后的格式不正确");
				spLog4j.error("InteriorTools.decodeUrl(responseValue)= " + decodeUrlResult);
			}
			throw new SPAPIException("201");
		}

		String decryptResult = decryptDigiEnvelop(decodeUrlTemp, spPrivKey);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("解密后的结果为: " + decryptResult);
		}

		String[] splitDecryptResult = GeneralTools.split(decryptResult, "$");
		String[] formatResult = GeneralTools.split(format, "$");
		if (null != formatResult && null != splitDecryptResult && formatResult.length == splitDecryptResult.length) {
			Properties properties = new Properties();
			properties.setProperty("PORTALID", portalId);
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("信息解析后的结果：");
			}
			for (int i = 0; i < formatResult.length; i++) {
				properties.setProperty(formatResult[i].toUpperCase(), splitDecryptResult[i]);
				if (spLog4j.isDebugEnabled()) {
					spLog4j.debug(formatResult[i].toUpperCase() + " :" + splitDecryptResult[i]);
				}
			}
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("3DES解密成功");
			}

			return properties;
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("3DES解密后的字段的格式不正确");
				spLog4j.error("format=  " + format);
				spLog4j.error("decryptResult=  " + decryptResult);
			}
			throw new SPAPIException("202");
		}
	}

	/**
	 * 对计量制业务预锁定结果的BSSP返回信息中的用户敏感信息进行解密
	 * 
	 * @param responseValue
	 *            BSSP返回的返回信息
	 * @param format
	 *            用户敏感信息的格式，以$分隔
	 * @param spPrivKey
	 *            SP的加密私钥
	 * @return SP解密后的用户敏感信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static Properties decryptSPAccountBeginResponseValue(String responseValue, String format, byte[] spPrivKey)
			throws SPAPIException {
		// Same decoding and field mapping as decryptResponseValue. The result holds only the
		// format fields, and no comparison with the prefix before "$" takes place.
		String msgPrefix = "[MainFactory], decryptSPAccountBeginResponseValue(), ";

		if (spLog4j.isDebugEnabled()) {
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "responseValue: " + responseValue);
			spLog4j.debug(msgPrefix + "format: " + format);
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		// 执行URL解码、解密过程
		String decodeUrlResult = decodeUrl(responseValue);
		String[] splitDecodeUrlResult = GeneralTools.split(decodeUrlResult, "$");
		String spId, decodeUrlTemp = null;
		if (null != splitDecodeUrlResult && 2 == splitDecodeUrlResult.length) {
			spId = splitDecodeUrlResult[0];
			decodeUrlTemp = splitDecodeUrlResult[1];
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("计费在BSSP计量制业务预锁定结果中的spId: " + spId + "    decodeUrlTemp:" + decodeUrlTemp);
				spLog4j.info("URL解码成功");
			}
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("URL解码后的格式不正确");
				spLog4j.error("InteriorTools.decodeUrl(responseValue)= " + decodeUrlResult);
			}
			throw new SPAPIException("201");
		}

		String decryptResult = decryptDigiEnvelop(decodeUrlTemp, spPrivKey);
		if (spLog4j.isInfoEnabled()) {
			spLog4j.info("解密后的结果为: " + decryptResult);
		}

		String[] splitDecryptResult = GeneralTools.split(decryptResult, "$");
		String[] formatResult = GeneralTools.split(format, "$");
		if (null != formatResult && null != splitDecryptResult && formatResult.length == splitDecryptResult.length) {
			Properties properties = new Properties();
			if (spLog4j.isDebugEnabled()) {
				spLog4j.debug("信息解析后的结果：");
			}
			for (int i = 0; i < formatResult.length; i++) {
				properties.setProperty(formatResult[i].toUpperCase(), splitDecryptResult[i]);
				if (spLog4j.isDebugEnabled()) {
					spLog4j.debug(formatResult[i].toUpperCase() + " :" + splitDecryptResult[i]);
				}
			}
			if (spLog4j.isInfoEnabled()) {
				spLog4j.info("3DES解密成功");
			}

			return properties;
		} else {
			if (spLog4j.isErrorEnabled()) {
				spLog4j.error("3DES解密后的字段的格式不正确");
				spLog4j.error("format=  " + format);
				spLog4j.error("decryptResult=  " + decryptResult);
			}
			throw new SPAPIException("202");
		}
	}

	/**
	 * 生成RSA数字签名，私钥以base64字符串形式传入
	 * 
	 * @param message
	 *            需要签名的信息
	 * @param spPrivKeyStr
	 *            base64编码的SP签名私钥
	 * @return String 签名信息
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static String generateSign(String message, String spPrivKeyStr) throws SPAPIException {
		// The key is Base64-decoded first, so a bad key string fails with "013" before the
		// byte-array overload's null check runs.
		byte[] spPrivKeyByte = decodeBase64(spPrivKeyStr);
		return generateSign(message, spPrivKeyByte);
	}

	/**
	 * 验证BSSP的电子签名的合法性，证书以base64字符串形式传入
	 * 
	 * @param message
	 *            需要验证签名的信息
	 * @param bsspCertStr
	 *            base64编码的BSSP证书
	 * @param sign
	 *            验证的签名字段，该签名字段是经过base64编码
	 * @return boolean 如果为true表示验证成功，如果为false表示验证失败
	 * @throws SPAPIException
	 *             当改方法运行出现异常时，抛出该异常
	 */
	public static boolean verifySignWithCert(String message, String bsspCertStr, String sign) throws SPAPIException {
		// The certificate is decoded first, so bad Base64 fails with "013" rather than producing
		// false.
		byte[] bsspCertByte = decodeBase64(bsspCertStr);
		return verifySignWithCert(message, bsspCertByte, sign);
	}

}

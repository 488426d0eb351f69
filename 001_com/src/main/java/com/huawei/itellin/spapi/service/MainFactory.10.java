package com.huawei.itellin.spapi.service;

import ccit.security.bssp.bssp;
import com.huawei.itellin.acc.soap.BSSPAccService;
import com.huawei.itellin.acc.soap.BillRecordElement;
import com.huawei.itellin.acc.soap.SPQueryTotalAccountInfoResponse;
import com.huawei.itellin.acc.soap.SPSendPostPayBillResponse;
import com.huawei.itellin.spapi.util.GainACCRemoteBatch;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.rmi.RemoteException;

public class MainFactory {

	static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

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
}

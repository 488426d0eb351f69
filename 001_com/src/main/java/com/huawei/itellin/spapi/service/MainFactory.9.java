package com.huawei.itellin.spapi.service;
import ccit.security.bssp.bssp;
import com.huawei.itellin.acc.soap.BSSPAccService;
import com.huawei.itellin.acc.soap.BillRecordElement;
import com.huawei.itellin.acc.soap.SPReconciliationDetailResponse;
import com.huawei.itellin.acc.soap.SPReconciliationTotalResponse;
import com.huawei.itellin.spapi.util.GainACCRemoteBatch;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.rmi.RemoteException;

/**
 * SP侧提供给北向应用使用的接口类
 */
public class MainFactory {

	/**
	 * 日志对象
	 */
	static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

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


}

package com.huawei.itellin.spapi.service;

import ccit.security.bssp.bssp;
import com.huawei.itellin.bcg.soap.BSSPService;
import com.huawei.itellin.bcg.soap.SPAccountStopResponse;
import com.huawei.itellin.bcg.soap.SPContinueLockResponse;
import com.huawei.itellin.spapi.util.GainRemoteBatch;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.rmi.RemoteException;

public class MainFactory {

	static final  SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");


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
    
}

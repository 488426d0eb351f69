package com.huawei.itellin.spapi.service;

import ccit.security.bssp.bssp;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;
import java.util.Properties;

public class MainFactory {
	
	final static SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

    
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
        SPProductOrderByBatchResponse spProductOrderByBatchResponse = new SPProductOrderByBatchResponse(
                        spId, timeStamp, Integer.parseInt(fee), transactionId, result, transparentString);
        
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
}

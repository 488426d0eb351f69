package com.huawei.itellin.spapi.service;

import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

/**
 * Builds the encrypted, signed request values for SCDN content and for periodic product orders,
 * with debug and info logging along the way.
 */
public class MainFactory
{
    //内部增加了日志对象
    static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");
    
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
}

package com.huawei.itellin.spapi.service;

import ccit.security.bssp.bssp;
import com.renlelio.cvb.soap.bsspextendclient.BSSPExtendClient;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationRequest;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserProductInfoRequest;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserProductInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.SPAdjustBalanceResponse;
import com.renlelio.cvb.soap.bsspextendclient.SPServiceUseConfirmRequest;
import com.renlelio.cvb.soap.bsspextendclient.SPServiceUseConfirmResponse;
import com.huawei.itellin.spapi.util.ConfigureFile;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.NodeConfigure;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

// Static helpers that sign and send service requests, verify the signed responses,
// and format responses as HTML text.
public class MainFactory
{
    static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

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

        SSOValidToken ssoValidToken = InteriorTools.parseSSO(
                                              ssoTokenStr, publicKey);

        String operationAccounts =
                ssoValidToken.getUserAccounts(operationID);

        return operationAccounts;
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
}

package com.huawei.itellin.spapi.service;

import ccit.security.bssp.bssp;
import com.renlelio.cvb.soap.bsspextendclient.BSSPExtendClient;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationRequest;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryCompanyUserInfoRequest;
import com.renlelio.cvb.soap.bsspextendclient.QueryCompanyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoRequest;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoResponse;
import com.huawei.itellin.spapi.util.ConfigureFile;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.NodeConfigure;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

public class MainFactory
{
    final static SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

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
        ParameterValidate.chenkQueryCompanyUserInfoRequestInput(spid, timeStamp, spUserID, bcgPublickey, spPrivKey);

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

            companyQueryResult = client.queryCompanyUserInfo(companyUserRequest);

            if (spLog4j.isDebugEnabled())
            {
                spLog4j.debug("soap返回的参数为：" + companyQueryResult);
            }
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

}

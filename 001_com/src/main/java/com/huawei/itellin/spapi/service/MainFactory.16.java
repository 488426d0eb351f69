package com.huawei.itellin.spapi.service;

import ccit.security.bssp.bssp;
import com.renlelio.cvb.soap.bsspextendclient.BSSPExtendClient;
import com.renlelio.cvb.soap.bsspextendclient.ModifyCompanyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.ModifyUserInfoResponse;
import com.huawei.itellin.spapi.util.ConfigureFile;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.NodeConfigure;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

public class MainFactory {
    static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

    /**
     * <p>用户资料修改请求。</p>
     *
     * @param spid        SP标识
     * @param timeStamp   请求时间戳
     * @param transactionID 事务标识
     * @param spUserID    业务端用户唯一标识
     * @param loginName   用户登录名
     * @param question    忘记密码问题
     * @param answer      答案
     * @param email       邮箱地址
     * @param userName    姓名
     * @param sex         性別
     * @param idCard      身份證號
     * @param address     家庭住址
     * @param postCode    郵政編碼
     * @param phone       手機號碼
     * @param bcgCert     业务网关证书，未经编码，用于加密和验证响应签名
     * @param spPrivKey   SP本身私钥，未经编码，用于签名
     * @return ModifyUserInfoResponse  用户资料修改响应
     */

    public static ModifyUserInfoResponse ModifyUserInfoRequest(
            String spid, String timeStamp, String transactionID,
            String spUserID, String loginName, String question, String answer,
            String email, String userName, String sex, String idCard, String address, String postCode, String phone,
            byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
        ModifyUserInfoResponse userModifyResponse = null;
        int result = 0;
        String reqSign = null;
        String msgPrefix = "[MainFactory], ModifyUserInfoRequest(), ";
        if (spLog4j.isDebugEnabled()) {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "transactionID: " + transactionID);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "loginName: " + loginName);
            spLog4j.debug(msgPrefix + "question: " + question);
            spLog4j.debug(msgPrefix + "answer: " + "******");
            spLog4j.debug(msgPrefix + "email: " + email);
            spLog4j.debug(msgPrefix + "userName: " + userName);
            spLog4j.debug(msgPrefix + "sex: " + sex);
            spLog4j.debug(msgPrefix + "idCard: " + idCard);
            spLog4j.debug(msgPrefix + "address: " + address);
            spLog4j.debug(msgPrefix + "postCode: " + postCode);
            spLog4j.debug(msgPrefix + "phone: " + phone);
            spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
            spLog4j.debug(msgPrefix + "spPrivKey: " + "******");
        }

        /** 判断输入参数是否为空 **/
        ParameterValidate.checkModifyUserInfoRequestInput(spid, timeStamp, transactionID, spUserID, loginName, question,
                answer, email, userName, sex, idCard, address, postCode, phone, bcgCert, spPrivKey);

        /** 组成签名的内容，进行签名 **/
        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
        reqSignStringBuffer.append(spid);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(transactionID);
        reqSignStringBuffer.append(spUserID);
        reqSignStringBuffer.append(loginName);
        reqSignStringBuffer.append(question);
        reqSignStringBuffer.append(answer);
        reqSignStringBuffer.append(email);
        reqSignStringBuffer.append(userName);
        reqSignStringBuffer.append(sex);
        reqSignStringBuffer.append(idCard);
        reqSignStringBuffer.append(address);
        reqSignStringBuffer.append(postCode);
        reqSignStringBuffer.append(phone);

        String reqSignString = reqSignStringBuffer.toString();
        // 签名方法，使用SP的私钥对BSSPBuffer里面的内容进行签名
        reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

        /** 签名内容与签名以"$"连接，然后进行打包 **/
        reqSignString = reqSignString + "$" + reqSign;

        /** 业务网关加密过程 **/
        String digiEnvelop = InteriorTools.generateDigiEnvelop(reqSignString, bcgCert);
        /** 访问业务网关的soap方法,获取扩展服务soap通信地址**/
        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("ModifyUserInfoRequest方法,获得soap通信地址为：" + extendServiceAddress);
        }
        BSSPExtendClient client = BSSPExtendClient.getInstance(extendServiceAddress);
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("ModifyUserInfoRequest方法,BSSPExtendClient is ctreat!!");
        }

        if (client == null) {
            throw new SPAPIException("027");
        }
        try {
            userModifyResponse = client.modifyUserInfo(digiEnvelop);
            if (userModifyResponse == null) {
                if (spLog4j.isErrorEnabled()) {
                    spLog4j.error("ModifyUserInfoRequest方法，soap通讯返回对象异常！ ");
                }
                return null;
            }
        } catch (Exception ex) {
            if (spLog4j.isErrorEnabled()) {
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }
            throw new SPAPIException("019", ex);
        }

        /** 解析用户资料修改请求响应 **/
        spid = userModifyResponse.getSpID();
        timeStamp = userModifyResponse.getTimeStamp();
        transactionID = userModifyResponse.getTransactionID();
        result = userModifyResponse.getResult();
        reqSign = userModifyResponse.getBsspSign();
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("transactionID: " + transactionID);
            spLog4j.info("Result: " + result);
            spLog4j.info("BsspSign: " + reqSign);
        }

        /** 对业务网关返回的消息进行验证签名 **/
        byte[] bcgPublicKey = null;
        try {
            bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
        } catch (Exception e) {
            throw new SPAPIException("133");
        }
        BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(transactionID);
        resSignStringBuffer.append(result);
        String resSignString = resSignStringBuffer.toString();
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublicKey));
        }

        if (!InteriorTools.verifySign(resSignString, bcgPublicKey, reqSign)) {
            if (spLog4j.isErrorEnabled()) {
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPublicKey));
            }
            throw new SPAPIException("001");
        }

        return userModifyResponse;
    }

    /**
     * <p>企业资料修改请求,业务网关证书与SP身份私钥采用Base64字符串格式，解码后交给
     * {@link MainFactory#ModifyCompanyUserInfoRequest}处理。</p>
     *
     * @param spid                 ,IN,SP标识
     * @param timeStamp            ,IN,请求时间戳
     * @param transactionID        ,IN,事务标识
     * @param spUserID             ,IN,业务端用户唯一标识
     * @param loginName            ,IN,用户登录名
     * @param oldPssWord           ,IN,原密码
     * @param password             ,IN,新密码
     * @param companyName          ,IN,企业名字
     * @param contactPerson        ,IN,联系人
     * @param phone                ,IN,电话
     * @param email                ,IN,电子邮箱
     * @param address              ,IN,地址
     * @param postCode             ,IN,邮编
     * @param bcgCertStr           ,IN,业务网关证书,已经字符串化
     * @param spPrivKeyStr         ,IN,SP身份私钥,已经字符串化
     * @return ModifyCompanyUserInfoResponse
     */
    public static ModifyCompanyUserInfoResponse ModifyCompanyUserInfoRequestWithCert(String spid, String timeStamp, String transactionID,
                                                                                     String spUserID, String loginName, String oldPssWord,
                                                                                     String password, String companyName, String contactPerson,
                                                                                     String phone, String email, String address, String postCode,
                                                                                     String bcgCertStr, String spPrivKeyStr) throws SPAPIException {
        byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
        return MainFactory.ModifyCompanyUserInfoRequest(spid, timeStamp, transactionID, spUserID,
                loginName, oldPssWord, password, companyName, contactPerson, phone, email, address,
                postCode, bcgCert, spPrivKey);
    }

    /**
     * <p>企业资料修改,从业务网关证书中取出公钥后交给
     * {@link MainFactory#ModifyCompanyUserInfoRequest}处理。</p>
     *
     * @param spid                 ,IN,SP标识
     * @param timeStamp            ,IN,请求时间戳
     * @param transactionID        ,IN,事务标识
     * @param spUserID             ,IN,业务端用户唯一标识
     * @param loginName            ,IN,用户登录名
     * @param oldPssWord           ,IN,原密码
     * @param password             ,IN,新密码
     * @param companyName          ,IN,企业名字
     * @param contactPerson        ,IN,联系人
     * @param phone                ,IN,电话
     * @param email                ,IN,电子邮箱
     * @param address              ,IN,地址
     * @param postCode             ,IN,邮编
     * @param bcgCert              ,IN,业务网关证书
     * @param spPrivKey            ,IN,SP身份私钥
     * @return ModifyCompanyUserInfoResponse
     */
    public static ModifyCompanyUserInfoResponse ModifyCompanyUserInfoRequestWithCert(String spid, String timeStamp, String transactionID,
                                                                                     String spUserID, String loginName, String oldPssWord,
                                                                                     String password, String companyName, String contactPerson,
                                                                                     String phone, String email, String address, String postCode,
                                                                                     byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
        byte[] publicKey = null;
        try {
            publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
        } catch (Exception e) {
            throw new SPAPIException("133");
        }
        return MainFactory.ModifyCompanyUserInfoRequest(spid, timeStamp, transactionID, spUserID, loginName,
                oldPssWord, password, companyName, contactPerson, phone, email, address, postCode, publicKey, spPrivKey);

    }

    public static ModifyCompanyUserInfoResponse ModifyCompanyUserInfoRequest(
            String spid, String timeStamp, String transactionID,
            String spUserID, String loginName, String oldPassWord,
            String password, String companyName, String contactPerson, String phone, String email, String address, String postCode,
            byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
        ModifyCompanyUserInfoResponse companyUserModifyResponse = null;
        int result = 0;
        String reqSign = null;
        String msgPrefix = "[MainFactory], ModifyCompanyUserInfoRequest(), ";
        if (spLog4j.isDebugEnabled()) {
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "transactionID: " + transactionID);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "loginName: " + loginName);
            spLog4j.debug(msgPrefix + "oldPassWord: " + "******");
            spLog4j.debug(msgPrefix + "password: " + "******");
            spLog4j.debug(msgPrefix + "companyName: " + companyName);
            spLog4j.debug(msgPrefix + "contactPerson: " + contactPerson);
            spLog4j.debug(msgPrefix + "phone: " + phone);
            spLog4j.debug(msgPrefix + "email: " + email);
            spLog4j.debug(msgPrefix + "address: " + address);
            spLog4j.debug(msgPrefix + "postCode: " + postCode);
            spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
            spLog4j.debug(msgPrefix + "spPrivKey: " + "******");
        }

        /** 新旧密码都不为空时，先做摘要 **/
        if (oldPassWord != null && password != null && !password.equals("") && !oldPassWord.equals("")) {
            oldPassWord = digest(oldPassWord);
            if (spLog4j.isDebugEnabled()) {
                spLog4j.debug("旧密码加密后为：" + "******");
            }
            password = digest(password);
            if (spLog4j.isDebugEnabled()) {
                spLog4j.debug("新密码加密后为：" + "******");
            }
        }
        /** 判断输入参数是否为空 **/
        ParameterValidate.checkModifyCompanyUserInfoRequestInput(spid, timeStamp, transactionID, spUserID, loginName,
                oldPassWord, password, companyName, contactPerson, phone, email, address, postCode, bcgCert, spPrivKey);

        /** 组成签名的内容，进行签名 **/
        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
        reqSignStringBuffer.append(spid);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(transactionID);
        reqSignStringBuffer.append(spUserID);
        reqSignStringBuffer.append(loginName);
        reqSignStringBuffer.append(oldPassWord);
        reqSignStringBuffer.append(password);
        reqSignStringBuffer.append(companyName);
        reqSignStringBuffer.append(contactPerson);
        reqSignStringBuffer.append(phone);
        reqSignStringBuffer.append(email);
        reqSignStringBuffer.append(address);
        reqSignStringBuffer.append(postCode);

        String reqSignString = reqSignStringBuffer.toString();

        // 签名方法，使用SP的私钥对BSSPBuffer里面的内容进行签名
        reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);

        /** 签名内容与签名以"$"连接，然后进行打包 **/
        reqSignString = reqSignString + "$" + reqSign;

        /** 业务网关加密过程 **/
        String digiEnvelop = InteriorTools.generateDigiEnvelop(reqSignString, bcgCert);

        /** 访问业务网关的soap方法,获取扩展服务soap通信地址 **/
        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();
        BSSPExtendClient client = BSSPExtendClient.getInstance(extendServiceAddress);

        if (client == null) {
            throw new SPAPIException("027");
        }
        try {
            companyUserModifyResponse = client.modifyCompanyUserInfo(digiEnvelop);
            if (companyUserModifyResponse == null) {
                if (spLog4j.isErrorEnabled()) {
                    spLog4j.error("ModifyUserInfoRequest方法，soap通讯返回对象异常！ ");
                }
                return null;
            }
        } catch (Exception ex) {
            if (spLog4j.isErrorEnabled()) {
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }
            throw new SPAPIException("019", ex);
        }
        /** 解析企业资料修改请求响应 **/
        spid = companyUserModifyResponse.getSpID();
        timeStamp = companyUserModifyResponse.getTimeStamp();
        transactionID = companyUserModifyResponse.getTransactionID();
        result = companyUserModifyResponse.getResult();
        reqSign = companyUserModifyResponse.getBsspSign();
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("transactionID: " + transactionID);
            spLog4j.info("Result: " + result);
            spLog4j.info("BsspSign: " + reqSign);
        }

        /** 对业务网关返回的消息进行验证签名 **/
        byte[] bcgPublicKey = null;
        try {
            bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
        } catch (Exception e) {
            throw new SPAPIException("133");
        }
        BSSPStringBuffer resSignStringBuffer = new BSSPStringBuffer();
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(transactionID);
        resSignStringBuffer.append(result);
        String resSignString = resSignStringBuffer.toString();
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublicKey));
        }
        if (!InteriorTools.verifySign(resSignString, bcgPublicKey, reqSign)) {
            if (spLog4j.isErrorEnabled()) {
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " + GeneralTools.bytesToString(bcgPublicKey));
            }
            throw new SPAPIException("001");
        }

        return companyUserModifyResponse;
    }

    /**
     * <p>用戶激活請求,证书与私钥采用Base64字符串格式</p>
     *
     * @param spid              ,IN,SP标识
     * @param timeStamp         ,IN,时间戳
     * @param pseudoID          ,IN,案例编号
     * @param returnURL         ,IN,SP回调地址
     * @param transparentString ,IN,透明数据
     * @param bcgCertStr        ,IN,业务网关证书,已经字符格式化
     * @param spPrivKeyStr      ,IN,SP的私鈅,已经字符格式化
     * @return 返回激活用戶請求信息
     */
    public static String ActiveUserAccountRequestWithCert(String spid, String timeStamp, String pseudoID, String returnURL, String transparentString,
                                                           String bcgCertStr, String spPrivKeyStr) throws SPAPIException {
        byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
        byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
        return MainFactory.ActiveUserAccountRequest(spid, timeStamp, pseudoID, returnURL, transparentString, bcgCert, spPrivKey);
    }
}

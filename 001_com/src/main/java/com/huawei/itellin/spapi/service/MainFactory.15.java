package com.huawei.itellin.spapi.service;

import ccit.security.bssp.bssp;
import com.renlelio.cvb.soap.bsspextendclient.BSSPExtendClient;
import com.renlelio.cvb.soap.bsspextendclient.ModifyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoRequest;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.RegisterCompanyUserInfoResponse;
import com.huawei.itellin.spapi.util.ConfigureFile;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.NodeConfigure;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

/**
 * Main work factory.
 *
 */
public class MainFactory {

    static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");

    /*查询用户信息*/

    public static QueryUserInfoResponse QueryUserInfoRequest(String spid, String timeStamp,
                                   String spUserID, byte[] bcgPublicKey,byte[] spPrivKey) throws SPAPIException{

        QueryUserInfoResponse userResponse = new QueryUserInfoResponse();

        String msgPrefix = "[MainFactory], QueryUserInfoRequest(), ";

        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgPublicKey));
            spLog4j.debug(msgPrefix + "spPrivKey: ******");
        }

        //校验参数输入是合法性
        ParameterValidate.checkQueryUserInfoRequestInput(spid, timeStamp,
                 spUserID, bcgPublicKey,spPrivKey);

        //组织签名原文的字符串
        BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();

        //按签名组织规则，用对应的值填充BSSPStringBuffer对象
        reqSignStringBuffer.append(spid);
        reqSignStringBuffer.append(timeStamp);
        reqSignStringBuffer.append(spUserID);

        //将BSSPStringBuffer转换成字符串
        String reqSignString = reqSignStringBuffer.toString();
        //生成业务的签名值
        String reqSign = InteriorTools.generateSign(reqSignString,spPrivKey);

        //根据配置文件值配置extendservice服务地址
        NodeConfigure nodeConfigure = ConfigureFile.getInstance();
        String extendServiceAddress = nodeConfigure.getExtendServiceAddress();

        BSSPExtendClient client=BSSPExtendClient.getInstance(extendServiceAddress);
        if(client==null){
            throw new SPAPIException("027");
        }

        String strQueryUserInfoResponse = "";
        try{
            QueryUserInfoRequest userRequest= new QueryUserInfoRequest();
            userRequest.setSpID(spid);
            userRequest.setTimeStamp(timeStamp);
            userRequest.setSpUserID(spUserID);
            userRequest.setSpSignData(reqSign);

            strQueryUserInfoResponse = client.queryUserInfo(userRequest);

            if((strQueryUserInfoResponse == null) || (strQueryUserInfoResponse.equals(""))){

                if(spLog4j.isErrorEnabled()){
                    spLog4j.error("QueryUserInfoRequest方法，soap通讯返回对象异常！ ");
                }

                return null;
            }
        }catch(Exception ex){

            if(spLog4j.isErrorEnabled()){
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }

            throw new SPAPIException("019", ex);
        }

        //解密返回的底层证书，获得明文
        String decryptDigiEnvelop = InteriorTools.decryptDigiEnvelop
                (strQueryUserInfoResponse, spPrivKey);

        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("解密soap返回的参数为：" + decryptDigiEnvelop);
        }

        //解析数据明文
        String [] strList = decryptDigiEnvelop.split("\\$");

        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("解析数据的长度为：" + strList.length);
        }

        //缓存返回的所有值的明文
        spid = strList[0];
        timeStamp = strList[1];
        String logicName = strList[2];
        String pseudoId = strList[3];
        String question = strList[4];
        String answer = strList[5];
        String email = strList[6];
        String userName = strList[7];
        String sex = strList[8];
        String idCard = strList[9];
        String address = strList[10];
        String postCode = strList[11];
        String phone = strList[12];
        String r_t = strList[13];
        reqSign = strList[14];

        if(spLog4j.isInfoEnabled()){
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("logicName: " + logicName);
            spLog4j.info("pseudoId: " + pseudoId);
            spLog4j.info("question: " + question);
            spLog4j.info("answer: " + answer);
            spLog4j.info("email: " + email);
            spLog4j.info("userName: " + userName);
            spLog4j.info("sex: " + sex);
            spLog4j.info("idCard: " + idCard);
            spLog4j.info("address: " + address);
            spLog4j.info("postCode: " + postCode);
            spLog4j.info("phone: " + phone);
            spLog4j.info("Result: " + r_t);
            spLog4j.info("BsspSign: " + reqSign);
        }

        //验签
        BSSPStringBuffer resSignStringBuffer=new BSSPStringBuffer();

        //按签名组织规则，用对应的值填充BSSPStringBuffer对象
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(logicName);
        resSignStringBuffer.append(pseudoId);
        resSignStringBuffer.append(question);
        resSignStringBuffer.append(answer);
        resSignStringBuffer.append(email);
        resSignStringBuffer.append(userName);
        resSignStringBuffer.append(sex);
        resSignStringBuffer.append(idCard);
        resSignStringBuffer.append(address);
        resSignStringBuffer.append(postCode);
        resSignStringBuffer.append(phone);
        resSignStringBuffer.append(r_t);

        //转换成字符串
        String resSignString = resSignStringBuffer.toString();

        if(spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(bcgPublicKey));
        }
        if(!InteriorTools.verifySign(resSignString, bcgPublicKey, reqSign)){

            if(spLog4j.isErrorEnabled()){
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " +
                        GeneralTools.bytesToString(bcgPublicKey));

            }
            throw new SPAPIException("001");
        }

        userResponse.setSpID(spid);
        userResponse.setTimeStamp(timeStamp);
        userResponse.setLoginName(logicName);
        userResponse.setPseudoID(pseudoId);
        userResponse.setQuestion(question);
        userResponse.setAnswer(answer);
        userResponse.setEmail(email);
        userResponse.setUserName(userName);
        userResponse.setSex(Integer.parseInt(sex));
        userResponse.setIdCard(idCard);
        userResponse.setAddress(address);
        userResponse.setPostCode(postCode);
        userResponse.setPhone(phone);
        userResponse.setResult(Integer.parseInt(r_t));
        userResponse.setBsspSign(reqSign);

        return userResponse;
    }
    
    
    /**
     * @param spid
     * @param timeStamp
     * @param transactionID
     * @param spUserID
     * @param loginName
     * @param password
     * @param companyName
     * @param contactPerson
     * @param phone
     * @param email
     * @param address
     * @param postCode
     * @param bcgCertStr
     * @param spPrivKeyStr
     * @return
     * @throws SPAPIException
     */
    public static RegisterCompanyUserInfoResponse RegisterCompanyUserInfoRequestWithCert
    	    (String spid, String timeStamp, String transactionID,String spUserID, 
    			String loginName, String password, String companyName, String contactPerson, 
    			String phone, String email, String address, String postCode, String bcgCertStr, 
    			String spPrivKeyStr) throws SPAPIException {
    	byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
    	byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
    	return RegisterCompanyUserInfoRequest(spid, timeStamp, transactionID, spUserID, loginName, password, 
    			companyName, contactPerson, phone, email, address, postCode, bcgCert, spPrivKey);
    }
    
    /**
     * @param spid
     * @param timeStamp
     * @param transactionID
     * @param spUserID
     * @param loginName
     * @param password
     * @param companyName
     * @param contactPerson
     * @param phone
     * @param email
     * @param address
     * @param postCode
     * @param bcgCert : bssplite中的bcgPublicKey实际上是ECM证书
     * @param spPrivKey
     * @return
     * @throws SPAPIException
     */
    public static RegisterCompanyUserInfoResponse RegisterCompanyUserInfoRequestWithCert
            (String spid, String timeStamp, String transactionID,String spUserID, 
            		String loginName, String password, String companyName, String contactPerson,
            		String phone, String email, String address, String postCode, byte[] bcgCert,
            		byte[] spPrivKey) throws SPAPIException {
    	byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
    	return RegisterCompanyUserInfoRequest(spid, timeStamp, transactionID, spUserID, loginName, password, 
    			companyName, contactPerson, phone, email, address, postCode, publicKey, spPrivKey);    	
    }

    /**
     * @param spid
     * @param timeStamp
     * @param transactionID
     * @param spUserID
     * @param loginName
     * @param password
     * @param companyName
     * @param contactPerson
     * @param phone
     * @param email
     * @param address
     * @param postCode
     * @param bcgCert : bssplite中的bcgPublicKey实际上是ECM证书公钥
     * @param spPrivKey
     * @return
     * @throws SPAPIException
     */
    public static RegisterCompanyUserInfoResponse RegisterCompanyUserInfoRequest
    	(String spid, String timeStamp, String transactionID,String spUserID, 
    			String loginName, String password, String companyName, String contactPerson, 
    			String phone, String email, String address, String postCode, byte[] bcgCert, 
    			byte[] spPrivKey) throws SPAPIException {
        
    	RegisterCompanyUserInfoResponse registerCompanyUserInfoResponse = null;

        int result = 0;
        
        String pseudoId = "";
        
        String msgPrefix = "[MainFactory], RegisterCompanyUserInfoRequest(), ";

        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("输入参数、值为：");
            spLog4j.debug(msgPrefix + "spid: " + spid);
            spLog4j.debug(msgPrefix + "timeStamp: " + timeStamp);
            spLog4j.debug(msgPrefix + "transactionID: " + transactionID);
            spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
            spLog4j.debug(msgPrefix + "loginName: " + loginName);
            spLog4j.debug(msgPrefix + "password: ******");
            spLog4j.debug(msgPrefix + "companyName: " + companyName);
            spLog4j.debug(msgPrefix + "contactPerson: " + contactPerson);
            spLog4j.debug(msgPrefix + "phone: " + phone);
            spLog4j.debug(msgPrefix + "email: " + email);
            spLog4j.debug(msgPrefix + "address: " + address);
            spLog4j.debug(msgPrefix + "postCode: " + postCode);
            spLog4j.debug(msgPrefix + "bcgPubKey: " + GeneralTools.bytesToString(bcgCert));
            spLog4j.debug(msgPrefix + "spPrivKey: ******");
        }

        //校验参数输入是合法性
        ParameterValidate.checkRegisterCompanyUserInfoRequestInput(spid, timeStamp, transactionID, spUserID,
                loginName, password, companyName, contactPerson, phone, email, address, postCode, bcgCert, spPrivKey);
        
        if (password != null && !password.equals("")) {
        	password = digest(password);
        }
        
        if(spLog4j.isDebugEnabled()){
            spLog4j.debug("密码加密后为：******");
        }
        
        try
        {
        	//组织签名原文的字符串
        	BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
            
        	//按签名组织规则，用对应的值填充BSSPStringBuffer对象
        	reqSignStringBuffer.append(spid);
        	reqSignStringBuffer.append(timeStamp);
        	reqSignStringBuffer.append(transactionID);
        	reqSignStringBuffer.append(spUserID);
        	reqSignStringBuffer.append(loginName);
        	reqSignStringBuffer.append(password);
        	reqSignStringBuffer.append(companyName);
        	reqSignStringBuffer.append(contactPerson);
        	reqSignStringBuffer.append(phone);
        	reqSignStringBuffer.append(email);
        	reqSignStringBuffer.append(address);
        	reqSignStringBuffer.append(postCode);

        	//将BSSPStringBuffer转换成字符串
        	String reqSignString = reqSignStringBuffer.toString();
        	if(spLog4j.isDebugEnabled()){
        		spLog4j.debug("组织签名原文为：" + reqSignString);
        	}
        	//生成业务的签名值
        	String reqSign = InteriorTools.generateSign(reqSignString,spPrivKey);
        	//底层证书信封
        	String digiEnvelop=InteriorTools.generateDigiEnvelop(reqSignString+"$"+reqSign,bcgCert);
      
            //根据配置文件值配置extendservice服务地址
            NodeConfigure nodeConfigure = ConfigureFile.getInstance();
            String extendServiceAddress = nodeConfigure.getExtendServiceAddress();
            
        	BSSPExtendClient client=BSSPExtendClient.getInstance(extendServiceAddress);
        	if(client==null){
        		throw new SPAPIException("027");
        	}
        	
        	registerCompanyUserInfoResponse = client.registerCompanyUserInfo(digiEnvelop);
        	if(registerCompanyUserInfoResponse == null){

        		if(spLog4j.isErrorEnabled()){
        			spLog4j.error("RegisterCompanyUserInfoRequest方法，soap通讯返回对象异常！ ");
        		}

        		return null;
        	}
        }catch(Exception ex){

            if(spLog4j.isErrorEnabled()){
                spLog4j.error("soap通讯失败！ " + ex.getMessage());
            }

            throw new SPAPIException("019", ex);
        }
        
        spid = registerCompanyUserInfoResponse.getSpID();
        timeStamp = registerCompanyUserInfoResponse.getTimeStamp();
        transactionID = registerCompanyUserInfoResponse.getTransactionID();
        pseudoId = registerCompanyUserInfoResponse.getPseudoID();
        result = registerCompanyUserInfoResponse.getResult();
        String reqSign = registerCompanyUserInfoResponse.getBsspSign();
        
        if(spLog4j.isInfoEnabled()){
            spLog4j.info("soap返回的参数为!");
            spLog4j.info("SpId: " + spid);
            spLog4j.info("timeStamp: " + timeStamp);
            spLog4j.info("transactionID: " + transactionID);
            spLog4j.info("pseudoId: " + pseudoId);
            spLog4j.info("Result: " + result);
            spLog4j.info("BsspSign: " + reqSign);
        }
        byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
        
        //验签
        BSSPStringBuffer resSignStringBuffer=new BSSPStringBuffer();

        //按签名组织规则，用对应的值填充BSSPStringBuffer对象
        resSignStringBuffer.append(spid);
        resSignStringBuffer.append(timeStamp);
        resSignStringBuffer.append(transactionID);
        resSignStringBuffer.append(pseudoId);
        resSignStringBuffer.append(result);

        //转换成字符串
        String resSignString = resSignStringBuffer.toString();

        if(spLog4j.isInfoEnabled())
        {
            spLog4j.info("签名明文信息resSignString= " + resSignString);
            spLog4j.info("签名验证信息resBsspSign= " + reqSign);
            spLog4j.info("签名bcgPubKey= " + InteriorTools.encodeBase64(publicKey));
        }
        if(!InteriorTools.verifySign(resSignString, publicKey, reqSign)){

            if(spLog4j.isErrorEnabled()){
                spLog4j.error("签名有误");
                spLog4j.error("签名明文信息resSignString= " + resSignString);
                spLog4j.error("签名验证信息resBsspSign= " + reqSign);
                spLog4j.error("签名bcgPubKey= " +
                        GeneralTools.bytesToString(publicKey));

            }
            throw new SPAPIException("001");
        }

        return registerCompanyUserInfoResponse;
    }   
      
    /**
     * @param spid
     * @param timeStamp
     * @param transactionID
     * @param spUserID
     * @param loginName
     * @param question
     * @param answer
     * @param email
     * @param userName
     * @param sex
     * @param idCard
     * @param address
     * @param postCode
     * @param phone
     * @param bcgCertStr
     * @param spPrivKeyStr
     * @return
     * @throws SPAPIException
     */
    public static ModifyUserInfoResponse ModifyUserInfoRequestWithCert
    	(String spid, String timeStamp, String transactionID,String spUserID,
    			String loginName, String question, String answer, String email, 
    			String userName, String sex, String idCard, String address,
    			String postCode, String phone, String bcgCertStr,
    			String spPrivKeyStr) throws SPAPIException {
    	byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);
    	byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);
    	return ModifyUserInfoRequest(spid, timeStamp, transactionID, spUserID,
    			loginName, question, answer, email, userName, sex, idCard,
    			address, postCode, phone, bcgCert, spPrivKey);
    }
    
    public static ModifyUserInfoResponse ModifyUserInfoRequestWithCert
    (String spid, String timeStamp, String transactionID, String spUserID,
    		String loginName, String question, String answer, String email,
    		String userName, String sex, String idCard, String address,
    		String postCode, String phone, byte[] bcgCert,
    		byte[] spPrivKey) throws SPAPIException {
    	byte[] publicKey = null;
		try {
			publicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return ModifyUserInfoRequest(spid, timeStamp, transactionID, spUserID,
    			loginName, question, answer, email, userName, sex, idCard, 
    			address, postCode, phone, publicKey, spPrivKey);
    }
}

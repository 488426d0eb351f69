package com.huawei.itellin.spapi.service;

import ccit.security.Digest;
import ccit.security.bssp.bssp;

import com.renlelio.cvb.soap.bsspextendclient.ActiveUserAccountResponse;
import com.renlelio.cvb.soap.bsspextendclient.CompanyUserAuthResponse;
import com.renlelio.cvb.soap.bsspextendclient.IntegralValueSynchronizationResponse;
import com.renlelio.cvb.soap.bsspextendclient.ModifyCompanyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.ModifyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryCompanyUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.QueryUserInfoResponse;
import com.renlelio.cvb.soap.bsspextendclient.RegisterCompanyUserInfoResponse;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import org.bouncycastle.util.encoders.Base64;

public class MainFactory {

	
	static final SPLog4j spLog4j = SPLog4j.getInstance("MainFactory ");
	
	
	/**
	 * 接入系统认证SP用户账号/密码响应
	 * 
	 * @param spid String 接入系统标识
	 * @param spUserID String SP用户代码标识
	 * @param password String SP用户密码
	 * @param result int 用户认证处理结果
	 * @param bcgCert 运营管理系统证书
	 * @param spPrivKey SP私钥
	 * @return String 发送到BSSP平台的敏感数字信封（组织签名原文$签名值）
	 *@throws SPAPIException
	 */
	public static String authSpUserPwdResponse(String spid,String spUserID,String password,int result,byte[] bcgCert,byte[] spPrivKey) throws SPAPIException{
		String msgPrefix = "[MainFactory], authSpUserPwdResponse(), ";
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spid: " + spid);
			spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
			spLog4j.debug(msgPrefix + "password: ******");
			spLog4j.debug(msgPrefix + "result: " + result);
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		
		String digiEnvelop = "";
		try
        {
			/**
			 * 组织签名原文=接入系统标识$SP用户代码$用户密码$用户认证处理结果
	         */
			BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
			reqSignStringBuffer.append(spid);
			reqSignStringBuffer.append(spUserID);
			reqSignStringBuffer.append(password);
			reqSignStringBuffer.append(result);
			String reqSignString = reqSignStringBuffer.toString();
			if(spLog4j.isDebugEnabled()){
				spLog4j.debug("组织签名原文为：" + reqSignString);
			}
			
			//基于接入系统私钥对组织签名原文进行签名
			String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);
			
			//生成发送到BSSP平台的敏感数字信封
			digiEnvelop = InteriorTools.generateDigiEnvelop(reqSignString + "$" + reqSign, bcgCert);
      
			return digiEnvelop;
        }catch (SPAPIException ex){
        	throw new SPAPIException("133");
        }
	}
	
	/**
	 * 校验接入系统SP用户账号注册信息请求报文
	 * 
	 * @param requestInfo 接入系统SP用户注册请求报文
	 * @param bcgCertStr String bcg平台证书（String）
	 * @param spPrivKeyStr 接入系统私钥（String）
	 * @return boolean/exception 报文校验结果；验证通过返回true；验证失败抛异常，异常错误代码为：001签名验证错误
	 * */
	public static boolean verifyRegistSpUserRequestWithCert(ReqistSpUserRequest requestInfo, String bcgCertStr,String spPrivKeyStr)throws SPAPIException {
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);;
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);;
		
		byte[] bcgPublicKey = null;
		try {
			bcgPublicKey = bssp.GetCertInfo(bcgCert).getPublicKey();
		} catch (Exception e) {
			throw new SPAPIException("133");
		}
		return verifyRegistSpUserRequest(requestInfo, bcgPublicKey, spPrivKey); //bcgPublicKey是公钥
	}
	
	/**
	 * 校验接入系统注册请求报文
	 * @param reqistSpUserRequest 接入系统SP用户注册请求报文
	 * @param bcgPublicKey byte[] bcg平台公钥
	 * @param spPrivKey byte[] 接入系统私钥
	 * @return boolean 报文校验结果；验证通过返回true；验证失败抛异常，异常错误代码为：001签名验证错误
	 * */
	public static boolean verifyRegistSpUserRequest(ReqistSpUserRequest reqistSpUserRequest, byte[] bcgPublicKey, byte[] spPrivKey)
		throws SPAPIException{
		boolean result = false;
		String msgPrefix = "[MainFactory], verifyRegistSpUserRequest(), ";
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "RegistSpUserRequest: " + reqistSpUserRequest.toString());
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgPublicKey));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		/**
         * 校验BSSPSign（签名原文为：接入系统标识$SP用户代码$SP用户邮箱$SP用户电话）
         */
		String reqtSpid = reqistSpUserRequest.getSpid();
		String reqtSpUserID = reqistSpUserRequest.getSpUserAccount();
		String reqtBsspSign = reqistSpUserRequest.getBsspSign();
		String reqtEmail = reqistSpUserRequest.getEmail();
		String reqtPhone = reqistSpUserRequest.getPhone();
		
		BSSPStringBuffer resSignStringBuffer1 = new BSSPStringBuffer();
		resSignStringBuffer1.append(reqtSpid);
		resSignStringBuffer1.append(reqtSpUserID);
		resSignStringBuffer1.append(reqtEmail);
		resSignStringBuffer1.append(reqtPhone);
		String resSignString = resSignStringBuffer1.toString();
		if(spLog4j.isInfoEnabled()) {
			spLog4j.info("签名明文信息"+"resSignString= "+resSignString);
			spLog4j.info("签名验证信息"+"resBsspSign= "+reqtBsspSign);
			spLog4j.info("签名"+"bcgPubKey= "+InteriorTools.encodeBase64(bcgPublicKey));
		}
		if(!InteriorTools.verifySign(resSignString, bcgPublicKey, reqtBsspSign)) {
			if(spLog4j.isErrorEnabled()) {
				spLog4j.error("签名有误");
				spLog4j.error("签名明文信息"+"resSignString= "+resSignString);
				spLog4j.error("签名验证信息"+"resBsspSign= "+reqtBsspSign);
				spLog4j.error("签名"+"bcgPubKey= " + GeneralTools.bytesToString(bcgPublicKey));
			}
			throw new SPAPIException("001"); //签名验证错误 
		}
		result = true;
		return result;
	}
	
	public static ReqistSpUserResponse registSpUserResponseWithCert(String spid,
			String spUserID, int result, String bcgCertStr,
			String spPrivKeyStr) throws SPAPIException {
		byte[] bcgCert = InteriorTools.decodeBase64(bcgCertStr);;
		byte[] spPrivKey = InteriorTools.decodeBase64(spPrivKeyStr);;
		return registSpUserResponse(spid, spUserID, result, bcgCert, spPrivKey);
	}
	
	/**
	 * 注册接入系统SP用户账号信息响应
	 * 
	 * @param spid String 接入系统标识
	 * @param spUserID String SP用户代码标识
	 * @param result int 用户账户注册处理结果
	 * @param bcgCert 运营管理系统证书
	 * @param spPrivKey SP私钥
	 * @return ReqistSpUserResponse 带接入系统签名的注册响应
	 *@throws SPAPIException
	 */
	public static ReqistSpUserResponse registSpUserResponse(String spid,String spUserID,int result,byte[] bcgCert,byte[] spPrivKey) throws SPAPIException{
		String msgPrefix = "[MainFactory], registSpUserResponse(), ";
		if(spLog4j.isDebugEnabled()){
			spLog4j.debug("输入参数、值为：");
			spLog4j.debug(msgPrefix + "spid: " + spid);
			spLog4j.debug(msgPrefix + "spUserID: " + spUserID);
			spLog4j.debug(msgPrefix + "result: " + result);
			spLog4j.debug(msgPrefix + "bcgCert: " + GeneralTools.bytesToString(bcgCert));
			spLog4j.debug(msgPrefix + "spPrivKey: ******");
		}
		ReqistSpUserResponse response = new ReqistSpUserResponse();
		
		try
        {
			/**
			 * 组织签名原文=接入系统标识$SP用户代码$注册处理结果
	         */
			BSSPStringBuffer reqSignStringBuffer = new BSSPStringBuffer();
			reqSignStringBuffer.append(spid);
			reqSignStringBuffer.append(spUserID);
			reqSignStringBuffer.append(result);
			String reqSignString = reqSignStringBuffer.toString();
			if(spLog4j.isDebugEnabled()){
				spLog4j.debug("组织签名原文为：" + reqSignString);
			}
			
			//基于接入系统私钥对组织签名原文进行签名
			String reqSign = InteriorTools.generateSign(reqSignString, spPrivKey);
			
			response.setSpID(spid);
			response.setSpUserID(spUserID);
			response.setResult(result);
			response.setSpSignData(reqSign);
      
			return response;
        }catch (SPAPIException ex){
        	throw new SPAPIException("133");
        }
	}
	
	/**
	 * 点数同步responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String integralValueSynchronizationResponseToStringPage(IntegralValueSynchronizationResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>TransactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>integralValue：").append(escapeHtml(objParm.getIntegralValue()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 注册企业用户号码信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String registerCompanyUserInfoResponseToStringPage(RegisterCompanyUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>TransactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 查询用户注册信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String queryUserInfoResponseToStringPage(QueryUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>loginName：").append(escapeHtml(objParm.getLoginName()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>question：").append(escapeHtml(objParm.getQuestion()));
			sb.append("<br>answer：").append(escapeHtml(objParm.getAnswer()));
			sb.append("<br>email：").append(escapeHtml(objParm.getEmail()));
			sb.append("<br>userName：").append(escapeHtml(objParm.getUserName()));
			sb.append("<br>sex：").append(escapeHtml(objParm.getSex()));
			sb.append("<br>idCard：").append(escapeHtml(objParm.getIdCard()));
			sb.append("<br>address：").append(escapeHtml(objParm.getAddress()));
			sb.append("<br>postCode：").append(escapeHtml(objParm.getPostCode()));
			sb.append("<br>phone：").append(escapeHtml(objParm.getPhone()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}

	/**
	 * 查询企业注册信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String queryCompanyUserInfoResponseToStringPage(QueryCompanyUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>loginName：").append(escapeHtml(objParm.getLoginName()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>companyName：").append(escapeHtml(objParm.getCompanyName()));
			sb.append("<br>contactPerson：").append(escapeHtml(objParm.getContactPerson()));
			sb.append("<br>phone：").append(escapeHtml(objParm.getPhone()));
			sb.append("<br>email：").append(escapeHtml(objParm.getEmail()));
			sb.append("<br>address：").append(escapeHtml(objParm.getAddress()));
			sb.append("<br>postCode：").append(escapeHtml(objParm.getPostCode()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 修改用户信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String modifyUserInfoResponseToStringPage(ModifyUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>transactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 修改企业用户信息responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String modifyCompanyUserInfoResponseToStringPage(ModifyCompanyUserInfoResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>transactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}
	
	/**
	 * 用户账号激活responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String activeUserAccountResponseToStringPage(ActiveUserAccountResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>transactionID：").append(escapeHtml(objParm.getTransactionID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}

	/**
	 * 企业用户号码认证responseobj输出打印
	 * @param objParm - 对象
	 * @return String - 返回格式化输出字符串
	 */
	public static String authCompanyUserResponseToStringPage(CompanyUserAuthResponse objParm) {
		StringBuffer sb = new StringBuffer();
		if (objParm == null) {
			sb.append("<br>响应结果为:null");
		} else {
			sb.append("<br>响应结果为:");
			sb.append("<br>spId：").append(escapeHtml(objParm.getSpID()));
			sb.append("<br>TimeStamp：").append(escapeHtml(objParm.getTimeStamp()));
			sb.append("<br>pseudoID：").append(escapeHtml(objParm.getPseudoID()));
			sb.append("<br>spUserID：").append(escapeHtml(objParm.getSpUserID()));
			sb.append("<br>result：").append(escapeHtml(objParm.getResult()));
			sb.append("<br>BSSPSign：").append(escapeHtml(objParm.getBsspSign()));
	    }
		return sb.toString();
	}

	/**
	 * 将字段值按HTML文本进行转义
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * 对字符串做SHA1摘要并以Base64编码返回；失败时返回null
	 */

	public static String digest(String info)
    {
        try
        {
            byte[] digest = Digest.digestWithSHA1(info.getBytes());
            return new String(Base64.encode(digest));
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }
	
	
	
}

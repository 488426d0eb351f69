package com.huawei.itellin.spapi.util;

/**
 * <p>Title: SPAPIConstantDef</p>
 * <p>Description: 常量定义</p>
 */
public interface SPAPIConstantDef {

	/** 字符集 */
	public final static String CHARSET = "UTF-8";

	/** SHA1withRSA签名算法  */
	public final static int CA_SHA1WITHRSA = 259;

	/** DESWithRSA加密算法  */
	public final static int CA_DESWITHRSA = 513;

	/**	<--错误码----->**/
	/** 正常 0 */
	public static final int CE_OK = 0;

	/** BSSPUserInfo开始标记 */
	final static String BSSP_USER_INFO_START_MARK = "<BSSPUserInfo>";

	/** BSSPUserInfo结束标记 */
	final static String BSSP_USER_INFO_END_MARK = "</BSSPUserInfo>";

	/** BSSPServiceInfo开始标记  */
	final static String BSSP_SERVICE_INFO_START_MARK = "<BSSPServiceInfo>";

	/** BSSPServiceInfo结束标记  */
	final static String BSSP_SERVICE_INFO_END_MARK = "</BSSPServiceInfo>";

	/** ProvSSOInfo开始标记  */
	final static String PROV_SSO_INFO_START_MARK = "<ProvSSOInfo>";

	/** ProvSSOInfo结束标记  */
	final static String PROV_SSO_INFO_END_MARK = "</ProvSSOInfo>";

	/** DigiSign开始标记  */
	final static String BSSP_DIGI_SIGN_START_MARK = "<BSSPDigiSign>";

	/** DigiSign结束标记  */
	final static String BSSP_DIGI_SIGN_END_MARK = "</BSSPDigiSign>";

	/** 昵称  */
	public final static String NICK_NAME = "NickName";

	/** 伪号  */
	public final static String PSEUDO_ID = "PseudoId";

	/** 用户付费类型 （按时间付费，按流量付费等）  */
	public final static String USER_PAY_TYPE = "UserPayType";

	/** 用户偏好类型  */
	public final static String USER_PREF_TYPE = "UserPrefType";

	/** 信用级别  */
	public final static String USER_CREDIT_RATING = "UserCreditRating";

	/** 用户IP 地址  */
	public final static String HTTP_IP = "HTTP_IP";

	/** UserSessionID  */
	public final static String USER_SESSION_ID = "UserSessionID";

	/** 过期时间  */
	public final static String EXPIRE_TIME = "ExpireTime";

	/** 响应内容签名方法时，参与签名的参数及顺序 */
	/** 对token信息签名。 */
	public final static String SP_TOKEN_RESPONSE =
		"spId" + "$" + "timeStamp" + "$" + "result" + "$" + "bsspSign" + "$" + "transparentString";

	/** 对按期付费服务的订购查询响应内容进行签名。
	 */
	public final static String SP_SERVICE_ORDER_BY_PERIOD_RESPONSE =
		"spId" + "$" + "timeStamp" + "$" + "fee" + "$" + "transactionID" + "$" + "result" + "$" + "bsspSign" + "$" + "transparentString";

	/** 论次付费服务发起鉴权及扣费请求响应内容签名。*/
	public final static String SP_ITEM_RESPONSE =
		"spId" + "$" + "timeStamp" + "$" + "transactionID" + "$" + "result" + "$" + "bsspSign" + "$" + "transparentString";
	/** 按期付费服务发起鉴权及增加扣费记录请求响应内容签名 。*/
	public final static String SP_PRODUCT_ORDER_BY_PERIOD_RESPONSE =
		"spId" + "$" + "timeStamp" + "$" + "transactionID" + "$" + "result" + "$" + "bsspSign" + "$" + "transparentString";
	/** SCDN分配资源结果请求响应内容签名方法。 */
	public final static String SCDN_CONTENT_RESPONSE =
		"spId" + "$" + "timeStamp" + "$" + "accessURL" + "$" + "result" + "$" + "bsspSign";
	/** 按期付费服务发起订购及拉取扣费请求响应内容签名*/
	public final static String SP_PRODUCT_ORDER_BY_BATCH_RESPONSE =
		"spId" + "$" + "timeStamp" + "$" + "transactionId" + "$" + "result" + "$" + "bsspSign" + "$" + "transparentString";
	/** 按期付费服务更新订购关系及拉取扣费请求 响应内容签名
	 */
	public final static String SP_BATCH_RESPONSE =
		"spId" + "$" + "timeStamp" + "$" + "transactionId" + "$" + "result" + "$" + "bsspSign" + "$" + "transparentString";

	/** 账户预检请求响应内容签名*/
	public final static String SP_ACCOUNT_BEGIN_RESPONSE =
		"spId" + "$" + "timeStamp" + "$" + "transactionId" + "$" + "lockedAmount" + "$" + "result" + "$" + "bsspSign" + "$" + "transparentString";

}

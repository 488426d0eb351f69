package com.huawei.itellin.icpproxy;

/*
 * 
 * @Class Name      : MSG_LEN
 * @Description     : 
 * 			set the length of the body message
 * 			int fix structure length this number don't include the num of RequestTypeList (RTL),
 * 			string length except the long string that have it's own len  
 * 
 *  		and in the RequestTypeList only includ the RequestType  item
 */

public interface MSG_LEN {
	
	//Charging kernel message
	public static final int CHARGING_BEGIN_RES_LEN = 16;
	/**
	 * These are byte counts for fixed-size parts only. Lists and strings noted as excluded have to
	 * be added with their own lengths to get a body's full size.
	 */
	public static final int CHARGING_CONTINUE_RES_LEN = 8;

	//Reservation data service message 
	public static final int RESERVATION_RES_LEN = 24; //not include the ResultCodeList(RCL)
	public static final int RESERVATION_DEBIT_BEGIN_RES_LEN=36;
	public static final int RESERVATION_CLOSE_RES_LEN = 8;
	
	//Direct debit/credit data service message 
	public static final int DIRECT_DEBIT_RES_LEN=20; //not include the ResultCodeList(RCL)
	public static final int DIRECT_CREDIT_RES_LEN=8;

	//ITELLIN notify Message
	public static final int NOTIFY_LEN=132; // not include string SiteName LocationRefer and DialednumberList(DNL) etc 
	
	//Control Message
	public static final int CREATE_CONF_RES_LEN = 8;
	public static final int MODIFY_CONF_LEN = 4;
	public static final int CANCEL_CONF_LEN = 4;
	public static final int ADD_PARTICIPANT_RES_LEN = 4;
	public static final int REMOVE_PARTICIPANT_RES_LEN = 4;
	public static final int EXTEND_CONF_RES_LEN = 4;
	public static final int QUERY_CONF_RES_LEN = 16; //not include the string confName

	public static final int SITE_STATUS_LEN = 20;

}

/*
 * Int constants for the management protocol: message codes in the 16000 range, then result codes,
 * service states, notify types and a node type. Interface fields are implicitly public static
 * final, so an implementing class can use these names unqualified. Values repeat across groups.
 * For example, 0 is OPERATION_SUCCESS, BASE_STATISTIC_RESULT_CODE and ESN_SERVICE_NOT_FOUND, and 1
 * is both TASK_HAS_EXIST and ESN_SERVICE_STATUS_INSTALLED. A code can therefore only be read
 * together with the message it came in.
 */
package com.huawei.esn.protocol.msg.mbagent;

public interface EsnManageConstantDef {
	/**
	 * Message codes are grouped by hundreds: 160xx statistics, 161xx alarm, 162xx NE, 163xx log,
	 * 164xx print and trace, 165xx service, 166xx config and 167xx status. In most groups a
	 * response is its request plus one, for example start request 16000 and response 16001.
	 */
	int MANAGE_STATITCS_START_REQUEST_MSG 				        = 16000;
	int MANAGE_STATITCS_START_RESPONSE_MSG 				        = 16001;
	int MANAGE_STATITCS_INFO_REQUEST_MSG 				        = 16002;
	int MANAGE_STATITCS_INFO_REPORT_MSG 				        = 16003;
	int MANAGE_STATITCS_INFO_REPORT_AFFIRM 		                = 16004;
	int MANAGE_STATITCS_STOP_REQUEST_MSG 				        = 16005;
	int MANAGE_STATITCS_STOP_RESPONSE_MSG 				        = 16006;
	int MANAGE_STATITCS_RESEAT_REQUEST_MSG 				        = 16007;
	int MANAGE_STATITCS_RESEAT_RESPONSE_MSG 				    = 16008;
	/**
	 * Alarm codes do not follow the plus-one pairing. Set level is 16102 with response 16104, and
	 * query level is 16103 with response 16105, so match them by name.
	 */
	int MANAGE_ALARM_NOTIFY_MSG							        = 16100;
	int MANAGE_ALARM_SET_LEVEL_REQUEST_MSG				        = 16102;
	int MANAGE_ALARM_SET_LEVEL_RESPONSE_MSG				        = 16104;
	int MANAGE_ALARM_QUERY_LEVEL_REQUEST_MSG			        = 16103;
	int MANAGE_ALARM_QUERY_LEVEL_RESPONSE_MSG			        = 16105;
	/**
	 * All three NE requests share the single response code 16203.
	 */
	int MANAGE_NE_LOAD_REQUEST_MSG						        = 16200;
	int MANAGE_NE_RENEW_REQUEST_MSG						        = 16201;
	int MANAGE_NE_UNLOAD_REQUEST_MSG					        = 16202;
	int MANAGE_NE_RESPONSE_MSG							        = 16203;
	int MANAGE_LOG_SET_LEVEL_REQUEST_MSG				        = 16300;
	int MANAGE_LOG_SET_LEVEL_RESPONSE_MSG				        = 16301;
	int MANAGE_LOG_QUERY_LEVEL_REQUEST_MSG				        = 16302;
	int MANAGE_LOG_QUERY_LEVEL_RESPONSE_MSG				        = 16303;
	int MANAGE_PRINT_SET_REQUEST_MSG					        = 16400;
	int MANAGE_PRINT_SET_RESPONSE_MSG					        = 16401;
	int MANAGE_PRINT_GET_REQUEST_MSG					        = 16402;
	int MANAGE_PRINT_GET_RESPONSE_MSG					        = 16403;
	int MANAGE_TARCE_SET_REQUEST_MSG   					        = 16404;
	int MANAGE_TARCE_SET_RESPONSE_MSG					        = 16405;
	int MANAGE_TARCE_GET_REQUEST_MSG					        = 16406;
	int MANAGE_TARCE_GET_RESPONSE_MSG					        = 16407;
	int MANAGE_TARCE_OUTPUT_MSG							        = 16408;
	int MANAGE_SERVICE_INSTALL_REQUEST_MESSAGE			        = 16500;	
	int MANAGE_SERVICE_INSTALL_RESPONSE_MESSAGE                 = 16501;		
	int MANAGE_SERVICE_UNINSTALL_REQUEST_MESSAGE		        = 16502;
	int MANAGE_SERVICE_UNINSTALL_RESPONSE_MESSAGE		        = 16503;	
	int MANAGE_SERVICE_ACTIVE_REQUEST_MESSAGE			        = 16504;
	int MANAGE_SERVICE_ACTIVE_RESPONSE_MESSAGE			        = 16505;		
	int MANAGE_SERVICE_DEACTIVE_REQUEST_MESSAGE	                = 16506;		
	int MANAGE_SERVICE_DEACTIVE_RESPONSE_MESSAGE			    = 16507;		
	int MANAGE_SERVICE_GETSTATE_REQUEST_MESSAGE 			    = 16508;
	int MANAGE_SERVICE_GETSTATE_RESPONSE_MESSAGE		        = 16509;	
	int MANAGE_ESN_SETCONFIG_REQUEST_MESSAGE 					= 16600;
	int MANAGE_ESN_SETCONFIG_RESPONSE_MESSAGE					= 16601;	
	int MANAGE_ESN_QUERYSTATUS_REQUEST_MESSAGE 					= 16700;
	int MANAGE_ESN_QUERYSTATUS_RESPONSE_MESSAGE				    = 16701;	
	int MANAGE_ESN_CLEARSTATUS_REQUEST_MESSAGE 					= 16702;
	int MANAGE_ESN_CLEARSTATUS_RESPONSE_MESSAGE					= 16703;
	
	int MANAGE_ESN_ETOOLS_EXIT_MESSAGE                          = 16800;
	//manage response message result code start
	int OPERATION_SUCCESS         								= 0;
	//response Message statistic result code 
	int BASE_STATISTIC_RESULT_CODE								= 0;
	/**
	 * Statistic results count up from the base of 0, so TASK_HAS_EXIST is the base plus 1.
	 */
	int TASK_HAS_EXIST											= 1;
	int TASK_NOT_EXIST											= 2;
	int TYPE_ERROR												= 3;
	int DATE_ERROR												= 4;
	int TIME_ERROR												= 5;
	int STAT_ITEM_NOT_MATCH								        = 6;
	int TASK_NUM_OVER_LIMIT									    = 7;
	int SYSTEM_HANDLE_FAIL                                      = 8;
	/**
	 * These two codes leave the sequence: 99 and 98 come after 8, and 9 to 97 are unused.
	 */
	int STATISTIC_OTHER_REASON                                  = 99;
	int STATUS_QUERY_FAIL										= 98;


	// config result code 
	int BASE_CONFIG_RESULT_CODE									= 100;
	/**
	 * Config success is 101, not OPERATION_SUCCESS 0, so a check for 0 does not match a successful
	 * config reply. CONFIG_ITEM_NOT_EXIST is the base 100 plus 2.
	 */
	int CONFIG_SUCCESS											= 101;
	int CONFIG_ITEM_NOT_EXIST									= 102;

	// query status result code
	int BASE_QUERY_STATUS_RESULT_CODE							= 200;
	/**
	 * Query-status success is likewise not 0; it is the base 200 plus 1.
	 */
	int QUERY_STATUS_SUCCESS									= 201;
    int DESNODE_NOT_EXIST										= 202;

	//ADD service result code
	int BASE_ADD_SERVICE_ERROR_CODE	    						= 1000;
	/**
	 * Install codes run from the base 1000 plus 1 to plus 6. Active, deactive and getstate use
	 * bases 1100, 1200 and 1300 in the same way.
	 */
	int ADD_SERVICE_SERVICE_HAS_EXIST	    					= 1001;	
	int ADD_SERVICE_SERVICE_JAR_NOT_FOUND    					= 1002;	
	int ADD_SERVICE_PERSE_JAR_ERROR   							= 1003;
	int ADD_SERVICE_SLEE_NUM_ERROR								= 1004;
	int ADD_SERVICE_MODIFY_CONFIG_FILE_ERROR					= 1005;
	int ADD_SERVICE_CFG_FILE_HAS_EXIST_SERVICE_INFO	            = 1006;

	//Active service 
	int BASE_ACTIVE_SERVICE_ERROR_CODE	    					= 1100;
	int ACTIVE_SERVICE_SERVICE_NOT_EXIST	    				= 1101;
	int ACTIVE_SERVICE_SERVICE_STATUS_ERROR  				    = 1102;

	//Deactive service result code
	int BASE_DEACTIVE_SERVICE_ERROR_CODE	    					= 1200;
	int DEACTIVE_SERVICE_SERVICE_NOT_EXIST	    					= 1201;	
	int DEACTIVE_SERVICE_SERVICE_STATUS_ERROR  						= 1202;

	//GETSTATE service result code
	int BASE_GETSTATE_SERVICE_ERROR_CODE    						= 1300;
	int GETSTATE_SERVICE_FAIL	  									= 1301;
		
	//SERVICE manage fail by other reason
	int SERVICE_MANAGE_FAIL_BY_OTHER_REASON                         = 1400;
	
	//manage Module , NE manage code
	int BASE_MANAGE_NE_ERROR_CODE                                   = 2000;
	/**
	 * NE results are the base 2000 plus 1 to 4, with 2099 for other reasons.
	 * MANAGE_REQUEST_MSGTYPE_INVALID also sits in this block.
	 */
	int MODIFY_NE_CONFIG_FILE_FAIL                                  = 2001;
	int MANAGE_REQUEST_MSGTYPE_INVALID                              = 2002;
	int NE_HAS_EXIST                                                = 2003;
	int NE_NOT_EXIST                                                = 2004;
	int MANAGE_NE_OTHER_REASON                                      = 2099;

	//trace Module,query level , set level error code
	int BASE_TRACE_ERROR_CODE                                       = 3000;
	/**
	 * The trace block also holds UNKNOWN_PRINT_LEVEL. Its wait-time codes, 3003, 3008 and 3009,
	 * are not contiguous.
	 */
	int UNKNOWN_TRACE_LEVEL                                         = 3001;
	int UNKNOWN_PRINT_LEVEL                                         = 3002;
	int WAIT_TIME_MINUS                                             = 3003;
	int TO_MANY_USER                                                = 3004;
	int TRACE_ID_DUPLICATION                                        = 3005;
	int SOME_MODULE_NOT_RESPONSE                                    = 3006;
	int TRACE_QUERY_FAIL                                            = 3007;	
	int WAIT_TIME_TOO_BIG                                           = 3008;
	int WAIT_TIME_IS_ZERO                                           = 3009;
	
	//logmanager ,Log Module Error Code
	int BASE_LOG_ERROR_CODE                                         = 4000;
	int LOG_LEVEL_SET_FAIL                                          = 4001;
			
	//esnservice status 
	int ESN_SERVICE_NOT_FOUND                                       = 0;
	/**
	 * Service states run from 1 to 5 after ESN_SERVICE_NOT_FOUND 0. They are state values, not
	 * result codes, even where the numbers coincide.
	 */
	int ESN_SERVICE_STATUS_INSTALLED                                = 1;
	int ESN_SERVICE_STATUS_READY                                    = 2;
	int ESN_SERVICE_STATUS_ACTIVE                                   = 3;
	int ESN_SERVICE_STATUS_SUSPENDED                                = 4;
	int ESN_SERVICE_STATUS_FAULTY                                   = 5;
	
	//esn notify type
	
	int MANAGE_NOTIFY_TYPE_ALARMNOTIFY                               = 1;
	/**
	 * The notify types are numbered 1 to 3. NE_NODE is a separate node type that also uses 1.
	 */
	int MANAGE_NOTIFY_TYPE_TRACENOTIFY                               = 2;
	int MANAGE_NOTIFY_TYPE_STATITCSNOTIFY                            = 3;
	
	//esn state node type
	int NE_NODE                                                      = 1;
}

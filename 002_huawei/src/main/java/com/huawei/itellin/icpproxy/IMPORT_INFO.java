/*
 * Shared constants for limits, timeouts in milliseconds, result and version values, header flags
 * and connection states; ICPProxyApp reads them by implementing this interface.
 */
package com.huawei.itellin.icpproxy;

/**
 * @Class Name : IMPORT_INFO
 * @Description : constant definition
 * set the parameter of the program
 */
public interface IMPORT_INFO {

	//极限参数
	public static final int MAX_ISP_NUM = 8;
	/**
	 * addConn refuses new sockets once this many ICPApps are registered.
	 */
	public static final int MAX_ICPAPP_NUM = 100;
	/**
	 * 32 * 1024 = 32768 bytes; sendToICPApp drops translated responses longer than this.
	 */
	public static final int BUF_SIZE = 32 * 1024;
	public static final int MSG_HEAD_LEN = 44;

	//时间参数
	public static final long SHAKEHAND_TIME = 10 * 1000; // 10 * 1 seconds
	public static final long ESN_CONN_TIME = 60 * 1000; // 60 * 1 seconds
	public static final long CONN_TIME = 60 * 1000; // 60 * 1 seconds
	public static final long SLEEP_TIME = 30 * 1000; // 30 * 1 seconds

	/**
	 * Delay in milliseconds before the expiry task that sendToESN schedules for a pending request
	 * runs.
	 */
	public static final long MSG_STORE_TIME = 60 * 1000; // 60 * 1 seconds

	
	//应当错误
	public static final int SUCCESS = 200;
	public static final int FAIL = 800;
	public static final String CURRENT_VER_STRING = "1";
	public static final String HIGH_VER_STRING = "1";
	public static final String LOW_VER_STRING = "1";
	public static final int CURRENT_VER_INT = 1;
	public static final int HIGH_VER_INT = 1;
	public static final int LOW_VER_INT = 1;

	//头部标记：NOTIFY INFO
	public static final int IS_NOTIFY = 1;
	/**
	 * Passed to Translator.ESN2ICP: NOT_NOTIFY for matched responses, IS_NOTIFY for broadcasts.
	 */
	public static final int NOT_NOTIFY = 0;
	public static final int SEQ_NOTIFY = 0;

	public static final int STATUS_CLOSE = 0;
	public static final int STATUS_OPEN = 1;
	public static final int STATUS_ACTIVE = 2;

	/**
	 * Equals the 0 that sendToESN's flag keeps when delivery to an ESN fails, which triggers an
	 * error response.
	 */
	public static final int SEND_MSG_ERROR = 0;

	//主体错误：用于我们自定义的参数
	public static final int CHARGING_BEGIN_SESSION_ID = -1;
	public static final int CHARGING_BEGIN_RES_REPORT_INTERNAL = -1;
	public static final int RESERVED_DEBIT_TIMELEFT = -1;
	public static final int CREATE_CONF_RES_CONFID = -1;

	//日志打印级别定义
	public static final int PRINT_MSG_BODY = 1;
	public static final int UN_PRINT_MSG_BODY = 0;

	public static final int PRINT_MSG_NUM = 1;
	public static final int UN_PRINT_MSG_NUM = 0;
}

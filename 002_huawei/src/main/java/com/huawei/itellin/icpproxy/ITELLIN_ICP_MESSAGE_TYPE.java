/*
 * Numeric codes for message commands and message body types.
 */
package com.huawei.itellin.icpproxy;

/**
 * @Class Name  : ITELLIN_ICP_MESSAGE_TYPE
 * @Description :
 * 			set the message type definition
 */

public interface ITELLIN_ICP_MESSAGE_TYPE {

	/**
	 * Command values; sendToICPApp matches RESPONSE to a pending request and treats every other
	 * value as a notification.
	 */
	public static final int REQUEST = 1;
	public static final int RESPONSE = 2;
	public static final int NOTIFY = 3;
	public static final int SHAKEHAND = 4;

	public static final int NULLMSGBODY = 0;

	public static final int LOGIN = 1;
	/**
	 * Each response code is its request code plus 4096, so LOGIN 1 gives 4097 and QUERYCONF 11
	 * gives 4107; ITELLINNOTIFY has no response code.
	 */
	public static final int LOGINRESP = 4097;

	public static final int CHARGING = 2;
	public static final int CHARGINGRESP = 4098;

	public static final int ACCOUNTING = 3;
	public static final int ACCOUNTINGRESP = 4099;

	public static final int ITELLINNOTIFY = 4;

	public static final int CREATECONF = 5;
	public static final int CREATECONFRESP = 4101;

	public static final int MODIFYCONF = 6;
	public static final int MODIFYCONFRESP = 4102;

	public static final int CANCELCONF = 7;
	public static final int CANCELCONFRESP = 4103;

	public static final int ADDPARTICIPANT = 8;
	public static final int ADDPARTICIPANTRESP = 4104;

	public static final int REMOVEPARTICIPANT = 9;
	public static final int REMOVEPARTICIPANTRESP = 4105;

	public static final int EXTENDCONF = 10;
	public static final int EXTENDCONFRESP = 4106;

	public static final int QUERYCONF = 11;
	public static final int QUERYCONFRESP = 4107;
}

/*
 * Shared protocol constants: command codes from REQUEST to SHAKEHAND, and message type codes
 * numbered separately, so LOGIN and REQUEST are both 1. Each response type is its request type
 * plus 4096, as with LOGIN 1 and LOGINRESP 4097; ITELLINNOTIFY has no response. Interface fields
 * are implicitly public, static and final.
 */
package com.huawei.virtualesn;

public abstract interface ITELLIN_ICP_MESSAGE_TYPE
{
	//iccp消息类型
  static int REQUEST = 1;
  
  static int RESPONSE = 2;
  
  static int NOTIFY = 3;
  
  static int SHAKEHAND = 4;
  
  static int NULLMSGBODY = 0;
  
  static int LOGIN = 1;
  
  static int LOGINRESP = 4097;
  
  static int CHARGING = 2;
  
  static int CHARGINGRESP = 4098;
  
  static int ACCOUNTING = 3;
  
  static int ACCOUNTINGRESP = 4099;
  
  static int ITELLINNOTIFY = 4;
  
  static int CREATECONF = 5;
  
  static int CREATECONFRESP = 4101;
  
  static int MODIFYCONF = 6;
  
  static int MODIFYCONFRESP = 4102;
  
  static int CANCELCONF = 7;
  
  static int CANCELCONFRESP = 4103;
  
  static int ADDPARTICIPANT = 8;
  
  static int ADDPARTICIPANTRESP = 4104;
  
  static int REMOVEPARTICIPANT = 9;
  
  static int REMOVEPARTICIPANTRESP = 4105;
  
  static int EXTENDCONF = 10;
  
  static int EXTENDCONFRESP = 4106;
  
  static int QUERYCONF = 11;
  
  static int QUERYCONFRESP = 4107;
}

package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 用户资料修改响应
 */
public class ModifyUserInfoResponse extends ExtendTransactionResponse {
}

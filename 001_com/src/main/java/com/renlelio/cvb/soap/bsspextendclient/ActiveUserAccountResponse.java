package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 用户账号激活响应
 */
public class ActiveUserAccountResponse extends ExtendTransactionResponse {
}

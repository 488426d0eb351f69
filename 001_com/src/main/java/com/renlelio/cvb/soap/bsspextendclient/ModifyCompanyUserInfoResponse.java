package com.renlelio.cvb.soap.bsspextendclient;

/**
 * 企业资料修改响应
 */
public class ModifyCompanyUserInfoResponse extends ExtendTransactionResponse {
}

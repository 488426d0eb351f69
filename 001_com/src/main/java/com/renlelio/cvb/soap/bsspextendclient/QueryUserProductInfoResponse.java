package com.renlelio.cvb.soap.bsspextendclient;

/**
 * BSSPExtendService queryUserProductInfo 的响应
 */
public class QueryUserProductInfoResponse extends ExtendResponse {
}

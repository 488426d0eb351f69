/*
 * Declares three operations an SP calls, each carrying the SP's ID, a timestamp and signature
 * data, and each returning a typed response object; BSSPExtendServiceImpl below implements them.
 */
package com.renlelio.cvb.communicator.serverside.soap.sp;

public interface BSSPExtendService {
	public SPAdjustBalanceResponse spAdjustBalance(String spID,String timeStamp,String fee,String transactionID,String spSignData);
	public SPServiceUseConfirmResponse spServiceUseConfirm(SPServiceUseConfirmRequest spServiceUseConfirmRequest);
	public QueryUserProductInfoResponse queryUserProductInfo(QueryUserProductInfoRequest queryUserProductInfoRequest);
}

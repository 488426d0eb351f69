/*
 * Declares the nine remote calls of the business service, each throwing RemoteException. Every
 * call starts with spId and timeStamp and takes sign as its fourth argument; all but getVerifyCode
 * carry a transactionId third, which getVerifyCode replaces with a phoneNumber. The remaining
 * arguments are positional and differ from call to call, so argument order must follow each
 * signature.
 */
package com.huawei.itellin.bcg.soap;

public interface BSSPService extends java.rmi.Remote {

    public com.huawei.itellin.bcg.soap.GetServiceListResponse getServiceList(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign) throws java.rmi.RemoteException;


    public com.huawei.itellin.bcg.soap.GetOriginalURLResponse getOriginalURL(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign) throws java.rmi.RemoteException;

    public com.huawei.itellin.bcg.soap.GetSafeGuardedURLResponse getSafeGuardedURL(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String url) throws java.rmi.RemoteException;

    public com.huawei.itellin.bcg.soap.GetVerifyCodeResponse getVerifyCode(java.lang.String spId, java.lang.String timeStamp, java.lang.String phoneNumber, java.lang.String sign) throws java.rmi.RemoteException;

    /**
     * Here the stop settings come as stopType, stopTypeValue, stopTime, with operater earlier in
     * the list; spContinueLock below orders them stopType, stopTime, stopTypeValue and takes
     * operator last, so the two calls cannot share an argument list.
     */
    public com.huawei.itellin.bcg.soap.SPAccountStopResponse spAccountStop(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String userId, java.lang.String userIdType, java.lang.String operater, int stopType, java.lang.String stopTypeValue, int stopTime, java.lang.String serviceName, java.lang.String remark, java.lang.String extend) throws java.rmi.RemoteException;

    public com.huawei.itellin.bcg.soap.SPContinueLockResponse spContinueLock(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String userId, int confirmFee, java.lang.String serviceName, int totalFee, int stopType, int stopTime, java.lang.String stopTypeValue, java.lang.String extend, java.lang.String operator) throws java.rmi.RemoteException;

    /**
     * Amounts here and in spContinueLock are int, and orderDate and feePeriod are plain strings
     * whose format this interface does not fix.
     */
    public com.huawei.itellin.bcg.soap.SPContinueOrderResponse spContinueOrder(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String userId, int fee, java.lang.String orderDate, java.lang.String feePeriod, int feeCycle, java.lang.String serviceName, java.lang.String shortMessage) throws java.rmi.RemoteException;

    public com.huawei.itellin.bcg.soap.SPAccountByBatchConfirmResponse spAccountByBatchConfirm(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String confirmCode) throws java.rmi.RemoteException;

    public com.huawei.itellin.bcg.soap.SPPayByItemConfirmResponse spPayByItemConfirm(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String productCode) throws java.rmi.RemoteException;
}

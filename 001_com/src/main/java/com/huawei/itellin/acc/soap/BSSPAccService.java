/*
 * Declares the four remote calls of the account service, each taking spId and a sign string and
 * throwing RemoteException. Arguments are positional: spReconciliationTotal takes pageNo and
 * pageSize before the dates, while spReconciliationDetail puts pageSize after spAccountId, so each
 * call must follow its own signature exactly.
 */
package com.huawei.itellin.acc.soap;

public interface BSSPAccService extends java.rmi.Remote {

    public com.huawei.itellin.acc.soap.SPQueryTotalAccountInfoResponse spQueryTotalAccountInfo(String spId, String timeStamp, String accountId, String sign) throws java.rmi.RemoteException;

    public com.huawei.itellin.acc.soap.SPSendPostPayBillResponse spSendPostPayBill(String spId, String timeStamp, String transactionId, String sign, long amount, int count, String billMonth, com.huawei.itellin.acc.soap.BillRecordElement[] listBillRecord) throws java.rmi.RemoteException;

    public com.huawei.itellin.acc.soap.SPReconciliationTotalResponse spReconciliationTotal(String spId, int pageNo, int pageSize, String beginDate, String endDate, long beginTime, long endTime, String sign) throws java.rmi.RemoteException;

    public com.huawei.itellin.acc.soap.SPReconciliationDetailResponse spReconciliationDetail(String spId, int pageNo, String beginDate, String endDate, String spAccountId, int pageSize, String sign) throws java.rmi.RemoteException;
}

/*
 * Holds one bill record, a stream number string and a long fee. The account stub sends arrays of
 * it in spSendPostPayBill and registers it for bean mapping.
 */
package com.huawei.itellin.acc.soap;

public class BillRecordElement implements java.io.Serializable {
    private java.lang.String streamNo;
    private long fee;

    public java.lang.String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(java.lang.String streamNo) {
        this.streamNo = streamNo;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }
}

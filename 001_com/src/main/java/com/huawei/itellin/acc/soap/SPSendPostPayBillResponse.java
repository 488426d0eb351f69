/*
 * Bean filled by Axis from the spSendPostPayBill reply through its getter and setter pairs.
 */
package com.huawei.itellin.acc.soap;

public class SPSendPostPayBillResponse implements java.io.Serializable {
    /**
     * The field and accessors use SPID in capitals, unlike spID in the other responses, so this
     * property maps under a different name; the pair must stay consistent.
     */
    private java.lang.String SPID;
    private java.lang.String timeStamp;
    private int result;
    private java.lang.String bsspSign;

    public java.lang.String getSPID() {
        return SPID;
    }

    public void setSPID(java.lang.String SPID) {
        this.SPID = SPID;
    }

    public java.lang.String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(java.lang.String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public java.lang.String getBsspSign() {
        return bsspSign;
    }

    public void setBsspSign(java.lang.String bsspSign) {
        this.bsspSign = bsspSign;
    }
}

/*
 * Bean Axis fills from the spAccountStop reply through its getter and setter pairs. It carries a
 * transactionID string and two int fee values beside the common status and sign fields.
 */
package com.huawei.itellin.bcg.soap;

public class SPAccountStopResponse implements java.io.Serializable {
    private java.lang.String spID;
    private java.lang.String timeStamp;
    private java.lang.String transactionID;
    /**
     * fee and totalFee are int, as are the fee parameters of spContinueLock, so values above
     * 2147483647 can't be held; both read 0 when absent.
     */
    private int fee;
    private int totalFee;
    private int result;
    private java.lang.String bsspSign;

    public java.lang.String getSpID() {
        return spID;
    }

    public void setSpID(java.lang.String spID) {
        this.spID = spID;
    }

    public java.lang.String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(java.lang.String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public java.lang.String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(java.lang.String transactionID) {
        this.transactionID = transactionID;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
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

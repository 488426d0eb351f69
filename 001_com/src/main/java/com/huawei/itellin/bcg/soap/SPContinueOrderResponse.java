/*
 * Serializable bean for the reply to a continue-order call. It holds the SP id, timestamp, fee,
 * transaction id, a numeric result and the bsspSign signature. It only stores these values through
 * plain getters and setters; nothing here computes or checks the signature.
 */
package com.huawei.itellin.bcg.soap;

public class SPContinueOrderResponse implements java.io.Serializable {
    private java.lang.String spID;
    private java.lang.String timeStamp;
    /**
     * This is a primitive int, so a fee that was never set reads as 0 rather than null; the same
     * holds for result.
     */
    private int fee;
    private java.lang.String transactionID;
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

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public java.lang.String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(java.lang.String transactionID) {
        this.transactionID = transactionID;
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

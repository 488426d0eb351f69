/*
 * Bean rebuilt by the Axis bean deserializer from the spQueryTotalAccountInfo reply. The
 * deserializer works through these getter and setter pairs, so renaming one changes which XML
 * element it maps to. Any element absent from the reply leaves its field at the Java default: null
 * for strings and 0 for result, receiveable and payable.
 */
package com.huawei.itellin.acc.soap;

public class SPQueryTotalAccountInfoResponse implements java.io.Serializable {
    private java.lang.String spID;
    private java.lang.String timeStamp;
    private java.lang.String queryDate;
    /**
     * Amounts are held as long, the same xsd:long width the account stub uses for the amount it
     * sends.
     */
    private long receiveable;
    private long payable;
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

    public java.lang.String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(java.lang.String queryDate) {
        this.queryDate = queryDate;
    }

    public long getReceiveable() {
        return receiveable;
    }

    public void setReceiveable(long receiveable) {
        this.receiveable = receiveable;
    }

    public long getPayable() {
        return payable;
    }

    public void setPayable(long payable) {
        this.payable = payable;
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

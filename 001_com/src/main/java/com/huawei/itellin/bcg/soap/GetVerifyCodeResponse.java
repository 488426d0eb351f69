/*
 * Bean Axis fills from the getVerifyCode reply through its getter and setter pairs. Besides the
 * common spID, timeStamp, result and bsspSign, it carries one accessURL string.
 */
package com.huawei.itellin.bcg.soap;

public class GetVerifyCodeResponse implements java.io.Serializable {
    private java.lang.String spID;
    private java.lang.String timeStamp;
    private java.lang.String accessURL;
    /**
     * result defaults to 0 and accessURL to null when the reply leaves them out.
     */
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

    public java.lang.String getAccessURL() {
        return accessURL;
    }

    public void setAccessURL(java.lang.String accessURL) {
        this.accessURL = accessURL;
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

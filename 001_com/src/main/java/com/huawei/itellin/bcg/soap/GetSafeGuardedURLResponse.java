/*
 * Bean Axis fills from the getSafeGuardedURL reply through its getter and setter pairs, holding a
 * single URL string rather than a list.
 */
package com.huawei.itellin.bcg.soap;

public class GetSafeGuardedURLResponse implements java.io.Serializable {
    private java.lang.String spID;
    private java.lang.String timeStamp;
    /**
     * safeGuardedURL stays null if the reply omits it.
     */
    private java.lang.String safeGuardedURL;
    /**
     * Status comes as resultCode, as in GetOriginalURLResponse; a missing element leaves it 0.
     */
    private int resultCode;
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

    public java.lang.String getSafeGuardedURL() {
        return safeGuardedURL;
    }

    public void setSafeGuardedURL(java.lang.String safeGuardedURL) {
        this.safeGuardedURL = safeGuardedURL;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public java.lang.String getBsspSign() {
        return bsspSign;
    }

    public void setBsspSign(java.lang.String bsspSign) {
        this.bsspSign = bsspSign;
    }
}

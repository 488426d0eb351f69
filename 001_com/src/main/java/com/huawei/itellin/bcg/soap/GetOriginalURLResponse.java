/*
 * Bean Axis builds from the getOriginalURL reply through its getter and setter pairs. The URL list
 * is deserialized as an array of OriginalURLListElement via the array mapping registered in the
 * service stub.
 */
package com.huawei.itellin.bcg.soap;

public class GetOriginalURLResponse implements java.io.Serializable {
    private java.lang.String spID;
    private java.lang.String timeStamp;
    private com.huawei.itellin.bcg.soap.OriginalURLListElement[] originalURLList;
    /**
     * This reply names its status resultCode rather than result, so code reading it must use
     * getResultCode; the field stays 0 if the element is missing.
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

    public com.huawei.itellin.bcg.soap.OriginalURLListElement[] getOriginalURLList() {
        return originalURLList;
    }

    public void setOriginalURLList(com.huawei.itellin.bcg.soap.OriginalURLListElement[] originalURLList) {
        this.originalURLList = originalURLList;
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

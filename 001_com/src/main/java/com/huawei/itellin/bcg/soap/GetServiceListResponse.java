/*
 * Bean Axis builds from the getServiceList reply via its getter and setter pairs. userProfile
 * arrives as an array of ServiceSubListElement through the array mapping the stub registers.
 */
package com.huawei.itellin.bcg.soap;

public class GetServiceListResponse implements java.io.Serializable {
    private java.lang.String spID;
    private java.lang.String timeStamp;
    private java.lang.String pseudoID;
    /**
     * The reply element must be called userProfile to reach this property. It stays null when
     * absent, so callers need a null check before iterating.
     */
    private com.huawei.itellin.bcg.soap.ServiceSubListElement[] userProfile;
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

    public java.lang.String getPseudoID() {
        return pseudoID;
    }

    public void setPseudoID(java.lang.String pseudoID) {
        this.pseudoID = pseudoID;
    }

    public com.huawei.itellin.bcg.soap.ServiceSubListElement[] getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(com.huawei.itellin.bcg.soap.ServiceSubListElement[] userProfile) {
        this.userProfile = userProfile;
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

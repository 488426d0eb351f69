/*
 * Carries the reply to an SP's service-list query as a plain mutable bean: a numeric result, a
 * timestamp, the SP id, a pseudo id and an array of ServiceSubListElement entries. Its only
 * behaviour beyond getters and setters is a multi-line toString for logging.
 */
package com.huawei.itellin.spapi.service;

import com.huawei.itellin.bcg.soap.ServiceSubListElement;

/**
 * 向SP返回用户信息
 * 
 */
public class SendGetServiceListResponse {

    private int result;

    private String timeStamp;

    private String spId;

    /**
     * 此次操作业务的伪码ID
     */
    private String pseudoId;

    private ServiceSubListElement[] userProfile;

    /**
     * Stores the passed array itself, and getUserProfile hands back that same array, so edits
     * through either side change this object.
     */
    public SendGetServiceListResponse(int result, String timeStamp,
            String spId, String pseudoId,
            ServiceSubListElement[] userProfile) {
        this.result = result;
        this.timeStamp = timeStamp;
        this.spId = spId;
        this.pseudoId = pseudoId;
        this.userProfile = userProfile;
    }

    public String getPseudoId() {
        return pseudoId;
    }

    public void setPseudoId(String pseudoId) {
        this.pseudoId = pseudoId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public ServiceSubListElement[] getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(ServiceSubListElement[] userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * String fields print as they are, and null prints as "null". userProfile goes through the
     * array's default toString, which shows its type and identity hash rather than its elements.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SendGetServiceListResponse=[");
        sb.append("\nresult = ").append(result);
        sb.append("\ntimeStamp = ").append(timeStamp);
        sb.append("\nspId = ").append(spId);
        sb.append("\npseudoId = ").append(pseudoId);
        sb.append("\nresult = ").append(result + "");
        sb.append("\nuserProfile = ").append(userProfile);
        sb.append("]");
        return sb.toString();
    }
}

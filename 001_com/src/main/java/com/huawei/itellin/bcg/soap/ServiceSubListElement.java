/*
 * Serializable bean for one list element that pairs a serviceID with startTime and endTime
 * strings. The times are stored unparsed, and nothing checks that the start comes before the end.
 */
package com.huawei.itellin.bcg.soap;

public class ServiceSubListElement implements java.io.Serializable {
    private java.lang.String serviceID;
    private java.lang.String startTime;
    private java.lang.String endTime;

    public java.lang.String getServiceID() {
        return serviceID;
    }

    public void setServiceID(java.lang.String serviceID) {
        this.serviceID = serviceID;
    }

    public java.lang.String getStartTime() {
        return startTime;
    }

    public void setStartTime(java.lang.String startTime) {
        this.startTime = startTime;
    }

    public java.lang.String getEndTime() {
        return endTime;
    }

    public void setEndTime(java.lang.String endTime) {
        this.endTime = endTime;
    }
}

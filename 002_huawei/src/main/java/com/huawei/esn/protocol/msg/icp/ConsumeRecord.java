/*
 * Describes one consumption record as a serializable bean: a service id, two descriptions, start
 * and end times, a volume and a reserved string. The direct credit, direct debit and reservation
 * debit messages each embed one of these records.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ConsumeRecord implements Serializable {

    private int serviceId; //primitive
    private String serviceDesc;
    private String contentDesc;
    /**
     * The times are stored as longs with no unit set here, and startTime and endTime are kept
     * independently of each other.
     */
    private long startTime;
    private long endTime;
    private int volumn; //primitive
    private String reserved;
    
    public ConsumeRecord() {
        
    }
    
    /**
     * Parameters map one to one onto fields in declaration order. The no-argument form leaves ints
     * and longs at 0 and strings null, so a caller that fills a record through the setters must
     * set each field it needs.
     */
    public ConsumeRecord(int serviceId, String serviceDesc, String contentDesc, long startTime, long endTime, int volumn, String reserved) {
        
        this.serviceId = serviceId;
        this.serviceDesc = serviceDesc;
        this.contentDesc = contentDesc;
        this.startTime = startTime;
        this.endTime = endTime;
        this.volumn = volumn;
        this.reserved = reserved;
        
    }
    
    public void setServiceId(int serviceId) {
        
        this.serviceId = serviceId;
        
    }
    
    public int getServiceId() {
        
        return serviceId;
        
    }
    
    public void setServiceDesc(String serviceDesc) {
        
        this.serviceDesc = serviceDesc;
        
    }
    
    public String getServiceDesc() {
        
        return serviceDesc;
        
    }
    
    public void setContentDesc(String contentDesc) {
        
        this.contentDesc = contentDesc;
        
    }
    
    public String getContentDesc() {
        
        return contentDesc;
        
    }
    
    public void setStartTime(long startTime) {
        
        this.startTime = startTime;
        
    }
    
    public long getStartTime() {
        
        return startTime;
        
    }
    
    public void setEndTime(long endTime) {
        
        this.endTime = endTime;
        
    }
    
    public long getEndTime() {
        
        return endTime;
        
    }
    
    public void setVolumn(int volumn) {
        
        this.volumn = volumn;
        
    }
    
    public int getVolumn() {
        
        return volumn;
        
    }
    
    public void setReserved(String reserved) {
        
        this.reserved = reserved;
    }
    
    public String getReserved() {
        
        return reserved;
        
    }
}

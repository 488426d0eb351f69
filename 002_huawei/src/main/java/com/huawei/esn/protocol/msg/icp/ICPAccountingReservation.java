/*
 * Holds a reservation request: a user id, a service id, a start time, a preferred duration and two
 * Amounts, one preferred and one minimum. Unlike ICPAccountingReservationDebit and
 * ICPAccountingReservationClose, it carries user and service ids rather than a session id.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPAccountingReservation implements Serializable {

    private String userId;
    private int serviceId; // primitive
    /**
     * startTime is a long and preferredDuration an int, and no unit is set for either here.
     */
    private long startTime;
    private int preferredDuration; // primitive
    private Amount preferredAmount;
    /**
     * The two Amounts are stored independently; nothing here compares minimunAmount with
     * preferredAmount.
     */
    private Amount minimunAmount;
    
    public ICPAccountingReservation() {
        
    }
    
    /**
     * Parameters map onto fields in declaration order. The no-argument form leaves strings and
     * Amounts null and numbers 0.
     */
    public ICPAccountingReservation(String userId, int serviceId, long startTime, int preferredDuration, Amount preferredAmount, Amount minimunAmount) {
    
        this.userId = userId;
        this.serviceId = serviceId;
        this.startTime = startTime;
        this.preferredDuration = preferredDuration;
        this.preferredAmount = preferredAmount;
        this.minimunAmount = minimunAmount;
        
    }
    
    public void setUserId(String userId) {
        
        this.userId = userId;
        
    }
    
    public String getUserId() {
        
        return userId;
        
    }
    
    public void setServiceId(int serviceId) {
        
        this.serviceId = serviceId;
        
    }
    
    public int getServiceId() {
        
        return serviceId;
        
    }
    
    public void setStartTime(long startTime) {
        
        this.startTime = startTime;
        
    }
    
    public long getStartTime() {
        
        return startTime;
        
    }
    
    public void setPreferredDuration(int preferredDuration) {
        
        this.preferredDuration = preferredDuration;
        
    }
    
    public int getPreferredDuration() {
        
        return preferredDuration;
        
    }

    public void setPreferredAmount(Amount preferredAmount) {
        
        this.preferredAmount = preferredAmount;
        
    }
    
    public Amount getPreferredAmount() {
        
        return preferredAmount;
        
    }
    
    public void setMinimunAmount(Amount minimunAmount) {
        
        this.minimunAmount = minimunAmount;
        
    }
    
    public Amount getMinimunAmount() {
        
        return minimunAmount;
        
    }
}

/*
 * Holds a direct credit request as a serializable bean: a user id, a service id, a ConsumeRecord
 * and the Amount to credit.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPAccountingDirectCredit implements Serializable {

    private String userId;
    private int serviceId; // primitive
    /**
     * The constructor and setters keep the references passed in, so later changes to that
     * ConsumeRecord or Amount show through this object.
     */
    private ConsumeRecord consumeRecord;
    private Amount creditAmount;
    
    /**
     * Leaves userId, consumeRecord and creditAmount null and serviceId 0 until they are set.
     */
    public ICPAccountingDirectCredit() {
        
    }
    
    public ICPAccountingDirectCredit(String userId, int serviceId, ConsumeRecord consumeRecord, Amount creditAmount) {
        
        this.userId = userId;
        this.serviceId = serviceId;
        this.consumeRecord = consumeRecord;
        this.creditAmount = creditAmount;
        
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
    
    public void setConsumeRecord(ConsumeRecord consumeRecord) {
        
        this.consumeRecord = consumeRecord;
        
    }
    
    public ConsumeRecord getConsumeRecord() {
        
        return consumeRecord;
        
    }
    
    public void setCreditAmount(Amount creditAmount) {
        this.creditAmount = creditAmount;
    }
    
    public Amount getCreditAmount() {
        return creditAmount;
    }
}

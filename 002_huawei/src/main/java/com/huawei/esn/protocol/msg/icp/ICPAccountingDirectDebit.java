/*
 * Holds a direct debit request as a serializable bean: a user id, a service id, a ConsumeRecord,
 * the Amount consumed and an int iForce.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPAccountingDirectDebit implements Serializable {

    private String userId;
    private int serviceId;
    private ConsumeRecord consumeRecord;
    private Amount consumeAmount;
    /**
     * iForce is stored as given with no range check, and it defaults to 0 when the no-argument
     * constructor is used.
     */
    private int iForce; // primitive
    
    public ICPAccountingDirectDebit() {
        
    }
    
    /**
     * Arguments map onto fields in declaration order. The record and amount are kept by reference,
     * not copied.
     */
    public ICPAccountingDirectDebit(String userId, int serviceId, ConsumeRecord consumeRecord, Amount consumeAmount, int iForce) {
        
        this.userId = userId;
        this.serviceId = serviceId;
        this.consumeRecord = consumeRecord;
        this.consumeAmount = consumeAmount;
        this.iForce = iForce;
        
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
    
    public void setConsumeAmount(Amount consumeAmount) {
        
        this.consumeAmount = consumeAmount;
        
    }
    
    public Amount getConsumeAmount() {
        
        return consumeAmount;
        
    }
    
    public void setIForce(int iForce) {
        
        this.iForce = iForce;
        
    }
    
    public int getIForce() {
        
        return iForce;
        
    }
}

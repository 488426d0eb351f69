/*
 * Wraps one accounting request as an int type tag and an untyped payload object.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPAccounting implements Serializable {

    /**
     * Nothing here ties accountingType to the class of the payload, so a reader must choose the
     * cast from the type. The no-argument form leaves 0 and null.
     */
    private int accountingType; //primitive
    private Object accountingObject;
    
    public ICPAccounting() {
        
    }
    
    public ICPAccounting(int accountingType, Object accountingObject) {
        
        this.accountingType = accountingType;
        this.accountingObject = accountingObject;
        
    }
    public void setAccountingType(int accountingType) {
        
        this.accountingType = accountingType;
        
    }
    
    public void setAccountingObject( Object accountingObject) {
        
        this.accountingObject = accountingObject;
    }
    
    public int getAccountingType() {
        
        return accountingType;
        
    }
    
    public Object getAccountingObject() {
        
        return accountingObject;
        
    }
}

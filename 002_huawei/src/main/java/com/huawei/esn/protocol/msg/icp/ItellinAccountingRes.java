/*
 * Wraps one accounting response as an int type and an untyped payload, with the same shape as
 * ICPAccounting.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinAccountingRes implements Serializable {

    /**
     * The defaults are 0 and null. The setter accepts any type value, and a reader must cast the
     * payload according to the type.
     */
    private int accountingResType; //primitive
    private Object accountingResObject;
    
    public ItellinAccountingRes() {
        
    }
    
    public ItellinAccountingRes(int resType, Object resObject) {
        
        this.accountingResType = resType;
        this.accountingResObject = resObject;
        
    }
    
    public void setAccountingResType(int resType) {
        
        this.accountingResType = resType;
        
    }
    
    public int getAccountingResType() {
        
        return accountingResType;
        
    }
    
    public void setAccountingResObject(Object resObject) {
        
        this.accountingResObject = resObject;
        
    }
    
    public Object getAccountingResObject() {
        
        return accountingResObject;
        
    }
    
}

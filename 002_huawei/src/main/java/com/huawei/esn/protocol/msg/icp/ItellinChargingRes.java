/*
 * Wraps one charging response as an int type and an untyped payload, with the same shape as
 * ICPCharging.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinChargingRes implements Serializable {

    /**
     * Starts at -1, outside the private CHARGING_BEGIN_RES (1) and CHARGING_CONTINUE_RES (2), so
     * an unset type can be told apart. Those two values equal the public constants of the same
     * names in EsnIcpConstantDef.
     */
    private int chargingResType = -1; //primitive
    private Object chargingResObject = null;
    private static final int CHARGING_BEGIN_RES = 1;
    private static final int CHARGING_CONTINUE_RES = 2;
    
    public ItellinChargingRes() {
        
    }
    
    public ItellinChargingRes(int chargingResType, Object chargingResObject) {
        
        this.chargingResType = chargingResType;
        this.chargingResObject = chargingResObject;
        
    }
    
    public void setChargingResType(int chargingResType) {
        
        this.chargingResType = chargingResType;
        
    }
    
    public void setChargingResObject(Object chargingResObject) {
        
        this.chargingResObject = chargingResObject;
    }
    
    public int getChargingResType() {
        
        return chargingResType;
        
    }
    
    public Object getChargingResObject() {
        
        return chargingResObject;
        
    }
}

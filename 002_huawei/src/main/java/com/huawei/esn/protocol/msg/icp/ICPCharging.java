/*
 * Wraps one charging request as an int type and an untyped payload object.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPCharging implements Serializable {

    /**
     * Starts at -1, which matches neither CHARGING_BEGIN (1) nor CHARGING_CONTINUE (2). An
     * instance built by the no-argument constructor therefore has no valid type until one is set,
     * and the setter accepts any int.
     */
    private int chargingType = -1; //primitive
    private static final int CHARGING_BEGIN = 1;
    private static final int CHARGING_CONTINUE = 2;
    private Object chargingObject = null;
    
    public ICPCharging() {
        
    }
    
    public ICPCharging(int chargingType, Object chargingObject) {
        
        this.chargingType = chargingType;
        this.chargingObject = chargingObject;
        
    }
    
    public void setChargingType(int chargingType) {
        
        this.chargingType = chargingType;
        
    }

    public void setChargingObject( Object chargingObject) {
        
        this.chargingObject = chargingObject;
        
    }
    
    public int getChargingType() {
        
        return chargingType;

    }
    
    public Object getChargingObject() {
        
        return chargingObject;
        
    }
}

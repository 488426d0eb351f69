/*
 * Holds only an int result code for a charging continue response, 0 until set through the
 * constructor or the setter.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinChargingContinueRes implements Serializable {

    private int result; //primitive
    
    public ItellinChargingContinueRes() {
        
    }
    
    public ItellinChargingContinueRes(int result) {
        
        this.result = result;
        
    }
    
    public void setResult(int result) {
        
        this.result = result;
        
    }
    
    public int getResult() {
        
        return  result;
        
    }
}

/*
 * Holds the answer to a charging begin as a serializable bean: a session id, a reportInternal
 * value and a result code.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinChargingBeginRes implements Serializable {

    /**
     * All three fields default to 0. The constructor takes them in the order sessionId,
     * reportInternal, result, and the class does not check result against any list of codes.
     */
    private int sessionId; //primitive
    private int reportInternal;
    private int result;
    
    public ItellinChargingBeginRes() {
        
    }
    
    public ItellinChargingBeginRes(int sessionId, int reportInternal, int result) {
        
        this.sessionId = sessionId;
        this.reportInternal = reportInternal;
        this.result = result;
        
    }
    
    public void setSessionId(int sessionId) {
        
        this.sessionId = sessionId;
        
    }
    
    public void setReportInternal(int reportInternal) {
        
        this.reportInternal = reportInternal;
        
    }
    
    public void setResult(int result) {
        
        this.result = result;
        
    }
    
    public int getSessionId() {
        
        return sessionId;
        
    }
    
    public int getReportInternal() {
        
        return reportInternal;
        
    }
        
    public int getResult() {
        
        return result;
    }
}

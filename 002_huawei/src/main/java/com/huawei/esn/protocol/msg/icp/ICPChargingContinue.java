/*
 * Holds one charging report: a session id, a volume, an end reason and a flag telling whether this
 * is the last report.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPChargingContinue implements Serializable {

    /**
     * The unset values are false, -1, -1 and null.
     */
    private boolean isLastReport = false;
    private int sessionId = -1; //primitive
    private int volumn = -1;
    private String endReason = null;
    
    public ICPChargingContinue() {
        
    }
    
    /**
     * Leaves isLastReport false, so this form always builds a report that is not final. It also
     * sets endReason to null, the same value as its initializer.
     */
    public ICPChargingContinue(int sessionId, int volumn) {
        
        this.sessionId = sessionId;
        this.volumn = volumn;
        this.endReason = null;
        
    }
    
    /**
     * Only this form or setIsLastReport can mark the report as final, and only this form or
     * setEndReason can supply an endReason.
     */
    public ICPChargingContinue(boolean isLastReport, int sessionId, int volumn, String endReason) {
        
        this.isLastReport = isLastReport;
        this.sessionId = sessionId;
        this.volumn = volumn;
        this.endReason = endReason;
        
    }
    
    public void setIsLastReport(boolean isLastReport) {
    
        this.isLastReport = isLastReport;
        
    }
    
    public void setSessionId(int sessionId) {
    
        this.sessionId = sessionId;
        
    }   
    
    public void setVolumn(int volumn) {
        
        this.volumn = volumn;
        
    }
    
    public void setEndReason(String endReason) {
        
        this.endReason = endReason;
        
    }
    
    public boolean getIsLastReport() {
        
        return isLastReport;
        
    }
    
    public int getSessionId() {
        
        return sessionId;
        
    }
    
    public int getVolumn() {
        
        return volumn;
        
    }
    
    public String getEndReason() {
        
        return endReason;
        
    }
}

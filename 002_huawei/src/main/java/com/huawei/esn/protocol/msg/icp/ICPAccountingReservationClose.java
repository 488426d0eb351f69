/*
 * Holds only a session id, 0 until set, as the whole body of a reservation close message.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPAccountingReservationClose implements Serializable {

    private int sessionId; //primitive
    
    public ICPAccountingReservationClose() {
        
    }
    
    public ICPAccountingReservationClose(int sessionId) {
     
        this.sessionId = sessionId;
        
    }
    
    public void setSessionId(int sessionId) {
        
        this.sessionId = sessionId;
        
    }
    
    public int getSessionId() {
        
        return sessionId;
        
    }
}

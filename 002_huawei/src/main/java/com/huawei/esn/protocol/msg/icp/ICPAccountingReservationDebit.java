/*
 * Holds a reservation debit as a serializable bean: a session id, a ConsumeRecord, an Amount and
 * the flag isCloseReservation.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPAccountingReservationDebit implements Serializable {

    private int sessionId;
    private ConsumeRecord consumeRec;
    private Amount amount;
    /**
     * Defaults to false until it is set through the constructor or setIsCloseReservation. Its
     * getter uses the get prefix rather than is.
     */
    private boolean  isCloseReservation; //primitive
    
    public ICPAccountingReservationDebit() {
        
    }
    
    /**
     * The parameter csm fills consumeRec. The record and amount references are kept, not copied.
     */
    public ICPAccountingReservationDebit(int sessionId, ConsumeRecord csm, Amount amount, boolean isCloseReservation) {
        
        this.sessionId = sessionId;
        this.consumeRec = csm;
        this.amount = amount;
        this.isCloseReservation = isCloseReservation;
        
    }
    
    public void setSessionId(int sessionId) {
        
        this.sessionId = sessionId;
        
    }
    
    public int getSessionId() {
        
        return sessionId;
        
    }
    
    public void setConsumeRec(ConsumeRecord consumeRec) {
        
        this.consumeRec = consumeRec;
        
    }
    
    public ConsumeRecord getConsumeRec() {
        
        return consumeRec;
        
    }

    public void setAmount(Amount amount) {
        
        this.amount = amount;
        
    }
    
    public Amount getAmount() {
        
        return amount;
        
    }
    
    public void setIsCloseReservation(boolean isCloseReservation) {
        
        this.isCloseReservation = isCloseReservation;
        
    }
    
    public boolean getIsCloseReservation() {
        
        return isCloseReservation;
        
    }
}

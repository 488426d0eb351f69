/*
 * Carries one internal message as four routing integers plus an opaque body object, filled by a
 * constructor or the setters and read back through the getters. Equality and hashing use
 * identifier, sessionId, eventId and msgBody. clone makes a shallow copy, and clear resets every
 * field to a sentinel so the instance can be refilled.
 */
package com.huawei.esn.protocol.msg;

import java.io.Serializable;

public class EsnInternalMsg implements Serializable, Cloneable {
    private int identifier;
    private int sessionId;
    private int eventId;
    private int seqNum;
    private Object msgBody;

    public EsnInternalMsg() {
    }

    /**
     * Leaves seqNum at its default of 0; only the five-argument form below sets it.
     */
    public EsnInternalMsg(int id, int tEventId, int sId, Object body) {
        identifier = id;
        eventId = tEventId;
        sessionId = sId;
        msgBody = body;
    }    
    
    public EsnInternalMsg( int id, int tEventId, int sId,int sNum,Object body){
    	identifier = id;
		eventId = tEventId;
		sessionId = sId;
		seqNum = sNum;
		msgBody = body;
    }
    public int getIdentifier() {
        return identifier;
    }
    
    public int getEventId() {
        return eventId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public Object getMsgBody() {
        return msgBody;
    }


    public void setIdentifier(int id) {
        identifier = id;
    }
    
    public void setEventId(int eId) {
        eventId = eId;
    }

    public void setSessionId(int sId) {
        sessionId = sId;
    }

    public void setSeqNum(int sNum) {
        seqNum = sNum;
    }

    public void setMsgBody(Object body) {
        msgBody = body;
    }

    /**
     * seqNum is left out, so two messages that differ only in sequence number compare equal.
     * msgBody is compared with its own equals, and two null bodies count as a match.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof EsnInternalMsg))
            return false;

        if (this == obj)
            return true;

        return identifier == ((EsnInternalMsg) obj).getIdentifier()
                && sessionId == ((EsnInternalMsg) obj).getSessionId()
                && eventId == ((EsnInternalMsg) obj).getEventId()
                && (msgBody == null ? ((EsnInternalMsg) obj).getMsgBody() == null
                        : msgBody.equals(((EsnInternalMsg) obj).getMsgBody()));
    }

    public int hashCode() {
        // Uses the same four fields as equals, so equal messages hash alike. For identifier 1,
        // sessionId 3, eventId 2 and no body, the result is 1^3^2 = 0.
        return identifier ^ sessionId ^ eventId ^ (msgBody == null ? 0 : msgBody.hashCode());
    }

    public Object clone(){
        Object obj = null;
        try {
            // Object.clone copies the fields one by one, so the copy shares the same msgBody
            // reference. Because the class implements Cloneable, the catch does not run and the
            // result is not null.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public void clear() {
        // Sets -1 rather than the 0 a newly built instance starts with.
        identifier = -1;
        eventId = -1;
        sessionId = -1;
        seqNum = -1;
        msgBody = null;
    }
    
    public String toString(){
        StringBuffer tmpSb = new StringBuffer();
        // Fields are joined with CRLF, and a null body prints as null.
        tmpSb.append("identifier = ").append(identifier)
             .append("\r\nsessionId = ").append(sessionId)
             .append("\r\neventId = ").append(eventId)
             .append("\r\nseqNum = ").append(seqNum)
             .append("\r\nmsgBody = ").append(msgBody);
        return tmpSb.toString();
    }
}

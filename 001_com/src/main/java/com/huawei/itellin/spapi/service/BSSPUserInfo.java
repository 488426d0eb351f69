/*
 * Holds eight string values, all set together by the constructor, each with its own getter and
 * setter that store or return the reference unchanged. Nothing is parsed, trimmed or checked, so
 * expireTime, http_IP and the rest keep exactly the text the caller supplied, and any of them may
 * be null. Because every field has a setter, an instance can later hold a mix of values that were
 * never passed to the constructor together.
 */
package com.huawei.itellin.spapi.service;

import com.huawei.itellin.spapi.util.SPAPIException;

public class BSSPUserInfo {
    
    private String nickName;
    private String pseudoId;

    private String userPayType;
    private  String  userPrefType;  
    private String userCreditRating;
    
    private String http_IP;
    
    private String userSessionID;
    
    private String expireTime;
    
    /**
     * Arguments are positional and all String, so the compiler cannot catch a swap such as
     * userPayType with userPrefType or userSessionID with expireTime; the body only assigns the
     * fields in order.
     */
    public BSSPUserInfo(String nickName, 
			    		String pseudoId, 
			    		String userPayType, 
			    		String userPrefType, 
			    		String userCreditRating, 
			    		String http_IP, 
			    		String userSessionID, 
			    		String expireTime)throws SPAPIException{
    	this.nickName = nickName;
    	this.pseudoId = pseudoId;
    	this.userPayType = userPayType;
    	this.userPrefType = userPrefType;
    	this.userCreditRating = userCreditRating;
    	this.http_IP = http_IP;
    	this.userSessionID = userSessionID;
    	this.expireTime = expireTime;
    }

    public String getExpireTime() {
        return expireTime;
    }
    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
    public String getHttp_IP() {
        return http_IP;
    }
    public void setHttp_IP(String http_IP) {
        this.http_IP = http_IP;
    }
    public String getNickName() {
        return nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getPseudoId() {
        return pseudoId;
    }
    public void setPseudoId(String pseudoId) {
        this.pseudoId = pseudoId;
    }
    public String getUserCreditRating() {
        return userCreditRating;
    }
    public void setUserCreditRating(String userCreditRating) {
        this.userCreditRating = userCreditRating;
    }
    public String getUserPayType() {
        return userPayType;
    }
    public void setUserPayType(String userPayType) {
        this.userPayType = userPayType;
    }
    public String getUserPrefType() {
        return userPrefType;
    }
    public void setUserPrefType(String userPrefType) {
        this.userPrefType = userPrefType;
    }
    public String getUserSessionID() {
        return userSessionID;
    }
    public void setUserSessionID(String userSessionID) {
        this.userSessionID = userSessionID;
    }
    
    /**
     * Writes one labelled line per field in the constructor's order, for logs or debugging;
     * StringBuffer.append writes a null field as the text null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
       
        sb.append("BSSPUserInfo=[");
        sb.append("\nnickName = ").append(nickName + "");
        sb.append("\npseudoId = ").append(pseudoId);
        sb.append("\nuserPayType= ").append(userPayType);
        sb.append("\nuserPrefType = ").append(userPrefType);
        sb.append("\nuserCreditRating = ").append(userCreditRating);
        sb.append("\nhttp_IP = ").append(http_IP);
        sb.append("\nuserSessionID =").append(userSessionID);
        sb.append("\nexpireTime = ").append(expireTime);
        sb.append("]");
        return sb.toString();
	}
}

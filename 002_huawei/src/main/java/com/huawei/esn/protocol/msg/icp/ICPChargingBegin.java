/*
 * Holds the start of charging as a serializable bean: a user id, a service id and a content
 * description.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPChargingBegin implements Serializable {

    /**
     * The defaults are null and -1 rather than 0, so an unset serviceId can be told apart from an
     * id of zero.
     */
    private String userId = null;
    private int serviceId = -1; //prrimitive
    private String contentDes = null;
    
    public ICPChargingBegin() {
        
    }
    
    /**
     * Stores the arguments as given, with no check for null strings or negative ids.
     */
    public ICPChargingBegin(String userId, int serviceId, String contentDes) {
        
        this.userId = userId;
        this.serviceId = serviceId;
        this.contentDes = contentDes;
        
    }
    
    public void setUserId(String userId) {
        
        this.userId = userId;
        
    }
    
    public void setServiceId(int serviceId) {
        
        this.serviceId = serviceId;
                    
    }
    
    public void setContentDes(String contentDes) {
        
        this.contentDes = contentDes;
        
    }
        
    public String getUserId() {
        
        return userId;
        
    }
    
    public int getServiceId() {
        
        return serviceId;
        
    }
    
    public String getContentDes() {
        
        return contentDes;
        
    }
}

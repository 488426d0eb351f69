/*
 * Holds a login request as a serializable bean: three version strings, an int id and a password.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ICPLogin implements Serializable {

    private String currentVer = null;
    private String highVer = null;
    private String lowVer = null;
    /**
     * icpId starts at 0 while the strings start null. Its accessors are named getICPId and
     * setICPId.
     */
    private int icpId = 0; //prmitive
    private String password = null;;
    
    public ICPLogin() {
        
    }
    
    /**
     * Arguments are the current, high and low versions, then the id and the password. All are
     * stored as given, with no check of their order or format.
     */
    public ICPLogin(String currentVer, String highVer, String lowVer, int icpId, String password) {
        
        this.currentVer = currentVer;
        this.highVer = highVer;
        this.lowVer = lowVer;
        this.icpId = icpId;
        this.password = password;
        
    }
    
    public void setCurrentVer(String currentVer) {
        
        this.currentVer = currentVer;
        
    }
    
    public void setICPId(int icpId) {
        
        this.icpId = icpId;
        
    }
    
    public void setPassword(String password) {
        
        this.password = password;
        
    }
    
    public String getCurrentVer() {
        
        return currentVer;
        
    }
    
    public int getICPId() {
        
        return icpId;
        
    }
    
    public String getPassword() {
        
        return password;
        
    }
    
    public void setHighVer(String highVer) {
        
        this.highVer = highVer;
        
    }
    
    public void setLowVer(String lowVer) {
        
        this.lowVer = lowVer;
        
    }
    
    public String getHighVer() {
        
        return highVer;
        
    }
    
    public String getLowVer() {
        
        return lowVer;
        
    }
}

/*
 * Holds a currency string and two integers, number and exponent, as a serializable value that the
 * accounting messages in this package embed.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class Amount implements Serializable {

    private String currency;
    private int number;
    private int exponent;
    
    public Amount() {
        
    }
    
    /**
     * Stores the values as given; nothing ties number to exponent or checks currency. The
     * no-argument form leaves null, 0 and 0.
     */
    public Amount(String currency, int number, int exponent) {
        
        this.currency = currency;
        this.number = number;
        this.exponent = exponent;
        
    }
    
    public void setCurrency(String currency) {
        
        this.currency = currency;
        
    }
    
    public String getCurrency() {
        
        return currency;
        
    }
    
    public void setNumber(int number) {
        
        this.number = number;
        
    }
    
    public int getNumber() {
        
        return number;
        
    }
    
    public void setExponent(int exponent) {
        
        this.exponent = exponent;
        
    }
    
    public int getExponent() {
        
        return exponent;
        
    }
}

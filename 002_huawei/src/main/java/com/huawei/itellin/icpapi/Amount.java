/*
 * Amount holds a currency string and two ints, number and exponent, with no checks of its own.
 * ICPUtil uses it both ways. As an input it must be non-null with a non-negative number and
 * exponent. As an out-parameter, for example actReserveAmount, the native side writes results into
 * it.
 */
package com.huawei.itellin.icpapi;

import java.io.Serializable;

/**
 * Amount描述了金额的信息
 * <br> currency 币种
 * <br> number 数量
 * <br> exponent 精度
 * 
 */
public class Amount implements Serializable {
    private String currency;
    private int number;
    private int exponent;
    /**空构造函数*/
    public Amount() {
    }
    /**构造函数*/
    public Amount(String currency, int num, int exp){
        this.currency = currency;
        this.number = num;
        this.exponent = exp;
    }
    /**设置币种*/
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    /**获得币种*/
    public String getCurrency() {
        return currency;
    }
    /**设置数量*/
    public void setNumber(int number) {
        this.number = number;
    }
    /**获得数量*/
    public int getNumber() {
        return number;
    }
    /**设置精度*/
    public void setExponent(int exponent) {
        this.exponent = exponent;
    }
    /**获取精度*/
    public int getExponent() {
        return exponent;
    }
}

/*
 * Mutable int holder used as an out-parameter; value is 0 until setValue is called.
 */
package com.huawei.itellin.icpapi;

/**
 * myInteger是一个int出参，由本地库填写
 */
public class myInteger {
    private int value;
    /**构造函数*/
    public myInteger() {
    }
    public int getValue() {
        return value;
    }
    public void setValue(int value) {
        this.value = value;
    }
}

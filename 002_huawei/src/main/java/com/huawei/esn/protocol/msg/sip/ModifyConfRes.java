/*
 * Serializable and Cloneable response body holding a single int result, which is 0 until setResult
 * is called.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：会议修改响应消息体
 */ 
public class ModifyConfRes implements Serializable, Cloneable
{

    private int result;

    public ModifyConfRes()
    {
    }

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }
}

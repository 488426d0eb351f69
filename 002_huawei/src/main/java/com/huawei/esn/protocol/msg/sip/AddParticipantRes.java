/*
 * Serializable and Cloneable response body holding a single int result, which is 0 until setResult
 * is called.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：增加与会者响应消息体
 */ 
public class AddParticipantRes implements Serializable, Cloneable
{

    private int result;

    public AddParticipantRes()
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

/*
 * Carries only the id of the conference to delete, set through the constructor or the setter, and
 * toString yields a single line such as "ConfId: 7".
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：删除会议请求消息
 */ 
public class CancelConf implements Serializable, Cloneable
{

    private int confId;

    public CancelConf()
    {
    }

    public CancelConf(int confId)
    {
        this.confId = confId;
    }

    public int getConfId()
    {
        return confId;
    }

    public void setConfId(int confId)
    {
        this.confId = confId;
    }

    public String toString()
    {
        return new StringBuffer().append("ConfId: ").append(this.confId).toString();
    }
}

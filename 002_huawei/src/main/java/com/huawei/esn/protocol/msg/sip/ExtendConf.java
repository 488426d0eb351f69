/*
 * Request to prolong a conference, naming the conference id and an integer amount of time to add;
 * the unit is not set by this class, and the value is passed through as given.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：延长会议请求消息
 */ 
public class ExtendConf implements Serializable, Cloneable
{

    private int confId;

    private int time;

    public ExtendConf()
    {
    }

    public ExtendConf(int confId, int time)
    {
        this.confId = confId;
        this.time = time;
    }

    public int getConfId()
    {
        return confId;
    }

    public int getTime()
    {
        return time;
    }

    public void setConfId(int confId)
    {
        this.confId = confId;
    }

    public void setTime(int time)
    {
        this.time = time;
    }

    public String toString()
    {
        // Output is two lines: e.g. confId 4 and time 30 give "ConfId: 4" and "timeToExtend: 30".
        String strInfo = new StringBuffer().append("ConfId: ").append(this.confId).append(
                "\r\n").append("timeToExtend:").append(" ").append(this.time).toString();
        return strInfo;
    }
}

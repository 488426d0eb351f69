/*
 * Answer to a conference query, pairing an integer result code with the ConfInfo that describes
 * the conference.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：查询会议响应消息
 */ 
public class QueryConfRes implements Serializable, Cloneable
{

    private ConfInfo confInfo;

    private int result;

    public QueryConfRes()
    {
    }

    public QueryConfRes(ConfInfo confInfo, int result)
    {
        this.confInfo = confInfo;
        this.result = result;
    }

    public int getResult()
    {
        return this.result;
    }

    public ConfInfo getConfInfo()
    {
        return this.confInfo;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public void setConfInfo(ConfInfo confInfo)
    {
        this.confInfo = confInfo;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // The result line ends with a space before the line break, and the ConfInfo report follows
        // directly after it; when confInfo is null, StringBuffer.append writes the word "null"
        // instead.
        sb.append(new StringBuffer().append("result = ").append(this.result).append(" ").append(
                "\r\n").toString());
        sb.append(this.confInfo);
        return sb.toString();
    }
}

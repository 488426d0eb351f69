/*
 * Asks for the information of one conference, identified solely by confId; toString prints "Query
 * conference confId: " followed by the id.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：查询会议信息请求消息
 */ 
public class QueryConf implements Serializable, Cloneable
{

    /**
     * Defaults to zero when the no-argument constructor is used.
     */
    private int confId;

    public QueryConf()
    {
    }

    public QueryConf(int confId)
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
        return new StringBuffer().append("Query conference confId: ").append(this.
                confId).toString();
    }
}

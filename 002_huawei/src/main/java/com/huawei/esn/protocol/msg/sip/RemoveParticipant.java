/*
 * Request to remove sites from a conference, giving the conference id, a declared site count and
 * the site ids as plain strings rather than full SiteInfo objects. toString lists the ids one per
 * line after a header.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：与会场退出会议请求消息
 */ 
public class RemoveParticipant implements Serializable, Cloneable
{

    private int confId; //会议的id

    private int siteCount; //会场个数

    private String[] siteIdList; //会场列表

    public RemoveParticipant()
    {
    }

    public RemoveParticipant(int confId, int siteCount, String[] siteIdList)
    {
        this.confId = confId;
        this.siteCount = siteCount;
        this.siteIdList = siteIdList;
    }

    public int getConfId()
    {
        return confId;
    }

    public int getSiteCount()
    {
        return siteCount;
    }

    public void setConfId(int confId)
    {
        this.confId = confId;
    }

    public void setSiteCount(int siteCount)
    {
        this.siteCount = siteCount;
    }

    public void setSiteIdList(String[] siteIdList)
    {
        this.siteIdList = siteIdList;
    }

    public String[] getSiteIdList()
    {
        return siteIdList;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(new StringBuffer().append("ConfId: ").append(this.confId).toString());
        sb.append(new StringBuffer().append("\r\nSiteCount ").append(this.siteCount).toString());
        // The loop relies on siteCount alone, so siteIdList must be non-null and hold at least
        // siteCount entries whenever siteCount is positive; with siteCount 0 nothing beyond the
        // header is printed.
        for (int i = 0; i < this.siteCount; ++i)
        {
            sb.append(new StringBuffer().append("\r\n").append(this.siteIdList[i]).toString());          
        }
        return sb.toString();
    }
}

/*
 * Holds a request that adds sites to an existing conference, identified by confId, with a declared
 * site count and an array of site descriptions. The constructor and setters store the caller's
 * array itself, and toString renders the header and then one line per listed site.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：与会场加入会议请求消息
 */ 
public class AddParticipant implements Serializable, Cloneable
{

    private int confId;

    private int siteCount;

    private SiteInfo[] siteInfoList;

    public AddParticipant()
    {
    }

    public AddParticipant(int confId, int siteCount, SiteInfo[] siteInfoList)
    {
        this.confId = confId;
        this.siteCount = siteCount;
        this.siteInfoList = siteInfoList;
    }

    public int getConfId()
    {
        return confId;
    }

    public int getSiteCount()
    {
        return siteCount;
    }

    public SiteInfo[] getSiteInfoList()
    {
        return siteInfoList;
    }

    public void setConfId(int confId)
    {
        this.confId = confId;
    }

    public void setSiteCount(int siteCount)
    {
        this.siteCount = siteCount;
    }

    public void setSiteInfoList(SiteInfo[] siteInfoList)
    {
        this.siteInfoList = siteInfoList;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(new StringBuffer().append("ConfId: ").append(this.confId).toString());
        sb.append(new StringBuffer().append("\r\nSiteCount: ").append(this.siteCount).toString());
        // Prints at most the smaller of siteCount and the array length, and skips the loop on a
        // null list; e.g. siteCount 3 with a two-element array prints two lines. Elements in that
        // range must be non-null.
        for (int i = 0; this.siteInfoList != null && i < this.siteCount && i < this.siteInfoList.length; ++i)
        {
            sb.append(new StringBuffer().append("\r\n").append(this.siteInfoList[i].toString()
                    ).toString());            
        }
        return sb.toString();
    }
}

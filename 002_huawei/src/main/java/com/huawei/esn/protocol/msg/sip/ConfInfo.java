/*
 * Describes a conference's current state as returned by a query: its id, status code, declared
 * site count and a per-site status array. The fields are plain values set through the constructor
 * or setters, and toString builds a multi-line report with all site statuses appended on one final
 * line.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：会议信息类
 */ 
public class ConfInfo implements Serializable, Cloneable
{

    private int confId;

    private int confStatus;

    private int siteCount; //会场数

    private SiteStatus[] siteStatusList; //会场状态信息表

    public ConfInfo()
    {
    }

    public ConfInfo(int confId, int confStatus, int siteCount, SiteStatus[] siteStatusList)
    {
        this.confId = confId;
        this.siteCount = siteCount;
        this.confStatus = confStatus;
        this.siteStatusList = siteStatusList;
    }

    public int getConfId()
    {
        return this.confId;
    }

    public int getConfStatus()
    {
        return this.confStatus;
    }

    public int getSiteCount()
    {
        return this.siteCount;
    }

    public SiteStatus[] getSiteStatusList()
    {
        return this.siteStatusList;
    }

    public void setConfId(int confId)
    {
        this.confId = confId;
    }

    public void setConfStatus(int confStatus)
    {
        this.confStatus = confStatus;
    }

    public void setSiteCount(int siteCount)
    {
        this.siteCount = siteCount;
    }

    public void setSiteStatusList(SiteStatus[] siteStatusList)
    {
        this.siteStatusList = siteStatusList;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(new StringBuffer().append("ConfId: ").append(this.confId).toString());
        sb.append(new StringBuffer().append("\r\nConfStatus: ").append(this.confStatus).toString());
        sb.append(new StringBuffer().append("\r\nSiteCount: ").append(this.siteCount).append("\r\n").toString());
        // The site list is printed independently of siteCount: every non-null entry of the whole
        // array is written, each followed by a space, and null entries are skipped, so an array of
        // three with one null entry yields two entries.
        if (this.siteStatusList != null)
        {
            int count = this.siteStatusList.length;
            for (int i = 0; i < count; ++i)
            {
                if (this.siteStatusList[i] != null)
                {
                    sb.append(new StringBuffer().append(this.siteStatusList[i].toString()).append(" ").toString());                   
                }
            }
        }

        return sb.toString();
    }
}

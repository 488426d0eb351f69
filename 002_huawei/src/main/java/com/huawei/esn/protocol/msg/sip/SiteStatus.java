/*
 * Pairs a site id with an integer status code and renders that code as a name through the shared
 * siteStatus table.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：用于表示某个会场的当前状态
 */ 
public class SiteStatus implements Serializable, Cloneable
{

    private String siteId;

    private int status;

    public SiteStatus()
    {
    }

    public SiteStatus(String siteId, int status)
    {
        this.siteId = siteId;
        this.status = status;
    }

    public String getSiteId()
    {
        return this.siteId;
    }

    public int getStatus()
    {
        return this.status;
    }

    public void setSiteId(String code)
    {
        this.siteId = code;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String toString()
    {
        // The status is an index into siteStatus: 0 gives WAITFOR_START, 1 gives ON_GOING and 2
        // gives STOP. Any value below 0, or equal to or above the table length (such as 3), prints
        // "Unknown status".
        return new StringBuffer().append("SiteId is ").append(this.siteId).append(" ").
                append("status is").append(" ").append(this.status < 0 || this.status >= siteStatus.length
                        ? "Unknown status"
                        :  (siteStatus[this.status])).toString();
    }
    public static String[] siteStatus = {"WAITFOR_START", "ON_GOING", "STOP"};
}

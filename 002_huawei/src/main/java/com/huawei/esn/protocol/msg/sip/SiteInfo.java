/*
 * Identifies one conference site by id, together with its rate and a billing account, and is used
 * in create, modify and add-participant requests. The three constructors cover an empty site, an
 * id only, and all three values; any field not given stays null or zero.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：会场信息类
 */ 
public class SiteInfo implements Serializable, Cloneable
{

    private String siteId = null;

    private int siteRate = 0;

    private String account = null;

    public SiteInfo()
    {
    }

    public SiteInfo(String siteId)
    {
        this.siteId = siteId;
    }

    public SiteInfo(String id, int rate, String account)
    {
        this.siteId = id;
        this.siteRate = rate;
        this.account = account;
    }

    public String getSiteId()
    {
        return this.siteId;
    }

    public int getSiteRate()
    {
        return this.siteRate;
    }

    public String getAccount()
    {
        return this.account;
    }

    public void setSiteId(String str)
    {
        this.siteId = str;
    }

    public void setSiteRate(int rate)
    {
        this.siteRate = rate;
    }

    public void setAccount(String str)
    {
        this.account = str;
    }

    public String toString()
    {
        // Renders one line: e.g. id "A1", rate 384 and no account give "SiteId is A1 SiteRate is
        // 384 PayAccount is null".
        return new StringBuffer().append("SiteId is ").append(this.siteId).append(
                " ").append("SiteRate is").append(" ").append(this.siteRate).append(" ").append(
                "PayAccount is").append(" ").append(this.account).toString();
    }
}

/*
 * Request to create a conference, pairing a ConfProperty with a declared site count and a site
 * array, all supplied by the caller through the setters.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：用于创建会议
 */ 
public class CreateConf implements Serializable, Cloneable
{

    private ConfProperty confProperty; //会议的属性信息

    private int siteCount; //会场个数

    private SiteInfo[] siteInfoList; //会场信息列表

    public ConfProperty getConfProperty()
    {
        return this.confProperty;
    }

    public int getSiteCount()
    {
        return this.siteCount;
    }

    public SiteInfo[] getSiteInfoList()
    {
        return this.siteInfoList;
    }

    public void setConfProperty(ConfProperty confPro)
    {
        this.confProperty = confPro;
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
        // Only the properties and the count are rendered; the site array is not printed, and a
        // null ConfProperty appears as the text "null".
        return new StringBuffer().append(this.confProperty).append("\r\nSiteCount:").append(
                this.siteCount).toString();
    }
}

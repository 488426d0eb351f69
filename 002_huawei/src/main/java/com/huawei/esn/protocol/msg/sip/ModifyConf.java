/*
 * Request to change an existing conference, carrying the target confId, a replacement
 * ConfProperty, a declared site count and a site array. Fields start at zero or null and are
 * filled only through setters. Nothing here checks that siteCount matches the array length.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：会议内容修改请求消息
 */ 
public class ModifyConf implements Serializable, Cloneable
{

    private int confId;

    private ConfProperty confProperty;

    private int siteCount; //会场个数

    private SiteInfo[] siteInfoList;

    public int getConfId()
    {
        return confId;
    }

    public ConfProperty getConfProperty()
    {
        return confProperty;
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

    public void setConfProperty(ConfProperty confPeroperty)
    {
        this.confProperty = confPeroperty;
    }

    public void setSiteCount(int siteCount)
    {
        this.siteCount = siteCount;
    }

    public void setSiteInfoList(SiteInfo[] siteInfoList)
    {
        this.siteInfoList = siteInfoList;
    }
}

/*
 * Bundles the descriptive attributes of a conference (chair site, name, time window, media-type
 * flags, multi-picture count and booking account) for use inside create and modify requests. It is
 * a plain holder: setters store values unchecked, and toString lays them out one per line.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：会议的基本信息类
 */ 
public class ConfProperty implements Serializable, Cloneable
{

    private String chairSiteId; //主会场id

    private String confName; //会议名称

    private long startTime; //会议开始时间,以UTC计算的1970年1月1日所经历的毫秒数

    /**
     * Stored unchecked, in the same unit as startTime; nothing here compares the two values.
     */
    private long endTime; //会议结束时间,以UTC计算的1970年1月1日所经历的毫秒数

    private boolean isVideoConf; //是否为视频会议

    private boolean isDataConf; //是否为数据会议

    private boolean isStreamConf; //是否为流媒体会议

    private int multPicNum; //支持单方多画面个数

    private String account; //预约账号

    public String getChairSiteId()
    {
        return this.chairSiteId;
    }

    public String getConfName()
    {
        return this.confName;
    }

    public long getStartTime()
    {
        return this.startTime;
    }

    public long getEndTime()
    {
        return this.endTime;
    }

    /**
     * The boolean accessors use a getIs/setIs naming pair rather than isX, so bean-style
     * introspection sees properties named isVideoConf, isDataConf and isStreamConf.
     */
    public boolean getIsVideoConf()
    {
        return this.isVideoConf;
    }

    public boolean getIsDataConf()
    {
        return this.isDataConf;
    }

    public boolean getIsStreamConf()
    {
        return this.isStreamConf;
    }

    public int getMultPicNum()
    {
        return this.multPicNum;
    }

    public String getAccount()
    {
        return this.account;
    }

    public void setChairSiteId(String chairSite)
    {
        this.chairSiteId = chairSite;
    }

    public void setConfName(String confName)
    {
        this. confName = confName;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime)
    {
        this. endTime = endTime;
    }

    public void setIsVideoConf(boolean isVideoConference)
    {
        this.isVideoConf = isVideoConference;
    }

    public void setIsDataConf(boolean isDataConference)
    {
        this.isDataConf = isDataConference;
    }

    public void setIsStreamConf(boolean isStreamService)
    {
        this.isStreamConf = isStreamService;
    }

    /**
     * The value passed in is stored as the booking account, and toString prints it under the
     * PayAccount label.
     */
    public void setAccount(String strCustomerId)
    {
        this.account = strCustomerId;
    }

    public void setMultPicNum(int muiPicNumber)
    {
        this.multPicNum = muiPicNumber;
    }

    public String toString()
    {
        // Output order differs from declaration order: the account is printed right after the
        // times and before the three media flags. The flags and the picture count carry a space
        // after their colon, while the first five labels do not. Null strings print as "null".
        return new StringBuffer().append("ChairSite:").append(this.chairSiteId).append("\r\n").append(
                "ConfName:").append(this.confName).append("\r\n").append("StartTime:").append(
                this.startTime).append("\r\n").append("EndTime:").append(this.endTime).append("\r\n"
                ).append("PayAccount:").append(this.account).append("\r\n").append("VideoConf is:").append(
                " ").append(this.isVideoConf).append("\r\n").append("DataConf is:").append(" ").append(
                this.isDataConf).append("\r\n").append("StreamConf is:").append(" ").append(
                this.isStreamConf).append("\r\n").append("MultiPicNumber is:").append(" ").append(
                this.multPicNum).toString();
    }
}

package com.huawei.itellin.icpapi;

import com.huawei.esn.protocol.msg.sip.SiteStatus;

/**
 * ConfInfo描述了会议状态信息
 * <br> confId 会议ID
 * <br> siteCount 会议站点数
 * <br> confStatus 会议状态
 * <br> siteStatusList 会议站点列表
 * 
 */
public class ConfInfo {
    /**会议ID */
    protected int confId ;
    /**会议站点数 */
    protected int siteCount ;
    /**会议状态
     *<br> 0: reserving -- 预约中
     *<br> 1: reserved -- 预约成功
     *<br> 2: reserve failed -- 预约失败
     *<br> 3: in conference -- 会议中
     *<br> 4: not in conference -- 不在会议中
     */
    protected int confStatus ;
    /**会议站点列表 */
    protected SiteStatus[] siteStatusList ;
    /**空构造函数*/
    public ConfInfo() {
    }
    /**构造函数*/
    public ConfInfo(int confId, int confStatus, int siteCount,
            SiteStatus[] siteStatusList) {
        // The parameters put confStatus before siteCount, while the assignments below run the
        // other way. Both are int, so a swapped call still compiles.
        this.confId = confId;
        this.siteCount = siteCount;
        this.confStatus = confStatus;
        this.siteStatusList = siteStatusList;
    }
    /**获得会议ID*/
    public int getConfId() {
        return confId;
    }
    /**获得会议状态*/
    public int getConfStatus() {
        // This is the raw code. Nothing here keeps it within the 0 to 4 range listed on the field.
        return confStatus;
    }
    /**获得会议站点数*/
    public int getSiteCount() {
        return siteCount;
    }
    /**获得站点列表*/
    public SiteStatus[] getSiteStatusList() {
        return siteStatusList;
    }
    /**设置会议ID*/
    public void setConfId(int confId) {
        this.confId = confId;
    }
    /**设置会议状态*/
    public void setConfStatus(int confStatus) {
        this.confStatus = confStatus;
    }
    /**设置站点数*/
    public void setSiteCount(int siteCount) {
        // siteCount is stored apart from siteStatusList, and nothing here keeps it equal to the
        // array length.
        this.siteCount = siteCount;
    }
    /**设置站点状态列表*/
    public void setSiteStatusList(SiteStatus[] siteStatusList) {
        this.siteStatusList = siteStatusList;
    }   
}

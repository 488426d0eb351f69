package com.huawei.itellin.icpapi;

import com.huawei.esn.protocol.msg.sip.SiteStatus;

/**
 * ConfInfoEx描述了会议状态信息
 * <br> confId 会议ID
 * <br> siteCount 会议站点数
 * <br> confStatus 会议状态
 * <br> siteStatusList 会议站点列表
 */
public class ConfInfoEx extends ConfInfo {
    /**构造函数*/
    public ConfInfoEx(int confId, int confStatus, int siteCount,
            SiteStatus[] siteStatusList) {
        super(confId, confStatus, siteCount, siteStatusList);
    }
    
    /**用以扩展站点列表创建*/
    public SiteStatus[] getSiteStatusListEx(int siteCount){
        // Replaces the inherited list with siteCount fresh SiteStatus objects and leaves the
        // siteCount field untouched. A count of 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        siteStatusList = new SiteStatus[siteCount];
        for(int i = 0; i < siteCount; i++){
            siteStatusList[i] = new SiteStatus();
        }
        return siteStatusList;
    }
}

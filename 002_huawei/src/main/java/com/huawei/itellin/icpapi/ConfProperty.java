package com.huawei.itellin.icpapi;

import java.io.Serializable;

/**
 * ConfProperty描述了会议信息
 * <br> confName 会议名称
 * <br> chairSiteId 主席站点ID
 * <br> startTime 会议开始时间
 * <br> endTime 会议结束时间
 * <br> isVideoConf 是否多画面
 * <br> isDataConf 是否协作
 * <br> isStreamConf 是否流媒体
 * <br> multPicNum 多画面分屏数
 * <br> account 计费帐号
 * 
 */
public class ConfProperty implements Serializable{
    /**会议名称*/
    private String confName ;
    /**会议主席ID*/
    private String chairSiteId ;
    /**开始时间*/
    private String startTime ;
    /**结束时间*/
    private String endTime ;
    /**是否多画面*/
    private boolean isVideoConf ;
    /**是否协作*/
    private boolean isDataConf ;
    /**是否流媒体*/
    private boolean isStreamConf ;
    /**多画面分屏数*/
    private int multPicNum ;
    /**计费帐号*/
    private String account ;
    /**获得会议主席ID*/
    public String getChairSiteId() {
        // ICPUtil.createConference and modifyConference require chairSiteId, confName, startTime,
        // endTime and account to be non-null. In the platform default charset they may be at most
        // 16, 40, 23, 23 and 128 bytes respectively. multPicNum and the three flags are passed on
        // without any check.
        return chairSiteId;
    }
    /**获得会议名称*/
    public String getConfName() {
        return confName;
    }
    /**获得开始时间 */
    public String getStartTime() {
        return startTime;
    }
    /**获得结束时间*/
    public String getEndTime() {
        return endTime;
    }
    /**是否多画面*/
    public boolean getIsVideoConf() {
        return isVideoConf;
    }
    /**是否协作*/
    public boolean getIsDataConf() {
        return isDataConf;
    }
    /**是否流媒体*/
    public boolean getIsStreamConf() {
        return isStreamConf;
    }
    /**多画面分屏数*/
    public int getMultPicNum(){
        return multPicNum;
    }
    /**计费帐号*/
    public String getAccount(){
        return account;
    }
    /**设置主席站点ID*/
    public void setChairSiteId(String chairSiteId) {
        this.chairSiteId = chairSiteId;
    }
    /**设置会议名称*/
    public void setConfName(String confName) {
        this.confName = confName;
    }
    /**设置开始时间*/
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    /**设置结束时间*/
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    /**是否设置为多画面*/
    public void setIsVideoConf(boolean isVideoConf) {
        this.isVideoConf = isVideoConf;
    }
    /**是否设置为数据专用会议*/
    public void setIsDataConf(boolean isDataConf)
    {
        this.isDataConf = isDataConf;
    }
    /**是否设置为流媒体业务会议*/
    public void setIsStreamConf(boolean isStreamConf){
        this.isStreamConf= isStreamConf;
    }
    /**设置计费帐号*/
    public void setAccount(String strCustomerId){
        // The value lands in account, which ICPUtil requires to be non-null and at most 128 bytes.
        this.account = strCustomerId;
    }
    /**设置多画面分屏数*/
    public void setMultPicNum(int muiPicNumber){
        this.multPicNum = muiPicNumber;
    }
}

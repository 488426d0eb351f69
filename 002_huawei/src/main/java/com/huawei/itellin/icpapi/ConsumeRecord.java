package com.huawei.itellin.icpapi;

import java.io.Serializable;

/**
 * ConsumeRecord描述了消费记录信息
 * <br> serviceId 服务类型
 * <br> serviceDesc 服务描述
 * <br> startTime 消费开始时间
 * <br> endTime 消费结束时间
 * <br> volumn 业务流量
 * <br> reserved 预留字段
 * 
 */
public class ConsumeRecord implements Serializable {
    /**服务类型*/
    private int serviceId;
    /**服务描述*/
    private String serviceDesc;
    /**服务内容描述*/
    private String contentDesc;
    /**消费开始时间*/
    private String startTime;
    /**消费结束时间*/
    private String endTime;
    /**业务流量*/
    private int volumn;
    /**预留字段*/
    private String reserved;
    
    /**空构造函数*/
    public ConsumeRecord() {
    }
    /**构造函数*/
    public ConsumeRecord(int serviceId, String service, String content, String start,
            String end, int vlm, String reserved){
        // For the ICPUtil debit and credit requests, startTime and endTime must be non-null and at
        // most 23 bytes each. serviceDesc and contentDesc may be null or up to 64 bytes, and
        // reserved may be null or up to 56. serviceId and volumn are never checked.
        this.serviceId = serviceId;
        this.serviceDesc = service;
        this.contentDesc = content;
        this.startTime = start;
        this.endTime = end;
        this.volumn = vlm;
        this.reserved = reserved;
    }
    /**设置服务类型*/
    public void setServiceId(int serviceId){
        this.serviceId = serviceId;
    }
    /**获取服务类型*/
    public int getServiceId(){
        return serviceId;
    }
    /**设置服务描述*/
    public void setServiceDesc(String service){
        this.serviceDesc = service;
    }
    /**获取服务描述*/
    public String getServiceDesc(){
        return serviceDesc;
    }
    /**设置服务内容描述*/
    public void setContentDesc(String content){
        this.contentDesc = content;
    }
    /**获取服务内容描述*/
    public String getContentDesc(){
        return contentDesc;
    }
    /**设置开始时间*/
    public void setStartTime(String start){
        this.startTime = start;
    }
    /**获取开始时间*/
    public String getStartTime(){
        return startTime;
    }
    /**设置结束时间*/
    public void setEndTime(String end){
        this.endTime = end;
    }
    /**获取结束时间*/
    public String getEndTime(){
        return endTime;
    }
    /**设置业务流量*/
    public void setVolumn(int volumn){
        this.volumn = volumn;
    }
    /**获取业务流量*/
    public int getVolumn(){
        return volumn;
    }
    /**设置预留字段*/
    public void setReserved(String reserved){
        this.reserved = reserved;
    }
    /**获取预留字段*/
    public String getReserved(){
        return reserved;
    }
}

package com.huawei.itellin.icpapi;

import java.io.Serializable;

/**
 * ItellinNotify描述了用户上线状态
 * <br> userId 用户ID
 * <br> event 用户状态
 * 
 */
public class ItellinNotify implements Serializable{
    /**用户下线*/
    static public final int OFF_LINE = 1 ;
    /**余额不足*/
    static public final int BALANCE_NOT_ENOUGH = 2;
    /**计费人工闭会*/
    static public final int ITELLIN_QUIT = 3;
    /**计费人工启动*/
    static public final int ITELLIN_START = 4;
    /**用户ID*/
    private String userId;
    /**用户状态*/
    private int event;

    /**空构造函数*/
    public ItellinNotify() {
    }
    /**构造函数*/
    public ItellinNotify(String userid, int event) {     
        // event is meant to hold OFF_LINE, BALANCE_NOT_ENOUGH, ITELLIN_QUIT or ITELLIN_START (1 to
        // 4), but neither the constructor nor setEvent checks the range.
        this.userId = userid;
        this.event = event;
    }
    
    /**设置用户ID*/
    public void setUserId(String userid) {
        userId = userid;
    }
    /**设置状态*/
    public void setEvent(int event) {
        this.event = event;
    }
    /**获取用户ID*/
    public String getUserId() {
        return userId;
    }
    /**获取消息状态*/
    public int getEvent() {
        return event;
    }
}

package com.huawei.itellin.icpapi;

/**
 * 该类对api返回值进行定义
 * 
 */
public interface ResultInterface {
    // ----------------------------------------------------
    // ok
    // ----------------------------------------------------
    /**[200]操作成功*/
    public static final int SUCCESS                 = 200;
    
    // ----------------------------------------------------
    // the given account is wrong
    // ----------------------------------------------------
    /**[800]指定的计费帐号无效*/
    public static final int ACCOUNT_INVALID         = 800;
    /**[801]计费帐号余额不足*/
    public static final int BALANCE_NOT_ENOUGH      = 801;
    /**[802]计费帐号余额过期*/
    public static final int BALANCE_EXPIRE          = 802;
    /**[803]指定的计费帐号不存在*/
    public static final int NO_PASSPORT             = 803;
    /**[804]指定的计费帐号未预占*/
    public static final int NO_PRESAVE              = 804;
    /**[805]计费帐号余额不足*/
    public static final int PRESAVE_NOT_ENGOUGH     = 805;
    /**[806]计费帐号余额过期*/
    public static final int PRESAVE_EXPIRE          = 806;
    /**[807]计费帐号余额所支撑的时长不足*/
    public static final int PRESAVE_TIME_NOT_ENOUGH = 807;
    /**[808]指定的计费帐号尚未上线*/
    public static final int NO_USER_SESSION         = 808;
    /**[809]指定的计费帐号费率无效*/
    public static final int INVALID_FEE_RATE_FLAG   = 809;
    
    // ----------------------------------------------------
    // the operation is wrong
    // ----------------------------------------------------
    /**[810]指定的操作请求无效*/
    public static final int INVALID_REQUEST         = 810;
    /**[811]请求重复，请参考已提交的请求*/
    public static final int DUPLICATE_REQUEST       = 811;
    /**[812]无权对该ICP进行操作*/
    public static final int ICP_NO_PRIVILEGE        = 812;
    /**[813]指定的参数无效*/
    public static final int INPUT_PARAM_INVALID     = 813;
    
    /**[814]摘要配额不足*/
    public static final int QUOTA_SCANTY            = 814;
    /**[815]更新配额数据库失败*/
    public static final int UPDATE_DB_ERROR         = 815;
    /**[816]配额数据库异常*/
    public static final int DB_EXCEPTION            = 816;
    
    // ----------------------------------------------------
    // the resource of system is not enough to meet the request
    // ----------------------------------------------------
    /**[817]不具有该策略请求的会议，或指定规则没有定制*/
    public static final int UNAVAILABLE_POLICY      = 817;
    /**[818]资源不足，无法创建会议*/
    public static final int NO_ENOUGH_RESOURCE      = 818;
    
    // ----------------------------------------------------
    // the time is unavilable
    // ----------------------------------------------------
    /**[819]请求时长超过可预约时间段*/
    public static final int RESERVE_TIME_PERIOD_ERROR   = 819;
    /**[820]该时刻为终端禁呼时段*/
    public static final int IN_LIMITED_TIME             = 820;
    /**[821]法定节假日内不允许此时段召开会议*/
    public static final int NOT_IN_VALID_PERIOD         = 821;
    
 // ----------------------------------------------------
    // user no privilege
    // ----------------------------------------------------
    /**[822]userId非注册用户*/
    public static final int USERID_INVALID         = 822;
    /**[823]ICPID非法*/
    public static final int ICPID_INVALID         = 823;
    /**[824]用户没有权限进行该操作*/
    public static final int USER_NO_PRIVILEGE      = 824;
    /**[825]业务未激活(可能PPPoED服务被挂起)*/
    public static final int SERVICE_NOT_ACTIVE      = 825;
    /**[826]用户Id和ICPID不对应*/
    public static final int ICPID_NOT_CONSIST      = 826;
    /**[827]扣费阻值不合法*/
    public static final int DEBIT_AMOUNT_INVALID   = 827;    
    
    // ----------------------------------------------------
    // other error
    // ----------------------------------------------------
    
    /**[830]余额不足以发起会议*/
    public static final int NOT_ENOUGH_CONFERENCE_FEE       = 830;
    /**[831]预约会议的个数过多已经达到系统限制*/
    public static final int TOO_MUCH_CONFERENCE             = 831;
    /**[832]会议不存在*/
    public static final int CONFERENCE_IS_NOT_EXIST         = 832;
    /**[833]会议站点少于两个*/
    public static final int CONFERENCE_PLACE_LESS_TWO       = 833;
    /**[834]非法的会议类型*/
    public static final int INVALID_CONFERENCE_TYPE         = 834;
    /**[835]会议地址已被占用*/
    public static final int CONFERENCE_PLACE_IS_USED        = 835;
    /**[836]E.164已经存在*/
    public static final int DUPLICATE_ISDN_NUMBER           = 836;
    /**[837]没有可用的ISDN目录*/
    public static final int NO_ISDN_PORT                    = 837;
    /**[838]没有IP*/
    public static final int NO_IP                           = 838;
    /**[839]没有可以的视频编码资源*/
    public static final int NO_MULTI_PIC_ENCODE_RES         = 839;
    /**[840]没有可以的视频解码资源*/
    public static final int NO_MULTI_PIC_DECODE_RES         = 840;
    /**[841]没有可以的会议协作资源*/
    public static final int NO_DATA_CONFERENCE_RES          = 841;
    /**[842]没有可以的会议带宽资源*/
    public static final int NO_RATE_RES                     = 842;
    /**[843]没有可以的前台单元组*/
    public static final int NO_FAPU_RES                     = 843;
    /**[844]没有可以的绑定ISDN目录*/
    public static final int NO_BOUND_RES                    = 844;
    
    // ----------------------------------------------------
    // parameter in function is wrong, the error is occur
    // in host
    // ----------------------------------------------------
    /**[1000]非法ISP*/
    public static final int NO_THIS_ISP             = 1000;
    /**[1001]参数不合法*/
    public static final int ILLEGULE_PARAM          = 1001;
    /**[1002]发送消息失败*/
    public static final int SEND_MSG_FAIL           = 1002;
    /**[1003]接收响应失败*/
    public static final int RECV_RESP_FAIL          = 1003;
    /**[1004]接收通知失败*/
    public static final int RECV_NOTIFY_FAIL        = 1004;
    /**[1005]接收Itellin消息长度不合法*/
    public static final int RECV_NOTIFY_ILLEGULE_LEN= 1005;
    /**[1006]内部错误*/
    public static final int ERROR_STATE             = 1006;

}

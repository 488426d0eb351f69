/*
 * Gathers the integer codes of the ICP message set: result codes, request and response message
 * types, and small selectors for charging and accounting kinds. The groups reuse the same small
 * numbers, so a value has meaning only together with the field it was read from. Implementing or
 * importing classes read these as plain int constants.
 */
package com.huawei.esn.protocol.msg.icp;

public interface EsnIcpConstantDef {
    
    /**
     * There are two success results, 200 and 210; the failure codes below start at 800.
     */
    public static final int SUCCESS = 200;
    
    public static final int CHARGE_END_SUCCESS = 210;
    
    /**
     * Failure results occupy 800 to 819, then 830 to 844 for conference resources, then 850. The
     * numbers between these blocks are unused.
     */
    public static final int ACCOUNT_INVALID = 800;
    
    public static final int BALANCE_NOT_ENOUGH = 801;
    
    public static final int BALANCE_EXPIRE = 802;
    
    public static final int NO_PASSPORT = 803;
    
    public static final int NO_PRESAVE = 804;
    
    public static final int PRESAVE_NOT_ENGOUGH = 805;
    
    public static final int PRESAVE_EXPIRE = 806;
    
    public static final int PRESAVE_TIME_NOT_ENOUGH = 807;
    
    public static final int NO_USER_SESSION = 808;
    
    public static final int INVALID_FEE_RATE_FLAG = 809;
    
    public static final int INVALID_REQUEST = 810;
    
    public static final int DUPLICATE_REQUEST = 811;
    
    public static final int ICP_NO_PRIVILEGE = 812;
    
    public static final int INPUT_PARAM_INVALID = 813;
    
    public static final int QUOTA_SCANTY = 814;
    
    public static final int UPDATE_DB_ERROR = 815;
    
    public static final int DB_EXCEPTION = 816;
    
    public static final int UNAVAILABLE_POLICY = 817;
    
    public static final int NO_ENOUGH_RESOURCE = 818;
    
    public static final int RESERVE_TIME_PERIOD_ERROR = 819;
    
    public static final int NOT_ENOUGH_COMFERENCE_FEE = 830;
    
    public static final int TOO_MUCH_CONFERENCE = 831;
    
    public static final int CONFERENCE_IS_NOT_EXIST = 832;
    
    public static final int CONFERENCE_PLACE_LESS_TWO = 833;
    
    public static final int INVALID_CONFERENCE_TYPE = 834;
    
    public static final int CONFERENCE_PLACE_IS_USED = 835;
    
    public static final int DUPLICATE_ISDN_NUMBER = 836;
    
    public static final int NO_ISDN_PORT = 837;
    
    public static final int NO_IP = 838;
    
    public static final int NO_MULTI_PIC__ENCODE_RES = 839;
    
    public static final int NO_MULTI_PIC_DECODE_RES = 840;
    
    public static final int NO_DATA_CONFERENCE_RES = 841;
    
    public static final int NO_RATE_RES = 842;
    
    public static final int NO_FAPU_RES = 843;
    
    public static final int NO_BOUND_RES = 844;
    
    public static final int CHARGE_TIME_OUT = 850;
    
    /**
     * A second failure block runs from 1000 to 1006 and is named for send, receive, length and
     * state errors.
     */
    public static final int NO_THIS_ISP = 1000;
    
    public static final int ILLEGULE_PARAM = 1001;
    
    public static final int SEND_MSG_FAIL = 1002;
    
    public static final int RECV_RESP_FAIL = 1003;
    
    public static final int RECV_NOTIFY_FAIL = 1004;
    
    public static final int RECV_NOTIFY_ILLEGULE_LEN = 1005;
    
    public static final int ERROR_STATE = 1006;
    
    /**
     * Each response type is 0x1000 plus its request type. ICP_CHARGE_REQ 2 pairs with 0x1002,
     * which is 4098, and ICP_EXTEND_CONF_REQ 10 pairs with 0x100A.
     */
    public static final int ICP_LOGIN_REQ = 1;
    public static final int ICP_LOGIN_RES = 0x1001;
    
    public static final int ICP_CHARGE_REQ = 2;
    public static final int ICP_CHARGE_RES = 0x1002;
    
    public static final int ICP_ACCOUNT_REQ = 3;
    public static final int ICP_ACCOUNT_RES = 0x1003;
    
    /**
     * ICP_NOTIFY, which is 4, has no response code, so 0x1004 is not defined here.
     */
    public static final int ICP_NOTIFY = 4;
    
    public static final int ICP_CREATE_CONF_REQ = 5;
    public static final int ICP_CREATE_CONF_RES = 0x1005;
    
    public static final int ICP_MOD_CONF_REQ = 6;
    public static final int ICP_MOD_CONF_RES = 0x1006;
    
    public static final int ICP_CANCEL_CONF_REQ = 7;
    public static final int ICP_CANCEL_CONF_RES = 0x1007;
    
    public static final int ICP_ADD_PART_REQ = 8;
    public static final int ICP_ADD_PART_RES = 0x1008;
    
    public static final int ICP_RMV_PART_REQ = 9;
    public static final int ICP_RMV_PART_RES = 0x1009;
    
    public static final int ICP_EXTEND_CONF_REQ = 10;
    public static final int ICP_EXTEND_CONF_RES = 0x100A;
    
    public static final int ICP_QUERY_CONF_REQ = 11;
    public static final int ICP_QUERY_CONF_RES = 0x100B;
    
    /**
     * These selectors reuse 1 and 2, the same values as ICP_LOGIN_REQ and ICP_CHARGE_REQ. They
     * also equal the private constants in ICPCharging and ItellinChargingRes.
     */
    public static final int CHARGING_BEGIN_RES = 1;
    public static final int CHARGING_CONTINUE_RES = 2;
    
    /**
     * The last report is marked 1 and a continuing report 0, unlike the 1-and-2 pairs around it.
     */
    public static final int LAST_CHARGE_REPORT = 1;
    public static final int CONTINUE_CHARGE_REPORT = 0;
    
    /**
     * Debit is 1 and credit is 2 for both requests and responses, so the request and response
     * constants of each kind are equal.
     */
    public static final int DIRECT_DEBIT_REQ = 1;
    public static final int DIRECT_CREDIT_REQ = 2;
    
    public static final int DIRECT_DEBIT_RES = 1;
    public static final int DIRECT_CREDIT_RES = 2;
}

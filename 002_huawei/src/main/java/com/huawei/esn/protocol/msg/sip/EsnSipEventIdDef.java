package com.huawei.esn.protocol.msg.sip;

import com.huawei.esn.protocol.msg.EsnMsgBaseIdMng;

/**
 * Each request id is odd, and its response is the next even number.
 */
public interface EsnSipEventIdDef extends EsnMsgBaseIdMng {

    /**
     * Create conference request
     */
    public static final int SIP_ESN_CREATE_CONF_REQ = 13001;

    /**
     * Create conference response
     */
    public static final int SIP_ESN_CREATE_CONF_RES = 13002;

    /**
     * Modifies the session description
     */
    public static final int SIP_ESN_MODIFY_CONF_REQ = 13003;
    /**
     * Modifies response
     */
    public static final int SIP_ESN_MODIFY_CONF_RES = 13004;

    /**
     * Cancel conference request
     */
    public static final int SIP_ESN_CANCEL_CONF_REQ = 13005;

    /**
     * Response ids are always the matching request id plus one, e.g. 13005 pairs with 13006.
     */
    public static final int SIP_ESN_CANCEL_CONF_RES = 13006;

    /**
     * Add a participant to a conference
     */
    public static final int SIP_ESN_ADDPARTICIPANT_REQ = 13007;

    public static final int SIP_ESN_ADDPARTICIPANT_RES = 13008;

    /**
     * Removes a participant from a conference
     */
    public static final int SIP_ESN_RMVPARTICIPANT_REQ = 13009;

    public static final int SIP_ESN_RMVPARTICIPANT_RES = 13010;

    /**
     * Queries conference information
     */
    public static final int SIP_ESN_QUERY_CONF_REQ = 13011;

    public static final int SIP_ESN_QUERY_CONF_RES = 13012;

    /**
     * Prolongs the conference time
     */
    public static final int SIP_ESN_EXTEND_CONF_REQ = 13013;

    public static final int SIP_ESN_EXTEND_CONF_RES = 13014;

    /**
     * MCU to return the conference result message to the server
     */
    public static final int SIP_MCU_RES = 13020;


    /**
     * SIP_MCU_RES and SIP_ESN_ACK fall outside the request/response pairing, and 13015 to 13019
     * are not used in this interface.
     */
    public static final int SIP_ESN_ACK = 13021;
}

/*
 * Fills in a response message for a request, using one of two result codes: SEND_MSG_FAIL when the
 * request could not be sent and RECV_RESP_FAIL otherwise. makeResp copies the request's sequence
 * number and ICP ID into the response header and picks the response type from the request type. It
 * then hands off to a private builder for that type. Charging and accounting requests pass through
 * a second switch on the subtype held in the request body. Each builder creates a new response
 * body and fills it from the static result field, so makeResp must set that field before any
 * builder runs.
 */
package com.huawei.itellin.icpproxy;

import com.huawei.esn.protocol.msg.icp.EsnIcpConstantDef;
import com.huawei.esn.protocol.msg.icp.ICPAccounting;
import com.huawei.esn.protocol.msg.icp.ICPCharging;
import com.huawei.esn.protocol.msg.icp.ItellinAccountingRes;
import com.huawei.esn.protocol.msg.icp.ItellinChargingBeginRes;
import com.huawei.esn.protocol.msg.icp.ItellinChargingContinueRes;
import com.huawei.esn.protocol.msg.icp.ItellinChargingRes;
import com.huawei.esn.protocol.msg.icp.ItellinDirectCreditRes;
import com.huawei.esn.protocol.msg.icp.ItellinDirectDebitRes;
import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.esn.protocol.msg.icp.ItellinReservationCloseRes;
import com.huawei.esn.protocol.msg.icp.ItellinReservationDebitRes;
import com.huawei.esn.protocol.msg.icp.ItellinReservationRes;
import com.huawei.esn.protocol.msg.sip.AddParticipantRes;
import com.huawei.esn.protocol.msg.sip.CancelConfRes;
import com.huawei.esn.protocol.msg.sip.CreateConfRes;
import com.huawei.esn.protocol.msg.sip.ExtendConfRes;
import com.huawei.esn.protocol.msg.sip.ModifyConfRes;
import com.huawei.esn.protocol.msg.sip.QueryConfRes;
import com.huawei.esn.protocol.msg.sip.RemoveParticipantRes;

// Builds the response message for a received request message
public class MakeResponseMsg implements ITELLIN_ICP_MESSAGE_TYPE,
        EsnIcpConstantDef, IMPORT_INFO {
    /**
     * Holds the result code that every builder writes into its response body. It is set at the
     * start of each makeResp call after the null check, and it keeps the value from the latest
     * call until the next one.
     */
    private static int result = 0;

    /**
     * Everything is reached through static methods, and the private constructor stops other
     * classes from creating instances.
     */
    private MakeResponseMsg() {
    }

    /**
     * Returns 1 when a typed body has been attached to response_msg and 0 otherwise. A null
     * request_msg returns 0 before result or response_msg is touched. An unknown request type,
     * charging subtype or accounting subtype also returns 0, but by then the command, seq and ICP
     * ID (and for charging or accounting also the response type) are already written to
     * response_msg.
     */
    public static int makeResp(ItellinICPMsg response_msg,
            ItellinICPMsg request_msg, int result_code) {
        if (request_msg == null)
            return 0;

        // a request that could not be sent is answered SEND_MSG_FAIL, any other failure RECV_RESP_FAIL
        if (result_code == SEND_MSG_ERROR)
            result = SEND_MSG_FAIL;
        else
            result = RECV_RESP_FAIL;

        // The header fields are copied from the request, so the response carries the same sequence
        // number and ICP ID as the request it answers.
        response_msg.setCommand(RESPONSE);
        response_msg.setSeq(request_msg.getSeq());
        response_msg.setIcpID(request_msg.getIcpID());

        // response type is the request type plus 0x1000
        switch (request_msg.getMsgType()) {
        // Charging and accounting must read the request body to choose the nested response object.
        // A 0 from the helper means the subtype was not recognised, and makeResp passes that 0
        // back.
        case CHARGING:
            response_msg.setMsgType(CHARGINGRESP);
            if (reponseCharging(response_msg, request_msg) == 0)
                return 0;
            break;
        case ACCOUNTING:
            response_msg.setMsgType(ACCOUNTINGRESP);
            if (reponseAccounting(response_msg, request_msg) == 0)
                return 0;
            break;

        // Conference requests need nothing from the request body, because each builder only wraps
        // the current result.
        case CREATECONF:
            response_msg.setMsgType(CREATECONFRESP);
            reponseCreateConf(response_msg);
            break;
        case MODIFYCONF:
            response_msg.setMsgType(MODIFYCONFRESP);
            reponseModifyConf(response_msg);
            break;
        case CANCELCONF:
            response_msg.setMsgType(CANCELCONFRESP);
            reponseCancelConf(response_msg);
            break;
        case ADDPARTICIPANT:
            response_msg.setMsgType(ADDPARTICIPANTRESP);
            reponseAddParticipant(response_msg);
            break;
        case REMOVEPARTICIPANT:
            response_msg.setMsgType(REMOVEPARTICIPANTRESP);
            reponseRemoveParticipant(response_msg);
            break;
        case EXTENDCONF:
            response_msg.setMsgType(EXTENDCONFRESP);
            reponseExtendConf(response_msg);
            break;
        case QUERYCONF:
            response_msg.setMsgType(QUERYCONFRESP);
            reponseQueryConf(response_msg);
            break;
        // An unrecognised request type leaves the response with its header set but with no new
        // message type and no body.
        default:
            return 0;
        }

        // Reached only after a type-specific body has been set on response_msg.
        return 1;
    }

    /**
     * The request body must be an ICPCharging, or the cast throws ClassCastException. The charging
     * type is copied into the response wrapper before the switch, so it is set even when the type
     * is rejected. Type 1 builds a begin response and type 2 a continue response; any other value
     * returns 0 without attaching a body.
     */
    private static int reponseCharging(ItellinICPMsg response_msg,
            ItellinICPMsg request_msg) {
        ItellinChargingRes charging_res = new ItellinChargingRes();
        ICPCharging charging = (ICPCharging) request_msg.getMsgBody();
        int chargingType = charging.getChargingType();
        charging_res.setChargingResType(chargingType);

        switch (chargingType) {

        case 1:
            reponseChargingBegin(charging_res);
            response_msg.setMsgBody(charging_res);
            break;
        case 2:
            reponseChargingContinue(charging_res);
            response_msg.setMsgBody(charging_res);
            break;
        default:
            return 0;
        }
        return 1;
    }

    /**
     * The request body must be an ICPAccounting. Types 1 to 5 map to reservation, reservation
     * debit, reservation close, direct debit and direct credit responses. The type is copied to
     * the wrapper first, and any other value returns 0 with no body attached to response_msg.
     */
    private static int reponseAccounting(ItellinICPMsg response_msg,
            ItellinICPMsg request_msg) {

        ItellinAccountingRes accounting_res = new ItellinAccountingRes();
        ICPAccounting accounting = (ICPAccounting) request_msg.getMsgBody();

        int accountingType = accounting.getAccountingType();
        accounting_res.setAccountingResType(accountingType);

        switch (accountingType) {
        case 1:
            reponseReservation(accounting_res);
            response_msg.setMsgBody(accounting_res);
            break;
        case 2:
            reponseReservationDebit(accounting_res);
            response_msg.setMsgBody(accounting_res);
            break;
        case 3:
            reponseReservationClose(accounting_res);
            response_msg.setMsgBody(accounting_res);
            break;
        case 4:
            reponseDirectDebit(accounting_res);
            response_msg.setMsgBody(accounting_res);
            break;
        case 5:
            reponseDirectCredit(accounting_res);
            response_msg.setMsgBody(accounting_res);
            break;
        default:
            return 0;
        }
        return 1;
    }

    /**
     * Each nested builder makes a new result object holding the static result and attaches it to
     * the charging or accounting wrapper. The calling method then sets that wrapper as the message
     * body.
     */
    private static void reponseChargingBegin(ItellinChargingRes charging_res) {
        ItellinChargingBeginRes charging_begin_res = new ItellinChargingBeginRes();
        charging_begin_res.setResult(result);
        charging_res.setChargingResObject(charging_begin_res);
    }

    private static void reponseChargingContinue(ItellinChargingRes charging_res) {
        ItellinChargingContinueRes charging_continue_res = new ItellinChargingContinueRes();
        charging_continue_res.setResult(result);
        charging_res.setChargingResObject(charging_continue_res);
    }

    private static void reponseReservation(ItellinAccountingRes accounting_res) {
        ItellinReservationRes reservation_res = new ItellinReservationRes();
        reservation_res.setResult(result);
        accounting_res.setAccountingResObject(reservation_res);
    }

    private static void reponseReservationDebit(
            ItellinAccountingRes accounting_res) {
        ItellinReservationDebitRes reservation_debit_res = new ItellinReservationDebitRes();
        reservation_debit_res.setResult(result);
        accounting_res.setAccountingResObject(reservation_debit_res);
    }

    private static void reponseReservationClose(
            ItellinAccountingRes accounting_res) {
        ItellinReservationCloseRes reservation_close_res = new ItellinReservationCloseRes();
        reservation_close_res.setResult(result);
        accounting_res.setAccountingResObject(reservation_close_res);
    }

    private static void reponseDirectDebit(ItellinAccountingRes accounting_res) {
        ItellinDirectDebitRes direct_debit_res = new ItellinDirectDebitRes();
        direct_debit_res.setResult(result);
        accounting_res.setAccountingResObject(direct_debit_res);
    }

    private static void reponseDirectCredit(ItellinAccountingRes accounting_res) {
        ItellinDirectCreditRes direct_credit_res = new ItellinDirectCreditRes();
        direct_credit_res.setResult(result);
        accounting_res.setAccountingResObject(direct_credit_res);
    }

    /**
     * Each conference builder puts its result object straight into the message body, with no
     * wrapper object in between.
     */
    private static void reponseCreateConf(ItellinICPMsg response_msg) {
        CreateConfRes create_conf_res = new CreateConfRes();
        create_conf_res.setResult(result);
        response_msg.setMsgBody(create_conf_res);
    }

    private static void reponseModifyConf(ItellinICPMsg response_msg) {
        ModifyConfRes modify_conf_res = new ModifyConfRes();
        modify_conf_res.setResult(result);
        response_msg.setMsgBody(modify_conf_res);
    }

    private static void reponseCancelConf(ItellinICPMsg response_msg) {
        CancelConfRes cancel_conf_res = new CancelConfRes();
        cancel_conf_res.setResult(result);
        response_msg.setMsgBody(cancel_conf_res);
    }

    private static void reponseAddParticipant(ItellinICPMsg response_msg) {
        AddParticipantRes add_participant_res = new AddParticipantRes();
        add_participant_res.setResult(result);
        response_msg.setMsgBody(add_participant_res);
    }

    private static void reponseRemoveParticipant(ItellinICPMsg response_msg) {
        RemoveParticipantRes remove_participant_res = new RemoveParticipantRes();
        remove_participant_res.setResult(result);
        response_msg.setMsgBody(remove_participant_res);
    }

    private static void reponseExtendConf(ItellinICPMsg response_msg) {
        ExtendConfRes extend_conf_res = new ExtendConfRes();
        extend_conf_res.setResult(result);
        response_msg.setMsgBody(extend_conf_res);
    }

    private static void reponseQueryConf(ItellinICPMsg response_msg) {
        QueryConfRes query_conf_res = new QueryConfRes();
        query_conf_res.setResult(result);
        response_msg.setMsgBody(query_conf_res);
    }
}

/*
 * Builds the reply to an incoming ICP request, filling every reply field with preset values from a
 * MsgInfo instead of computing them from the request. makeResponse copies the sequence number and
 * ICP id from the request, marks the message as a response, picks the matching response type and
 * then dispatches on the request type. Charging and accounting requests are split again by a
 * numeric subtype read from the request body. Each helper creates a response body, fills it from
 * MsgInfo and attaches it to the reply. Session ids for charging-begin and reservation replies
 * come from one static counter shared by all instances.
 */
package com.huawei.virtualesn;

import com.huawei.esn.protocol.msg.icp.Amount;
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
import com.huawei.esn.protocol.msg.sip.ConfInfo;
import com.huawei.esn.protocol.msg.sip.CreateConfRes;
import com.huawei.esn.protocol.msg.sip.ExtendConfRes;
import com.huawei.esn.protocol.msg.sip.ModifyConfRes;
import com.huawei.esn.protocol.msg.sip.QueryConfRes;
import com.huawei.esn.protocol.msg.sip.RemoveParticipantRes;

//响应ICP请求
public class MakeResponseMsg implements ITELLIN_ICP_MESSAGE_TYPE
{
    /**
     * Static, so every instance draws from the same sequence; it starts at 0 and only grows
     * through makeSessionId.
     */
    public static int sessionId = 0;
    
    //返回成功与失败
    public int makeResponse(ItellinICPMsg resICPMsg,ItellinICPMsg msg,MsgInfo msgInfo)
    {
        // A null request returns 0 before resICPMsg is touched, so the reply keeps whatever state
        // the caller gave it.
        if(msg == null)
            return 0;
        // The header is set before the type is checked, so even when the default branch returns 0
        // the reply already carries RESPONSE, the request's seq and the request's ICP id.
        resICPMsg.setCommand(RESPONSE);
        resICPMsg.setSeq(msg.getSeq());
        resICPMsg.setIcpID(msg.getIcpID());
        switch(msg.getMsgType())
        {
        case CHARGING:     //charging
            resICPMsg.setMsgType(CHARGINGRESP);     
            return reponseCharging(resICPMsg,msg,msgInfo);
        case ACCOUNTING:     //accounting
            resICPMsg.setMsgType(ACCOUNTINGRESP);
            return reponseAccounting(resICPMsg,msg,msgInfo);
        case CREATECONF:     //createConf
            resICPMsg.setMsgType(CREATECONFRESP);
            return reponseCreateConf(resICPMsg,msgInfo);
        case MODIFYCONF:     //modifyConf
            resICPMsg.setMsgType(MODIFYCONFRESP);
            return reponseModifyConf(resICPMsg,msgInfo);
        case CANCELCONF:     //cancelConf
            resICPMsg.setMsgType(CANCELCONFRESP);
            return reponseCancelConf(resICPMsg,msgInfo);
        case ADDPARTICIPANT:     //addParticipant
            resICPMsg.setMsgType(ADDPARTICIPANTRESP);
            return reponseAddParticipant(resICPMsg,msgInfo);
        case REMOVEPARTICIPANT:     //removeParticipant
            resICPMsg.setMsgType(REMOVEPARTICIPANTRESP);
            return reponseRemoveParticipant(resICPMsg,msgInfo);
        case EXTENDCONF:    //extendConf
            resICPMsg.setMsgType(EXTENDCONFRESP);
            return reponseExtendConf(resICPMsg,msgInfo);
        case QUERYCONF:    //queryConf
            resICPMsg.setMsgType(QUERYCONFRESP);
            return reponseQueryConf(resICPMsg,msgInfo);
        // Unknown request types get no response type and no body, and the caller sees 0.
        default:
            return 0;
        }
    }
    
    //创建session ID
    public synchronized int makeSessionId()
    {
        // Post-increment returns the old value, so the first call gives 0 and the next gives 1.
        return sessionId++;
    }
    
    //返回不同种类的charging
    private int reponseCharging(ItellinICPMsg resICPMsg,ItellinICPMsg msg,MsgInfo msgInfo)
    {
        ItellinChargingRes chargingRes = new ItellinChargingRes();
        // The cast throws ClassCastException if a CHARGING request carries a body that is not an
        // ICPCharging. The caller does not catch it.
        ICPCharging charging = (ICPCharging) msg.getMsgBody();
        int chargingType = charging.getChargingType();
        // The subtype is copied before the switch, so an unsupported subtype still leaves it on
        // chargingRes. That object is dropped, though, because it is never attached to the reply.
        chargingRes.setChargingResType(chargingType);
        switch(chargingType)
        {
        case 1:    //ChargingBegin
            reponseChargingBegin(chargingRes,msgInfo);
            resICPMsg.setMsgBody(chargingRes);
            break;
        case 2: //ChargingContinue
            reponseChargingContinue(chargingRes,msgInfo);
            resICPMsg.setMsgBody(chargingRes);
            break;
        // Subtypes other than 1 and 2 attach no body and return 0.
        default:
            return 0;
        }
        return 1;
    }
    
    //返回不同种类的accouting
    private int reponseAccounting(ItellinICPMsg resICPMsg,ItellinICPMsg msg,MsgInfo msgInfo)
    {
        ItellinAccountingRes accountingRes = new ItellinAccountingRes();
        // Throws ClassCastException if an ACCOUNTING request's body is not an ICPAccounting.
        ICPAccounting accounting = (ICPAccounting) msg.getMsgBody();
        int accountingType = accounting.getAccountingType();
        accountingRes.setAccountingResType(accountingType);
        switch(accountingType)
        {
        case 1:    //Reservation
            reponseReservation(accountingRes,msgInfo);
            resICPMsg.setMsgBody(accountingRes);
            break;
        case 2:    //ReservationDebit
            reponseReservationDebit(accountingRes,msgInfo);
            resICPMsg.setMsgBody(accountingRes);
            break;
        case 3:    //ReservationClose
            reponseReservationClose(accountingRes,msgInfo);
            resICPMsg.setMsgBody(accountingRes);
            break;
        case 4:    //DirectDebit
            reponseDirectDebit(accountingRes,msgInfo);
            resICPMsg.setMsgBody(accountingRes);
            break;
        case 5:    //DirectCredit
            reponseDirectCredit(accountingRes,msgInfo);
            resICPMsg.setMsgBody(accountingRes);
            break;
        default:
            return 0;
        }
        return 1;
    }
    
    //返回ChargingBegin
    private void reponseChargingBegin(ItellinChargingRes chargingRes,MsgInfo msgInfo)
    {
        ItellinChargingBeginRes chargingBeginRes = new ItellinChargingBeginRes();
        // Each charging-begin reply uses up one id from the shared counter.
        chargingBeginRes.setSessionId(makeSessionId());
        // The report interval and the result come straight from the loaded configuration. If a key
        // was absent or not a number, these values are -1.
        chargingBeginRes.setReportInternal(msgInfo.getChargingBeginResReportInternal());
        chargingBeginRes.setResult(msgInfo.getChargingBeginResResult());
        chargingRes.setChargingResObject(chargingBeginRes);
    }
    
    //返回ChargingContinue
    private void reponseChargingContinue(ItellinChargingRes chargingRes,MsgInfo msgInfo)
    {
        ItellinChargingContinueRes chargingContinue = new ItellinChargingContinueRes();
        chargingContinue.setResult(msgInfo.getChargingContinueResResult());
        chargingRes.setChargingResObject(chargingContinue);
    }
    
    //返回Reservation
    private void reponseReservation(ItellinAccountingRes accountingRes,MsgInfo msgInfo)
    {
        ItellinReservationRes reservation = new ItellinReservationRes();
 
        // The amount is stored as currency, number and exponent, all taken unchanged from MsgInfo.
        Amount reservedAmount = new Amount();
        reservedAmount.setCurrency(msgInfo.getReservedAmountCurrency());
        reservedAmount.setNumber(msgInfo.getReservedAmountNumber());
        reservedAmount.setExponent(msgInfo.getReservedAmountExponent());
        
        // Reservations take ids from the same counter as charging-begin replies, so the two kinds
        // of reply never get the same id.
        reservation.setSessionId(makeSessionId());
        reservation.setReservedAmount(reservedAmount);
        reservation.setResult(msgInfo.getReservationResResult());
        accountingRes.setAccountingResObject(reservation);
    }
    
    //返回ReservationDebit
    private void reponseReservationDebit(ItellinAccountingRes accountingRes,MsgInfo msgInfo)
    {
        ItellinReservationDebitRes reservationDebit = new ItellinReservationDebitRes();
        
        // The debited amount and the remaining amount are two separate Amount objects, each filled
        // from its own set of configured fields.
        Amount resevedDebitAmount = new Amount();
        resevedDebitAmount.setCurrency(msgInfo.getReservedDebitAmountCurrency());
        resevedDebitAmount.setNumber(msgInfo.getReservedDebitAmountNumber());
        resevedDebitAmount.setExponent(msgInfo.getReservedDebitAmountExponent());
        
        Amount resevedLeftAmount = new Amount();
        resevedLeftAmount.setCurrency(msgInfo.getReservedLeftAmountCurrency());
        resevedLeftAmount.setNumber(msgInfo.getReservedLeftAmountNumber());
        resevedLeftAmount.setExponent(msgInfo.getReservedLeftAmountExponent());
        
        reservationDebit.setDebitAmount(resevedDebitAmount);
        reservationDebit.setLeftAmount(resevedLeftAmount);
        // The time left is passed through without any check on its range.
        reservationDebit.setTimeLeft(msgInfo.getReservedDebitTimeLeft());
        reservationDebit.setResult(msgInfo.getReservationDebitResResult());
        accountingRes.setAccountingResObject(reservationDebit);
    }
    
    //返回Reservationclose
    private void reponseReservationClose(ItellinAccountingRes accountingRes,MsgInfo msgInfo)
    {
        ItellinReservationCloseRes reservatinClose = new ItellinReservationCloseRes();
        reservatinClose.setResult(msgInfo.getReservationCloseResResult());
        accountingRes.setAccountingResObject(reservatinClose);
    }
    
    //返回DirectDebit
    private void reponseDirectDebit(ItellinAccountingRes accountingRes,MsgInfo msgInfo)
    {
        ItellinDirectDebitRes directDebit = new ItellinDirectDebitRes();
        
        // Only the debit amount and the result are set. The direct-credit reply has a result and
        // nothing else.
        Amount directAmount = new Amount();
        directAmount.setCurrency(msgInfo.getDirectDebitAmountCurrency());
        directAmount.setNumber(msgInfo.getDirectDebitAmountNumber());
        directAmount.setExponent(msgInfo.getDirectDebitAmountExponent());
       
        directDebit.setDebitAmount(directAmount);
        directDebit.setResult(msgInfo.getDirectDebitResResult());
        accountingRes.setAccountingResObject(directDebit);
    }
    
    //返回DirectCredit
    private void reponseDirectCredit(ItellinAccountingRes accountingRes,MsgInfo msgInfo)
    {
        ItellinDirectCreditRes directCredit = new ItellinDirectCreditRes();
        directCredit.setResult(msgInfo.getDirectCreditResResult());
        accountingRes.setAccountingResObject(directCredit);
    }
    
    //返回createConf
    private int reponseCreateConf(ItellinICPMsg icpMsg,MsgInfo msgInfo)
    {
        CreateConfRes createConfRes = new CreateConfRes();
        createConfRes.setConfId(msgInfo.getCreateConfResConfId());
        createConfRes.setResult(msgInfo.getCreateConfResResult());
        icpMsg.setMsgBody(createConfRes);
        return 1;
    }
    
    //返回ModifyConf
    private int reponseModifyConf(ItellinICPMsg icpMsg,MsgInfo msgInfo)
    {
        ModifyConfRes modifyConfRes = new ModifyConfRes();
        modifyConfRes.setResult(msgInfo.getModifyConfResResult());
        icpMsg.setMsgBody(modifyConfRes);
        return 1;
    }
    
    //返回CancelConf
    private int reponseCancelConf(ItellinICPMsg icpMsg,MsgInfo msgInfo)
    {
        CancelConfRes cancelConfRes = new CancelConfRes();
        cancelConfRes.setResult(msgInfo.getCancelConfResResult());
        icpMsg.setMsgBody(cancelConfRes);
        return 1;
    }
    
    //返回AddParticipant
    private int reponseAddParticipant(ItellinICPMsg icpMsg,MsgInfo msgInfo)
    {
        AddParticipantRes addParticipantRes = new AddParticipantRes();
        addParticipantRes.setResult(msgInfo.getAddParticipantResResult());
        icpMsg.setMsgBody(addParticipantRes);
        return 1;
    }
    
    //返回RemoveParticipant
    private int reponseRemoveParticipant(ItellinICPMsg icpMsg,MsgInfo msgInfo)
    {
        RemoveParticipantRes removeParticipantRes = new RemoveParticipantRes();
        removeParticipantRes.setResult(msgInfo.getRemoveParticipantResResult());
        icpMsg.setMsgBody(removeParticipantRes);
        return 1;
    }
    
    //返回ExtendConf
    private int reponseExtendConf(ItellinICPMsg icpMsg,MsgInfo msgInfo)
    {
        ExtendConfRes extendConfRes = new ExtendConfRes();
        extendConfRes.setResult(msgInfo.getExtendConfResResult());
        icpMsg.setMsgBody(extendConfRes);
        return 1;
    }
    
    //返回queryConf
    private int reponseQueryConf(ItellinICPMsg icpMsg,MsgInfo msgInfo)
    {
        // The only conference reply with a nested object: a ConfInfo holding the id, status, site
        // count and site status list, all taken from configuration.
        QueryConfRes queryConfRes = new QueryConfRes();
        ConfInfo confInfo = new ConfInfo();
        confInfo.setConfId(msgInfo.getQueryConfResConfInfoConId());
        confInfo.setConfStatus(msgInfo.getQueryConfResConfInfoConfStatus());
        confInfo.setSiteCount(msgInfo.getQueryConfResConfInfoSiteCount());
        // The list is passed by reference from MsgInfo. Entries that were skipped while loading
        // stay null.
        confInfo.setSiteStatusList(msgInfo.getQueryConfResConfInfoSiteStatusList());
        queryConfRes.setConfInfo(confInfo);
        
        queryConfRes.setResult(msgInfo.getQueryConfResResult());
        icpMsg.setMsgBody(queryConfRes);
        return 1;
    }
}

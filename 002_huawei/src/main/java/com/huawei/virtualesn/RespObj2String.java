/*
 * Turns response messages received from the ESN side into multi-line text for logging, one "label
 * : value" line per field. printItellinMsgHead writes the header fields, then dispatches on the
 * message type to private helpers. For charging and accounting responses it dispatches again on a
 * nested sub-type. Each helper casts the body to the matching response class and appends to the
 * one StringBuffer passed down the chain. Every helper catches and discards its own exceptions, so
 * a body of an unexpected class or a null field cuts that section short but keeps whatever was
 * already appended.
 */
package com.huawei.virtualesn;

import com.huawei.esn.protocol.msg.icp.Amount;
import com.huawei.esn.protocol.msg.icp.ConsumeRecord;
import com.huawei.esn.protocol.msg.icp.ItellinAccountingRes;
import com.huawei.esn.protocol.msg.icp.ItellinChargingBeginRes;
import com.huawei.esn.protocol.msg.icp.ItellinChargingContinueRes;
import com.huawei.esn.protocol.msg.icp.ItellinChargingRes;
import com.huawei.esn.protocol.msg.icp.ItellinDirectCreditRes;
import com.huawei.esn.protocol.msg.icp.ItellinDirectDebitRes;
import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.esn.protocol.msg.icp.ItellinLoginRes;
import com.huawei.esn.protocol.msg.icp.ItellinNotify;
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
import com.huawei.esn.protocol.msg.sip.SiteStatus;

/**
 * The message-type constants used unqualified below, such as SHAKEHAND, LOGINRESP and
 * CREATECONFRESP, are inherited from the implemented interface; all methods are static.
 */
public class RespObj2String implements ITELLIN_ICP_MESSAGE_TYPE  
{
	/**
	 * Returns null for a null message or a handshake command, so callers must treat null as
	 * "nothing to log". Otherwise it returns the header block followed by whatever body lines the
	 * matching helper managed to append. A type with no case, for example a notify, yields the
	 * header alone.
	 */
	public static String printItellinMsgHead(ItellinICPMsg esn_msg)
	{
		if (esn_msg == null)
			return null;
		
		StringBuffer sb = new StringBuffer();
		
		// The check runs before anything is appended, so a handshake returns null exactly like a
		// null message and is never logged.
		if(esn_msg.getCommand() == SHAKEHAND)
			return null;
		
		sb.append("\r\nThe reponse message that received from Esn ");
		sb.append("\r\n" + "ItellinMsg.MSG_HEAD.command                                              : " + esn_msg.getCommand());
		sb.append("\r\n" + "ItellinMsg.MSG_HEAD.seq                                                  : " + esn_msg.getSeq());
		sb.append("\r\n" + "ItellinMsg.MSG_HEAD.time                                                 : " + esn_msg.getTimeStamp());
		sb.append("\r\n" + "ItellinMsg.MSG_HEAD.msg  type                                            : " + esn_msg.getMsgType());
		sb.append("\r\n" + "ItellinMsg.MSG_HEAD.icp id                                               : " + esn_msg.getIcpID());
		
		// Only the casts and getters inlined in the CHARGINGRESP and ACCOUNTINGRESP cases can
		// reach this catch, since each helper has its own. Whatever text was built before the
		// failure is still returned below.
		try
		{
			switch (esn_msg.getMsgType())
			{
			// login response
			case LOGINRESP:
				printLoginResp(sb, esn_msg);
				break;
				
	/***************     chargingType    ****************/
			case CHARGINGRESP:
				// A body that is not an ItellinChargingRes throws ClassCastException here, and a
				// null body throws NullPointerException on the next call. Both are swallowed by
				// the outer catch, leaving only the header lines.
				ItellinChargingRes charging_resp = (ItellinChargingRes) esn_msg.getMsgBody();
				int chargingType = 0;
				
				chargingType = charging_resp.getChargingResType();
				sb.append("\r\n" + "ItellinMsg.MSG_BODY.CHARGING_RESP.chargingResType                        : " + chargingType);
				
				// Only sub-types 1 (begin) and 2 (continue) add detail. Any other value, for
				// example 3, leaves just the chargingResType line with 3.
				switch (chargingType)
				{
				// charging begin
				case 1:
					printChargingBeginResp(sb, esn_msg);
					break;
				// charging continue
				case 2:
					printChargingContinueResp(sb, esn_msg);
					break;
				}
				break;
	/***************     accountingType    ****************/
			case ACCOUNTINGRESP:	
				int accountingType = 0;
				ItellinAccountingRes acounting_resp = (ItellinAccountingRes)esn_msg.getMsgBody();
				accountingType = acounting_resp.getAccountingResType();
				sb.append("\r\n" + "ItellinMsg.MSG_HEAD.ACCOUNTING_RESP.accountingResType                    : " + accountingType);
			
				// Sub-types 1 to 5 map to reservation, reservation debit, reservation close,
				// direct debit and direct credit. Any other value prints only the
				// accountingResType line.
				switch (accountingType)
				{
				// reservation
				case 1:
					printItellinReservationResp(sb, esn_msg);
					break;
				// reservation debit
				case 2:
					printItellinReservationDebitResp(sb, esn_msg);
					break;
				// reservation close
				case 3:
					printItellinReservationCloseResp(sb, esn_msg);
					break;
				// direct debit
				case 4:
					printItellinDirectDebitResp(sb, esn_msg);
					break;
				// direct credit
				case 5:
					printItellinDirectCreditResp(sb, esn_msg);	
					break;
				}
				break;
			// conference responses
			case CREATECONFRESP:
				printCreateConfResp(sb,esn_msg);
			    break;
			case MODIFYCONFRESP:
				printModifyConfResp(sb,esn_msg);
			    break;
			case CANCELCONFRESP:
				printCancelConfResp(sb,esn_msg);
			    break;
			case ADDPARTICIPANTRESP:
				printAddParticipantResp(sb,esn_msg);
			    break;
			case REMOVEPARTICIPANTRESP:
				printRemoveParticipantResp(sb,esn_msg);
				break;
		    case EXTENDCONFRESP:
		    	printExtendConfResp(sb,esn_msg);
		    	break;
		    case QUERYCONFRESP:
		    	printQueryConfResp(sb,esn_msg);
		    	break;
		    default:
		    	break;
		    	
			}     
		}catch (Exception e)
		{
		}
		// The text is returned even when a helper stopped partway, so a log may show a label with
		// no value after it.
		return sb.toString();
	}
	
    /**
     * If the body is not an ItellinLoginRes, the cast fails before any line is written and the
     * login section is empty.
     */
    private static void printLoginResp(StringBuffer sb, ItellinICPMsg esn_msg)
    {
        try
        {
            ItellinLoginRes itellinLoginRes;
            itellinLoginRes = (ItellinLoginRes) esn_msg.getMsgBody();
            sb.append("\r\n" + "ItellinMsg.MSG_HEAD.LOGIN_RESP.result                                    : " + itellinLoginRes.getResult());
            sb.append("\r\n" + "ItellinMsg.MSG_HEAD.LOGIN_RESP.version                                   : " + itellinLoginRes.getVersion());
        }
        catch (Exception e)
        {
        }        
    }
    
    /**
     * Two casts are needed: the message body to ItellinChargingRes, then its inner object to the
     * begin response. A mismatch at either cast adds nothing. A failure on a later getter keeps
     * the lines already appended.
     */
    private static void printChargingBeginResp(StringBuffer sb, ItellinICPMsg esn_msg)
    {
        try
        {
            ItellinChargingRes charging_resp = (ItellinChargingRes) esn_msg.getMsgBody();
            ItellinChargingBeginRes beginResp;
            beginResp = (ItellinChargingBeginRes) charging_resp.getChargingResObject();
            sb.append("\r\n" + "ItellinMsg.MSG_HEAD.CHARGING_BEGIN_RESP.sessionId                        : " + beginResp.getSessionId());
            sb.append("\r\n" + "ItellinMsg.MSG_HEAD.CHARGING_BEGIN_RESP.reportInternal                   : " + beginResp.getReportInternal());
            sb.append("\r\n" + "ItellinMsg.MSG_HEAD.CHARGING_BEGIN_RESP.result                           : " + beginResp.getResult());
        }
        catch (Exception e)
        {
        }
    }
	
	private static void printChargingContinueResp(StringBuffer sb,
			ItellinICPMsg esn_msg) {
		try
        {
            ItellinChargingRes charging_resp = (ItellinChargingRes) esn_msg.getMsgBody();
            ItellinChargingContinueRes continueResp = (ItellinChargingContinueRes)charging_resp.getChargingResObject();
            sb.append("\r\n" + "ItellinMsg.MSG_HEAD.CHARGING_CONTINUE_RESP.result                        : " + continueResp.getResult());
        }
        catch (Exception e)
        {
        }
		
	}
    /**
     * Appends three lines beneath a label line that the caller left with an empty value. A null
     * amount throws at the first getter, is caught, and appends nothing, so the label stands
     * alone.
     */
    private static void printAmount(StringBuffer sb, Amount amount)
    {
        try
        {
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.AMOUNT.currency                                      : " + amount.getCurrency());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.AMOUNT.number                                        : " + amount.getNumber());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.AMOUNT.exponent                                      : " + amount.getExponent());
        }
        catch (Exception e)
        {
        }
	}   
	
	private static void printItellinReservationResp(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		try
        {
            ItellinAccountingRes acounting_resp = (ItellinAccountingRes) esn_msg.getMsgBody();
            ItellinReservationRes reservationRes;
            reservationRes = (ItellinReservationRes) acounting_resp.getAccountingResObject();
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.RESERVATION_RESP.sessionId                           : " +
                               reservationRes.getSessionId());
            // The label is written with an empty value, and the amount's currency, number and
            // exponent follow on their own lines.
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.RESERVATION_RESP.reservedAmount                      : ");
                               printAmount(sb, reservationRes.getReservedAmount());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.RESERVATION_RESP.result                              : " +
                               reservationRes.getResult());
        }
        catch (Exception e)
        {
        }
	}
	
	/**
	 * Appends seven consume-record fields in a fixed order. A null record fails on the first
	 * getter and appends nothing.
	 */
	private static void printConsumeRecord(StringBuffer sb, ConsumeRecord consumeRecord)
	{
		try
        {
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.CONSUME_RECORD.serviceId                              : " +
                               consumeRecord.getServiceId());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.CONSUME_RECORD.serviceDesc                            : " + 
                               consumeRecord.getServiceDesc());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.CONSUME_RECORD.contentDesc                            : " +
            		           consumeRecord.getContentDesc());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.CONSUME_RECORD.startTime                              : " +
                               consumeRecord.getStartTime());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.CONSUME_RECORD.endTime                                : " +
                               consumeRecord.getEndTime());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.CONSUME_RECORD.volumn                                 : " +
                               consumeRecord.getVolumn());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.CONSUME_RECORD.reserved                               : " +
        		                              consumeRecord.getReserved());
        }
        catch (Exception e)
        {
        }
	}
	
	/**
	 * Two amounts are printed, each under its own empty-valued label. A null debit amount leaves
	 * its label bare but still lets the left amount and later fields print.
	 */
	private static void printItellinReservationDebitResp(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		try
        {
            ItellinAccountingRes acounting_resp = (ItellinAccountingRes) esn_msg.getMsgBody();
            ItellinReservationDebitRes debitRes;
            debitRes = (ItellinReservationDebitRes) acounting_resp.getAccountingResObject();
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.debitAmount                   : ");
                               printAmount(sb, debitRes.getDebitAmount());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.leftAmount                    : ");
            				   printAmount(sb, debitRes.getLeftAmount());	
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.timeLeft                      : " +
            		                          debitRes.getTimeLeft());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.result                        : " +
    		                                  debitRes.getResult());
        }
        catch (Exception e)
        {
        }
	}
	
	private static void printItellinReservationCloseResp(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		try
        {
			ItellinAccountingRes acounting_resp = (ItellinAccountingRes) esn_msg.getMsgBody();
            ItellinReservationCloseRes reservationCloseRes;
            reservationCloseRes = (ItellinReservationCloseRes) acounting_resp.getAccountingResObject();
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.RESERVATION_CLOSE_RESP.result                        : " +
                               reservationCloseRes.getResult());
        }
        catch (Exception e)
        {
        }	
	}
	
	private static void printItellinDirectDebitResp(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		try
        {
			ItellinAccountingRes acounting_resp = (ItellinAccountingRes) esn_msg.getMsgBody();
			ItellinDirectDebitRes directDebitRes;
			directDebitRes = (ItellinDirectDebitRes) acounting_resp.getAccountingResObject();
            // No label line precedes this amount, so its currency, number and exponent lines
            // follow directly after the accountingResType line.
            printAmount(sb, directDebitRes.getDebitAmount());
			sb.append("\r\n" + "ItellinMsg.MSG_BODY.DIRECT_DEBIT_RESP.result                             : " +
                               directDebitRes.getResult());
        }
        catch (Exception e)
        {
        }
	}
	
	private static void printItellinDirectCreditResp(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		try
        {
            ItellinAccountingRes acounting_resp = (ItellinAccountingRes) esn_msg.getMsgBody();
            ItellinDirectCreditRes directCreditRes;
            directCreditRes = (ItellinDirectCreditRes) acounting_resp.getAccountingResObject();
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.result                        : " +
                               directCreditRes.getResult());
        }
        catch (Exception e)
        {
        }	
	}
	
	/**
	 * Reads the body as an ItellinNotify and appends its userId and event lines. A body of another
	 * class adds nothing.
	 */
	private static void printItellinNotify(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		try
        {
            ItellinNotify notify;
            notify = (ItellinNotify) esn_msg.getMsgBody();
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.ITELLIN_NOTIFY.userId                                : " +
            		                          notify.getUserId());
            sb.append("\r\n" + "ItellinMsg.MSG_BODY.ITELLIN_NOTIFY.event                                 : " +
                                              notify.getEvent());
        }
        catch (Exception e)
        {
        }
	}
	/**
	 * Conference responses are cast directly from the message body, with no nested sub-type as in
	 * charging and accounting.
	 */
	private static void printCreateConfResp(StringBuffer sb,
			ItellinICPMsg esn_msg) {
		 try
	     {
	         CreateConfRes createConfRes = (CreateConfRes) esn_msg.getMsgBody();
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.CREATE_CONF_RESP.confId                              : " + createConfRes.getConfId());
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.CREATE_CONF_RESP.result                              : " + createConfRes.getResult());
	     }
	     catch (Exception e)
	     {
	     }
	}
	private static void printModifyConfResp(StringBuffer sb,
			ItellinICPMsg esn_msg) {
		 try
	     {
	         ModifyConfRes modifyConfRes = (ModifyConfRes) esn_msg.getMsgBody();
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.MODIFY_CONF_RESP.result                              : " + modifyConfRes.getResult());
	     }
	     catch (Exception e)
	     {
	     }
	}
	private static void printCancelConfResp(StringBuffer sb,
			ItellinICPMsg esn_msg) {
		 try
	     {
	         CancelConfRes cancelConfRes = (CancelConfRes) esn_msg.getMsgBody();
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.CANCEL_CONF_RESP.result                              : " + cancelConfRes.getResult());
	     }
	     catch (Exception e)
	     {
	     }
	}
	private static void printAddParticipantResp(StringBuffer sb,
			ItellinICPMsg esn_msg) {
		 try
	     {
	         AddParticipantRes addParticipantRes = (AddParticipantRes) esn_msg.getMsgBody();
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.ADD_PARTICIPANT_RESP.result                          : " + addParticipantRes.getResult());
	     }
	     catch (Exception e)
	     {
	     }
	}
	private static void printRemoveParticipantResp(StringBuffer sb,
			ItellinICPMsg esn_msg) {
		 try
	     {
	         RemoveParticipantRes removeParticipantRes = (RemoveParticipantRes) esn_msg.getMsgBody();
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.REMOVE_PARTICIPANT_RESP.result                       : " + removeParticipantRes.getResult());
	     }
	     catch (Exception e)
	     {
	     }
	}
	private static void printExtendConfResp(StringBuffer sb,
			ItellinICPMsg esn_msg) {
		 try
	     {
	         ExtendConfRes extendConfRes = (ExtendConfRes) esn_msg.getMsgBody();
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.EXTEND_CONF_RESP.result                              : " + extendConfRes.getResult());
	     }
	     catch (Exception e)
	     {
	     }
		
	}
	/**
	 * Conference info is printed before the result line. Because printConfInfo swallows its own
	 * failures, the result line is still appended even when the conference info is missing or
	 * broken.
	 */
	private static void printQueryConfResp(StringBuffer sb,
			ItellinICPMsg esn_msg) {
		 try
	     {
	         QueryConfRes queryConfRes = (QueryConfRes) esn_msg.getMsgBody();
	         printConfInfo(sb,queryConfRes);
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.QUERY_CONF_RESP.result                               : " + queryConfRes.getResult());
	     }
	     catch (Exception e)
	     {
	     }
	}
	/**
	 * The loop is driven by getSiteCount, not by the array length. With a count of 3 and an array
	 * of 2, two sites print, then the index error is caught and printing stops. A count of 0 or
	 * below prints no sites. A null array with a positive count stops at the first access.
	 */
	private static void printConfInfo(StringBuffer sb, QueryConfRes queryConfRes)
	{
		try
	     {
			ConfInfo conf = queryConfRes.getConfInfo();
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.confId                      : " + conf.getConfId());
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.status                      : " + conf.getConfStatus());
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.count                       : " + conf.getSiteCount());
	         int count = conf.getSiteCount();
	         // The empty-valued label is followed by two lines for each site.
	         sb.append("\r\n" + "ItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.siteStatus                  : ");
	        
	         SiteStatus[] siteStatusList = conf.getSiteStatusList();
	         for (int i = 0; i < count; i++)
	         {
	        	 // printSiteStatus catches a null element itself, so a null entry adds nothing and
	        	 // the loop moves on to the next site.
	        	 printSiteStatus(sb, siteStatusList[i]);
	         } 
	    }
	     catch (Exception e)
	     {
	     }
		return;
	}
	/**
	 * Appends the siteId and status lines for one site. A null site adds nothing.
	 */
	private static void printSiteStatus(StringBuffer sb, SiteStatus siteStatus) 
	{
		try
		{
		     sb.append("\r\n" + "ItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.siteStatus.siteId           : " + siteStatus.getSiteId());
		     sb.append("\r\n" + "ItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.siteStatus.status           : " + siteStatus.getStatus());
		}
		catch (Exception e)
		{
		}
		
	}

}

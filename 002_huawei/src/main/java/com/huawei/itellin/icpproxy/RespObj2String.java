/*
 * Turns a received ICP response message into multi-line text, one "label : value" pair per line,
 * each starting with CRLF. The public printItellinMsgHead writes the header fields, then picks a
 * private printer by message type. For charging and accounting responses it picks again by a
 * result-type code inside the body. Every printer appends to the one StringBuffer passed down, so
 * the text order follows the call order. Each printer swallows its own exceptions, so a failed
 * cast or a null field cuts that section short, keeps the lines already written, and still lets
 * the caller return the text.
 */
package com.huawei.itellin.icpproxy;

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
 * Implements the message-type interface so that constants such as SHAKEHAND, LOGINRESP and
 * ACCOUNTINGRESP can be used unqualified in the switch labels below.
 */
public class RespObj2String implements ITELLIN_ICP_MESSAGE_TYPE{

	/**
	 * Returns null for a null message or a shake-hand command; otherwise returns the header dump
	 * followed by whatever the type-specific printer managed to append. A message type with no
	 * matching case yields the header lines alone.
	 */
	public static String printItellinMsgHead(ItellinICPMsg esn_msg) {
		
		if (esn_msg == null)
			return null;
		
		// Each printer fills this single buffer, and it is converted to a String once at the end.
		StringBuffer sb = new StringBuffer();
		
		// a shake-hand is not printed
		if (esn_msg.getCommand() == SHAKEHAND)
		{
			return null;
		}
		
		// The header lines are written before the body is read, so a body that later fails to cast
		// still leaves a usable header in the result.
		sb.append("\r\nThe reponse message that received from Esn ");
		sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.command                                              : ").append(esn_msg.getCommand()).toString());
		sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.seq                                                  : ").append(esn_msg.getSeq()).toString());
		sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.time                                                 : ").append(esn_msg.getTimeStamp()).toString());
		sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.msg  type                                            : ").append(esn_msg.getMsgType()).toString());
		sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.icp id                                               : ").append(esn_msg.getIcpID()).toString());
		

		// This catch covers the casts made directly in the switch; a failure there drops the rest
		// of the body, but the header and any lines already written are still returned.
		try
		{
			
			switch(esn_msg.getMsgType())
			{
			case LOGINRESP: // login response
				printLoginResp(sb, esn_msg);
				break;
			case CHARGINGRESP: // charging response
			{
				// Result types 1 and 2 select the begin and continue printers. Any other value
				// prints only this type line; for example, 3 produces the chargingResType line and
				// nothing more for the body.
				int resType = 0;
				// The begin and continue printers cast the body again themselves, so this cast
				// only serves to read the result-type code.
				ItellinChargingRes itellinChargingRes = (ItellinChargingRes)esn_msg.getMsgBody();
				resType = itellinChargingRes.getChargingResType();
				sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CHARGING_RESP.chargingResType                        : ").append(resType).toString());
				switch(resType){
				case 1:
					printChargingBeginResp(sb, esn_msg);
					break;
				case 2:
					printChargingContinueResp(sb, esn_msg);
					break;
				}
				break;
				
			}
			case CREATECONFRESP:
				printCreateConfResp(sb, esn_msg);
				break;
			case MODIFYCONFRESP:
				printModifyConfResp(sb, esn_msg);
				break;
			case CANCELCONFRESP:
				printCancelConfResp(sb, esn_msg);
				break;
			case ADDPARTICIPANTRESP:
				printAddParticipantResp(sb, esn_msg);
				break;
			case REMOVEPARTICIPANTRESP:
				printRemoveParticipantResp(sb, esn_msg);
				break;
			case EXTENDCONFRESP:
				printExtendConfResp(sb, esn_msg);
				break;
			case QUERYCONFRESP:
				printQueryConfResp(sb, esn_msg);
				break;
			case ACCOUNTINGRESP: // accounting response
			{
				// Codes 1 to 5 map in turn to reservation, reservation debit, reservation close,
				// direct debit and direct credit. For example, 2 prints the debit and left
				// amounts, then timeLeft and result. An unknown code leaves only this type line.
				int resType = 0;
				ItellinAccountingRes itellinAccountingRes = (ItellinAccountingRes)esn_msg.getMsgBody();
				resType =  itellinAccountingRes.getAccountingResType();
				sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.ACCOUNTING_RESP.accountingResType                    : ").append(resType).toString());
				switch(resType){
				case 1:
					printItellinReservationResp(sb, esn_msg);
					break;
				case 2:
					printItellinReservationDebitResp(sb, esn_msg);
					break;
				case 3:
					printItellinReservationCloseResp(sb, esn_msg);
					break;
				case 4:
					printItellinDirectDebitResp(sb, esn_msg);
					break;
				case 5:
					printItellinDirectCreditResp(sb, esn_msg);
					break;
				}
				break;
			}
			}
		}
		catch(Exception ex)
		{
		}
		
		return sb.toString();
	}
	
	/**
	 * Prints the result and version of a login response; the body is cast to ItellinLoginRes, and
	 * a failed cast or null body writes neither line.
	 */
	private static  void printLoginResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{
			ItellinLoginRes itellinLoginRes = (ItellinLoginRes)esn_msg.getMsgBody();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.LOGIN_RESP.result                                    : ").append(itellinLoginRes.getResult()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.LOGIN_RESP.version                                   : ").append(itellinLoginRes.getVersion()).toString());

		}
		catch(Exception ex)
		{
		}
		
	
	}
	/**
	 * The charging body wraps a second object, and that inner object is cast to the begin-response
	 * type. The printer writes sessionId, reportInternal and result in that order.
	 */
	private static  void printChargingBeginResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{
			ItellinChargingRes itellinChargingRes = (ItellinChargingRes)esn_msg.getMsgBody();
			ItellinChargingBeginRes itellinChargingBeginRes = (ItellinChargingBeginRes)itellinChargingRes.getChargingResObject();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.CHARGING_BEGIN_RESP.sessionId                        : ").append(itellinChargingBeginRes.getSessionId()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.CHARGING_BEGIN_RESP.reportInternal                   : ").append(itellinChargingBeginRes.getReportInternal()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.CHARGING_BEGIN_RESP.result                           : ").append(itellinChargingBeginRes.getResult()).toString());

		}
		catch(Exception ex)
		{
		}
		
	
	}
	
	/**
	 * Same unwrap as the begin printer, but the inner object is cast to the continue-response type
	 * and only its result is printed.
	 */
	private static  void printChargingContinueResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{
			ItellinChargingRes itellinChargingRes = (ItellinChargingRes)esn_msg.getMsgBody();
			ItellinChargingContinueRes itellinChargingContinueRes = (ItellinChargingContinueRes)itellinChargingRes.getChargingResObject();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_HEAD.CHARGING_CONTINUE_RESP.result                        : ").append(itellinChargingContinueRes.getResult()).toString());

		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * Shared by the accounting printers. Callers write the amount's label first, so currency,
	 * number and exponent appear on the lines that follow it. A null amount throws on the first
	 * getter and is caught, leaving the label with no value lines.
	 */
	private static  void printAmount(StringBuffer sb, Amount amount){
		
		try
		{
			
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.AMOUNT.currency                                      : ").append(amount.getCurrency()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.AMOUNT.number                                        : ").append(amount.getNumber()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.AMOUNT.exponent                                      : ").append(amount.getExponent()).toString());

		}
		catch(Exception ex)
		{
		}
		
	
	}
	
	/**
	 * Prints sessionId, then the reserved amount under its own label, then result. If the amount
	 * is null, its printer fails on its own and stops there, while result is still written because
	 * printAmount keeps its exception to itself.
	 */
	private static  void printItellinReservationResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{
			ItellinAccountingRes itellinAccountingRes = (ItellinAccountingRes)esn_msg.getMsgBody();
			ItellinReservationRes itellinReservationRes = (ItellinReservationRes)itellinAccountingRes.getAccountingResObject();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.RESERVATION_RESP.sessionId                           : ").append(itellinReservationRes.getSessionId()).toString());
			sb.append("\r\nItellinMsg.MSG_BODY.RESERVATION_RESP.reservedAmount                      : ");
			printAmount(sb, itellinReservationRes.getReservedAmount());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.RESERVATION_RESP.result                              : ").append(itellinReservationRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * Writes each consume-record field on its own line; a null record writes nothing.
	 */
	private static  void printConsumeRecord(StringBuffer sb, ConsumeRecord consumeRecord){
		
		try
		{
			
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.serviceId                              : ").append(consumeRecord.getServiceId()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.serviceDesc                            : ").append(consumeRecord.getServiceDesc()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.contentDesc                            : ").append(consumeRecord.getContentDesc()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.startTime                              : ").append(consumeRecord.getStartTime()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.endTime                                : ").append(consumeRecord.getEndTime()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.volumn                                 : ").append(consumeRecord.getVolumn()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.reserved                               : ").append(consumeRecord.getReserved()).toString());
		}
		catch(Exception ex)
		{
		}
	}
	

	/**
	 * Prints the debit amount and the left amount, each through printAmount after its label, then
	 * timeLeft and result. A null amount only drops that amount's value lines.
	 */
	private static  void printItellinReservationDebitResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{
			ItellinAccountingRes itellinAccountingRes = (ItellinAccountingRes)esn_msg.getMsgBody();
			ItellinReservationDebitRes itellinReservationDebitRes = (ItellinReservationDebitRes)itellinAccountingRes.getAccountingResObject();
			sb.append("\r\nItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.debitAmount                   : ");
			printAmount(sb, itellinReservationDebitRes.getDebitAmount());
			sb.append("\r\nItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.leftAmount                    : ");
			printAmount(sb, itellinReservationDebitRes.getLeftAmount());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.timeLeft                      : ").append(itellinReservationDebitRes.getTimeLeft()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.result                        : ").append(itellinReservationDebitRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}

	}

	/**
	 * Prints only the result of a reservation-close response after unwrapping the accounting body.
	 */
	private static  void printItellinReservationCloseResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{
			ItellinAccountingRes itellinAccountingRes = (ItellinAccountingRes)esn_msg.getMsgBody();
			ItellinReservationCloseRes itellinReservationCloseRes = (ItellinReservationCloseRes)itellinAccountingRes.getAccountingResObject();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.RESERVATION_CLOSE_RESP.result                        : ").append(itellinReservationCloseRes.getResult()).toString());

		}
		catch(Exception ex)
		{
		}
	}
	

	/**
	 * Unwraps the accounting body as a direct-debit response, then prints the debit amount's
	 * fields followed by the result.
	 */
	private static  void printItellinDirectDebitResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{
			ItellinAccountingRes itellinAccountingRes = (ItellinAccountingRes)esn_msg.getMsgBody();
			ItellinDirectDebitRes itellinDirectDebitRes = (ItellinDirectDebitRes)itellinAccountingRes.getAccountingResObject();

			printAmount(sb, itellinDirectDebitRes.getDebitAmount());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.DIRECT_DEBIT_RESP.result                             : ").append(itellinDirectDebitRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}

	}

	/**
	 * Unwraps the accounting body as a direct-credit response and prints only its result.
	 */
	private static  void printItellinDirectCreditResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{
			ItellinAccountingRes itellinAccountingRes = (ItellinAccountingRes)esn_msg.getMsgBody();
			ItellinDirectCreditRes itellinDirectCreditRes = (ItellinDirectCreditRes)itellinAccountingRes.getAccountingResObject();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.result                        : ").append(itellinDirectCreditRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}

	}
	
	private static  void printItellinNotify(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{
			ItellinNotify itellinNotify = (ItellinNotify)esn_msg.getMsgBody();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.ITELLIN_NOTIFY.userId                                : ").append(itellinNotify.getUserId()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.ITELLIN_NOTIFY.event                                 : ").append(itellinNotify.getEvent()).toString());

		}
		catch(Exception ex)
		{
		}
	
	
	}	
	
	
	/**
	 * Conference responses are not wrapped: the message body is cast directly to the SIP response
	 * type. This printer writes confId, then result.
	 */
	private static  void printCreateConfResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{

			CreateConfRes createConfRes = (CreateConfRes)esn_msg.getMsgBody();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CREATE_CONF_RESP.confId                              : ").append(createConfRes.getConfId()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CREATE_CONF_RESP.result                              : ").append(createConfRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}
	}
	

	/**
	 * Prints only the result; the cast to ModifyConfRes must match the MODIFYCONFRESP case that
	 * routes here.
	 */
	private static  void printModifyConfResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{

			ModifyConfRes modifyConfRes = (ModifyConfRes)esn_msg.getMsgBody();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.MODIFY_CONF_RESP.result                              : ").append(modifyConfRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * Prints only the result of a cancel-conference response.
	 */
	private static  void printCancelConfResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{

			CancelConfRes cancelConfRes = (CancelConfRes)esn_msg.getMsgBody();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.CANCEL_CONF_RESP.result                              : ").append(cancelConfRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}
	}
	

	/**
	 * Prints only the result of an add-participant response.
	 */
	private static  void printAddParticipantResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{

			AddParticipantRes addParticipantRes = (AddParticipantRes)esn_msg.getMsgBody();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.ADD_PARTICIPANT_RESP.result                          : ").append(addParticipantRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}
	}
	
	/**
	 * Prints only the result of a remove-participant response.
	 */
	private static  void printRemoveParticipantResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{

			RemoveParticipantRes removeParticipantRes = (RemoveParticipantRes)esn_msg.getMsgBody();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.REMOVE_PARTICIPANT_RESP.result                       : ").append(removeParticipantRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}
	}
	
	/**
	 * Prints only the result of an extend-conference response.
	 */
	private static  void printExtendConfResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{

			ExtendConfRes extendConfRes = (ExtendConfRes)esn_msg.getMsgBody();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.EXTEND_CONF_RESP.result                              : ").append(extendConfRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}
	}
	
	/**
	 * The conference details come before the result line. Because printConfInfo catches its own
	 * errors, a missing conference info still lets result be printed.
	 */
	private static  void printQueryConfResp(StringBuffer sb, ItellinICPMsg esn_msg){
		
		try
		{

			QueryConfRes queryConfRes = (QueryConfRes)esn_msg.getMsgBody();
			printConfInfo(sb, queryConfRes);
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.result                               : ").append(queryConfRes.getResult()).toString());
		}
		catch(Exception ex)
		{
		}
	}
	/**
	 * Prints conference id, status and site count, then one siteId/status pair per site. A null
	 * ConfInfo throws on the first getter, so none of these lines appear.
	 */
	private static  void printConfInfo(StringBuffer sb,QueryConfRes queryConfRes){
		
		try
		{
			ConfInfo confInfo = queryConfRes.getConfInfo();
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.confId                      : ").append(confInfo.getConfId()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.status                      : ").append(confInfo.getConfStatus()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.count                       : ").append(confInfo.getSiteCount()).toString());

			// The loop bound comes from the reported site count, not from the array length. If the
			// count is 3 and the array holds 2 entries, two sites print, the third index throws,
			// and the catch ends the listing there. A null array throws at index 0 when the count
			// is positive, and a count of 0 prints only the siteStatus label.
			int count = confInfo.getSiteCount();
			sb.append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.siteStatus                  : ");
			SiteStatus[] siteStatusList = confInfo.getSiteStatusList();
			
			// Each entry goes through printSiteStatus, which catches its own errors, so a null
			// entry is skipped and the loop carries on to the next index.
			for(int i = 0 ; i< count ; i++)
			{
				printSiteStatus(sb, siteStatusList[i] );
			}

		}
		catch(Exception ex)
		{
		}
	}
	
	/**
	 * Writes one site's id and status; a null site writes nothing.
	 */
	private static  void printSiteStatus(StringBuffer sb,SiteStatus siteStatus){
		
		try
		{
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.siteStatus.siteId           : ").append(siteStatus.getSiteId()).toString());
			sb.append(new StringBuffer().append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.confInfo.siteStatus.status           : ").append(siteStatus.getStatus()).toString());
			
		}
		catch(Exception ex)
		{
		}
	}

}

package com.huawei.virtualesn;

import com.huawei.esn.protocol.msg.icp.Amount;
import com.huawei.esn.protocol.msg.icp.ConsumeRecord;
import com.huawei.esn.protocol.msg.icp.ICPAccounting;
import com.huawei.esn.protocol.msg.icp.ICPAccountingDirectCredit;
import com.huawei.esn.protocol.msg.icp.ICPAccountingDirectDebit;
import com.huawei.esn.protocol.msg.icp.ICPAccountingReservation;
import com.huawei.esn.protocol.msg.icp.ICPAccountingReservationClose;
import com.huawei.esn.protocol.msg.icp.ICPAccountingReservationDebit;
import com.huawei.esn.protocol.msg.icp.ICPCharging;
import com.huawei.esn.protocol.msg.icp.ICPChargingBegin;
import com.huawei.esn.protocol.msg.icp.ICPChargingContinue;
import com.huawei.esn.protocol.msg.icp.ICPLogin;
import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.esn.protocol.msg.sip.AddParticipant;
import com.huawei.esn.protocol.msg.sip.CancelConf;
import com.huawei.esn.protocol.msg.sip.ConfProperty;
import com.huawei.esn.protocol.msg.sip.CreateConf;
import com.huawei.esn.protocol.msg.sip.ExtendConf;
import com.huawei.esn.protocol.msg.sip.ModifyConf;
import com.huawei.esn.protocol.msg.sip.QueryConf;
import com.huawei.esn.protocol.msg.sip.RemoveParticipant;
import com.huawei.esn.protocol.msg.sip.SiteInfo;

/**
 * Builds a human-readable, multi-line dump of an ICP request message for logging. Implementing
 * ITELLIN_ICP_MESSAGE_TYPE lets the message and command constants be used unqualified in the
 * switch labels. Every line is prefixed with "\r\n", so a non-null result always begins with a
 * line break.
 */
public class ReqObj2String
	implements ITELLIN_ICP_MESSAGE_TYPE
{

	public ReqObj2String()
	{
	}

	 /**
	  * Returns null for a null message and for a SHAKEHAND command, so callers cannot tell these
	  * two cases apart by the result. Any other command returns at least the five head lines, even
	  * when the body cannot be printed.
	  */
	 public static String printICPMsgHead(ItellinICPMsg esn_msg)
	{
		if(esn_msg == null)
			return null;
		StringBuffer sb = new StringBuffer();
		// Handshake messages are left out of the dump entirely rather than printed with only a
		// head.
		if(esn_msg.getCommand() != SHAKEHAND)
		{
			sb.append("\r\nSend to ESN the request message");
			// Labels are padded with spaces so that the colons line up in one column. New labels
			// need the same width to keep the output aligned.
			sb.append((new StringBuffer("\r\nItellinMsg.MSG_HEAD.command                                              : ")).append(esn_msg.getCommand()).toString());
			sb.append((new StringBuffer("\r\nItellinMsg.MSG_HEAD.seq                                                  : ")).append(esn_msg.getSeq()).toString());
			sb.append((new StringBuffer("\r\nItellinMsg.MSG_HEAD.time                                                 : ")).append(esn_msg.getTimeStamp()).toString());
			sb.append((new StringBuffer("\r\nItellinMsg.MSG_HEAD.msg  type                                            : ")).append(esn_msg.getMsgType()).toString());
			sb.append((new StringBuffer("\r\nItellinMsg.MSG_HEAD.icp id                                               : ")).append(esn_msg.getIcpID()).toString());
			// Every body printer casts getMsgBody() to the class its message type implies and
			// reads nested objects without null checks. A ClassCastException, NullPointerException
			// or ArrayIndexOutOfBoundsException ends the body early. The head and any body lines
			// already appended are still returned.
			try
			{
				int type = 0;
				// ITELLINNOTIFY and any message type not listed here produce the head lines only.
				switch(esn_msg.getMsgType())
				{
				case LOGIN:
					printLogin(sb, esn_msg);
					break;

				case ACCOUNTING:
					type = 0;
					// Accounting and charging messages need a second level of dispatch. The
					// subtype number inside the body, not the message type, decides which printer
					// applies.
					ICPAccounting icpAccounting = (ICPAccounting)esn_msg.getMsgBody();
					// Only accounting types 1 to 5 have printers. Any other value prints no body.
					// Each printer casts getAccountingObject() to its own class, so the subtype
					// number and the object's class must agree.
					type = icpAccounting.getAccountingType();
					switch(type)
					{
					case 1:
						printICPReservation(sb, esn_msg);
						break;

					case 2:
						printICPReservationDebit(sb, esn_msg);
						break;

					case 3:
						printICPReservationClose(sb, esn_msg);
						break;

					case 4:
						printICPDirectDebit(sb, esn_msg);
						break;

					case 5:
						printICPDirectCredit(sb, esn_msg);
						break;
					}
					break;

				case CHARGING:
					type = 0;
					ICPCharging icpCharging = (ICPCharging)esn_msg.getMsgBody();
					// Only charging types 1 and 2 print a body. Type 3 and any other value fall
					// through to the same empty branch.
					type = icpCharging.getChargingType();
					switch(type)
					{
					case 1:
						printChargingBegin(sb, esn_msg);
						break;

					case 2:
						printChargingContinue(sb, esn_msg);
						break;

					case 3:
					default:
						break;
					}
					break;

				case CREATECONF:
					printCreateConf(sb, esn_msg);
					break;

				case MODIFYCONF:
					printModifyConf(sb, esn_msg);
					break;

				case CANCELCONF:
					printCancelConf(sb, esn_msg);
					break;

				case ADDPARTICIPANT:
					printAddParticipant(sb, esn_msg);
					break;

				case REMOVEPARTICIPANT:
					printRemoveConf(sb, esn_msg);
					break;

				case EXTENDCONF:
					printExtendConf(sb, esn_msg);
					break;

				case QUERYCONF:
					printQueryConf(sb, esn_msg);
					break;

				case ITELLINNOTIFY:
				default:
					break;
				}
			}
			catch(Exception exception) { }
			return sb.toString();
		} else
		{
			return null;
		}
	}

	 /**
	  * The body must be an ICPLogin. The password field is never read.
	  */
	 private static void printLogin(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ICPLogin icpLogin = (ICPLogin)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.LOGIN.icpID                                          : ")).append(icpLogin.getICPId()).toString());
		// A fixed mask is printed in place of the password, so the dump reveals neither its value
		// nor its length.
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.LOGIN.password                                       : ")).append("******").toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.LOGIN.currentVer                                     : ")).append(icpLogin.getCurrentVer()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.LOGIN.highVer                                        : ")).append(icpLogin.getHighVer()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.LOGIN.lowVer                                         : ")).append(icpLogin.getLowVer()).toString());
	}

	 private static void printChargingBegin(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ICPCharging icpCharging = (ICPCharging)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CHARGING.chargingType                                : ")).append(icpCharging.getChargingType()).toString());
		ICPChargingBegin icpChargingBegin = (ICPChargingBegin)icpCharging.getChargingObject();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CHARGING_BEGIN.userId                                : ")).append(icpChargingBegin.getUserId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CHARGING_BEGIN.serviceId                             : ")).append(icpChargingBegin.getServiceId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CHARGING_BEGIN.contentDes                            : ")).append(icpChargingBegin.getContentDes()).toString());
	}

	 private static void printChargingContinue(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ICPCharging icpCharging = (ICPCharging)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CHARGING.chargingType                                : ")).append(icpCharging.getChargingType()).toString());
		ICPChargingContinue icpChargingContinue = (ICPChargingContinue)icpCharging.getChargingObject();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CHARGING_CONTINUE.sessionId                          : ")).append(icpChargingContinue.getSessionId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CHARGING_CONTINUE.volumn                             : ")).append(icpChargingContinue.getVolumn()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CHARGING_CONTINUE.lastReport                         : ")).append(icpChargingContinue.getIsLastReport()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CHARGING_CONTINUE.endReason                          : ")).append(icpChargingContinue.getEndReason()).toString());
	}

	 /**
	  * Prints currency, number and exponent as three separate raw fields. No combined value is
	  * computed here. The AMOUNT prefix is the same wherever an amount is nested, so only the
	  * header line written just before the call tells which amount follows.
	  */
	 private static void printAmount(StringBuffer sb, Amount amount)
	{
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.AMOUNT.currency                                      : ")).append(amount.getCurrency()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.AMOUNT.number                                        : ")).append(amount.getNumber()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.AMOUNT.exponent                                      : ")).append(amount.getExponent()).toString());
	}

	 private static void printICPReservation(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ICPAccounting icpAccounting = (ICPAccounting)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING.accountingType                         : ")).append(icpAccounting.getAccountingType()).toString());
		ICPAccountingReservation icpAccountingReservation = (ICPAccountingReservation)icpAccounting.getAccountingObject();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION.userId                     : ")).append(icpAccountingReservation.getUserId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION.serviceId                  : ")).append(icpAccountingReservation.getServiceId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION.startTime                  : ")).append(icpAccountingReservation.getStartTime()).toString());
		// This header has no value of its own. The AMOUNT lines from printAmount that follow
		// belong to it. That is why each header must be appended before its printAmount call.
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION.preferredAmount            : ")).toString());
		printAmount(sb, icpAccountingReservation.getPreferredAmount());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION.minimunAmount              : ")).toString());
		printAmount(sb, icpAccountingReservation.getMinimunAmount());
	}

	 /**
	  * Appends the record's fields under a shared CONSUME_RECORD prefix. The caller writes the
	  * header that says which record this is.
	  */
	 private static void printConsumeRecord(StringBuffer sb, ConsumeRecord consumeRecord)
	{
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.serviceId                             : ")).append(consumeRecord.getServiceId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.serviceDesc                           : ")).append(consumeRecord.getServiceDesc()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.contentDesc                           : ")).append(consumeRecord.getContentDesc()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.startTime                             : ")).append(consumeRecord.getStartTime()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.endTime                               : ")).append(consumeRecord.getEndTime()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.volumn                                : ")).append(consumeRecord.getVolumn()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONSUME_RECORD.reserved                              : ")).append(consumeRecord.getReserved()).toString());
	}

	 private static void printICPReservationDebit(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ICPAccounting icpAccounting = (ICPAccounting)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING.accountingType                         : ")).append(icpAccounting.getAccountingType()).toString());
		ICPAccountingReservationDebit icpAccountingReservationDebit = (ICPAccountingReservationDebit)icpAccounting.getAccountingObject();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION_DEBIT.sessionId            : ")).append(icpAccountingReservationDebit.getSessionId()).toString());
		// The header comes first, then the nested record and the amount. Reordering these calls
		// would attach the nested lines to the wrong header.
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION_DEBIT.consumeRecord        : ")).toString());
		printConsumeRecord(sb, icpAccountingReservationDebit.getConsumeRec());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION_DEBIT.amount               : ")).toString());
		printAmount(sb, icpAccountingReservationDebit.getAmount());
		// The close-reservation flag is written on two lines, first with a short label and then
		// with the full aligned label.
		sb.append((new StringBuffer("\r\nis close reservation  ")).append(icpAccountingReservationDebit.getIsCloseReservation()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION_DEBIT.isCloseReservation   : ")).append(icpAccountingReservationDebit.getIsCloseReservation()).toString());
	}

	 private static void printICPReservationClose(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ICPAccounting icpAccounting = (ICPAccounting)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING.accountingType                         : ")).append(icpAccounting.getAccountingType()).toString());
		ICPAccountingReservationClose icpAccountingReservationClose = (ICPAccountingReservationClose)icpAccounting.getAccountingObject();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_RESERVATION_CLOSE.sessionId            : ")).append(icpAccountingReservationClose.getSessionId()).toString());
	}

	 private static void printICPDirectDebit(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ICPAccounting icpAccounting = (ICPAccounting)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING.accountingType                         : ")).append(icpAccounting.getAccountingType()).toString());
		ICPAccountingDirectDebit icpAccountingDirectDebit = (ICPAccountingDirectDebit)icpAccounting.getAccountingObject();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_DIRECT_DEBIT.userId                    : ")).append(icpAccountingDirectDebit.getUserId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_DIRECT_DEBIT.serviceId                 : ")).append(icpAccountingDirectDebit.getServiceId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_DIRECT_DEBIT.consumeRecord             : ")).toString());
		printConsumeRecord(sb, icpAccountingDirectDebit.getConsumeRecord());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_DIRECT_DEBIT.consumeAmount             : ")).toString());
		printAmount(sb, icpAccountingDirectDebit.getConsumeAmount());
		// IForce is written on two lines, first with the full aligned label and then with a short
		// one.
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_DIRECT_DEBIT.IForce                    : ")).append(icpAccountingDirectDebit.getIForce()).toString());
		sb.append((new StringBuffer("\r\nIForce    ")).append(icpAccountingDirectDebit.getIForce()).toString());
	}

	 private static void printICPDirectCredit(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ICPAccounting icpAccounting = (ICPAccounting)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING.accountingType                         : ")).append(icpAccounting.getAccountingType()).toString());
		ICPAccountingDirectCredit icpAccountingDirectCredit = (ICPAccountingDirectCredit)icpAccounting.getAccountingObject();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_DIRECT_CREDIT.userId                   : ")).append(icpAccountingDirectCredit.getUserId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_DIRECT_CREBIT.serviceId                : ")).append(icpAccountingDirectCredit.getServiceId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_DIRECT_CREBIT.consumeRecord            : ")).toString());
		printConsumeRecord(sb, icpAccountingDirectCredit.getConsumeRecord());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ICPACCOUNTING_DIRECT_CREBIT.creditAmount             : ")).toString());
		printAmount(sb, icpAccountingDirectCredit.getCreditAmount());
	}

	 /**
	  * Shared by CREATE_CONF and MODIFY_CONF. The preceding header line identifies which message
	  * the properties belong to.
	  */
	 private static void printConfProperty(StringBuffer sb, ConfProperty confProperty)
	{
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONF_PROPERTY.chairSiteId                            : ")).append(confProperty.getChairSiteId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONF_PROPERTY.confName                               : ")).append(confProperty.getConfName()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONF_PROPERTY.startTime                              : ")).append(confProperty.getStartTime()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONF_PROPERTY.endTime                                : ")).append(confProperty.getEndTime()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONF_PROPERTY.isVideoConf                            : ")).append(confProperty.getIsVideoConf()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONF_PROPERTY.multPicNum                             : ")).append(confProperty.getMultPicNum()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONF_PROPERTY.isDataConf                             : ")).append(confProperty.getIsDataConf()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONF_PROPERTY.isStreamConf                           : ")).append(confProperty.getIsStreamConf()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CONF_PROPERTY.account                                : ")).append(confProperty.getAccount()).toString());
	}

	 private static void printSiteInfo(StringBuffer sb, SiteInfo siteInfo)
	{
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.SITE_INFO.siteId                                     : ")).append(siteInfo.getSiteId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.SITE_INFO.siteRate                                   : ")).append(siteInfo.getSiteRate()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.SITE_INFO.account                                    : ")).append(siteInfo.getAccount()).toString());
	}

	 private static void printCreateConf(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		CreateConf createConf = (CreateConf)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CREATE_CONF.confProperty                             : ")).toString());
		printConfProperty(sb, createConf.getConfProperty());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CREATE_CONF.siteCount                                : ")).append(createConf.getSiteCount()).toString());
		// The loop bound comes from siteCount, not from the array length. A count of zero prints
		// only the list header. A count above the array length throws part-way through, and the
		// catch in printICPMsgHead absorbs it. A count below the array length leaves the extra
		// entries unprinted.
		int num = createConf.getSiteCount();
		SiteInfo siteInfo[] = createConf.getSiteInfoList();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CREATE_CONF.siteInfoList                             : ")).toString());
		for(int i = 0; i < num; i++)
			printSiteInfo(sb, siteInfo[i]);

	}

	 private static void printModifyConf(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ModifyConf modifyConf = (ModifyConf)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.MODIFY_CONF.confId                                   : ")).append(modifyConf.getConfId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.MODIFY_CONF.confProperty                             : ")).toString());
		printConfProperty(sb, modifyConf.getConfProperty());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.MODIFY_CONF.siteCount                                : ")).append(modifyConf.getSiteCount()).toString());
		// The site count bounds the loop here the same way as in printCreateConf, and a mismatch
		// with the array behaves the same.
		int num = modifyConf.getSiteCount();
		SiteInfo siteInfo[] = modifyConf.getSiteInfoList();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.MODIFY_CONF.siteInfoList                             : ")).toString());
		for(int i = 0; i < num; i++)
			printSiteInfo(sb, siteInfo[i]);

	}

	 private static void printCancelConf(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		CancelConf cancelConf = (CancelConf)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.CANCEL_CONF.confId                                   : ")).append(cancelConf.getConfId()).toString());
	}

	 private static void printAddParticipant(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		AddParticipant addParticipant = (AddParticipant)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ADD_PARTICIPANT.confId                               : ")).append(addParticipant.getConfId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ADD_PARTICIPANT.siteCount                            : ")).append(addParticipant.getSiteCount()).toString());
		// The site count bounds the loop here the same way as in printCreateConf, and a mismatch
		// with the array behaves the same.
		int num = addParticipant.getSiteCount();
		SiteInfo siteInfo[] = addParticipant.getSiteInfoList();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.ADD_PARTICIPANT.siteInfoList                         : ")).toString());
		for(int i = 0; i < num; i++)
			printSiteInfo(sb, siteInfo[i]);

	}

	 /**
	  * Prints a RemoveParticipant body. Sites are listed only by id, with no SiteInfo details.
	  */
	 private static void printRemoveConf(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		RemoveParticipant removeParticipant = (RemoveParticipant)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.REMOVE_PARTICIPANT.confId                            : ")).append(removeParticipant.getConfId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.REMOVE_PARTICIPANT.siteCount                         : ")).append(removeParticipant.getSiteCount()).toString());
		// siteCount bounds the loop, so a count larger than the id array stops the dump with an
		// index exception.
		int num = removeParticipant.getSiteCount();
		String siteId[] = removeParticipant.getSiteIdList();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.REMOVE_PARTICIPANT.siteIdList                        : ")).toString());
		for(int i = 0; i < num; i++)
			sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.REMOVE_PARTICIPANT.siteId                          ")).append(i + 1).append("   : ").append(siteId[i]).toString());

	}

	 private static void printExtendConf(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		ExtendConf extendConf = (ExtendConf)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.EXTEND_CONF.confId                                   : ")).append(extendConf.getConfId()).toString());
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.EXTEND_CONF.time                                     : ")).append(extendConf.getTime()).toString());
	}

	 private static void printQueryConf(StringBuffer sb, ItellinICPMsg esn_msg)
	{
		QueryConf queryConf = (QueryConf)esn_msg.getMsgBody();
		sb.append((new StringBuffer("\r\nItellinMsg.MSG_BODY.QUERY_CONF.confId                                    : ")).append(queryConf.getConfId()).toString());
	}
}

/*
 * Converts message objects to and from a fixed-layout binary frame of 4-byte integers, NUL-padded
 * GB2312 text fields and 24-byte date strings. Outgoing, ESN2ICP sizes the frame with
 * msgType2contentLen, writes the header with writeIcpMsghead, then lets writeIcpMsgbody pick one
 * writer per message type, all on one DataOutputStream. Incoming, ICP2ESN reads the header with
 * writeEsnMsghead, then writeEsnMsgbody picks a reader by the parsed type; each reader takes an
 * offset and returns the next one. Writers return 1 or 0, readers return an offset or 0, and
 * callers check that value. The class holds no state.
 */
package com.huawei.itellin.icpproxy;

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
import com.huawei.esn.protocol.msg.icp.ItellinAccountingRes;
import com.huawei.esn.protocol.msg.icp.ItellinChargingBeginRes;
import com.huawei.esn.protocol.msg.icp.ItellinChargingContinueRes;
import com.huawei.esn.protocol.msg.icp.ItellinChargingRes;
import com.huawei.esn.protocol.msg.icp.ItellinDirectCreditRes;
import com.huawei.esn.protocol.msg.icp.ItellinDirectDebitRes;
import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.esn.protocol.msg.icp.ItellinNotify;
import com.huawei.esn.protocol.msg.icp.ItellinReservationCloseRes;
import com.huawei.esn.protocol.msg.icp.ItellinReservationDebitRes;
import com.huawei.esn.protocol.msg.icp.ItellinReservationRes;
import com.huawei.esn.protocol.msg.sip.AddParticipant;
import com.huawei.esn.protocol.msg.sip.AddParticipantRes;
import com.huawei.esn.protocol.msg.sip.CancelConf;
import com.huawei.esn.protocol.msg.sip.CancelConfRes;
import com.huawei.esn.protocol.msg.sip.ConfInfo;
import com.huawei.esn.protocol.msg.sip.ConfProperty;
import com.huawei.esn.protocol.msg.sip.CreateConf;
import com.huawei.esn.protocol.msg.sip.CreateConfRes;
import com.huawei.esn.protocol.msg.sip.ExtendConf;
import com.huawei.esn.protocol.msg.sip.ExtendConfRes;
import com.huawei.esn.protocol.msg.sip.ModifyConf;
import com.huawei.esn.protocol.msg.sip.ModifyConfRes;
import com.huawei.esn.protocol.msg.sip.QueryConf;
import com.huawei.esn.protocol.msg.sip.QueryConfRes;
import com.huawei.esn.protocol.msg.sip.RemoveParticipant;
import com.huawei.esn.protocol.msg.sip.RemoveParticipantRes;
import com.huawei.esn.protocol.msg.sip.SiteInfo;
import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * Holds only static conversion methods; the three implemented interfaces supply the message-type
 * codes such as CHARGINGRESP and QUERYCONF, the IS_NOTIFY marker and SEQ_NOTIFY sequence,
 * MSG_HEAD_LEN and the *_LEN body sizes used throughout.
 */
public class Translator implements ITELLIN_ICP_MESSAGE_TYPE, IMPORT_INFO, MSG_LEN
{
    /**
     * Every method is static, so no instance is needed; the protected constructor limits creation
     * to this package and subclasses.
     */
    protected Translator()
    {
    }
  
    /**
     * Builds the outgoing byte frame for esn_msg, or returns null when the type is unsupported or
     * any write step fails. The header carries the chosen sequence number and isp_id; the body
     * layout depends on the message type and, for two types, on a nested result type.
     */
    public static byte[] ESN2ICP(ItellinICPMsg esn_msg, int is_notify, int icpapp_seq, int isp_id)
    {
        // msgType2contentLen returns -1 for a null message, an unknown type or an unknown nested
        // result type, so size falls below MSG_HEAD_LEN and null is returned before any stream
        // work. Example: a CHARGINGRESP whose result type is 3 yields -1 and therefore null.
        int size = MSG_HEAD_LEN + msgType2contentLen(esn_msg);
    	if (size < MSG_HEAD_LEN)
    	{
    	    return null;
    	}
    	
    	byte[] icpMsg = new byte[size];
    	ByteArrayOutputStream bos = new ByteArrayOutputStream(size);
    	DataOutputStream my_data = new DataOutputStream(bos);
    	
    	// Notify frames do not echo the caller's sequence: when is_notify equals IS_NOTIFY the
    	// header gets SEQ_NOTIFY instead of icpapp_seq.
    	int num = icpapp_seq;
    	if(is_notify==IS_NOTIFY)
    	{
    		num = SEQ_NOTIFY;
    	}
    	// The header must go first because the body follows it directly in the same stream; a
    	// failed header skips the body and leaves the result null.
    	if(writeIcpMsghead(esn_msg, my_data, num, isp_id)!=1)
    	{
    	    icpMsg = null;
    	}
    	else
    	{
    		if(writeIcpMsgbody(my_data, esn_msg)!=1)
    		{
    		    icpMsg = null;
    		}
    		else
    		{
    		    // The frame is taken from the stream, so its length is the number of bytes
    		    // actually written rather than the precomputed size.
    		    icpMsg = bos.toByteArray();
    		}
    	}
    	
    	// The stream is closed on every path, success or failure; an exception here is only logged
    	// and does not change the returned frame.
    	try
    	{
            my_data.close();
        }
        catch(Exception e)
        {
            Log.writeLog(Exception2String.make(e), "Translator", "ESN2ICP", EsnLogLevel.OFF);
        }
    	return icpMsg;
    }
    /**
     * Parses icp_msg into esn_msg and returns the offset just past the last field read, or 0 when
     * the buffer is null, shorter than MSG_HEAD_LEN, or any header or body field is invalid.
     * esn_seq becomes the message sequence in place of the value carried in the frame. Callers
     * must treat 0 as failure; esn_msg may already be partly filled then.
     */
    public static int ICP2ESN(byte[] icp_msg, int esn_seq, ItellinICPMsg esn_msg)
    {
        int currentPosition = 0;
    	if(icp_msg!=null)
    	{
    	    int len = icp_msg.length;
    	    if(len>=MSG_HEAD_LEN)
    	    {
    	        // The body reader dispatches on the message type that writeEsnMsghead stores in
    	        // esn_msg, so the header must be parsed first, and the body is read only when the
    	        // header returned a positive offset.
    	        currentPosition = writeEsnMsghead(esn_msg, icp_msg, esn_seq, currentPosition);
    		if (currentPosition>0)
    		{
    		    currentPosition = writeEsnMsgbody(icp_msg, esn_msg, currentPosition);
    		}
	    }
    	}
    	return currentPosition;
    }
    /**
     * Writes the frame header: command, sequence, isp_id and message type as 4-byte big-endian
     * integers, the time text from date2Str, and the body length. Returns 1 on success and 0 after
     * logging any exception.
     */
    private static int writeIcpMsghead(ItellinICPMsg esn_msg, DataOutputStream msg_head, int msgSeq, int isp_id)
    {
    	int ret = 1;
    	try
    	{
    	    msg_head.writeInt(esn_msg.getCommand());
    	    msg_head.writeInt(msgSeq);
    	    msg_head.writeInt(isp_id);//icp msg head in partnerId
    	    msg_head.writeInt(esn_msg.getMsgType());//msg type
    	    long time_stamp = esn_msg.getTimeStamp();
    	    // writeBytes keeps only the low byte of each character, which suffices for the ASCII
    	    // digits and separators date2Str emits; a four-digit year gives exactly 24 bytes, the
    	    // width writeEsnMsghead reads back.
    	    String strTime = date2Str(time_stamp);
    	    msg_head.writeBytes(strTime);//time stamp
    	    // The length is recomputed from the same message, so it equals the value ESN2ICP used
    	    // to size the frame; for QUERYCONFRESP it grows with the site count.
    	    int contentLen = msgType2contentLen(esn_msg);
    	    msg_head.writeInt(contentLen);
    	}
    	catch(Exception e)
    	{
    	    Log.writeLog(Exception2String.make(e), "Translator", "writeIcpMsghead", EsnLogLevel.OFF);
    	    ret = 0;
    	}
    	return ret;
    }
    /**
     * Writes the body for the message's type and returns 1 only when a matching writer succeeded;
     * an unknown type, an unknown nested result type or a null body object gives 0. Any exception,
     * including a failed cast when the body class does not match the type, is caught and also
     * gives 0.
     */
    private static int writeIcpMsgbody(DataOutputStream msg_body,ItellinICPMsg esnMsg)
    { 
    	int ret=0;
    	try
    	{
    		int msgType = esnMsg.getMsgType();
    		int resType = 0;
    	  	switch(msgType)
    	  	{
    	  		case CHARGINGRESP:  		
    				ItellinChargingRes itellinChargingRes = (ItellinChargingRes)esnMsg.getMsgBody();
    				// The nested result type is written ahead of its fields so the receiver can
    				// tell which layout follows: 1 selects the begin layout, 2 the continue
    				// layout. It is written even when the nested object is null, but the method
    				// then still returns 0.
    				msg_body.writeInt(itellinChargingRes.getChargingResType());	
    			  	resType = itellinChargingRes.getChargingResType();
    			  	switch (resType)
                    		{
                    			case 1:
                    		  		ItellinChargingBeginRes itellinChargingBeginRes = (ItellinChargingBeginRes)itellinChargingRes.getChargingResObject();
                    		  		if ((itellinChargingBeginRes!=null) && wrChargeBeginResp(msg_body, itellinChargingBeginRes) == 1 )
                    			  		ret = 1;
                    		  		break;	
                    			case 2:
                    		  		ItellinChargingContinueRes  itellinChargingContinueRes = (ItellinChargingContinueRes )itellinChargingRes.getChargingResObject();
                    		  		if((itellinChargingContinueRes!=null) && wrChargeContinueResp(msg_body, itellinChargingContinueRes) == 1 )
                                      			ret = 1;
                                      		break;	
                    		 	 default:
                    		  		break;	
                    		}
    		  		break;    		  		
    	  		case ACCOUNTINGRESP:
    	  			ItellinAccountingRes itellinAccountingRes = (ItellinAccountingRes)esnMsg.getMsgBody();
    			  	msg_body.writeInt(itellinAccountingRes.getAccountingResType());
    			  	resType = itellinAccountingRes.getAccountingResType();
    			  	// Accounting result types 1 to 5 select the reservation, reservation debit,
    			  	// reservation close, direct debit and direct credit layouts, each preceded by
    			  	// this type integer.
    			  	switch (resType)
                    		{
    	            			case 1:
    	              				ItellinReservationRes  itellinReservationRes= (ItellinReservationRes)itellinAccountingRes.getAccountingResObject();
    	              				if ( (itellinReservationRes != null) && wrReservationResp(msg_body, itellinReservationRes) == 1)
    	                  			ret = 1;
    	              				break;
    	              			case 2:
    	              				ItellinReservationDebitRes  itellinReservationDebitRes= (ItellinReservationDebitRes)itellinAccountingRes.getAccountingResObject();
    	              				if ((itellinReservationDebitRes != null) && wrReservationDebitResp(msg_body, itellinReservationDebitRes) == 1)
                                  			ret = 1;
                                  		break;
    	              			case 3:
    	              				ItellinReservationCloseRes  itellinReservationCloseRes= (ItellinReservationCloseRes)itellinAccountingRes.getAccountingResObject();
    	              				if ((itellinReservationCloseRes != null) && wrReservationCloseResp(msg_body, itellinReservationCloseRes) == 1)
                                  			ret = 1;
                                  		break;	
                                	case 4:
    	              				ItellinDirectDebitRes  itellinDirectDebitRes= (ItellinDirectDebitRes)itellinAccountingRes.getAccountingResObject();
    	              				if ((itellinDirectDebitRes != null) && wrDirectDebitResp(msg_body, itellinDirectDebitRes) == 1)
                                  			ret = 1;
                                  		break;	
                                	case 5:
    	              				ItellinDirectCreditRes  itellinDirectCreditRes= (ItellinDirectCreditRes)itellinAccountingRes.getAccountingResObject();
    	              				if ((itellinDirectCreditRes != null) && wrDirectCreditResp(msg_body, itellinDirectCreditRes) == 1)
                                  			ret = 1;
                                  		break;	
                                 	default:
    	              				break;	
                    		}
    		  		break;
    	  		// For the remaining message types the body object is written directly, with no
    	  		// leading type integer.
    	  		case ITELLINNOTIFY:
    	  			ItellinNotify  itellinNotify= (ItellinNotify )esnMsg.getMsgBody();
    			 	if ((itellinNotify != null) && wrItellinNotify(msg_body, itellinNotify) == 1)
                      			ret = 1;
                      		break;	
                    	case CREATECONFRESP:
    	  			CreateConfRes createConfRes = (CreateConfRes)esnMsg.getMsgBody();
    			  	if ((createConfRes != null) && wrCreateConfRes(msg_body, createConfRes) == 1)
                      			ret = 1;
                      		break;
                    	case MODIFYCONFRESP:
    	  			ModifyConfRes modifyConfRes = (ModifyConfRes)esnMsg.getMsgBody();
    			  	if ((modifyConfRes != null) && modifyConfResp(msg_body, modifyConfRes) == 1)
                      			ret = 1;
                      		break;
                    	case CANCELCONFRESP:
    	  			CancelConfRes cancelConfRes = (CancelConfRes)esnMsg.getMsgBody();
    			  	if ((cancelConfRes != null) && cancelConfResp(msg_body, cancelConfRes) == 1)
                                  	ret = 1;
                                break;	
                        case ADDPARTICIPANTRESP:
    	  			AddParticipantRes addParticipantRes = (AddParticipantRes)esnMsg.getMsgBody();
    			  	if ((addParticipantRes != null) && addPartResp(msg_body, addParticipantRes) == 1)
                                  	ret = 1;
                                break;
                        case REMOVEPARTICIPANTRESP:
    	  			RemoveParticipantRes removeParticipantRes  = (RemoveParticipantRes )esnMsg.getMsgBody();
    			  	if ((removeParticipantRes != null) && removePartResp(msg_body, removeParticipantRes) == 1)
                                  	ret = 1;
                                break;
                        case EXTENDCONFRESP:
    	  			ExtendConfRes extendConfRes  = (ExtendConfRes)esnMsg.getMsgBody();
    			  	if ((extendConfRes != null) && extendConfResp(msg_body, extendConfRes) == 1)
                                  	ret = 1;
                                break;	
                        case QUERYCONFRESP:   
    	  			QueryConfRes queryConfRes = (QueryConfRes)esnMsg.getMsgBody();
    	  			if ((queryConfRes != null) && queryConfResp(msg_body, queryConfRes) == 1)
                                  	ret = 1;
                                break;	
    		  	default:
    		  		break;
    	  	}
    	  	}
    	catch (Exception e) 
    	{
      		// This catch does not log, unlike the single-type writers; the 0 result is all that
      		// reaches ESN2ICP.
      		ret = 0;
      	}
    	return ret;
    }
    /**
     * Writes the 12-byte charging begin result: session id, the getReportInternal value and the
     * result code, each a 4-byte integer. Returns 1, or 0 after logging.
     */
    private static int wrChargeBeginResp(DataOutputStream charge_begin,ItellinChargingBeginRes itellinChargingBeginRes)
    {
      	int ret = 1;	
      	try 
      	{
          	charge_begin.writeInt(itellinChargingBeginRes.getSessionId());
          	charge_begin.writeInt(itellinChargingBeginRes.getReportInternal());
          	charge_begin.writeInt(itellinChargingBeginRes.getResult());
      	} 
      	catch (Exception e) 
      	{
          	ret = 0;
          	Log.writeLog(Exception2String.make(e), "Translator", "wrChargeBeginResp", EsnLogLevel.OFF);
        }  	
    	return ret;
    }
    
    /**
     * Writes only the 4-byte result code.
     */
    private static int wrChargeContinueResp(DataOutputStream charge_continue, 
            ItellinChargingContinueRes itellinChargingContinueRes) 
    {
    	int ret = 1;
      	try
      	{
            charge_continue.writeInt(itellinChargingContinueRes.getResult());
      	} 
      	catch (Exception e) 
      	{
            ret = 0;
            Log.writeLog(Exception2String.make(e), "Translator", "wrChargeContinueResp", EsnLogLevel.OFF);
        }
    	return ret;
    }
    
    /**
     * Writes the session id, the reserved amount as a 12-byte block (4-byte currency text, number,
     * exponent) and the result code, 20 bytes in all. A null amount is written as the fixed block
     * from wrNullAmount so the layout keeps its size.
     */
    private static int wrReservationResp(DataOutputStream reservation, 
                                         ItellinReservationRes itellinReservationRes)
    {
    	int ret = 1;
        try 
        {
        	reservation.writeInt(itellinReservationRes.getSessionId());
        	Amount amount =itellinReservationRes.getReservedAmount();
        	if (amount != null)
        	{
            	String cur= amount.getCurrency();
            	String strCur;
            	if (cur != null)
            	{ 
            		// strShear cuts or NUL-pads the currency to 3 bytes and strAppend adds one
            		// NUL, so the field is always 4 bytes ending in NUL. Example: USD becomes USD
            		// plus one NUL, EURO is cut to EUR plus one NUL, and a one-byte sign gets
            		// three NULs.
            		strCur = strAppend(strShear(cur,3),1);
        	 	}
        		else
        		{
        	   		// A null currency becomes four NUL bytes, the same width as a set one.
        	   		strCur=strAppend(cur, 4);
        		}
        		reservation.writeBytes(strCur); // Currency
            	reservation.writeInt(amount.getNumber());
            	reservation.writeInt(amount.getExponent());
        	}
        	else
        	{
        	    // The null block's status becomes this method's result, but the result code is
        	    // still written after it.
        	    ret = wrNullAmount(reservation);
        	}
        	reservation.writeInt(itellinReservationRes.getResult());
      	}
        catch (Exception e) 
        {
          	ret = 0;
          	Log.writeLog(Exception2String.make(e), "Translator", "wrReservationResp", EsnLogLevel.OFF);
        }
      	return ret;
    }
    
    /**
     * Writes the debit amount and the left amount as two 12-byte amount blocks, then the
     * getTimeLeft value and the result code: 32 bytes in all. Each missing amount is replaced by
     * the null block so the later fields keep their offsets.
     */
    private static int wrReservationDebitResp(DataOutputStream reservationDebit, 
                                              ItellinReservationDebitRes itellinReservationDebitRes) 
    {
    	int ret = 1;
        try
        {
        	Amount amount=itellinReservationDebitRes.getDebitAmount();
        	if (amount != null)
        	{
                String cur;
        		cur= amount.getCurrency();
                String strCur;
                if (cur != null)
                { 
              		strCur = strAppend(strShear(cur,3),1);
            	}
                else
                {
                   strCur=strAppend(cur, 4);
                }
                reservationDebit.writeBytes(strCur); // Currency
                reservationDebit.writeInt(amount.getNumber());
                reservationDebit.writeInt(amount.getExponent());
        	}
            else
            {
            	ret = wrNullAmount(reservationDebit);
            }
        	// The left amount follows the same 4-byte currency rule as the debit amount above.
        	amount = itellinReservationDebitRes.getLeftAmount();
        	if (amount != null)
        	{
        		String cur = amount.getCurrency();
        		String strCur;
        		if (cur != null)
                {
        	   		strCur = strAppend(strShear(cur,3),1);
        		}
                else
                {
                   strCur=strAppend(cur, 4);
                }
                reservationDebit.writeBytes(strCur); // Currency
                reservationDebit.writeInt(amount.getNumber());
                reservationDebit.writeInt(amount.getExponent());
        	}
        	else
        	{
        	   ret = wrNullAmount(reservationDebit);
        	}
        	reservationDebit.writeInt(itellinReservationDebitRes.getTimeLeft());
        	reservationDebit.writeInt(itellinReservationDebitRes.getResult()); 
      	} 
      	catch (Exception e) 
      	{
          	ret = 0;
          	Log.writeLog(Exception2String.make(e), "Translator", "wrReservationDebitResp", EsnLogLevel.OFF);
        }
      	return ret;
    }
    
    private static int wrReservationCloseResp(DataOutputStream reservationClose, 
                                              ItellinReservationCloseRes itellinReservationCloseRes)
    {
    	int ret = 1;
        try
        {
        	reservationClose.writeInt(itellinReservationCloseRes.getResult());
      	} 
        catch (Exception e) 
        {
          	ret = 0;
          	Log.writeLog(Exception2String.make(e), "Translator", "wrReservationCloseResp", EsnLogLevel.OFF);
        }
      	return ret;
    }

    /**
     * Writes the debit amount block, or the null block, followed by the result code, 16 bytes in
     * all; the currency follows the same 4-byte rule as wrReservationResp.
     */
    private static int wrDirectDebitResp(DataOutputStream directDebit, 
                                        ItellinDirectDebitRes itellinDirectDeditRes) 
    {
    	int ret = 1;
        try
        {
      		Amount amount = itellinDirectDeditRes.getDebitAmount();
      		if (amount != null)
      		{
        	 		String cur = amount.getCurrency();
        	 		String strCur;
        	 		if (cur != null)
        	 		{
        	 	 		strCur = strAppend(strShear(cur,3),1);
        	 		}
        	 		else
        	 		{
        	 	  		strCur = strAppend(cur, 4);
        	 		}
        	 		directDebit.writeBytes(strCur);
        	 		directDebit.writeInt(amount.getNumber());
        	 		directDebit.writeInt(amount.getExponent());
        	}
      		else
      		{
      	  		ret = wrNullAmount(directDebit);
      		}
        	directDebit.writeInt(itellinDirectDeditRes.getResult());
      	} 
      	catch (Exception e) 
      	{
          	ret = 0;
            Log.writeLog(Exception2String.make(e), "Translator", "wrDirectDebitResp", EsnLogLevel.OFF);
      	}
        return ret;
    }
    
    /**
     * Writes only the 4-byte result code.
     */
    private static int wrDirectCreditResp(DataOutputStream directCredit, 
                                         ItellinDirectCreditRes itellinDirectCreditRes)
    {
        int ret = 1;
            try
            {
          	    directCredit.writeInt(itellinDirectCreditRes.getResult());
        	}
            catch (Exception e) 
            {
              	ret = 0;
              	Log.writeLog(Exception2String.make(e), "Translator", "wrDirectCreditResp", EsnLogLevel.OFF);
            }
          	return ret;
        }
    
    /**
     * Writes the user id as a 128-byte NUL-padded field followed by the 4-byte event code, 132
     * bytes in all; a longer id is cut to its first 128 bytes.
     */
    private static int wrItellinNotify(DataOutputStream itellinNote, 
            ItellinNotify itellinNotify) 
    {
        int ret = 1;
        try 
        {
        	// strShear returns null only for a null id, and that case is written as 128 NUL bytes
        	// so the event code still sits at offset 128.
        	String userId = strShear(itellinNotify.getUserId(),128);
        	if(userId != null)
          	{
            	itellinNote.writeBytes(userId);
          	}
        	else
          	{
            	itellinNote.writeBytes(strAppend(null, 128));
          	}
        	itellinNote.writeInt(itellinNotify.getEvent());
        }
        catch (Exception e) 
        {
            ret = 0;
            Log.writeLog(Exception2String.make(e), "Translator", "wrItellinNotify", EsnLogLevel.OFF);
        }
        return ret;
    }
    /**
     * Writes the conference id and the result code, 8 bytes.
     */
    private static int wrCreateConfRes(DataOutputStream createconfResp, CreateConfRes createConfRes) 
    {
        int ret=1;
        try
        {
            createconfResp.writeInt(createConfRes.getConfId());
            createconfResp.writeInt(createConfRes.getResult());
        } 
        catch (Exception e) 
        {
            ret=0;
            Log.writeLog(Exception2String.make(e), "Translator", "wrCreateConfRes", EsnLogLevel.OFF);
        }
        return ret;
    }
    /**
     * Writes only the 4-byte result code; cancelConfResp, addPartResp, removePartResp and
     * extendConfResp below have the same one-field layout.
     */
    private static int modifyConfResp(DataOutputStream modifyconfResp, ModifyConfRes modifyConfRes) 
    {
        int ret=1;
        try 
        {
        	modifyconfResp.writeInt(modifyConfRes.getResult());
        } 
        catch (Exception e) 
        {
            ret=0;
            Log.writeLog(Exception2String.make(e), "Translator", "modifyConfResp", EsnLogLevel.OFF);
        }
        return ret;
    }
    private static int cancelConfResp(DataOutputStream cancelconfResp, CancelConfRes cancelConfRes) 
    {
        int ret=1;
        try 
        {
        	cancelconfResp.writeInt(cancelConfRes.getResult());
        } 
        catch (Exception e) 
        {
            ret=0;
            Log.writeLog(Exception2String.make(e), "Translator", "cancelConfResp", EsnLogLevel.OFF);
        }
        return ret;
    }
    private static int addPartResp(DataOutputStream addpartResp, AddParticipantRes addParticipantRes)
    {
        int ret=1;
    	try 
    	{
        	addpartResp.writeInt(addParticipantRes.getResult());
    	} 
    	catch (Exception e) 
    	{
            ret=0;
            Log.writeLog(Exception2String.make(e), "Translator", "addPartResp", EsnLogLevel.OFF);
    	}
    	return ret;
    }
    private static int removePartResp(DataOutputStream removepartResp, RemoveParticipantRes removeParticipantRes)
    {
        int ret=1;
        try 
        {
        	removepartResp.writeInt(removeParticipantRes .getResult());
    	} 
    	catch (Exception e) 
    	{
            ret=0;
            Log.writeLog(Exception2String.make(e), "Translator", "removePartResp", EsnLogLevel.OFF);
    	}
    	return ret;
    }
    private static int extendConfResp(DataOutputStream extendconfResp, ExtendConfRes extendConfRes) 
    {
        int ret=1;
    	try 
    	{
        	extendconfResp.writeInt(extendConfRes.getResult());
    	} 
    	catch (Exception e) 
    	{
            ret=0;
            Log.writeLog(Exception2String.make(e), "Translator", "extendConfResp", EsnLogLevel.OFF);
    	}
    	return ret;
    }
    /**
     * Writes the result code, then conference id, status and site count, then per site a 16-byte
     * site id and a 4-byte status. Example: 2 sites give 16 fixed bytes plus 2 times 20, 56 bytes.
     * A null site entry stops the body mid-way with 0, which makes ESN2ICP return null.
     */
    private static int queryConfResp(DataOutputStream queryconfResp, QueryConfRes queryConfRes)
    {
        int ret=1;
        ConfInfo confInfo;
        try 
    	{
        	queryconfResp.writeInt(queryConfRes.getResult());
            confInfo=queryConfRes.getConfInfo();
            if(confInfo != null)
            {
            	queryconfResp.writeInt(confInfo.getConfId());
            	queryconfResp.writeInt(confInfo.getConfStatus());
            	queryconfResp.writeInt(confInfo.getSiteCount());
                // The loop takes getSiteCount as the number of entries to read from
                // getSiteStatusList; a negative count writes no sites, matching the base length
                // msgType2contentLen uses for it.
                int num = confInfo.getSiteCount();
                for (int i=0; i<num; i++)
            	{
            		if ( confInfo.getSiteStatusList()[i] == null)
            		{
            		   ret=0;
            			return ret;
            		}
            		else
            		{
            			// Site ids are cut or NUL-padded to exactly 16 bytes; a null id becomes 16
            			// NULs.
            			String strSiteId = strShear(confInfo.getSiteStatusList()[i].getSiteId(),16);
            			if (strSiteId != null)
            			{
            				queryconfResp.writeBytes(strSiteId);
            			}
            			else
            			{
            				queryconfResp.writeBytes(strAppend(null, 16));
            			}
            			queryconfResp.writeInt(confInfo.getSiteStatusList()[i].getStatus());
            		}
            	}	
            }
            else
            {
            	// Without conference info the three fixed fields are written as zeros, keeping the
            	// body at its base length.
            	queryconfResp.writeInt(0);
            	queryconfResp.writeInt(0);
            	queryconfResp.writeInt(0);
            }	
    	}
        catch (Exception e) 
        {
        	Log.writeLog(Exception2String.make(e), "Translator", "queryConfResp", EsnLogLevel.OFF);
            ret=0;
        }
        return ret;
    }
    
    /**
     * Writes the placeholder for a missing amount: four NUL bytes where the currency would be,
     * then -1 for both number and exponent, the same 12 bytes as a real amount.
     */
    private static int wrNullAmount(DataOutputStream dos)
    {
        int ret = 1;
        try
        {
            String nullAmount = strAppend(null, 4);
            dos.writeBytes(nullAmount);
            dos.writeInt(-1);
            dos.writeInt(-1);
        }
        catch (Exception e)
        {
            Log.writeLog(Exception2String.make(e), "Translator", "wrNullAmount", EsnLogLevel.OFF);
            ret = 0;
        }
        return ret;
    }
    
    /**
     * Turns str into its GB2312 bytes held one per char, then forces it to exactly len chars by
     * NUL-padding or cutting. Returns null for null input; an unsupported charset name would raise
     * UnsupportedEncodingException into the caller's catch.
     */
    private static String strShear(String str, int len) throws UnsupportedEncodingException
  	{
    	String lastStr = new String();
    	int lastLength = len;
    	if(str==null)
    	  return null;
    	else
      	{
        	str = new String(str.getBytes("GB2312"), "ISO-8859-1"); // GB2312 as byte2String reads, one char a byte for writeBytes
        	int strLength = str.length();
        	// Example with len 16: a 5-byte id gets 11 NULs appended, while a 20-byte id keeps
        	// only its first 16 bytes.
        	if (strLength<lastLength)
        	{
         		lastStr=strAppend(str,lastLength-strLength);
        	}
        	else 
       		{
        		lastStr=str.substring(0,lastLength);
        	}
        	return lastStr;
      	} 
    }
    
    /**
     * Returns str followed by len NUL chars, or only the NULs when str is null; len 0 returns a
     * non-null str unchanged.
     */
    private static String strAppend(String str, int len) 
    { 
        char[] append= new char[len];
        for(int i=0;i<len;i++)
        {
        	append[i]='\0';
        }
        String padding = new String(append);
        if(str!=null)
          return str.concat(padding);
        else
          return padding;
    }
    
    /**
     * Returns the body length for the message type from the length constants, or -1 for a null
     * message, an unknown type, an unknown nested result type, or a body of the wrong class (that
     * exception is logged). Only QUERYCONFRESP has a variable size.
     */
    private static int msgType2contentLen(ItellinICPMsg esnMsg) 
    {
    	int ret=-1;
    	try
    	{
    		int msgType =esnMsg.getMsgType();
    		int resType = 0;
    	  	switch(msgType)
    	  	{
    	  		case CHARGINGRESP:
    		  		ItellinChargingRes itellinChargingRes = (ItellinChargingRes)esnMsg.getMsgBody();
    			  	resType=itellinChargingRes.getChargingResType();
    			  	switch (resType)
                    		{
                    			case 1: 
                    			  	ret = CHARGING_BEGIN_RES_LEN;
                        			break;
                    			case 2: 
                    			  	ret = CHARGING_CONTINUE_RES_LEN;
                    				break; 	
                    	 	 	default:
                    				break;
                    		}
                    	break;
    	  		case ACCOUNTINGRESP:
    		  		ItellinAccountingRes itellinAccountingRes = (ItellinAccountingRes)esnMsg.getMsgBody();
    			  	resType = itellinAccountingRes.getAccountingResType();
    		  		switch (resType)
                    		{
                    			case 1: 
                    			  	ret =RESERVATION_RES_LEN;
    		                    	break;
                    			case 2:
                    				ret = RESERVATION_DEBIT_BEGIN_RES_LEN;
                    			 	break;
    		                	case 3: 
                    			  	ret =RESERVATION_CLOSE_RES_LEN;
                    			  	break;
    		                	case 4: 
                    			  	ret =DIRECT_DEBIT_RES_LEN;
                    			  	break;
    		                	case 5: 
                    			  	ret =DIRECT_CREDIT_RES_LEN;
                    			  	break;
    		                 	default:
                    				break;
                    		}
                    		break;
    	  		case ITELLINNOTIFY:
    		  		ret = NOTIFY_LEN;
    			  	break;
    	  		case CREATECONFRESP:
                    ret=CREATE_CONF_RES_LEN;
                    break;
                case MODIFYCONFRESP:
                    ret=MODIFY_CONF_LEN;
                    break;
                case CANCELCONFRESP:
                    ret=CANCEL_CONF_LEN;
                    break;
                case ADDPARTICIPANTRESP:
                    ret=ADD_PARTICIPANT_RES_LEN;
                    break;
                case REMOVEPARTICIPANTRESP:
                    ret=REMOVE_PARTICIPANT_RES_LEN;
                    break;
                case EXTENDCONFRESP:
                    ret=EXTEND_CONF_RES_LEN;
                    break;
                case QUERYCONFRESP:
                    QueryConfRes queryConfRes=(QueryConfRes)esnMsg.getMsgBody();
                    if(queryConfRes.getConfInfo()!=null)
                    {
                    	// A negative site count is treated like a missing site list, so the length
                    	// never drops below the base size.
                    	if(queryConfRes.getConfInfo().getSiteCount()>=0)
                    	{
                    		// Example: 3 sites give QUERY_CONF_RES_LEN plus 3 times
                    		// SITE_STATUS_LEN, one SITE_STATUS_LEN per site entry queryConfResp
                    		// writes.
                    		ret=(QUERY_CONF_RES_LEN+queryConfRes.getConfInfo().getSiteCount()*SITE_STATUS_LEN);   
                    	}
                    	else
                    	{
                    		ret=QUERY_CONF_RES_LEN;   	
                    	}
                    }
                    else
                    {
                    	ret=QUERY_CONF_RES_LEN;   	              	
                    }
                    break;
     	  		default:
     			  	ret = -1;
     			  	break;
    	  	}
    	}
      	catch (Exception e) 
      	{
            Log.writeLog(Exception2String.make(e), "Translator", "msgType2contentLen", EsnLogLevel.OFF);
    	}   	
    	return ret;
    }
    
    /**
     * Reads the header from offset current (0 from ICP2ESN): command at +0, request id at +4 and
     * partner id at +8 both skipped, message type at +12, the 24-byte time text at +16 and the
     * content length at +40, which is not checked. Returns current plus 44, or 0 on a bad time or
     * any exception.
     */
    private static int writeEsnMsghead(ItellinICPMsg esn_msg, byte[] icp_msg, int msgSeq, int current)
    {
        int currentPosition = current;
        try
        {
            //command
            esn_msg.setCommand(ByteIterator.concoctInt(icp_msg, currentPosition));
            currentPosition += 4;
    
            //request_id
            esn_msg.setSeq(msgSeq);
            // esn_seq from the caller replaces the frame's request id; only the offset moves past
            // those bytes.
            currentPosition += 4;
            //partner_id,just ignore it
            currentPosition += 4; 
            //msgType
            esn_msg.setMsgType(ByteIterator.concoctInt(icp_msg, currentPosition));
            currentPosition += 4;
    
            //scheduledTime
            String str=new String(icp_msg, currentPosition, 24);
            // The time text is decoded with the platform default charset and parsed by str2Date;
            // non-digit fields make parseInt throw, which lands in the catch below and also gives
            // 0.
            long time_stamp=str2Date(str);
            // str2Date returns -1 for an out-of-range field, and dates before 1970 in local time
            // are negative as well, so both reject the header.
            if(time_stamp<0)
            {
                currentPosition=0;
                return currentPosition;
            }
            esn_msg.setTimeStamp(time_stamp);
            currentPosition+=24;
    
            //content length
            currentPosition += 4;    
        }
        catch(Exception e)
        {
            Log.writeLog(Exception2String.make(e), "Translator", "writeEsnMsghead", EsnLogLevel.OFF);
            currentPosition=0;
        }
        return currentPosition;
    }
    /**
     * Dispatches on the message type stored by the header reader and fills a new body object of
     * the matching class. Charging and accounting frames carry a 4-byte sub-type first. Returns
     * the offset after the body, or 0 for an unknown type or sub-type or any reader failure; the
     * body is set only on success.
     */
    private static int writeEsnMsgbody(byte[] icp_msg,ItellinICPMsg esnMsg,int current)
    {
        int currentPosition = current;
    	int msgType=esnMsg.getMsgType();
    	switch (msgType)
    	{
    	    case CHARGING:
    		int chargingType=0;
    		ICPCharging icpcharging=new ICPCharging();
        		try
        		{
                            chargingType = ByteIterator.concoctInt(icp_msg, currentPosition);
                            currentPosition += 4;
               	}
        		catch(Exception e)
        		{
        		    Log.writeLog(Exception2String.make(e), "Translator", "writeEsnMsgbody", EsnLogLevel.OFF);
                            currentPosition=0;
                            return currentPosition;
                        }
       			icpcharging.setChargingType(chargingType);
       			// Sub-type 1 selects the begin reader and 2 the continue reader; any other value
       			// gives 0.
       			switch(chargingType)
     		{
     			case 1:
     				ICPChargingBegin icpChargingBegin=new ICPChargingBegin();
     				if(wrChargeBegin(icp_msg,icpChargingBegin,currentPosition)>0)
     		  		{
     		    			icpcharging.setChargingObject(icpChargingBegin);
     		    			esnMsg.setMsgBody(icpcharging);
                        		}
                        		else
                        		{
                            			currentPosition=0;
                       		}
     	       		break;
     			case 2:
     				ICPChargingContinue icpChargingContinue=new ICPChargingContinue();
     				if(wrChargeContinue(icp_msg,icpChargingContinue,currentPosition)>1)
     		  		{
     		    			icpcharging.setChargingObject(icpChargingContinue);
     		    			esnMsg.setMsgBody(icpcharging);
                        		}
                        		else
                        		{
                            			currentPosition=0;
                       		}
     				break;
     			default:
     				currentPosition=0;
     				break;
     		}
             		break;
        		case ACCOUNTING:
        			int accountingType=0;
        			ICPAccounting icpAccounting=new ICPAccounting();
        			try
        			{
                                        accountingType = ByteIterator.concoctInt(icp_msg, currentPosition);
                                        currentPosition += 4;
       				}
               			catch(Exception e)
               			{
                            	    Log.writeLog(Exception2String.make(e), "Translator", "writeEsnMsgbody", EsnLogLevel.OFF);
                           	    currentPosition=0;
                            	    return currentPosition;
                        	}
           			icpAccounting.setAccountingType(accountingType);
           			// Accounting sub-types 1 to 5 select the reservation, reservation debit,
           			// reservation close, direct debit and direct credit readers; other values give
           			// 0.
           			switch(accountingType)
                    	{
          				case 1:
              		 	   	ICPAccountingReservation icpAccountingReservation=new ICPAccountingReservation();
              		 	   	if(wrReservation(icp_msg,currentPosition,icpAccountingReservation)>0)
              		  		{
                                    		//accounting msg for reservation
              		    			icpAccounting.setAccountingObject(icpAccountingReservation);
              		    			esnMsg.setMsgBody(icpAccounting);
              		    		}
              		    		else
                             	{
                                	currentPosition=0;
                             	}
              		    		break;
              	  		case 2:
              	  			ICPAccountingReservationDebit icpAccountingReservationDebit=new ICPAccountingReservationDebit();
              	  			if(wrReservationDebit(icp_msg,currentPosition,icpAccountingReservationDebit)>0)
              		  		{  
              		    			//accounting msg for reservation_debit
              		    			icpAccounting.setAccountingObject(icpAccountingReservationDebit);
              		    			esnMsg.setMsgBody(icpAccounting);  
              		  		}
              		  		else
              		  		{
                            			currentPosition=0;
              		  		}
              		  		break;
              		  	case 3:
               			  	ICPAccountingReservationClose icpAccountingReservationClose=new ICPAccountingReservationClose();
               			  	if(wrReservationClose(icp_msg,currentPosition,icpAccountingReservationClose)>0)
              		  		{
              		    			//accounting msg for reservation_close
              		    			icpAccounting.setAccountingObject(icpAccountingReservationClose);
              		    			esnMsg.setMsgBody(icpAccounting);                            
              		  		}
              		  		else
              		  		{
                            			currentPosition=0;
              		  		}
             				break;
              		  	case 4:
              			  	ICPAccountingDirectDebit icpAccountingDirectDebit=new ICPAccountingDirectDebit();
              			  	if(wrDirectDebit(icp_msg,currentPosition,icpAccountingDirectDebit)>0)
             		  		{
              		    			//accounting msg for direct_debit
              		    			icpAccounting.setAccountingObject(icpAccountingDirectDebit);
              		    			esnMsg.setMsgBody(icpAccounting); 
              		  	 	}
              		  	 	else
              		   		{
                            	currentPosition=0;
               		  		}
             			  	break;
               		  	case 5:
               	 		  	ICPAccountingDirectCredit icpAccountingDirectCredit=new ICPAccountingDirectCredit();
               		  	if(wrDirectCredit(icp_msg,currentPosition,icpAccountingDirectCredit)>0)   
              		  	{
              		    		//accouting msg for direct_credit
              		    		icpAccounting.setAccountingObject(icpAccountingDirectCredit);
              		    		esnMsg.setMsgBody(icpAccounting); 
              		  		}
              		  		else
              		  		{
                           	currentPosition=0;
              		  		}
              		  		break;
              		  	default:
              		  		currentPosition=0;
              		  		break;
                     	}
                    	break;
                // Conference frames have no sub-type; their body starts right after the header.
                case CREATECONF:
                    CreateConf createConf=new CreateConf();
                    if(createConf(icp_msg,createConf,currentPosition)>0)   
                  	{
              		    esnMsg.setMsgBody(createConf);
              		}
                    else
                  	{
                           currentPosition=0;
              		}
                    break;
                case MODIFYCONF:
                    ModifyConf modifyConf=new ModifyConf();
                    if(modifyConf(icp_msg,modifyConf,currentPosition)>0)   
                  	{
              	    	esnMsg.setMsgBody(modifyConf);
              		}
                    else
                  	{
                      	currentPosition=0;
              		}
                    break;
                case CANCELCONF:
                    CancelConf cancelConf=new CancelConf();
                    if(cancelConf(icp_msg,cancelConf,currentPosition)>0)   
                  	{
              		    esnMsg.setMsgBody(cancelConf);
              			}
                    else
                  	{
                      	currentPosition=0;
              		}
                    break;  
                case ADDPARTICIPANT:
                    AddParticipant addParticipant=new AddParticipant();
                    if(addPart(icp_msg,addParticipant,currentPosition)>0)   
                  	{
              			esnMsg.setMsgBody(addParticipant);
              		}
                    else
                  	{
                      	currentPosition=0;
              		}
                    break;
                case REMOVEPARTICIPANT:
                    RemoveParticipant removeParticipant=new RemoveParticipant();
                    if(removePart(icp_msg,removeParticipant,currentPosition)>0)   
                  	{
              			esnMsg.setMsgBody(removeParticipant);
              		}
                    else
                  	{
                      	currentPosition=0;
              		}
                    break;
                case EXTENDCONF:
                    ExtendConf extendConf=new ExtendConf();
                    if(extendConf(icp_msg,extendConf,currentPosition)>0)   
                  	{
              			esnMsg.setMsgBody(extendConf);
              		}
                    else
                  	{
                      	currentPosition=0;
              		}
                    break;
                case QUERYCONF:
                    QueryConf queryConf=new QueryConf();
                    if(queryConf(icp_msg,queryConf,currentPosition)>0)   
                  	{
              			esnMsg.setMsgBody(queryConf);
              		}
                    else
                  	{
                      	currentPosition=0;
              		}
                    break;
                default:
                    currentPosition=0;
            }
            return currentPosition;
        }
        
      	/**
      	 * Reads a 128-byte user id, a 4-byte service id and a 64-byte content text, 196 bytes,
      	 * returning current plus 196 or 0 on failure. Text fields end at the first NUL inside
      	 * their width.
      	 */
      	private static int wrChargeBegin(byte[] icp_msg,ICPChargingBegin icpChargingBegin, int current)
      	{
            int currentPosition = current;
            try
            {
                icpChargingBegin.setUserId(byte2String(icp_msg,currentPosition, 128));
                currentPosition += 128;
              
                icpChargingBegin.setServiceId(ByteIterator.concoctInt(icp_msg, currentPosition));
                currentPosition += 4;
                
                icpChargingBegin.setContentDes(byte2String(icp_msg,currentPosition, 64));
                currentPosition += 64;
            }
            catch (Exception e)  
            {
                Log.writeLog(Exception2String.make(e), "Translator", "wrChargeBegin", EsnLogLevel.OFF);
                currentPosition = 0;
            }
            return currentPosition;
      	}
      	
   	/**
   	 * Reads session id, the getVolumn value and a last-report flag (4 bytes each), then a 64-byte
   	 * end reason, 76 bytes in all. A flag other than 0 or 1 drops the message with offset 0.
   	 */
   	private static int wrChargeContinue(byte[] icp_msg,ICPChargingContinue icpChargingContinue, int current)
    	{
      		int currentPosition = current;
      		try
      		{
          		icpChargingContinue.setSessionId(ByteIterator.concoctInt(icp_msg, currentPosition));
          		currentPosition += 4;
          
          		icpChargingContinue.setVolumn(ByteIterator.concoctInt(icp_msg, currentPosition));
          		currentPosition += 4;
		
          		int isLastReport = ByteIterator.concoctInt(icp_msg, currentPosition);
          		currentPosition += 4;
		
            	switch(isLastReport) 
            	{
                	case 0:
                    		icpChargingContinue.setIsLastReport(false);
                    		break;
                	case 1:
                    		icpChargingContinue.setIsLastReport(true);
                    		break;
                	default:
                		currentPosition = 0;   
                		Log.writeLog(
                		  	"The IsLastReport of charge continue request msg is " 
                				+isLastReport+" , is not 1 and 0 , then drop this msg !",
                				"Translator", "wrChargeContinue", EsnLogLevel.OFF);
                    		return currentPosition;
            	}
            	
          		icpChargingContinue.setEndReason(byte2String(icp_msg,currentPosition, 64));
          		currentPosition += 64;
          	
      	  	}
          	catch (Exception e) 
          	{
          		Log.writeLog(Exception2String.make(e), "Translator", "wrChargeContinue", EsnLogLevel.OFF);
          		currentPosition = 0;
          	}
          	return currentPosition;           
    	}
    	
    	/**
    	 * Reads user id (128), service id (4), start time (24), preferred duration (4) and two
    	 * 12-byte amounts, the preferred then the minimum: 184 bytes in all. A start time that
    	 * does not parse to a positive value, or a failed amount, returns 0.
    	 */
    	private static int wrReservation(byte[] icp_msg,int current, ICPAccountingReservation icpAccountingReservation)
      	{
    	  	int currentPosition = current;
    	  	try
    	  	{      
    	      	icpAccountingReservation.setUserId(byte2String(icp_msg,currentPosition, 128));
    	      	currentPosition += 128;
    	      
    	      	icpAccountingReservation.setServiceId(ByteIterator.concoctInt(icp_msg, currentPosition));
    	      	currentPosition += 4;
    	    
    	      	String strStart = new String(icp_msg, currentPosition, 24);
    	      	long time_stamp = str2Date(strStart);
    	      	// The check is strictly positive, so both the -1 from str2Date and any time at or
    	      	// before the epoch are rejected.
    	      	if (time_stamp > 0)
    	   	   	icpAccountingReservation.setStartTime(time_stamp);
    	      	else
    	      	{
                    		Log.writeLog("The icpAccountingReservation's time stamp is wrong!",
                    			"Translator", "wrReservation", EsnLogLevel.OFF);
                    		currentPosition = 0;
                    		return currentPosition;
                	} 
    	      	currentPosition += 24;
    	      
    	      	icpAccountingReservation.setPreferredDuration(ByteIterator.concoctInt(icp_msg, currentPosition));
    	      	currentPosition += 4;
    	     
    	      	Amount preferAmount = new Amount();
    	      	// wrAmount returns 0 on failure, and that 0 is passed straight up as this method's
    	      	// result.
    	      	currentPosition=wrAmount(preferAmount,icp_msg,currentPosition);
    	      	if (currentPosition > 0)
    	    	  	icpAccountingReservation.setPreferredAmount(preferAmount);
    	      	else
    	         	return currentPosition;
    	      		     
    	      	Amount minimunAmount = new Amount();
    	      	currentPosition=wrAmount(minimunAmount,icp_msg,currentPosition);
    	      	if (currentPosition > 0)
    	      	{
    	    	  	icpAccountingReservation.setMinimunAmount(minimunAmount);
            	}
        		else 
        		{
        			return currentPosition;
        		}   	
    		}
        	catch(Exception e) 
        	{
        		Log.writeLog(Exception2String.make(e), "Translator", "wrReservation", EsnLogLevel.OFF);
        		currentPosition = 0;
        	}
        	return currentPosition;
      	}
    	
    	/**
    	 * Reads session id (4), a 240-byte consume record, a 12-byte amount and a 4-byte close
    	 * flag: 260 bytes. A close flag other than 0 or 1 drops the message with 0.
    	 */
    	private static int wrReservationDebit(byte[] icp_msg,int current, ICPAccountingReservationDebit icpAccountingReservationDebit)
    	{
    		int currentPosition = current;
    		try
    		{
    			icpAccountingReservationDebit.setSessionId(ByteIterator.concoctInt(icp_msg, currentPosition));
    			currentPosition += 4;
    		
    			ConsumeRecord consumeRecord = new ConsumeRecord();
    			currentPosition=wrConsumeRecord(consumeRecord,icp_msg,currentPosition);
    			if (currentPosition > 0)
    			   	icpAccountingReservationDebit.setConsumeRec(consumeRecord);
    			else
    			   	return currentPosition;
    		
    			Amount amount = new Amount();
    			currentPosition=wrAmount(amount,icp_msg,currentPosition);
    			if (currentPosition > 0)
    			   	icpAccountingReservationDebit.setAmount(amount);
    			else
    			   	return currentPosition;
    		
    			int isClose = ByteIterator.concoctInt(icp_msg, currentPosition);
    		
    			switch(isClose) 
            	{
                	case 0:
                    		icpAccountingReservationDebit.setIsCloseReservation(false);
                    		break;
                	case 1:
                    		icpAccountingReservationDebit.setIsCloseReservation(true);
                    		break;
                	default:
                   		Log.writeLog(
                   	    		"The isClose of reservation debit request msg is " 
                   	            +isClose+" , is not 1 and 0 , then drop this msg !",
                 		 	 "Translator", "wrReservationDebit", EsnLogLevel.OFF);
                   		return 0;
           		}
    		
    			// The offset moves past the flag only after it was validated, so a rejected flag
    			// yields 0 rather than a position.
    			currentPosition += 4;
    		}
    		catch(Exception e) 
    		{
    	  		Log.writeLog(Exception2String.make(e), "Translator", "wrReservationDebit", EsnLogLevel.OFF);
    	  		currentPosition = 0;
    		}
    		return currentPosition;
    	}    			
    					
    	/**
    	 * Reads only the 4-byte session id.
    	 */
    	private static int wrReservationClose(byte[] icp_msg,int current, ICPAccountingReservationClose
    icpAccountingReservationClose)
    	{
    	  	int currentPosition = current;
    	  	try
    	  	{
    	    		icpAccountingReservationClose.setSessionId(ByteIterator.concoctInt(icp_msg, currentPosition));
    	    		currentPosition += 4;
    	  	}
    	  	catch(Exception e) 
    	  	{
    	    		Log.writeLog(Exception2String.make(e), "Translator", "wrReservationClose", EsnLogLevel.OFF);
    	    		currentPosition = 0;
    	  	}
    	  	return currentPosition;
      	}
      	
      	/**
      	 * Reads user id (128), service id (4), a 240-byte consume record and a 12-byte amount,
      	 * then the IForce value at the offset following the amount.
      	 */
      	private static int wrDirectDebit(byte[] icp_msg,int current,ICPAccountingDirectDebit icpAccountingDirectDebit)
      	{
    	  	int currentPosition = current;
    	  	try
    	  	{   
    	    		icpAccountingDirectDebit.setUserId(byte2String(icp_msg,currentPosition, 128));
    	    		currentPosition += 128;
    	  	 
    	    		icpAccountingDirectDebit.setServiceId(ByteIterator.concoctInt(icp_msg ,currentPosition));
    	    		currentPosition += 4;  	    		
    	    
    	    		ConsumeRecord consumeRecord = new ConsumeRecord();
    	    		currentPosition=wrConsumeRecord(consumeRecord,icp_msg,currentPosition);
    	    		if (currentPosition > 0)
    	    		{
    	      			icpAccountingDirectDebit.setConsumeRecord(consumeRecord);
    	    		}
    	    		else
    	    		{
    	      		return currentPosition;
    	    		}	
    	    		Amount amount = new Amount();
    	    		currentPosition=wrAmount(amount,icp_msg,currentPosition);
    	    		if (currentPosition > 0)
    	      			icpAccountingDirectDebit.setConsumeAmount(amount);
    	    		else
    	      			return currentPosition;  	    		
    	    		icpAccountingDirectDebit.setIForce(ByteIterator.concoctInt(icp_msg,currentPosition));    	    		
    	  	}
    	  	catch(Exception e)
    	  	{
    	    		Log.writeLog(Exception2String.make(e), "Translator", "wrDirectDebit", EsnLogLevel.OFF);
    	    		currentPosition = 0;
    	  	}
    	  	return currentPosition;
        	}
      	
      	/**
      	 * Reads user id, service id, consume record and credit amount, the same fields as
      	 * wrDirectDebit up to its amount, 384 bytes in all; no trailing field is read.
      	 */
      	private static int wrDirectCredit(byte[] icp_msg,int current,ICPAccountingDirectCredit icpAccountingDirectCredit)
    	{
      		int currentPosition = current;
      		try
      		{   
      	      	icpAccountingDirectCredit.setUserId(byte2String(icp_msg,currentPosition, 128));
          		currentPosition += 128;
          
          		icpAccountingDirectCredit.setServiceId(ByteIterator.concoctInt(icp_msg ,currentPosition));
          		currentPosition += 4;  	    		
      	      
          		ConsumeRecord consumeRecord = new ConsumeRecord();
          		currentPosition=wrConsumeRecord(consumeRecord,icp_msg,currentPosition);
          		if (currentPosition > 0)
          		{
          	  		icpAccountingDirectCredit.setConsumeRecord(consumeRecord);
          		}
          		else
          		{
          	  		return currentPosition;
          		}
          	
          		Amount amount = new Amount();
          		currentPosition=wrAmount(amount,icp_msg,currentPosition);
          		if (currentPosition > 0)
          	  		icpAccountingDirectCredit.setCreditAmount(amount);
          		else
          	  		return currentPosition;
          
      		}
      		catch(Exception e)
      		{
          		Log.writeLog(Exception2String.make(e), "Translator", "wrDirectCredit", EsnLogLevel.OFF);
          		currentPosition = 0;
      		}
      		return currentPosition;
    	}
      	
    	/**
    	 * Reads a consume record: service id (4), service and content texts (64 each), start and
    	 * end times (24 each), the getVolumn value (4) and a 56-byte reserved text, 240 bytes.
    	 * Either time failing to parse to a positive value returns 0.
    	 */
    	private static int wrConsumeRecord(ConsumeRecord consumeRecord,byte[] icp_msg,int current)
      	{
    	  	int currentPosition = current;
    	  	try
    	  	{
    	    		consumeRecord.setServiceId(ByteIterator.concoctInt(icp_msg,currentPosition));
    	    		currentPosition += 4;
    	    
    	    		consumeRecord.setServiceDesc(byte2String(icp_msg,currentPosition, 
                            			64));
    	    		currentPosition += 64;
    	    
    	    		consumeRecord.setContentDesc(byte2String(icp_msg,currentPosition, 
                            			64));
    	    		currentPosition += 64;
    	    
                
    	    		String strStart = new String(icp_msg, currentPosition, 24);
    	    		long time_stamp = str2Date(strStart);
    	    		if (time_stamp>0)
    	      			consumeRecord.setStartTime(time_stamp);
    	    		else
    	      			return (currentPosition=0);
    	    		currentPosition += 24;
    	    
    	    		String strEnd = new String(icp_msg, currentPosition, 24);
    	    		time_stamp = str2Date(strEnd);
    	    		if (time_stamp>0)
    	      			consumeRecord.setEndTime(time_stamp);
    	    		else
    	      			return (currentPosition=0);
    	    		currentPosition += 24;    	    		
    	  
    	    		consumeRecord.setVolumn(ByteIterator.concoctInt(icp_msg, currentPosition));
    	    		currentPosition += 4;
    	  
    	    		consumeRecord.setReserved(byte2String(icp_msg,currentPosition, 56));
    	    		currentPosition += 56;
    	  
    	  	}
    	  	catch(Exception e)
    	  	{
    	    		Log.writeLog(Exception2String.make(e), "Translator", "ConsumeRecord", EsnLogLevel.OFF);
    	    		currentPosition = 0;
    	  	}	   	
    	  	return currentPosition;
      	}
      	
    	/**
    	 * Reads the 12-byte amount block in the layout the response writers produce: a currency
    	 * text of up to 4 bytes ending at the first NUL, then number and exponent. Example: USD
    	 * plus one NUL reads back as USD.
    	 */
    	private static int wrAmount(Amount amount,byte[] icp_msg,int current)
      	{	
    	  	int currentPosition = current;
    	  	try
    	  	{
    	      	amount.setCurrency(byte2String(icp_msg,currentPosition,4));
    	      	currentPosition += 4;
    	    
    	      	amount.setNumber(ByteIterator.concoctInt(icp_msg,currentPosition));
    	      	currentPosition += 4;
    	    
    	      	amount.setExponent(ByteIterator.concoctInt(icp_msg,currentPosition));
    	      	currentPosition += 4;
    	  	}
    	  	catch(Exception e)
    	  	{
    	    		Log.writeLog(Exception2String.make(e), "Translator", "ConsumeRecord", EsnLogLevel.OFF);
    	    		currentPosition = 0;
    	  	}
    	  	return currentPosition;
      	}
    	/**
    	 * Reads a 248-byte conference property block, a 4-byte site count and that many 148-byte
    	 * site entries. A count of zero or less, or one that does not fit in the bytes left, drops
    	 * the message with 0 and a log line.
    	 */
    	private static int createConf(byte[] icp_msg,CreateConf createConf, int current)
      	{
    		int currentPosition = current;
    		int num;		
    		try
        	{
            	ConfProperty confProperty=new ConfProperty();
            	currentPosition=wrConfProperty(confProperty, icp_msg, currentPosition);
            	if(currentPosition>0)
            	{ 
            		createConf.setConfProperty(confProperty);
            	}
            	else
            	{
            		return currentPosition;
            	}
            
            	createConf.setSiteCount(ByteIterator.concoctInt(icp_msg, currentPosition));
            	currentPosition += 4;
            	num=createConf.getSiteCount();
            	// The bound keeps the site loop inside the buffer and the array small. Example:
            	// with 300 bytes left after the count, 300/148 is 2, so at most 2 sites are
            	// accepted.
            	if(num>0 && num<=(icp_msg.length-currentPosition)/148)
            	{
            		SiteInfo[] siteInfoList=new SiteInfo[num];
            		currentPosition=wrSiteInfo(siteInfoList,num,icp_msg, currentPosition);
            		// On a site read failure wrSiteInfo returns 0, which becomes this method's
            		// result and leaves the site list unset.
            		if(currentPosition>0)
            	    {
            			createConf.setSiteInfoList(siteInfoList);
            		}
            	}
            	else
            	{
            		currentPosition=0;
                	Log.writeLog(
                    		"The site count is invalid(count is : " 
                    		+num+"), ignore the message !",
                    		"Translator", "createConf", EsnLogLevel.OFF);	   
            	}
        	}
        	catch(Exception e)
        	{
        		Log.writeLog(Exception2String.make(e), "Translator", "createConf", EsnLogLevel.OFF);
        		currentPosition = 0;
        	}
        	return currentPosition;
        }
    	/**
    	 * Reads the 4-byte conference id first, then the same property block, site count and site
    	 * entries as createConf, under the same count bound.
    	 */
    	private static int modifyConf(byte[] icp_msg,ModifyConf modifyConf, int current)
      	{
    		int currentPosition = current;   
    		int num;    		
    		try
    		{
    	    	modifyConf.setConfId(ByteIterator.concoctInt(icp_msg, currentPosition));
            	currentPosition += 4;
            
            	ConfProperty confProperty=new ConfProperty();
                currentPosition=wrConfProperty(confProperty, icp_msg, currentPosition);
                if(currentPosition>0)
                {
                	modifyConf.setConfProperty(confProperty);
                }
                else
                {
                	currentPosition=0;
                	return currentPosition;
                }
            
            	modifyConf.setSiteCount(ByteIterator.concoctInt(icp_msg, currentPosition));
              	currentPosition += 4;
            
              	num=modifyConf.getSiteCount();
              	if(num>0 && num<=(icp_msg.length-currentPosition)/148)
              	{
                	SiteInfo[] siteInfoList=new SiteInfo[num];
                	currentPosition=wrSiteInfo(siteInfoList,num,icp_msg, currentPosition);
                	if(currentPosition>0)
                	{
                		modifyConf.setSiteInfoList(siteInfoList);
                	}
            	}
            	else
            	{
                	currentPosition=0;
                	Log.writeLog(
                    		"The site count is invalid(count is : " 
                    		+num+"), ignore the message !",
                    		"Translator", "createConf", EsnLogLevel.OFF);	   
            	}
        	}    	    
        	catch(Exception e)
        	{
        		Log.writeLog(Exception2String.make(e), "Translator", "modifyConf", EsnLogLevel.OFF);
        		currentPosition = 0;
        	}
        	return currentPosition;
      	}
    	/**
    	 * Reads chair site id (16), name (40), start and end times (24 each), video flag,
    	 * getMultPicNum value, data flag and stream flag (4 each) and account text (128): 248
    	 * bytes. Either time not parsing to a positive value, or any flag outside 0 and 1, returns
    	 * 0.
    	 */
    	private static int wrConfProperty(ConfProperty confProperty, byte[] icp_msg, int current)
        {
            int currentPosition=current;
        	try
        	{
            	confProperty.setChairSiteId(byte2String(icp_msg,currentPosition, 16));
            	currentPosition += 16;
            
            	confProperty.setConfName(byte2String(icp_msg,currentPosition, 40));
            	currentPosition += 40;
            
            	String strStart = new String(icp_msg, currentPosition, 24);
            	long time_stamp = str2Date(strStart);
            	if (time_stamp>0)
                {
            		confProperty.setStartTime(time_stamp);
            	}
            	else
                {
                	currentPosition=0;
                	return currentPosition;
                }
            	currentPosition += 24;
            
            	String strEnd = new String(icp_msg, currentPosition, 24);
            	time_stamp = str2Date(strEnd);
            	if (time_stamp>0)
                {
            		confProperty.setEndTime(time_stamp);
            	}
            	else
                {
                	currentPosition=0;
                	return currentPosition;
                }
            	currentPosition += 24;
            
            	// Each of the three flags is checked before the offset moves past it; a value such
            	// as 2 rejects the whole block.
            	int isVideo = ByteIterator.concoctInt(icp_msg, currentPosition);
            	switch(isVideo)
                {
                case 0:
                	confProperty.setIsVideoConf(false);
                    break; 
                case 1:
                    confProperty.setIsVideoConf(true);
                    break;
                default:
                    currentPosition=0;
                    return currentPosition; 
                }
            	currentPosition += 4;
            	confProperty.setMultPicNum(ByteIterator.concoctInt(icp_msg, currentPosition));
              	currentPosition += 4;
            
              	int isData = ByteIterator.concoctInt(icp_msg, currentPosition);
            	switch(isData)
                {
                case 0:
                	confProperty.setIsDataConf(false);
                    break; 
                case 1:
                    confProperty.setIsDataConf(true);
                    break;
                default:
                    currentPosition=0;
                    return currentPosition; 
                }
            	currentPosition += 4;
            
             	int isStream = ByteIterator.concoctInt(icp_msg, currentPosition);
            	switch(isStream)
                {
                case 0:
                    confProperty.setIsStreamConf(false);
                    break; 
                case 1:
                    confProperty.setIsStreamConf(true);
                    break;
                  default:
                    currentPosition=0;
                    return currentPosition; 
                }
            	currentPosition += 4;
            	confProperty.setAccount(byte2String(icp_msg,currentPosition, 128));
            	currentPosition += 128;    		
        	}
        	catch(Exception e)
            {
                Log.writeLog(Exception2String.make(e), "Translator", "ConfProperty", EsnLogLevel.OFF);
                currentPosition = 0;
            }	   	
        	return currentPosition;
        }
    	
    	/**
    	 * Fills siteInfoList with num entries of 148 bytes each: 16-byte site id, 4-byte rate and
    	 * 128-byte account text. Returns the offset after the last entry, or 0 when num is not
    	 * positive or any entry fails; entries already created stay in the array.
    	 */
    	private static int wrSiteInfo(SiteInfo[] siteInfoList,int num, byte[] icp_msg, int current)
        {
            int currentPosition=current;
            int number=num;
        	int i;
        	if(number>0)
            {
            	for(i=0;i<number;i++)
                {
                	siteInfoList[i]=new SiteInfo();
                	try
                	{
                    	siteInfoList[i].setSiteId(byte2String(icp_msg,currentPosition, 16));
                    	currentPosition += 16;
                   
                    	siteInfoList[i].setSiteRate(ByteIterator.concoctInt(icp_msg, currentPosition));
                    	currentPosition += 4;
                    
                    	siteInfoList[i].setAccount(byte2String(icp_msg,currentPosition, 128));
                    	currentPosition += 128;                   
                	}
                	catch(Exception e)
                	{
                    	Log.writeLog(Exception2String.make(e), "Translator", "wrSiteInfo", EsnLogLevel.OFF);
                    	currentPosition = 0;
                    	return currentPosition;
                	}
                }
            }
            else
            {
            	currentPosition=0;  
            }
        	return currentPosition;
        }

    	/**
    	 * Reads only the 4-byte conference id.
    	 */
    	private static int cancelConf(byte[] icp_msg,CancelConf cancelConf, int current)
      	{
    		int currentPosition = current;    		
    		try
    		{
    			cancelConf.setConfId(ByteIterator.concoctInt(icp_msg, currentPosition));
            	currentPosition += 4;
    		}
    		catch(Exception e)
    		{
    	    	Log.writeLog(Exception2String.make(e), "Translator", "cancelConf", EsnLogLevel.OFF);
    	    	currentPosition = 0;
    		}
    		return currentPosition;
      	}    	
    	/**
    	 * Reads conference id and site count, then that many 148-byte site entries under the same
    	 * fits-in-buffer bound as createConf; a bad count or a failed entry gives 0.
    	 */
    	private static int addPart(byte[] icp_msg,AddParticipant addParticipant, int current)
    	{
    	  	int currentPosition = current;
    	  	int num;
    	  	try
    	  	{
            	addParticipant.setConfId(ByteIterator.concoctInt(icp_msg, currentPosition));
            	currentPosition += 4;
              
            	addParticipant.setSiteCount(ByteIterator.concoctInt(icp_msg, currentPosition));
            	currentPosition += 4;
              
            	num=addParticipant.getSiteCount();
            	if(num>0 && num<=(icp_msg.length-currentPosition)/148)
            	{
                	SiteInfo[] siteInfoList=new SiteInfo[num];
                	currentPosition=wrSiteInfo(siteInfoList,num,icp_msg, currentPosition);
                	if(currentPosition>0)
                	{
                    	addParticipant.setSiteInfoList(siteInfoList);
                	}
                	else
                	{
                    	currentPosition=0;
                    }
            	}
            	else
            	{
                	currentPosition=0;
                	Log.writeLog(
                   		"The site count is invalid(count is : " 
                    	+num+"), ignore the message !",
                   		"Translator", "createConf", EsnLogLevel.OFF);	   
            	}
            }
    		catch(Exception e)
    		{
    	    	Log.writeLog(Exception2String.make(e), "Translator", "addPart", EsnLogLevel.OFF);
    	    	currentPosition = 0;
    		}
    		return currentPosition;		
    	}

    	/**
    	 * Reads conference id and site count, then that many 30-byte site id texts, each ending at
    	 * its first NUL.
    	 */
    	private static int removePart(byte[] icp_msg,RemoveParticipant removeParticipant, int current)
    	{
            int currentPosition = current;
            String[] siteIdList;
            int num;    		
            try
            {
               removeParticipant.setConfId(ByteIterator.concoctInt(icp_msg, currentPosition));
               currentPosition += 4;
                   
               removeParticipant.setSiteCount(ByteIterator.concoctInt(icp_msg,currentPosition));
               currentPosition += 4;  
                  
               num=removeParticipant.getSiteCount();
               // Example: with 65 bytes left after the count, 65/30 is 2, so a count of 3 is
               // rejected with 0.
               if(num>0 && num<=(icp_msg.length-currentPosition)/30)
               {
                    siteIdList=new String[num];
                    for(int i=0;i<num;i++)
                    {
                        siteIdList[i]=byte2String(icp_msg,currentPosition, 30);
                        currentPosition += 30;
                   	} 
                       
                    removeParticipant.setSiteIdList(siteIdList);
            	}
            	else
            	{
                    currentPosition=0;
                }
            }
            catch(Exception e)
            {
                Log.writeLog(Exception2String.make(e), "Translator", "removePart", EsnLogLevel.OFF);
                currentPosition = 0;
            }
            return currentPosition;	    		
    	}    	
    	
    	/**
    	 * Reads the conference id and the getTime value, 8 bytes.
    	 */
    	private static int extendConf(byte[] icp_msg,ExtendConf extendConf,int current)
        {
            int currentPosition = current;
            try
            {
               extendConf.setConfId(ByteIterator.concoctInt(icp_msg, currentPosition));
               currentPosition += 4;
               extendConf.setTime(ByteIterator.concoctInt(icp_msg, currentPosition));
               currentPosition += 4;
            }
            catch(Exception e)
            {
                Log.writeLog(Exception2String.make(e), "Translator", "extendConf", EsnLogLevel.OFF);
                currentPosition = 0;
            }
            return currentPosition;
        }
        /**
         * Reads only the 4-byte conference id.
         */
        private static int queryConf(byte[] icp_msg,QueryConf queryConf ,int current)
        {
            int currentPosition = current;
        	try
        	{
            	queryConf.setConfId(ByteIterator.concoctInt(icp_msg, currentPosition));
            	currentPosition += 4;
            }
            catch(Exception e)
            {
            	Log.writeLog(Exception2String.make(e), "Translator", "queryConf", EsnLogLevel.OFF);
            	currentPosition = 0;
            }
            return currentPosition;
        }
    	/**
    	 * Formats time_stamp in the JVM's default time zone as year-month-day hour:minute:second,
    	 * each field but the year padded to two digits, then .000 and one NUL. Example: March 5 at
    	 * 7:04:09 gives month 03, day 05 and time 07:04:09; a four-digit year makes the text 24
    	 * chars, the width of the time field.
    	 */
    	private static String date2Str(long time_stamp)
      	{
                Date date=new Date(time_stamp);
    	    	int year=date.getYear()+1900;
    	    	int month=date.getMonth()+1;
    	    	int day=date.getDate();
    	    	int hour=date.getHours();
    	    	int minute=date.getMinutes();
    	    	int second=date.getSeconds();
               
                String strYear=new String(),strMonth=new String(),strDay=new String();
                String strHour=new String(),strMinute=new String(),strSecond=new String();
                strYear= String.valueOf(year);
                if(month<10)
                {
                    strMonth= String.valueOf(0).concat(String.valueOf(month));
                }
                else
                {
                    strMonth= String.valueOf(month);
                }     
                if(day<10)
                {
                    strDay= String.valueOf(0).concat(String.valueOf(day));
                }
                else
                {
                    strDay= String.valueOf(day);
                }
                if(hour<10)
                {
                    strHour= String.valueOf(0).concat(String.valueOf(hour));
                }
                else
                {
                    strHour= String.valueOf(hour);
                }
                if(minute<10)
                {
                    strMinute=String.valueOf(0).concat(String.valueOf(minute));
                }
                else
                {
                    strMinute= String.valueOf(minute);
                }
                if(second<10)
                {
                    strSecond= String.valueOf(0).concat(String.valueOf(second));
                }
                else
                {
                    strSecond= String.valueOf(second);
                }
    		String strReturn=new String(); //"2001-03-31 08:35:27.000"
                StringBuffer strBuf=new StringBuffer();
    		strBuf.append(strYear).append("-").append(strMonth).append("-").append(strDay);
    		strBuf.append(" ").append(strHour).append(":").append(strMinute).append(":");
    		// The trailing NUL fills the 24th position; the readers take 24 bytes and str2Date
    		// ignores everything after the seconds.
    		strBuf.append(strSecond).append(".000\0");
                strReturn=new String(strBuf);
    		return strReturn;
      	}
    	/**
    	 * Parses a time text laid out as yyyy-MM-dd HH:mm:ss into epoch milliseconds in the JVM's
    	 * default time zone, or returns -1 when it is shorter than 19 default-charset bytes or a
    	 * field is out of range. Separator positions are not checked, and parseInt throws
    	 * NumberFormatException for non-digits; that exception is not caught here and reaches the
    	 * caller.
    	 */
    	private static long str2Date(String str)
      	{
       	 	int len=(str.getBytes()).length;
        		long time_stamp=-1; 
        		if(len>=19)
        		{
            		int year = new Integer(Integer.parseInt((str.substring(0, 4))));
            		int month = new Integer(Integer.parseInt((str.substring(5, 7))));
            		int day = new Integer(Integer.parseInt((str.substring(8, 10))));

            		int hrs = new Integer(Integer.parseInt((str.substring(11, 13))));
            		int min = new Integer(Integer.parseInt((str.substring(14, 16))));
            		int sec = new Integer(Integer.parseInt((str.substring(17, 19))));
			
            		// The checks are per field only: day 31 is accepted for any month, and hour 24
            		// or minute or second 60 pass.
            		if((year<=1900)||(year>9999))
              			return time_stamp;
            		if((month<=0)||(month>12))
              			return time_stamp;
            		if((day<=0)||(day>31))
              			return time_stamp;  
                             
           			if((hrs<0)||(hrs>24))
              			return time_stamp;
            		if((min<0)||(min>60))
              			return time_stamp;
            		if((sec<0)||(sec>60))
              			return time_stamp;
			
            		try
            		{
            	    		// The deprecated Date constructor normalizes overflowing fields, so an
            	    		// accepted April 31 becomes May 1 and hour 24 rolls into the next day.
            	    		// Example: 2001-03-31 08:35:27 becomes new Date(101, 2, 31, 8, 35,
            	    		// 27).
            	    		Date date=new Date(year-1900,month-1,day,hrs,min,sec);
            	    		time_stamp=date.getTime();
            		}
            		catch(Exception e)
            		{
            	    		Log.writeLog(
            	    	    		Exception2String.make(e), 
            	    	    		"Translator", "str2Date", EsnLogLevel.OFF);
            		}
        		}
        		return time_stamp;
    	}
    	/**
    	 * Decodes a NUL-terminated GB2312 text of at most maxLen bytes starting at off. Returns
    	 * null for a null buffer or a decoding failure.
    	 */
    	private static String byte2String( byte[] buf, int off, int maxLen )
    {
    	int len = 0;
        String string = null;
        if( buf != null )
        {
        	// The scan stops at the first zero byte or after maxLen bytes; with maxLen 16 and a
        	// zero as the third byte, len is 2. Reading past the end of buf throws outside the
        	// try, so that exception reaches the caller's catch.
        	for( len = 0; (len < maxLen ) && ( buf[len + off] != 0 ); len ++ );
        	try
        	{
        		string = new String( buf, off , len , "GB2312");
        	}
        	catch(Exception e)
        	{
        		string = null;
        	}
        }
        return string;
   	}
}

/*
 * Turns one binary response or notify message read from a DataInputStream into a multi-line text
 * dump of labelled fields. printICPMsgHead reads the fixed header: four ints, a 24-byte timestamp
 * and a content length. The header's method field then picks a private body decoder; charging and
 * accounting responses read one more int that picks the decoder. Every decoder appends to the
 * StringBuffer passed to it and returns 1 on success or 0 after swallowing an exception. The
 * shared Amount layout is decoded by printAmount, which three accounting decoders reuse.
 */
package com.huawei.itellin.icpproxy;

import java.io.DataInputStream;

/**
 * Implementing the interface lets the message-type constants such as SHAKEHAND and LOGINRESP be
 * used here without qualification.
 */
public class RespStream2String implements ITELLIN_ICP_MESSAGE_TYPE
{
    /**
     * Private so no instance is made; every member is static.
     */
    private RespStream2String()
    {
    }

    /**
     * The stream must sit at the start of a message. Returns null for a shake-hand command or when
     * any header read throws; otherwise returns the dump text.
     */
    public static String printICPMsgHead(DataInputStream isr)
    {

        StringBuffer sb = new StringBuffer();
        sb.append("\r\nSend to ICPApp Response or Notify Message  ");

        int i = 0, resType = 0;
        int msgType = -1;

        try
        {

            i = isr.readInt();
            // A shake-hand message returns after only the command int is read, so nothing after
            // that int is consumed from the stream.
            if (i == SHAKEHAND)
            {
                return null;
            }
            else
            {
                sb.append("\r\nItellinMsg.MSG_HEAD.command                                              : "
                                + i);
            }

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_HEAD.seq                                                  : "
                + i);

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_HEAD.isp_id                                               : "
                + i);

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_HEAD.method                                               : "
                + i);

            // The method value is kept because i is reused for later fields, and it is method, not
            // command, that drives the body switch below.
            msgType = i;

            byte[] time_stamp = new byte[24];
            // The timestamp is a fixed 24-byte field turned into text with the platform default
            // charset, so any padding bytes show in the dump as they are.
            isr.read(time_stamp, 0, 24);
            sb.append("\r\nItellinMsg.MSG_HEAD.time_stamp                                           : "
                            + new String(time_stamp));

            // content_len is only printed; each body decoder reads a fixed layout of its own and
            // does not use it.
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_HEAD.content_len                                          : "
                + i);

            // A method value matching no case leaves just the header in the dump.
            switch (msgType)
            {
            case LOGINRESP:
                printLoginRes(sb, isr);
                break;

            case CHARGINGRESP:
                // Subtype 1 is decoded as a charging-begin body and 2 as a charging-continue body;
                // any other value prints only the subtype.
                resType = isr.readInt();
                sb.append("\r\nItellinMsg.MSG_BODY.CHARGING_RESP.msg_type                               : "
                                + resType);

                switch (resType)
                {
                case 1:
                    printChargingBeginRes(sb, isr);
                    break;

                case 2:
                    printChargingContinueRes(sb, isr);
                    break;

                default:
                    break;
                }
                break;
            case ACCOUNTINGRESP:
                // Subtypes 1 to 5 map to reservation, reservation debit, reservation close, direct
                // debit and direct credit; other values print only the subtype.
                resType = isr.readInt();
                sb.append("\r\nItellinMsg.MSG_BODY.ACCOUNTING_RESP.msg_type                             : "
                                + resType);

                switch (resType)
                {
                case 1:
                    printItellinReservationRes(sb, isr);
                    break;

                case 2:
                    printReservationDebitRes(sb, isr);
                    break;

                case 3:

                    printItellinReservationCloseRes(sb, isr);
                    break;

                case 4:
                    printItellinDirectDebitRes(sb, isr);
                    break;

                case 5:
                    printItellinDirectCreditRes(sb, isr);
                    break;

                default:
                    break;
                }
                break;

            case ITELLINNOTIFY:
                printItellinNotify(sb, isr);
                break;

            case CREATECONFRESP:
                printCreateConfRes(sb, isr);
                break;

            case MODIFYCONFRESP:
                printModifyConfRes(sb, isr);
                break;

            case CANCELCONFRESP:
                printCancelConfRes(sb, isr);
                break;

            case ADDPARTICIPANTRESP:
                printAddParticipantRes(sb, isr);
                break;

            case REMOVEPARTICIPANTRESP:
                printRemoveParticipantRes(sb, isr);
                break;

            case EXTENDCONFRESP:
                printExtendConfRes(sb, isr);
                break;

            case QUERYCONFRESP:
                printQueryConfRes(sb, isr);
                break;

            }

            // The decoders' return values are ignored here, and they catch their own exceptions,
            // so a body cut short still yields the header plus whatever fields were read.
            return sb.toString();

        }
        catch (Exception e)
        {
            // This catch only sees failures raised in this method itself, such as end of stream
            // inside the header, and then drops all text built so far.
            return null;
        }
    }

    /**
     * Reads ver then result, each a big-endian int as readInt always reads four bytes.
     */
    private static int printLoginRes(StringBuffer sb, DataInputStream isr)
    {
        int i = 0;
        try
        {
            i = isr.readInt();

            /** int ver */
            sb.append("\r\nItellinMsg.MSG_BODY.LOGIN_RESP.ver                                       : "
                            + i);

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.LOGIN_RESP.result                                    : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }
        return 1;
    }

    /**
     * Three ints in order: session_id, report_internal, result.
     */
    private static int printChargingBeginRes(StringBuffer sb,
                    DataInputStream isr)
    {
        int i = 0;

        try
        {
            /** int session_id */
            i = isr.readInt();

            sb.append("\r\nItellinMsg.MSG_BODY.CHARGING_BEGIN_RESP.session_id                       : "
                            + i);

            /** int report_internal */
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.CHARGING_BEGIN_RESP.report_internal                  : "
                            + i);

            /** int result */
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.CHARGING_BEGIN_RESP.result                           : "
                            + i);
        } 
        catch (Exception e)
        {
          return 0;  
        }

        return 1;
    }

    /**
     * Body is a single result int.
     */
    private static int printChargingContinueRes(StringBuffer sb,
                    DataInputStream isr)
    {
        int i = 0;
        try
        {
            /** int result */
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.CHARGING_CONTINUE_RESP.result                        : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Layout is 4 currency bytes, then number and exponent as ints, 12 bytes in all. For example,
     * number bytes 00 00 01 F4 are read as 500.
     */
    private static int printAmount(StringBuffer sb, DataInputStream isr)
    {
        int i = 0;

        try
        {
            byte[] currency = new byte[4];
            isr.read(currency, 0, 4);
            sb.append("\r\nItellinMsg.MSG_BODY.AMOUNT.currency                                      : "
                            + new String(currency));

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.AMOUNT.number                                        : "
                            + i);

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.AMOUNT.exponent                                      : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Reads session_id, then an Amount, then result.
     */
    private static int printItellinReservationRes(StringBuffer sb,
                    DataInputStream isr)
    {
        int i = 0;

        try
        {
            /** int session_id */
            i = isr.readInt();

            sb.append("\r\nItellinMsg.MSG_BODY.RESERVATION_RESP.session_id                          : "
                            + i);

            /** Amount */
            if (printAmount(sb, isr) == 0)
            {
                // Closing the DataInputStream also closes the stream it wraps, so the caller
                // cannot read further from it after an Amount fails.
                isr.close();
                return 0;
            }

            /** int result */
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.RESERVATION_RESP.result                              : "
                            + i);

        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Two Amount blocks back to back (24 bytes), then timeLeft and result ints; a failure in
     * either Amount closes the stream as in the reservation decoder.
     */
    private static int printReservationDebitRes(StringBuffer sb,
                    DataInputStream isr)
    {
        int i = 0;

        try
        {
            /** first Amount */
            if (printAmount(sb, isr) == 0)
            {
                isr.close();
                return 0;
            }

            /** second Amount */
            if (printAmount(sb, isr) == 0)
            {
                isr.close();
                return 0;
            }

            /** int timeLeft*/
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.timeLeft                      : "
                            + i);

            /** int result */
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.RESERVATION_DEBIT_RESP.result                        : "
                            + i);

        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Body is a single result int.
     */
    private static int printItellinReservationCloseRes(StringBuffer sb,
                    DataInputStream isr)
    {
        int i = 0;

        try
        {
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.RESERVATION_CLOSE_RESP.result                        : "
                            + i);

        } 
        catch (Exception e)
        {
            return 0;
        }
        return 1;
    }

    /**
     * Reads an Amount then the result int.
     */
    private static int printItellinDirectDebitRes(StringBuffer sb,
                    DataInputStream isr)
    {
        int i = 0;
        try
        {
            if (printAmount(sb, isr) == 0)
            {
                isr.close();
                return 0;
            }

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.DIRECT_DEBIT_RESP.result                             : "
                            + i);

        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Body is a single result int, with no Amount before it.
     */
    private static int printItellinDirectCreditRes(StringBuffer sb,
                    DataInputStream isr)
    {
        int i = 0;
        try
        {
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.DIRECT_CREDIT_RESP.result                            : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Reads a 128-byte user_id then an event int, 132 bytes in all.
     */
    private static int printItellinNotify(StringBuffer sb, DataInputStream isr)
    {
        int i = 0;

        try
        {
            byte[] user = new byte[128];
            // The fixed width means a short user id carries trailing padding bytes into the
            // printed text.
            isr.read(user, 0, 128);
            sb.append("\r\nItellinMsg.MSG_BODY.NOTIFY.user_id                                       : "
                            + new String(user));

            /** int event*/
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.NOTIFY.event                                         : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * The order is conf_id then result, the reverse of the query response, where result comes
     * first.
     */
    private static int printCreateConfRes(StringBuffer sb, DataInputStream isr)
    {
        int i = 0;
        
        try
        {
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.CREATE_RESP.conf_id                                  : "
                            + i);
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.CREATE_RESP.result                                   : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Body is a single result int.
     */
    private static int printModifyConfRes(StringBuffer sb, DataInputStream isr)
    {
        int i = 0;
        try
        {
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.MODIFY_CONF_RESP.result                              : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Body is a single result int.
     */
    private static int printCancelConfRes(StringBuffer sb, DataInputStream isr)
    {
        int i = 0;
        try
        {
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.CANCEL_CONF_RESP.result                              : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Body is a single result int.
     */
    private static int printAddParticipantRes(StringBuffer sb,
                    DataInputStream isr)
    {
        int i = 0;

        try
        {
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.ADDPARTICPANT_RESP.result                            : "
                            + i);

           } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Body is a single result int.
     */
    private static int printRemoveParticipantRes(StringBuffer sb,
                    DataInputStream isr)
    {
        int i = 0;
        try
        {
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.REMOVEPARTICPANT_RESP.result                         : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }

    /**
     * Body is a single result int.
     */
    private static int printExtendConfRes(StringBuffer sb, DataInputStream isr)
    {
        int i = 0;
        try
        {
            i = isr.readInt();

            sb.append("\r\nItellinMsg.MSG_BODY.EXTEND_CONF_RESP.result                              : "
                            + i);
        } 
        catch (Exception e)
        {
            return 0;
        }
        return 1;
    }

    /**
     * Reads result, conf_id, conf_status and site_count, then site_count entries of a 16-byte
     * site_id and a status int. For example, site_count 2 consumes 2 × 20 = 40 more bytes.
     */
    private static int printQueryConfRes(StringBuffer sb, DataInputStream isr)
    {
        int i = 0;


        try
        {
            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY. QUERY_CONF_RESP.result                              : "
                            + i);

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.conf_id                              : "
                            + i);

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.conf_status                          : "
                            + i);

            int num = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.site_count                           : "
                            + num);

            // One buffer is reused for every entry; each read overwrites the previous site_id
            // before it is printed.
            byte[] status = new byte[16];
            // A zero or negative site_count skips the loop, so only the four leading ints are
            // read.
            for(int j = 0 ; j <num ; j++)
            {
            isr.read(status, 0, 16);
            sb.append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.site_status.site_id                  : "
                            + new String(status));

            i = isr.readInt();
            sb.append("\r\nItellinMsg.MSG_BODY.QUERY_CONF_RESP.site_status.status                   : "
                            + i);
            }

        } 
        catch (Exception e)
        {
            return 0;
        }

        return 1;
    }
}

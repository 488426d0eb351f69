/*
 * A static facade over a native library that is loaded when the class initializes. Each public
 * method checks its arguments in Java and replaces null out-parameters with new objects. It then
 * forwards to one matching private native method and returns that method's int. Local rejections
 * return ILLEGULE_PARAM (1001) and any Exception thrown during the call returns -5, while every
 * other value comes from the native side. Every call carries a stackNumber, which is passed
 * through unchanged; only some wrappers reject values of zero or below. Results such as session
 * ids, conference ids, amounts and status travel back through the myInteger, Amount and ConfInfo
 * objects that are passed in.
 */
package com.huawei.itellin.icpapi;

import com.huawei.esn.protocol.msg.sip.SiteInfo;
import com.huawei.esn.protocol.msg.sip.SiteStatus;

/**
 * icp API工具类，提供各种计费请求，会议控制请求，错误码定义等。
 * 
 * 
 */
public class ICPUtil implements ResultInterface {
    static {
        // Runs once at class initialization. If the library cannot be loaded, the
        // UnsatisfiedLinkError is an Error and propagates out of initialization, so no method's
        // catch of Exception ever turns it into -5.
        System.loadLibrary("ICPAPI_JNI"); //加载so文件
    }
    
    /**
     * Every member is static, so this private constructor keeps the class from being instantiated.
     */
    private ICPUtil() {} 
    
    /**
     * Each private native below is called only by its public wrapper. Once the Java-side checks
     * pass, the wrapper returns whatever int the native returns.
     */
    private static native int CAPIInit(int stackNumber, int timeout);
    
    private static native int CAPICloseHandle(int stackNumber);

    /**
     * eventType and recvEvent are written by the native side, not returned, so recvEvent always
     * hands it non-null objects.
     */
    private static native int CAPIRecvEvent(int stackNumber, int timeout, myInteger eventType, ItellinNotify recvEvent);
    
    /**
     * sessionId and eventExpiredInteval are out-parameters. The session id obtained here is what
     * chargeContinueReq later passes in as a plain int.
     */
    private static native int CAPIChargeBeginReq(int stackNumber, String userId, int serviceType,
            String contentDesc, myInteger sessionId, myInteger eventExpiredInteval);
    
    private static native int CAPIChargeContinueReq(int stackNumber, int sessionId, int volumn,
            int endFlag, String reserved);
    
    /**
     * sessionId and reservedBalance receive results. The session id then feeds the debit and close
     * calls below as an int.
     */
    private static native int CAPIAccountReserveReq(int stackNumber, String userId,
            int serviceType, String reservedDesc, int reservedTime,
            Amount preferenceAmount, Amount minimumAmount,
            myInteger sessionId, Amount reservedBalance);
    
    /**
     * The last three arguments are out-parameters for the debited amount, the remaining balance
     * and the remaining time.
     */
    private static native int CAPIAccountReserveDebitReq(int stackNumber, int sessionId,
            ConsumeRecord consumeRecord, Amount preferenceAmount, int endFlag,
            Amount debitedAmount, Amount retainedBalance, myInteger retainedTime);
    
    private static native int CAPIAccountReserveCloseReq(int stackNumber, int sessionId);
    
    private static native int CAPIAccountDirectDebitReq(int stackNumber, String userId,
            int creditCode, ConsumeRecord consumeRecord, Amount debitAmount, int deposit, Amount depositedAmount);
    
    private static native int CAPIAccountDirectCreditReq(int stackNumber, String userId,
            int creditCode, ConsumeRecord consumeRecord, Amount creditAmount);
    
    /**
     * confId receives the new conference's id. The modify, cancel, add, remove, extend and query
     * calls take that id as an int.
     */
    private static native int CAPICreateConference(int stackNumber, ConfProperty confPro,
            int siteCount, SiteInfo[] siteInfoList, myInteger confId);
    
    private static native int CAPIModifyConference(int stackNumber, int confId, ConfProperty confPro,
            int siteCount, SiteInfo[] siteInfoList);
    
    private static native int CAPICancelConference(int stackNumber, int confId);
    
    private static native int CAPIAddParticipants(int stackNumber, int confId, int siteCount,
            SiteInfo[] siteInfoList);
    
    private static native int CAPIRemoveParticipants(int stackNumber, int confId, int siteCount,
            String[] siteIdList);
    
    private static native int CAPIExtendConference(int stackNumber, int confId, int timeSpan);
    
    /**
     * The native fills confInfo in place. queryConferenceStatus passes a ConfInfoEx here, not the
     * caller's object.
     */
    private static native int CAPIQueryConferenceStatus(int stackNumber, int confId, ConfInfo confInfo);

    /**
     * There is no Java-side validation here: any stackNumber and timeout go straight to CAPIInit.
     */
    public static int init(int stackNumber, int timeout) {
        try {
            return CAPIInit(stackNumber, timeout);
        } catch (Exception e) {
            // -5 lies outside every code in ResultInterface, which are all 200 or above, so a
            // caller can tell a Java exception apart from a native or validation result. Only
            // Exception subclasses end up here.
            return -5;
        }
    }
    
    public static  int closeHandle(int stackNumber)
    {
        // Zero or negative stack numbers return 1001 without reaching the native layer.
        if(stackNumber <= 0) return ICPUtil.ILLEGULE_PARAM;
        
        try {
            return CAPICloseHandle(stackNumber);
        } catch (Exception e) {
            return -5;
        }
    }
    
    
     /**
     * 接收Akso通知消息.
     * 
     * @param timeout
     *            接收通知的超时时间, 单位(毫秒).
     * @param eventType
     *            指示通知消息的类型, 返回0 包括用户下线、余额不足、结束即时通；1表示启动即时通.
     * @param recvEvent
     *            存放接收到的事件消息，包括userId和Cause.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static  int recvEvent(int stackNumber, int timeout, myInteger eventType , ItellinNotify recvEvent )
    {
        if(stackNumber <= 0) return ICPUtil.ILLEGULE_PARAM;
        
        try {
            // A null out-parameter is swapped for a fresh local object so the native always has a
            // target to write to. The reassignment changes only the local reference, so the caller
            // never sees what was written into the replacement.
            if(null == eventType)
            {
                eventType = new myInteger();
            }
            if(null == recvEvent)
            {
                recvEvent = new ItellinNotify();
            }
            return CAPIRecvEvent(stackNumber, timeout,eventType, recvEvent);
        } catch (Exception e) {
            return -5;
        }
    }

    /**
     * user开始上线，向akso指示开始时间
     * 
     * @param userId
     *            计费用户ID. 由3部分组成，第一部分10个字符是V-ISP_ID(这里特指国家功能码),
     *            第二部分是enterriseID,它表示企业ID，总共10个字符 ； 第三部分表示用户ID, 总共14个字符；
     *            三部分共占128个字符，不足的要以符号0结尾.
     * @param serviceType
     *            服务码
     * @param log_desc
     *            服务内容的描述，最大64个字符.
     * @param sessionId
     *            定时器句柄的地址.
     * @param eventExpiredInterval
     *            定时器时间间隔，
     *            即向akso报告用户在线状态的时间间隔（单位：秒）.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static  int chargeBeginReq(int stackNumber, String userId,  
            int serviceType,String log_desc,  
            myInteger sessionId,  myInteger eventExpiredInterval  )
    {
        if(stackNumber <= 0) return ICPUtil.ILLEGULE_PARAM;
        
        try {
            //判断参数的有效性
            if(null == sessionId)
            {
                sessionId = new myInteger();
            }
            if(null == eventExpiredInterval)
            {
                eventExpiredInterval = new myInteger();
            }
            // userId must encode to exactly 128 bytes in the platform default charset. A 34-byte
            // ID has to be padded out to 128, and 127 or 129 bytes returns 1001. Non-ASCII
            // characters can take several bytes each, which uses up the budget faster.
            if(null == userId || userId.getBytes().length != 128)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // log_desc may be null and is then passed through as is. Otherwise it is capped at 64
            // bytes: 64 passes and 65 fails.
            if(null != log_desc && log_desc.getBytes().length > 64)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // This call is reached only after every check passes. sessionId and
            // eventExpiredInterval are where the native writes its results.
            return CAPIChargeBeginReq(stackNumber, userId,  
                                      serviceType,log_desc,
                                      sessionId, eventExpiredInterval );
        } catch (Exception e) { 
            return -5;
        }
    }
    
    /**
     * 用户在线定时向akso报告结费信息
     * 
     * @param session_id
     *            chargeBeginReq 的第三个参数.
     * @param volumn
     *            是自从上一次计费到本次计费中间的流量.
     * @param end_flag
     *            是否最后一次计费的标识，最后一次计费置1，其他置0.
     * @param log_cause
     *            计费结束的原因，最大64个字符.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static  int chargeContinueReq(int stackNumber, int session_id, int volumn ,
                                         int end_flag,  String log_cause )
    {
        // This method has no null-replacing step, because all of its arguments are inputs.
        if(stackNumber <= 0) return ICPUtil.ILLEGULE_PARAM;
        
        try {
            //判断参数的有效性
            if(null != log_cause && log_cause.getBytes().length > 64)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // end_flag accepts only 0 or 1. Any other value, for example 2, returns 1001 before
            // the native call.
            if((0 != end_flag) && (1!= end_flag))
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(stackNumber <= 0)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // session_id and volumn are not checked and go to the native call as they are.
            return CAPIChargeContinueReq(stackNumber, session_id,
                                         volumn,end_flag,log_cause);
        } catch (Exception e) { 
            return -5;
        }
    }

    /**
     * 预存
     * 
     * @param user_id
     *            计费用户ID. 由3部分组成，第一部分10个字符是V-ISP_ID
     *            (这里特指国家功能码),第二部分是enterriseID,它表示企业ID，总共10个字符
     *            ；第三部分表示用户ID,总共14个字符；三部分共占128个字符，不足的要以符号0结尾.
     * @param service_type
     *            服务码.
     * @param service_desc
     *            对于当前这次链接预占的描述，书写可读性的字符，格式为"审核完成，yyyy-mm-dd
     *            hh:mm:ss".
     * @param time
     *            需要预占的时长.
     * @param reserveAmount
     *            采用余额对于这次链接的预估分数.
     * @param minReserveAmount
     *            预占失败的最小分数，如果用户的余额小于这个数，则认为预占失败.
     * @param sessionid
     *            定时器句柄的地址，用以识别各个session，从accountReserveReq往后地操作，都是针对于这个assessionid，
     *            千万不要将两次预占弄混淆了.
     * @param actReserveAmount
     *            实际预占的分数，如果实际预占到的分数比miniaal_reserve_amount
     *            小，akso会返回预占失败；如果介于二者之间，则认为预占成功，这时候这个实际预占的分数会放在这个参数里面，
     *            以便于计费网关接下来处理用户扣费.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static  int accountReserveReq(int stackNumber, String user_id, int service_type,String service_desc,
                                         int time, Amount reserveAmount, Amount minReserveAmount, 
                                         myInteger sessionid,  Amount actReserveAmount)
    {
        // Checks run in a fixed order and the first failure returns 1001, so the code does not say
        // which argument was wrong. Here the 128-byte user_id rule is tested before stackNumber.
        try
        {
            //判断参数的有效性
            if(null == user_id || user_id.getBytes().length != 128)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // service_desc is required here, unlike log_desc in chargeBeginReq, and capped at 23
            // bytes. A 19-byte ASCII timestamp such as yyyy-mm-dd hh:mm:ss fits, while 24 bytes
            // fails.
            if(null == service_desc || service_desc.getBytes().length > 23)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(stackNumber <= 0)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(null == sessionid)
            {
                sessionid = new myInteger();
            }
            // Both amounts must be present with a non-negative number and exponent. A number of 0
            // passes, so a zero preference or minimum is accepted. currency is not checked.
            if(null == reserveAmount 
                    || reserveAmount.getNumber() < 0  
                    || reserveAmount.getExponent() < 0
                    || null == minReserveAmount 
                    || minReserveAmount.getNumber() < 0 
                    || minReserveAmount.getExponent() < 0)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // A null actReserveAmount becomes a local Amount, so the reserved amount the native
            // writes into it does not reach the caller.
            if(null == actReserveAmount)
            {
                actReserveAmount = new Amount();
            }
        
            // The sessionid written here is the handle that accountReserveDebitReq and
            // accountReserveCloseReq later take as an int.
            return CAPIAccountReserveReq(stackNumber, user_id, service_type,service_desc,
                                         time,reserveAmount, minReserveAmount, 
                                         sessionid, actReserveAmount);
            
        }catch(Exception e){
            return -5;
        }
    }

    /**
     * 扣费。当用户进行扣费时，调用本函数进行扣除akso的预归属账户中的money.
     * 
     * @param sessionid
     *            预占session句柄.
     * @param record
     *            consume record, 扣费信息.
     * @param debitAmount
     *            扣费金额.
     * @param end_flag
     *            先存后用方式时表示调用者是否需要akso中将预存过程关闭; 用户直接请求方式时设置0.
     * @param actDebitedAmount
     *            akso实际扣费的分数额度，当accountReserveDebitReq时会返回增加在debitedAmount中.
     * @param retainedAmount
     *            预存账户中剩下的可以支配的金额，当accountReserveDebitReq时会返回增加在retainedAmount中.
     * @param retainedTime
     *            预存账户中剩下的可以支配的时长，当accountReserveDebitReq时会返回增加在retainedTime中.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static  int  accountReserveDebitReq (  int stackNumber,int sessionid, 
                                                  ConsumeRecord record,  
                                                  Amount debitAmount,  
                                                  int end_flag, Amount actDebitedAmount, 
                                                  Amount retainedAmount,  myInteger retainedTime )
    {
        // This method checks neither stackNumber nor sessionid; only the record, debitAmount and
        // end_flag are validated. Both record times are mandatory and at most 23 bytes.
        try
        {
            //判断参数的有效性
            if(null == record || null == record.getStartTime() 
                    || record.getStartTime().getBytes().length > 23
                    || null == record.getEndTime() 
                    || record.getEndTime().getBytes().length > 23)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(null != record.getServiceDesc() 
                    && record.getServiceDesc().getBytes().length > 64)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(null != record.getContentDesc() 
                    && record.getContentDesc().getBytes().length > 64)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // reserved has a smaller cap than the two descriptions, 56 bytes against 64, and all
            // three may be null.
            if(null != record.getReserved() 
                    && record.getReserved().getBytes().length > 56)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // debitAmount is the only Amount validated here. The other two are out-parameters and
            // may be null.
            if(null == debitAmount 
                    || debitAmount.getNumber() < 0
                    || debitAmount.getExponent() < 0)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if((end_flag != 0) && (1 != end_flag))
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // Null out-parameters become locals so the native gets non-null targets. Values
            // written into those replacements do not reach the caller.
            if(null == actDebitedAmount)
            {
                actDebitedAmount = new Amount();
            }
            if(null == retainedAmount)
            {
                retainedAmount = new Amount();
            }
            if(null == retainedTime)
            {
                retainedTime = new myInteger();
            }
            return CAPIAccountReserveDebitReq(stackNumber, sessionid,
                                              record,debitAmount, end_flag,
                                              actDebitedAmount, retainedAmount, retainedTime);
            
        }catch(Exception e){
            return -5;
        }
        
    }

    /**
     * 关闭预占
     * 
     * @param sessionid
     *            预占session句柄.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static  int accountReserveCloseReq ( int stackNumber, int sessionid  )
    {
        try
        {   
            // There is no validation here: stackNumber and the session handle go straight to the
            // native, which decides the result code.
            return CAPIAccountReserveCloseReq(stackNumber, sessionid);
        }catch(Exception e){
            return -5;
        }
    }
    
    /**
     * 用户直接请求扣费
     * 
     * @param user_id
     *            计费用户ID. 由3部分组成，第一部分10个字符是V-ISP_ID(这里特指国家功能码),
     *            第二部分是enterriseID,它表示企业ID，总共10个字符 ； 第三部分表示用户ID, 总共14个字符；
     *            三部分共占128个字符，不足的要以符号0结尾；当时计费用户身份证明支持IMSI时要采用这种编码方式，
     *            如果使用E164的话直接填在后14个字符里面，其他部份随便怎么处理，但是不要有字节缺失.
     * @param creditCode
     *            归属标识，需要计费系统提供，由2个字节构成，蜂窝系统使用，占1个字节，计费网关指定，这样akso可
     *            以将这次信息转换为用户余额需要的－
     *            ，最高收费的时候会加上特殊的前缀，作为从未配置用户的收费依据。如果使用E164可以填0.所有号码段都可以用0来
     *            表示有任何的归属，这样就可以根据动户余额直接抵扣话费，并强制抵扣.
     * @param consumeRecord
     *            一条计费记录，主要是由log系统来使用，akso不处理.
     * @param debitAmount
     *            消费金额，如果depositType为0，金额将从用户账户中直接扣除，如果为1，将扣费和存费相加.
     * @param depositType
     *            表示当用户余额不足以支持本次消费时，余账户是否为他预留一定的金额，0表示不预留，1
     *            表示预留（可以将本次扣费记录管理起来，当用户余额充足时进行扣除） .
     * @param depositedAmount
     *            表示允许实际预分配的价格。只有当deposit标志为0时才有效，买入时，如果为0，账户余额的多少全部由akso来决定，如果大于0，
     *            必须大于debitAmount，否则akso为debitAmount增加这一部分的金额.
     *            卖出时，这个参数必须为0，否则akso给它增加这一部分的金额.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static  int  accountDirectDebitReq( int stackNumber,String user_id, int creditCode,
                                               ConsumeRecord consumeRecord, Amount debitAmount, 
                                               int depositType, Amount depositedAmount)
    {
        // The record rules match accountReserveDebitReq: start and end times are mandatory and at
        // most 23 bytes, the descriptions are optional and at most 64 bytes, and reserved is at
        // most 56.
        try
        {
            //判断参数的有效性
            if(null == consumeRecord || null == consumeRecord.getStartTime() 
                    || consumeRecord.getStartTime().getBytes().length > 23
                    || null == consumeRecord.getEndTime() 
                    || consumeRecord.getEndTime().getBytes().length > 23)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            
            if(null != consumeRecord.getServiceDesc() 
                    && consumeRecord.getServiceDesc().getBytes().length > 64)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(null != consumeRecord.getContentDesc() 
                    && consumeRecord.getContentDesc().getBytes().length > 64)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(null != consumeRecord.getReserved() 
                    && consumeRecord.getReserved().getBytes().length > 56)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // depositType accepts only 0 or 1, the same rule end_flag follows elsewhere.
            if((0 != depositType) && (1 != depositType))
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // user_id follows the same exact-128-byte rule as chargeBeginReq.
            if(null == user_id || user_id.getBytes().length != 128)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(null == debitAmount
                    || debitAmount.getNumber() < 0 
                    || debitAmount.getExponent() < 0)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // depositedAmount is not validated. A null one becomes an empty Amount with null
            // currency and a zero number and exponent. Caller-supplied values, negative or not,
            // are passed through.
            if(null == depositedAmount)
            {
                depositedAmount = new Amount();
            }
        
            return CAPIAccountDirectDebitReq(stackNumber, user_id, creditCode,
                                             consumeRecord, debitAmount, 
                                             depositType, depositedAmount );
            
        }catch(Exception e){
            return -5;
        }
    }

    /**
     * 用户直接请求充值
     * 
     * @param user_id
     *            计费用户ID. 由3部分组成，第一部分10个字符是V-ISP_ID(这里特指国家功能码),
     *            第二部分是enterriseID,它表示企业ID，总共10个字符 ； 第三部分表示用户ID, 总共14个字符；
     *            三部分共占128个字符，不足的要以符号0结尾；当时计费用户身份证明支持IMSI时要采用这种编码方式，
     *            如果使用E164的话直接填在后14个字符里面，其他部份随便怎么处理，但是不要有字节缺失.
     * @param creditCode
     *            归属标识，需要计费系统提供，由2个字节构成，蜂窝系统使用，占1个字节，计费网关指定，这样akso可
     *            以将这次信息转换为用户余额需要的－
     *            ，最高收费的时候会加上特殊的前缀，作为从未配置用户的收费依据。如果使用E164可以填0.所有号码段都可以用0来
     *            表示有任何的归属，这样就可以根据动户余额直接抵扣话费，并强制抵扣.
     * @param consumeRecord
     *            一条计费记录，主要是由log系统来使用，akso不处理.
     * @param creditAmount
     *            进行充值的金额.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static  int  accountDirectCreditReq(  int stackNumber, String user_id,
                                                 int creditCode,ConsumeRecord consumeRecord, Amount creditAmount )
    {
        // Validation mirrors accountDirectDebitReq without the deposit fields. creditAmount is
        // only an input, so nothing here is replaced.
        try
        {
            //判断参数的有效性
            if(null == consumeRecord || null == consumeRecord.getStartTime() 
                    || consumeRecord.getStartTime().getBytes().length > 23
                    || null == consumeRecord.getEndTime() 
                    || consumeRecord.getEndTime().getBytes().length > 23)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            
            if(null != consumeRecord.getServiceDesc() 
                    && consumeRecord.getServiceDesc().getBytes().length > 64)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(null != consumeRecord.getContentDesc() 
                    && consumeRecord.getContentDesc().getBytes().length > 64)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(null != consumeRecord.getReserved() 
                    && consumeRecord.getReserved().getBytes().length > 56)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if(null == user_id || user_id.getBytes().length != 128)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // A creditAmount with number 0 passes, so a zero-value credit reaches the native call.
            if(null == creditAmount
                    || creditAmount.getNumber() < 0 
                    || creditAmount.getExponent() < 0)
            {
                return ICPUtil.ILLEGULE_PARAM;
            }
            return CAPIAccountDirectCreditReq(stackNumber, user_id, creditCode,
                                              consumeRecord, creditAmount );
            
        }catch(Exception e){
            return -5;
        }
    }
    
    /**
     * 创建会议
     * 
     * @param confPro
     *            会议属性，描述一个会议的整体信息.
     * @param siteCount
     *            会议站点数.
     * @param siteInfoList
     *            会议站点列表.
     * @param confId
     *            返回的会议ID.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static int createConference( int stackNumber,ConfProperty confPro, int siteCount,
            SiteInfo[] siteInfoList, myInteger confId ) {

        // siteCount must equal siteInfoList.length exactly; a 3-element array with siteCount 2 or
        // 4 is rejected. That equality keeps the loop below from indexing past the array.
        try {

            // 判断参数的有效性
            if (null == siteInfoList || siteInfoList.length != siteCount) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // confPro is null-checked before its getters run. Chair site id, name, both times and
            // account are each required and limited in bytes.
            if (null == confPro) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // The chair site id is limited to 16 bytes, the same limit each site id gets below.
            // The name is limited to 40 bytes.
            if (null == confPro.getChairSiteId()
                    || confPro.getChairSiteId().getBytes().length > 16) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if (null == confPro.getConfName()
                    || confPro.getConfName().getBytes().length > 40) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if (null == confPro.getStartTime()
                    || confPro.getStartTime().getBytes().length > 23) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if (null == confPro.getEndTime()
                    || confPro.getEndTime().getBytes().length > 23) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // The account may be up to 128 bytes, but unlike user ids it does not have to be
            // exactly 128.
            if (null == confPro.getAccount()
                    || confPro.getAccount().getBytes().length > 128) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // Every site is checked before anything is sent, and a bad entry at any index rejects
            // the whole request. With siteCount 0 and an empty array, the loop is skipped and the
            // call goes ahead.
            for (int i = 0; i < siteCount; i++) {
                if (null == siteInfoList[i] || null == siteInfoList[i].getSiteId()
                        || siteInfoList[i].getSiteId().getBytes().length > 16) {
                    return ICPUtil.ILLEGULE_PARAM;
                }
                if (null == siteInfoList[i].getAccount()
                        || siteInfoList[i].getAccount().getBytes().length > 128) {
                    return ICPUtil.ILLEGULE_PARAM;
                }
            }

            // 执行创建会议请求
            if (null == confId) {
                // A locally created confId means the new conference id written by the native is
                // not visible to the caller.
                confId = new myInteger();
            }

            return CAPICreateConference(stackNumber,confPro, siteCount, siteInfoList, confId);

        } catch (Exception e) {
            return -5;
        }
    }

    /**
     * 修改会议
     * 
     * @param confId
     *            会议ID.
     * @param confPro
     *            会议属性，描述一个会议的整体信息.
     * @param siteCount
     *            会议站点数.
     * @param siteInfoList
     *            会议站点列表.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static int modifyConference( int stackNumber,int confId, ConfProperty confPro, int siteCount,
            SiteInfo[] siteInfoList ) {

        // The checks are the same as createConference, except confPro itself is not null-checked.
        // Once the site list passes, a null confPro makes the first getter throw
        // NullPointerException, which the catch maps to -5, not 1001.
        try {

            // 判断参数的有效性
            if (null == siteInfoList || siteInfoList.length != siteCount) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if (null == confPro.getChairSiteId()
                    || confPro.getChairSiteId().getBytes().length > 16) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if (null == confPro.getConfName()
                    || confPro.getConfName().getBytes().length > 40) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if (null == confPro.getStartTime()
                    || confPro.getStartTime().getBytes().length > 23) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if (null == confPro.getEndTime()
                    || confPro.getEndTime().getBytes().length > 23) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            if (null == confPro.getAccount()
                    || confPro.getAccount().getBytes().length > 128) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            // As in createConference, all sites are validated before the native call, so a bad
            // entry sends nothing.
            for (int i = 0; i < siteCount; i++) {
                if (null == siteInfoList[i] || null == siteInfoList[i].getSiteId()
                        || siteInfoList[i].getSiteId().getBytes().length > 16) {
                    return ICPUtil.ILLEGULE_PARAM;
                }
                if (null == siteInfoList[i].getAccount()
                        || siteInfoList[i].getAccount().getBytes().length > 128) {
                    return ICPUtil.ILLEGULE_PARAM;
                }
            }

            // confId is not checked here; whether the id exists is left to the native side.
            return CAPIModifyConference(stackNumber,confId, confPro, siteCount, siteInfoList);

        } catch (Exception e) {
            return -5;
        }
    }
    
    /**
     * 取消会议
     * 
     * @param confId
     *            会议ID.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static int cancelConference( int stackNumber,int confId ) {

        try {

            // There is no Java-side validation: stackNumber and confId go straight to the native
            // call.
            return CAPICancelConference(stackNumber,confId);

        } catch (Exception e) {
            return -5;
        }
    }

    /**
     * 添加会议站点
     * 
     * @param confId
     *            会议ID.
     * @param siteCount
     *            会议站点数.
     * @param siteInfoList
     *            会议站点列表.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static int addParticipants(  int stackNumber,int confId, int siteCount,
            SiteInfo[] siteInfoList ) {

        try {

            // 判断参数的有效性
            if (null == siteInfoList || siteInfoList.length != siteCount) {
                // Only the site list is validated here, using the same length-match rule, 16-byte
                // id limit and 128-byte account limit as createConference.
                return ICPUtil.ILLEGULE_PARAM;
            }
            for (int i = 0; i < siteCount; i++) {
                if (null == siteInfoList[i] || null == siteInfoList[i].getSiteId()
                        || siteInfoList[i].getSiteId().getBytes().length > 16) {
                    return ICPUtil.ILLEGULE_PARAM;
                }
                if (null == siteInfoList[i].getAccount()
                        || siteInfoList[i].getAccount().getBytes().length > 128) {
                    return ICPUtil.ILLEGULE_PARAM;
                }
            }

            return CAPIAddParticipants(stackNumber,confId, siteCount, siteInfoList);

        } catch (Exception e) {
            return -5;
        }
    }

    /**
     * 删除会议站点
     * 
     * @param confId
     *            会议ID.
     * @param siteCount
     *            要删除的站点数.
     * @param siteIdList
     *            要删除的站点ID列表.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static int removeParticipants( int stackNumber, int confId, int siteCount,
            String[] siteIdList ) {

        try {

            // 判断参数的有效性
            if (null == siteIdList || siteIdList.length != siteCount) {
                return ICPUtil.ILLEGULE_PARAM;
            }
            for (int i = 0; i < siteCount; i++) {
                // Here the limit counts chars through length(), up to 30, not encoded bytes. A
                // 30-character id passes even when non-ASCII characters make it longer in bytes.
                if (null == siteIdList[i] || siteIdList[i].length() > 30) {
                    return ICPUtil.ILLEGULE_PARAM;
                }
            }

            // Once every id passes, the array is forwarded unchanged along with confId, which is
            // not checked.
            return CAPIRemoveParticipants(stackNumber,confId, siteCount, siteIdList);

        } catch (Exception e) {
            return -5;
        }
    }

    /**
     * 延长会议
     * 
     * @param confId
     *            会议ID.
     * @param timeSpan
     *            要延长的时长，单位为分钟.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static int extendConference( int stackNumber,int confId, int timeSpan ) {
        try {

            // timeSpan is passed unchecked, so zero or negative values reach the native call.
            return CAPIExtendConference(stackNumber,confId, timeSpan);

        } catch (Exception e) {
            return -5;
        }
    }

    /**
     * 查询会议状态
     * 
     * @param confId
     *            会议ID.
     * @param confInfo
     *            返回会议的详细状态.
     * @return SUCCESS成功，其他见返回值列表
     * @see ResultInterface
     */
    public static int queryConferenceStatus(int stackNumber, int confId, ConfInfo confInfo) {
        // The native writes into a ConfInfoEx built with zero fields and a null list, not into the
        // caller's object. ConfInfoEx adds getSiteStatusListEx, which replaces its list with
        // siteCount newly created SiteStatus entries.
        try {
            //借助ConfInfoEx接收查询结果
            ConfInfoEx confInfoEx = new ConfInfoEx(0, 0, 0, null) ;

            int ret = CAPIQueryConferenceStatus(stackNumber, confId, confInfoEx);

            // The four fields are copied into confInfo only on SUCCESS (200); any other code
            // leaves confInfo as it was. The site list array is handed over by reference, not
            // copied.
            if (SUCCESS == ret) {
                confInfo.setConfId(confInfoEx.getConfId());
                confInfo.setConfStatus(confInfoEx.getConfStatus());
                confInfo.setSiteCount(confInfoEx.getSiteCount());
                confInfo.setSiteStatusList(confInfoEx.getSiteStatusList());
            }

            // ret is returned unchanged whether or not copying happened, so the caller must check
            // it before trusting confInfo.
            return ret;

        } catch (Exception e) {
            return -5;
        }
    }
}

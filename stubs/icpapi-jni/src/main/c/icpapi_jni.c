/*
 * Stand-in for the native library ICPAPI_JNI (libICPAPI_JNI.so) that
 * com.huawei.itellin.icpapi.ICPUtil loads with System.loadLibrary("ICPAPI_JNI").
 * Each of ICPUtil's 17 natives is forwarded, with its arguments as they are, to the
 * static method of the same name and signature in com.huawei.itellin.icpapi.jni.ICPAPIJNI
 * (stubs/icpapi-jni/src/main/java), which speaks the ICP application protocol to ICPProxyApp.
 * An exception thrown there stays pending and is raised in ICPUtil.
 */
#include <jni.h>
#include <stdarg.h>

#define TARGET "com/huawei/itellin/icpapi/jni/ICPAPIJNI"
#define P "Lcom/huawei/itellin/icpapi/"
#define SIP "Lcom/huawei/esn/protocol/msg/sip/"
#define STR "Ljava/lang/String;"
#define MYINT P "myInteger;"
#define AMOUNT P "Amount;"
#define RECORD P "ConsumeRecord;"
#define CONFPRO P "ConfProperty;"
#define SITES "[" SIP "SiteInfo;"

static jint forward(JNIEnv *env, const char *name, const char *sig, ...)
{
    jclass cls;
    jmethodID mid;
    jint ret;
    va_list args;

    cls = (*env)->FindClass(env, TARGET);
    if (cls == NULL)
        return 0; /* NoClassDefFoundError pending */
    mid = (*env)->GetStaticMethodID(env, cls, name, sig);
    if (mid == NULL) {
        (*env)->DeleteLocalRef(env, cls);
        return 0; /* NoSuchMethodError pending */
    }
    va_start(args, sig);
    ret = (*env)->CallStaticIntMethodV(env, cls, mid, args);
    va_end(args);
    (*env)->DeleteLocalRef(env, cls);
    return ret;
}

#define NATIVE(name) JNIEXPORT jint JNICALL Java_com_huawei_itellin_icpapi_ICPUtil_##name

NATIVE(CAPIInit)(JNIEnv *env, jclass c, jint stack, jint timeout)
{
    return forward(env, "CAPIInit", "(II)I", stack, timeout);
}

NATIVE(CAPICloseHandle)(JNIEnv *env, jclass c, jint stack)
{
    return forward(env, "CAPICloseHandle", "(I)I", stack);
}

NATIVE(CAPIRecvEvent)(JNIEnv *env, jclass c, jint stack, jint timeout, jobject eventType,
        jobject recvEvent)
{
    return forward(env, "CAPIRecvEvent", "(II" MYINT P "ItellinNotify;)I",
            stack, timeout, eventType, recvEvent);
}

NATIVE(CAPIChargeBeginReq)(JNIEnv *env, jclass c, jint stack, jstring userId, jint serviceType,
        jstring contentDesc, jobject sessionId, jobject eventExpiredInteval)
{
    return forward(env, "CAPIChargeBeginReq", "(I" STR "I" STR MYINT MYINT ")I",
            stack, userId, serviceType, contentDesc, sessionId, eventExpiredInteval);
}

NATIVE(CAPIChargeContinueReq)(JNIEnv *env, jclass c, jint stack, jint sessionId, jint volumn,
        jint endFlag, jstring reserved)
{
    return forward(env, "CAPIChargeContinueReq", "(IIII" STR ")I",
            stack, sessionId, volumn, endFlag, reserved);
}

NATIVE(CAPIAccountReserveReq)(JNIEnv *env, jclass c, jint stack, jstring userId,
        jint serviceType, jstring reservedDesc, jint reservedTime, jobject preferenceAmount,
        jobject minimumAmount, jobject sessionId, jobject reservedBalance)
{
    return forward(env, "CAPIAccountReserveReq", "(I" STR "I" STR "I" AMOUNT AMOUNT MYINT AMOUNT ")I",
            stack, userId, serviceType, reservedDesc, reservedTime, preferenceAmount,
            minimumAmount, sessionId, reservedBalance);
}

NATIVE(CAPIAccountReserveDebitReq)(JNIEnv *env, jclass c, jint stack, jint sessionId,
        jobject consumeRecord, jobject preferenceAmount, jint endFlag, jobject debitedAmount,
        jobject retainedBalance, jobject retainedTime)
{
    return forward(env, "CAPIAccountReserveDebitReq", "(II" RECORD AMOUNT "I" AMOUNT AMOUNT MYINT ")I",
            stack, sessionId, consumeRecord, preferenceAmount, endFlag, debitedAmount,
            retainedBalance, retainedTime);
}

NATIVE(CAPIAccountReserveCloseReq)(JNIEnv *env, jclass c, jint stack, jint sessionId)
{
    return forward(env, "CAPIAccountReserveCloseReq", "(II)I", stack, sessionId);
}

NATIVE(CAPIAccountDirectDebitReq)(JNIEnv *env, jclass c, jint stack, jstring userId,
        jint creditCode, jobject consumeRecord, jobject debitAmount, jint deposit,
        jobject depositedAmount)
{
    return forward(env, "CAPIAccountDirectDebitReq", "(I" STR "I" RECORD AMOUNT "I" AMOUNT ")I",
            stack, userId, creditCode, consumeRecord, debitAmount, deposit, depositedAmount);
}

NATIVE(CAPIAccountDirectCreditReq)(JNIEnv *env, jclass c, jint stack, jstring userId,
        jint creditCode, jobject consumeRecord, jobject creditAmount)
{
    return forward(env, "CAPIAccountDirectCreditReq", "(I" STR "I" RECORD AMOUNT ")I",
            stack, userId, creditCode, consumeRecord, creditAmount);
}

NATIVE(CAPICreateConference)(JNIEnv *env, jclass c, jint stack, jobject confPro,
        jint siteCount, jobjectArray siteInfoList, jobject confId)
{
    return forward(env, "CAPICreateConference", "(I" CONFPRO "I" SITES MYINT ")I",
            stack, confPro, siteCount, siteInfoList, confId);
}

NATIVE(CAPIModifyConference)(JNIEnv *env, jclass c, jint stack, jint confId, jobject confPro,
        jint siteCount, jobjectArray siteInfoList)
{
    return forward(env, "CAPIModifyConference", "(II" CONFPRO "I" SITES ")I",
            stack, confId, confPro, siteCount, siteInfoList);
}

NATIVE(CAPICancelConference)(JNIEnv *env, jclass c, jint stack, jint confId)
{
    return forward(env, "CAPICancelConference", "(II)I", stack, confId);
}

NATIVE(CAPIAddParticipants)(JNIEnv *env, jclass c, jint stack, jint confId, jint siteCount,
        jobjectArray siteInfoList)
{
    return forward(env, "CAPIAddParticipants", "(III" SITES ")I",
            stack, confId, siteCount, siteInfoList);
}

NATIVE(CAPIRemoveParticipants)(JNIEnv *env, jclass c, jint stack, jint confId, jint siteCount,
        jobjectArray siteIdList)
{
    return forward(env, "CAPIRemoveParticipants", "(III[" STR ")I",
            stack, confId, siteCount, siteIdList);
}

NATIVE(CAPIExtendConference)(JNIEnv *env, jclass c, jint stack, jint confId, jint timeSpan)
{
    return forward(env, "CAPIExtendConference", "(III)I", stack, confId, timeSpan);
}

NATIVE(CAPIQueryConferenceStatus)(JNIEnv *env, jclass c, jint stack, jint confId,
        jobject confInfo)
{
    return forward(env, "CAPIQueryConferenceStatus", "(II" P "ConfInfo;)I",
            stack, confId, confInfo);
}

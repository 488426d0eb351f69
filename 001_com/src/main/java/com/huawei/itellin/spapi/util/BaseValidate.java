package com.huawei.itellin.spapi.util;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 合法性检验者
 * 
 */
public class BaseValidate {

    static SPLog4j spLog4j = SPLog4j.getInstance(BaseValidate.class
            .getSimpleName());

    /**
     * 检验公用方法
     * 
     * @param value
     *            脏数据可能为null 或者空
     * @param minLength
     *            最小长度
     * @return 非法返回 false, 合法返回true
     */
    public static boolean checkBase(String value, int minLength) {

        // minLength is exclusive. The value must be non-null and longer than minLength, so
        // checkBase(v, 0) rejects only null and the empty string.
        boolean result = false;
        if (value == null) {
            // 脏数据为null,非法
            return result;
        }
        // 长度不符合
        if (!(minLength < value.length())) {
            return result;
        }

        result = true;
        return result;

    }

    /**
     * 检验公用方法
     * 
     * @param value
     *            脏数据可能为null 或者空
     * @param minLength
     *            最小长度（不包含）
     * @param maxLength
     *            最大长度（包含）
     * @return 非法返回false 合法返回true
     */
    public static boolean checkBase(String value, int minLength, int maxLength) {
        // Accepts minLength < length <= maxLength. For example, (0, 36) accepts 1 to 36 characters
        // and (1, 2) accepts exactly 2.
        boolean result = false;
        if (value == null) {
            // 脏数据为null,非法
            return result;
        }
        // 长度不符合
        if (minLength >= value.length() || maxLength < value.length()) {
            return result;
        }

        result = true;
        return result;
    }

    /**
     * 检验公用方法
     * 
     * @param value
     *            脏数据可能为null 或者 大小为0
     * @param minLength
     *            最小长度
     * @return 非法返回false 合法返回true
     */
    public static boolean checkBase(byte[] value, int minLength) {
        // Same exclusive lower bound as the String form. A zero-length array fails when minLength
        // is 0.
        boolean result = false;
        if (value == null) {
            // 脏数据为null,非法
            return result;
        }
        // 长度不符合
        if (minLength >= value.length) {
            return result;
        }

        result = true;
        return result;
    }

    /**
     * 检验公用方法
     * 
     * @param value
     *            脏数据可能为null 或者大小为0
     * @param minLength
     *            最小长度（不包含）
     * @param maxLength
     *            最大长度（包含）
     * @return 非法返回false 合法返回true
     */
    public static boolean checkBase(byte[] value, int minLength, int maxLength) {
        // Accepts minLength < length <= maxLength, counted in bytes.
        boolean result = false;
        if (value == null) {
            // 脏数据为null,非法
            return result;
        }

        // 长度不符合
        if (minLength >= value.length || maxLength < value.length) {
            return result;
        }
        result = true;
        return result;
    }

    /**
     * 检验公用方法
     * 
     * @param value
     *            脏数据可能为null 或者非整型
     * @return 非法返回false 合法返回true
     */
    public static boolean checkInt(String value) {
        boolean result = false;
        if (value == null) {
            // 脏数据为null,非法
            return result;
        }
        // Accepts an optional sign followed by decimal digits within the int range. "", " 1" and
        // "2147483648" all fail.
        try {
            new Integer(value);
            result = true;
        } catch (Exception e) {
            if (spLog4j.isDebugEnabled()) {
                spLog4j.debug("字段不能转化为整形");
            }
        }
        return result;
    }

    /**
     * 检验SPID合法性方法
     * 
     * @param spId
     *            脏数据可能为null 长度非法或者非数字字符串
     * @return 合法返回 true 非法false
     */
    public static boolean checkSpId(String spId) {
        boolean result = false;
        // 长度非法
        if (spId != null && 12 == spId.length()) {
            try {
                int temp = Integer.parseInt(spId.substring(0, 2));
                Long.parseLong(spId);
                if (temp > 0 && temp < 37) {
                    result = true;
                }
            } catch (Exception e) {
                if (spLog4j.isDebugEnabled()) {
                    spLog4j.debug(spId + "字段不是数字字符");
                }
                return result;
            }
        }
        return result;
    }

    /**
     * 检验PSEUDOID合法性方法
     * 
     * @param pseudoId
     *            脏数据可能为null ,长度非法或非数字字符串
     * @return 合法返回 true 非法false
     */
    public static boolean checkPseudoId(String pseudoId) {
        boolean result = false;
        // 长度非法
        if (pseudoId != null && 26 == pseudoId.length()) {
            try {
                // Only the first two characters are parsed, and they must be 01 to 36. The other
                // 24 characters are never inspected.
                int temp = Integer.parseInt(pseudoId.substring(0, 2));
                if (temp > 0 && temp < 37) {
                    result = true;
                }
            } catch (Exception e) {
                if (spLog4j.isDebugEnabled()) {
                    spLog4j.debug("pseudoId字段不是数字字符");
                }
                return result;
            }
        }
        return result;
    }

    /**
     * 检验NICKNAME合法性方法
     * 
     * @param nickName
     *            脏数据可能为null 长度非法或者字符含有$
     * @return 合法返回true 非法false
     */
    public static boolean checkNickName(String nickName) {
        boolean result = false;
        // Accepts 1 to 36 characters with no '$'.
        if (checkBase(nickName, 0, 36) && nickName.indexOf("$") < 0) {
            result = true;
        }
        return result;
    }

    /**
     * 检验bcgsign的合法性方法
     * 
     * @param bcgSign
     *            脏数据可能为null 或者为空
     * @return 合法返回true 非法false
     */
    public static boolean checkBcgSign(String bcgSign) {
        boolean result = false;
        if (checkBase(bcgSign, 0)) {
            result = true;
        }
        return result;
    }

    /**
     * 检验TRANSACTIONID合法性方法
     * 
     * @param transactionId
     *            脏数据可能为null 长度非法或非数字串
     * @return 合法返回true 非法false
     */
    public static boolean checkTransactionId(String transactionId) {
        boolean result = false;
        // The 40 characters are a 12-character spId that must pass checkSpId, followed by 28
        // characters. Twenty-eight digits are too long for long, hence BigInteger.
        if (transactionId != null && 40 == transactionId.length()) {
            try {
                String spId = transactionId.substring(0, 12);
                if (checkSpId(spId)) {
                    new BigInteger(transactionId.substring(12));
                    result = true;
                }
            } catch (Exception e) {
                if (spLog4j.isDebugEnabled()) {
                    spLog4j.debug("transactionId字段不是数字字符");
                }
                return result;
            }
        }
        return result;
    }

    /**
     * 检验AUTHAMOUNT的合法性
     * 
     * @param fee
     *            脏数据0到正无穷
     * @return 合法返回true 非法false
     */
    public static boolean checkFee(int fee) {
        boolean result = false;
        if (fee >= 0) {
            result = true;
        }
        return result;
    }

    /**
     * 检验AUTHAMOUNT的合法性
     * 
     * @param fee
     *            脏数据可能为null 或者非整型 或者为负数
     * @return 合法返回true 非法false
     */
    public static boolean checkFee(String fee) {
        boolean result = false;
        if (fee == null) {
            return result;
        }
        try {
            // Zero is accepted and negatives are rejected. Text that is not an int, or that
            // overflows int, fails to parse and is rejected.
            Integer temp = new Integer(fee);
            if (temp.intValue() < 0) {
                if (spLog4j.isDebugEnabled()) {
                    spLog4j.debug("返回结果为负数，没有对应结果码");
                }
                return false;
            }
            result = true;
        } catch (Exception e) {
            if (spLog4j.isDebugEnabled()) {
                spLog4j.debug("fee字段不能转化为整形");
            }
        }
        return result;
    }

    /**
     * 检验SERVICEID的合法性
     * 
     * @param serviceId
     *            脏数据可能为null 长度非法为数字字符串
     * @return 合法返回 true 非法返回false
     */
    public static boolean checkServiceId(String serviceId) {
        boolean result = false;
        // 长度非法
        if (serviceId == null || 21 != serviceId.length()) {
            return result;
        }
        // 前12位为SPID
        String spId = serviceId.substring(0, 12);
        if (checkSpId(spId)) {
            try {
                Integer.parseInt(serviceId.substring(12));
                result = true;
            } catch (Exception e) {
                if (spLog4j.isDebugEnabled()) {
                    spLog4j.debug("serviceId字段不是数字字符");
                }
                return result;
            }
        }
        return result;
    }

    /**
     * 检验SERVICEITEMNAME的合法性
     * 
     * @param serviceItemName
     *            脏数据可能为null 长度非法
     * @return 合法返回true 非法返回false
     */
    public static boolean checkServiceItemName(String serviceItemName) {
        boolean result = false;
        if (serviceItemName == null) {
            return false;
        }
        // The empty string is accepted. The limit is 50 characters, and '$' is never allowed.
        if (serviceItemName.length() > 50 || serviceItemName.indexOf("$") >= 0) {
            return result;
        }
        result = true;
        return result;
    }

    /**
     * 检验PRODUCTID的合法性
     * 
     * @param productId
     *            脏数据可能为null 长度非法 非数字
     * @return 合法返回true 非法返回 false
     */
    public static boolean checkProductId(String productId) {
        boolean result = false;
        // 为空时视为合法
        if (productId == null || productId.length() == 0) {
            return true;
        }
        // 长度非法
        if (21 == productId.length()) {
            String spId = productId.substring(0, 12);
            if (checkSpId(spId)) {
                try {
                    Integer.parseInt(productId.substring(12));
                    result = true;
                } catch (Exception e) {
                    if (spLog4j.isDebugEnabled()) {
                        spLog4j.debug("productId字段不是数字字符");
                    }
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * 检验返回的URL的合法性
     * 
     * @param url
     *            脏数据可能为null或者为空
     * @return 合法返回true 非法返回false
     */
    public static boolean checkReturnUrl(String url) {
        // 不作限制
        return true;
    }

    /**
     * 检验CONTENTURL合法性方法
     * 
     * @param url
     * @return 合法返回 true 非法false
     */
    public static boolean checkContentUrl(String url) {
        boolean result = false;
        // Accepts 1 to 512 characters with no '$'.
        if (checkBase(url, 0, 512) && url.indexOf("$") < 0) {
            result = true;
        }
        return result;
    }

    /**
     * 检验checkAccessURL合法性方法
     * 
     * @param url
     * @return 合法返回 true 非法false
     */
    public static boolean checkAccessURL(String url) {
        boolean result = false;
        // Accepts 1 to 1024 characters with no '$'.
        if (checkBase(url, 0, 1024) && url.indexOf("$") < 0) {
            result = true;
        }
        return result;
    }

    /**
     * 检验TIMESTAMP的合法性方法
     * 
     * @param timeStamp
     * @return 合法返回true 非法false
     */
    public static boolean checkTime(String timeStamp) {
        boolean result = false;
        // The 18 characters are 14 digits, '.', and 3 millisecond digits. The parse and re-format
        // round trip must reproduce the input exactly, which rejects values the lenient parser
        // rolls over, such as a month of 13. The '-' test keeps out signed fields that the parser
        // would otherwise accept.
        if (timeStamp != null && 18 == timeStamp.length()
                && timeStamp.indexOf("-") < 0) {
            try {
                Date tempDate = null;
                String compareTimeStamp = "";
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyyMMddHHmmss.SSS");
                tempDate = sdf.parse(timeStamp);
                compareTimeStamp = GeneralTools.dateToString18(tempDate);
                if (timeStamp.equals(compareTimeStamp)) {
                    result = true;
                }
            } catch (ParseException e) {
                if (spLog4j.isDebugEnabled()) {
                    spLog4j.debug("timeStamp字段不可格式化为yyyyMMddHHmmss.SSS");
                }
                return result;
            }
        }
        return result;
    }

    /**
     * 检验TIMESTAMP的合法性方法(14位)
     * 
     * @param timeStamp
     * @return 合法返回true 非法false
     */
    public static boolean checkTime14(String timeStamp) {
        boolean result = false;
        // Same round trip as checkTime, but for the 14-digit form without milliseconds.
        if (timeStamp != null && 14 == timeStamp.length()
                && timeStamp.indexOf("-") < 0) {
            try {
                Date tempDate = null;
                String compareTimeStamp = "";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                tempDate = sdf.parse(timeStamp);
                compareTimeStamp = GeneralTools.dateToString14(tempDate);
                if (timeStamp.equals(compareTimeStamp)) {
                    result = true;
                }
            } catch (ParseException e) {
                if (spLog4j.isDebugEnabled()) {
                    spLog4j.debug("timeStamp字段不可格式化为yyyyMMddHHmmss.SSS");
                }
                return result;
            }
        }
        return result;
    }

    /**
     * 按指定格式检验时间的合法性方法
     * 
     * @param time
     * @param format
     * @return 合法返回true 非法false
     */
    public static boolean checkTime(String time, String format) {
        boolean result = false;
        // There is no length check; validity rests only on an exact round trip through the given
        // pattern. Any exception, including an invalid pattern, is logged and gives false.
        if (time != null) {
            try {
                Date tempDate = null;
                String compareTimeStamp = "";
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                tempDate = sdf.parse(time);
                compareTimeStamp = GeneralTools.dateToString(tempDate, format);
                if (time.equals(compareTimeStamp)) {
                    result = true;
                }
            } catch (ParseException pe) {
                if (spLog4j.isErrorEnabled()) {
                    spLog4j.error("time字段不可格式化为" + format);
                    spLog4j.error(pe);
                }
            } catch (Exception e) {
                if (spLog4j.isErrorEnabled()) {
                    spLog4j.error(e);
                }
            }
        }
        return result;
    }

    /**
     * 检验BcgService的transparentString字段的合法性方法
     * 
     * @param transparentString
     * @return 合法返回true 非法false
     */
    public static boolean checkTransparentString(String transparentString) {
        boolean result = false;
        // Null and empty are both accepted. The limit is 1024 characters, with no '$'.
        if (transparentString == null) {
            return true;
        }
        if (transparentString.length() > 1024
                || transparentString.indexOf("$") >= 0) {
            return result;
        }

        result = true;
        return result;
    }

    /**
     * 检验checkPrivateKey的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkPrivateKey(byte[] value) {
        // Requires a non-null, non-empty array, with no upper size bound.
        return checkBase(value, 0);
    }

    /**
     * 检验checkPublicKey的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkPublicKey(byte[] value) {
        return checkBase(value, 0);
    }

    /**
     * 检验checkSecretKey的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkSecretKey(byte[] value) {
        return checkBase(value, 0);
    }

    /**
     * 检验result的合法性
     * 
     * @param value
     *            脏数据可能为null或者为非整型
     * @return
     */
    public static boolean checkResult(String value) {
        // Same rule as checkFee(String): a non-negative int, with zero allowed.
        boolean result = false;
        if (value == null) {
            return result;
        }
        try {
            Integer temp = new Integer(value);
            if (temp.intValue() < 0) {
                if (spLog4j.isDebugEnabled()) {
                    spLog4j.debug("返回结果为负数，没有对应结果码");
                }
                return false;
            }
            result = true;
        } catch (Exception e) {
            if (spLog4j.isDebugEnabled()) {
                spLog4j.debug("字段不能转化为整形");
            }
        }
        return result;
    }

    /**
     * 检验RESULT合法性方法
     * 
     * @param res
     * @return 合法返回true 非法false
     */
    public static boolean checkResult(int res) {
        if (res >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检验ISAUTOEXTEND的合法性方法
     * 
     * @param value
     *            脏数据可能为null,或者为非0 1
     * @return 合法返回true 非法false
     */
    public static boolean checkIsAutoExtend(String value) {
        boolean result = false;
        if (value == null) {
            return result;
        }
        // Accepts exactly "0" or "1". Other spellings such as " 1" are rejected.
        if (value.equals("0") || value.equals("1")) {
            result = true;
        }
        return result;
    }

    /**
     * 检验SPSendReceiptResponse的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkResponseValue(String value) {
        return checkBase(value, 0);
    }

    /**
     * 检验SPOrderProductResponse的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkSPOrderProductResponseValue(String value) {
        return checkBase(value, 0);
    }

    /**
     * 检验SPPreOrderProductResponse的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkSPPreOrderProductResponseValue(String value) {
        return checkBase(value, 0);
    }

    /**
     * 检验SPCancelOrderProductResponse的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkSPCancelOrderProductResponseValue(String value) {
        return checkBase(value, 0);
    }

    /**
     * 检验SPTimeResponse的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkSPTimeResponseValue(String value) {
        return checkBase(value, 0);
    }

    /**
     * 检验SPBatchResponse的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkSPBatchResponseValue(String value) {
        return checkBase(value, 0);
    }

    /**
     * 验证SPAccountBeginResponse的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkSPAccountBeginResponseValue(String value) {
        return checkBase(value, 0);
    }

    /**
     * 验证UserProfile的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkUserProfile(String value) {
        // Null and empty are accepted, and checkBase(value, 0) accepts every other string, so this
        // returns true for any input.
        if (value == null || value.length() == 0) {
            return true;
        } else {
            return checkBase(value, 0);
        }
    }

    /**
     * 验证TIMESTAMP的合法性方法
     * 
     * @param value
     * @return 合法返回 true 非法false
     */
    public static boolean checkTimeStamp(String value) {
        // Uses the 18-character form with milliseconds.
        return checkTime(value);
    }

    /**
     * 检验EXPIRETIME合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkExpireTime(String value) {
        return checkTime(value);
    }

    /**
     * 检验STARTTIME合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkStartTime(String value) {
        // Uses the 14-character form without milliseconds.
        return checkTime14(value);
    }

    /**
     * 检验ENDTIME合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkEndTime(String value) {
        return checkTime14(value);
    }

    /**
     * 检验AuthType的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkAuthType(String value) {
        return checkInt(value);
    }

    /**
     * 检验AuthAmount的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkAuthAmount(String value) {
        return checkInt(value);
    }

    /**
     * 检验sequenceId的合法性方法
     * 
     * @param sequenceId
     * @return 合法返回true 非法false
     */
    public static boolean checkSequenceId(int sequenceId) {
        // Strictly positive. Zero is rejected, unlike the other counters here.
        if (sequenceId > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检验lockedAmount的合法性方法
     * 
     * @param lockedAmount
     * @return 合法返回true 非法false
     */
    public static boolean checkLockedAmount(int lockedAmount) {
        if (lockedAmount >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检验accountType的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkAccountType(String value) {
        // 1 < length <= 2, so exactly two characters are required. The content itself is not
        // checked.
        return checkBase(value, 1, 2);
    }

    /**
     * 检验availableCount的合法性方法
     * 
     * @param value
     * @return 合法返回 true 非法false
     */
    public static boolean checkAvailableCount(String value) {
        // Concatenation turns null into the text "null", which fails to parse, so null is still
        // rejected.
        return checkInt(value + "");
    }

    /**
     * 检验consumedCount合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkConsumedCount(String value) {
        // Accepts 1 to 20 characters. Digits are not required.
        return checkBase(value, 0, 20);
    }

    /**
     * 检验consumedCount的合法性方法(int型)
     * 
     * @param consumedCount
     * @return 合法返回true 非法false
     */
    public static boolean checkConsumedCount(int consumedCount) {
        if (consumedCount >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检验lockedCount的合法性方法
     * 
     * @param value
     * @return 合法返回 true 非法false
     */
    public static boolean checkLockedCount(String value) {
        return checkBase(value, 0, 20);
    }

    /**
     * 检验cert(byte[])的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkCert(byte[] value) {
        // Accepts 1 to 2048 bytes.
        return checkBase(value, 0, 2048);
    }

    /**
     * 检验cert(String)的合法性方法
     * 
     * @param value
     * @return 合法返回true 非法false
     */
    public static boolean checkCert(String value) {
        return checkBase(value, 0, 2048);
    }

    /**
     * 检验buyPeriod的合法性方法
     * 
     * @param buyPeriod
     * @return 合法返回true 非法false
     */
    public static boolean checkBuyPeriod(int buyPeriod) {
        if (buyPeriod >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检验sessionTimeout的合法性方法
     * 
     * @param sessionTimeout
     * @return 合法返回true 非法false
     */
    public static boolean checkSessionTimeout(int sessionTimeout) {
        if (sessionTimeout >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检验serviceName的合法性方法
     * 
     * @param serviceName
     * @return 合法返回true 非法false
     */
    public static boolean checkServiceName(String serviceName) {
        boolean result = false;
        if (serviceName == null) {
            return false;
        }
        if (serviceName.length() > 50 || serviceName.indexOf("$") >= 0) {
            return result;
        }
        result = true;
        return result;
    }

    /**
     * 检验productName的合法性方法
     * 
     * @param productName
     * @return 合法返回true 非法false
     */
    public static boolean checkProductName(String productName) {
        boolean result = false;
        if (productName == null) {
            return false;
        }
        if (productName.length() > 50 || productName.indexOf("$") >= 0) {
            return result;
        }
        result = true;
        return result;
    }

    /**
     * 检验userPayType的合法性方法
     * 
     * @param userPayType
     * @return 合法返回true 非法false
     */
    public static boolean checkUserPayType(String userPayType) {
        // 只检查是否为null
        boolean result = true;
        if (userPayType == null) {
            return false;
        }

        return result;
    }

    /**
     * 检验userPrefType的合法性方法
     * 
     * @param userPrefType
     * @return 合法返回true 非法false
     */
    public static boolean checkPrefType(String userPrefType) {
        boolean result = false;
        if (userPrefType == null) {
            return false;
        }
        // Only the two-digit codes 01 to 04 are accepted. "1" fails.
        if (userPrefType.equals("01") || userPrefType.equals("02")
                || userPrefType.equals("03") || userPrefType.equals("04")) {
            result = true;
        }
        return result;
    }

    /**
     * 检验userCreditRating的合法性方法
     * 
     * @param userCreditRating
     * @return 合法返回true 非法false
     */
    public static boolean checkCreditRating(String userCreditRating) {
        // 只检查是否为null
        boolean result = true;
        if (userCreditRating == null) {
            return false;
        }
        return result;
    }

    /**
     * 检验HTTP_IP的合法性方法
     * 
     * @param http_IP
     * @return 合法返回true 非法false
     */
    public static boolean checkHTTP_IP(String http_IP) {
        // Any non-null value passes, including the empty string.
        if (http_IP != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检验userSessionId的合法性方法
     * 
     * @param userSessionId
     * @return 合法返回true 非法false
     */
    public static boolean checkSessionId(String userSessionId) {
        // Requires exactly 32 characters. The content is not checked.
        if (userSessionId != null && userSessionId.length() == 32) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检验ChargeMode的合法性方法
     * 
     * @param chargeMode
     * @return 合法返回true 非法false
     */
    public static boolean checkChargeMode(int chargeMode) {
        if (chargeMode >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查checkSSOTokenStr的合法性方法
     * 
     * @param ssoTokenStr
     * @return 合法返回true 非法false
     */
    public static boolean checkSSOTokenStr(String ssoTokenStr) {
        return checkBase(ssoTokenStr, 0);
    }

    /**
     * 检查checkRatePolicyDesc的合法性方法
     * 
     * @param ratePolicyDesc
     * @return 合法返回true 非法false
     */
    public static boolean checkRatePolicyDesc(String ratePolicyDesc) {
        boolean result = false;
        if (ratePolicyDesc == null) {
            return false;
        }
        // The empty string is accepted. The limit is 128 characters, with no '$'.
        if (ratePolicyDesc.length() > 128 || ratePolicyDesc.indexOf("$") >= 0) {
            return result;
        }
        result = true;
        return result;
    }

    /**
     * 检查billStartStreamNo的合法性方法
     * 
     * @param billStartStreamNo
     * @return 合法返回true 非法false
     */
    public static boolean checkBillStartStreamNo(String billStartStreamNo) {
        boolean result = false;
        // Accepts 1 to 36 characters with no '$'.
        if (checkBase(billStartStreamNo, 0, 36)
                && billStartStreamNo.indexOf("$") < 0) {
            result = true;
        }
        return result;
    }

    /**
     * 检查ContentID的合法性方法
     * 
     * @param contentID
     * @return 合法返回true 非法false
     */
    public static boolean checkContentID(String contentID) {
        if (checkBase(contentID, 0)) {
            // Exactly 21 characters are required. Unlike serviceId, the content is not checked for
            // an spId or digits.
            if (21 == contentID.length()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 检查FileID的合法性方法
     * 
     * @param fileID
     * @return 合法返回true 非法false
     */
    public static boolean checkFileID(String fileID) {
        // Accepts 1 to 40 characters, with any content.
        return checkBase(fileID, 0, 40);
    }

    /**
     * 检查SafeGuardedURL的合法性方法，仅长度合规且含有$时判为非法
     * 
     * @param url
     * @return 合法返回true 非法false
     */
    public static boolean checkSafeGuardedURL(String url) {
        // Returns false only when the URL is 1 to 1024 characters long and contains '$'. Null,
        // empty and longer strings all return true, so a 2000-character URL containing '$' passes.
        if (checkBase(url, 0, 1024) && url.indexOf("$") >= 0) {
            return false;
        } else {
            return true;
        }
    }
}

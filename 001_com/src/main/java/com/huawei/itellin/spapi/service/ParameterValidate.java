/*
 * Validates the fields of each request the service package builds and each response it receives
 * before any further work uses them. Every public static method runs one check from BaseValidate
 * per field, in a fixed order. On the first failed check it logs the field name and value and
 * throws SPAPIException with a numeric code string, so a caller only ever sees the code of the
 * earliest bad field. The only state the methods share is the static spLog4j logger, and no method
 * depends on another having run first.
 */
package com.huawei.itellin.spapi.service;

import com.huawei.itellin.acc.soap.BillRecordElement;
import com.huawei.itellin.spapi.util.BaseValidate;
import com.huawei.itellin.spapi.util.GeneralTools;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

/**
 * Stateless holder of the validation routines, visible only inside
 * com.huawei.itellin.spapi.service, so only classes in this package can call it. Each method
 * returns normally when all of its checks pass and otherwise throws SPAPIException. The numeric
 * code string in the exception is the only thing that tells the caller which field was rejected,
 * so changing a code or reordering checks changes what callers observe.
 */
class ParameterValidate {

  /**
   * Single logger shared by every method in the class, obtained once when the class initialises.
   * It is static and not final, so any code in the package that reassigns it changes logging for
   * all validators at once.
   */
  static SPLog4j spLog4j = SPLog4j.getInstance("ParameterValidate");

  /**
   * Date pattern handed to BaseValidate.checkTime for the day-level fields: reconciliationDate and
   * queryDate in the reconciliation, total-account and post-pay-bill validators.
   */
  private static final String yyyyMMdd = "yyyyMMdd";
  /**
   * Date-time pattern that adds hour, minute and second fields to the day pattern; only
   * billStartTime in checkSPSendPostPayBillRequestInput is checked against it.
   */
  private static final String yyyyMMddHHmmss = "yyyyMMddHHmmss";
  private static final String yyyyMM = "yyyyMM";
  private static final String yyyyMMddHHmmssSSS = "yyyyMMddHHmmss.SSS";

  /**
   * Checks a token request in this order: spId (101), returnUrl (102), transparentString (103),
   * bcgCert through checkCert (104), spPrivKey through checkPrivateKey (105). Example: if spId is
   * valid but both returnUrl and transparentString fail, the caller gets only "102", because the
   * returnUrl branch throws before transparentString is examined.
   */
  public static void checkSPTokenRequestInput(String spId, String returnUrl,
      String transparentString, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {

      // The isErrorEnabled guard keeps the string concatenation from running when error logging is
      // off. The field's value is written only to the log and never into the exception.
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      // Throwing here ends the method, so none of the later checks run for this call. The string
      // passed to SPAPIException is the only field-specific result the caller receives.
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkReturnUrl(returnUrl)) {

      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("returnUrl字段非法!");
        spLog4j.error("returnUrl =  " + returnUrl);
      }
      throw new SPAPIException("102");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }

    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spSecret字段非法!");
        // Certificate bytes are rendered into the log with GeneralTools.bytesToString, unlike the
        // private key below, whose value is replaced by a fixed mask. The log label for this field
        // is spSecret, not bcgCert.
        spLog4j.error("spSecret =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("104");
    }
    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        // The private key is never printed: the message carries a fixed mask instead of the bytes.
        // Every private-key branch in this class follows this pattern, and any new key check
        // should keep it.
        spLog4j.error("spPrivkey =  ******");
      }
      throw new SPAPIException("105");
    }
    // This debug line is reached only when every earlier check passed, so its presence in a log
    // confirms the whole request was accepted here.
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks the raw response string and the two keys needed to process it: responseValue (113),
   * spPrivKey (104), bcgPubKey (106). Unlike the request validators, the private key here goes
   * through BaseValidate.checkSecretKey and fails with "104", not "105". A caller that keys on
   * "105" for private-key problems will not see that code from this method.
   */
  public static void checkResponseInput(String responseValue, byte[] bcgPubKey, byte[] spPrivKey)
      throws SPAPIException {
    if (!BaseValidate.checkResponseValue(responseValue)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("返回的responseValue字段非法!");
        spLog4j.error("responseValue =  " + responseValue);
      }
      throw new SPAPIException("113");
    }
    if (!BaseValidate.checkSecretKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivKey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("104");
    }
    // The public key is checked after the private key, so when both are bad the caller gets "104"
    // from the earlier branch, not "106".
    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

  }


  /**
   * Checks an order-product response in the order spId (101), result as a String (114), timeStamp
   * (109), transparentString (103). Here result is checked before timeStamp, the reverse of most
   * other response validators. A response with both a bad result and a bad timeStamp therefore
   * fails with "114" in this method, where the general response validators would report "109".
   */
  public static void checkSPOrderProductResponseOutput(String spId, String timeStamp,
      String result, String transparentString) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Validates a period-based service order request across thirteen inputs. The order is spId,
   * serviceId (111), serviceName (149), fee (120), startTime (118), endTime (119), buyPeriod
   * (150), transactionId (122), isAutoExtend (125), returnUrl (102), transparentString (103),
   * spPrivKey (105) and bcgCert (151). Here the certificate failure code is "151", not the "104"
   * that checkSPTokenRequestInput uses for the same kind of input.
   */
  public static void checkSPServiceOrderByPeriodRequestInput(String spId,
      String serviceId, String serviceName, int fee, String startTime, String endTime,
      int buyPeriod, String transactionId, String isAutoExtend, String returnUrl,
      String transparentString, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }

    if (!BaseValidate.checkServiceName(serviceName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceName字段非法!");
        spLog4j.error("serviceName =  " + serviceName);
      }
      throw new SPAPIException("149");
    }

    // fee is an int in this method, so Java resolves the int overload of BaseValidate.checkFee.
    // The response validator further down passes a String fee and gets the String overload.
    if (!BaseValidate.checkFee(fee)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("fee字段非法!");
        spLog4j.error("fee =  " + fee);
      }
      throw new SPAPIException("120");
    }
    if (!BaseValidate.checkStartTime(startTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("startTime字段非法!");
        spLog4j.error("startTime =  " + startTime);
      }
      throw new SPAPIException("118");
    }
    if (!BaseValidate.checkEndTime(endTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("endTime字段非法!");
        spLog4j.error("endTime =  " + endTime);
      }
      throw new SPAPIException("119");
    }
    // buyPeriod is checked only after the start and end times. A request with a bad endTime and a
    // bad buyPeriod fails with "119", never "150".
    if (!BaseValidate.checkBuyPeriod(buyPeriod)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("buyPeriod字段非法!");
        spLog4j.error("buyPeriod =  " + buyPeriod);
      }
      throw new SPAPIException("150");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkIsAutoExtend(isAutoExtend)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("isAutoExtend字段非法!");
        spLog4j.error("isAutoExtend =  " + isAutoExtend);
      }
      throw new SPAPIException("125");
    }

    if (!BaseValidate.checkReturnUrl(returnUrl)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("returnUrl字段非法!");
        spLog4j.error("returnUrl =  " + returnUrl);
      }
      throw new SPAPIException("102");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }

    // The private key is checked before the certificate here, the reverse of
    // checkSPTokenRequestInput. A call with both bad returns "105" from this method but "104" from
    // the token validator.
    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("151");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a period-order response in the order spId (101), timeStamp (109), fee as a String
   * (120), transactionId (122), result as a String (114), bsspSign (121) and transparentString
   * (103). The signature is checked with checkBcgSign before transparentString, the reverse of
   * checkGeneralResponseOutput, so a response failing both yields "121" here.
   */
  public static void checkSPServiceOrderByPeriodResponseOutput(String spId, String timeStamp,
      String fee, String transactionId, String result, String bsspSign,
      String transparentString) throws SPAPIException {


    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    // fee arrives as a String from the parsed response, so this calls the String overload of
    // BaseValidate.checkFee. The request side passes an int and gets the other overload.
    if (!BaseValidate.checkFee(fee)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("fee字段非法!");
        spLog4j.error("fee =  " + fee);
      }
      throw new SPAPIException("120");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgSign字段非法!");
        spLog4j.error("bcgSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a per-item request in the order spId, serviceId (111), serviceName (149),
   * serviceItemName (124), fee (120), sessionTimeout (152), returnUrl (102), transparentString
   * (103), spPrivKey (105) and bcgCert (151). The key and certificate checks come last, so a
   * request with a bad text field and a bad key reports the text field's code.
   */
  public static void checkSPItemRequestInput(String spId, String serviceId,
      String serviceName, String serviceItemName, String transactionID, int fee,
      int sessionTimeout, String returnUrl, String transparentString, byte[] bcgCert,
      byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }
    if (!BaseValidate.checkServiceName(serviceName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceName字段非法!");
        spLog4j.error("serviceName =  " + serviceName);
      }
      throw new SPAPIException("149");
    }
    if (!BaseValidate.checkServiceItemName(serviceItemName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceItemName字段非法!");
        spLog4j.error("serviceItemName =  " + serviceItemName);
      }
      throw new SPAPIException("124");
    }

    if (!BaseValidate.checkFee(fee)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("fee字段非法!");
        spLog4j.error("fee =  " + fee);
      }
      throw new SPAPIException("120");
    }

    // sessionTimeout is an int checked by BaseValidate.checkSessionTimeout. Whatever range that
    // method accepts is the only limit applied here; this class adds no bounds of its own.
    if (!BaseValidate.checkSessionTimeout(sessionTimeout)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("sessionTimeout字段非法!");
        spLog4j.error("sessionTimeout =  " + sessionTimeout);
      }
      throw new SPAPIException("152");
    }
    if (!BaseValidate.checkReturnUrl(returnUrl)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("returnUrl字段非法!");
        spLog4j.error("returnUrl =  " + returnUrl);
      }
      throw new SPAPIException("102");
    }
    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }
    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }
    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("151");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a content request that carries both a portal id and an SP id. The order is portalId
   * (148), transactionId (122), serviceName (149), chargeMode (159), spId (101), ProductId (112),
   * serviceId (111), ContentURL (141), serviceItemName (124), bcgCert (104) and spPrivKey (105).
   * Because portalId is checked first, a request whose portalId and spId are both bad fails with
   * "148", not "101".
   */
  public static void checkSCDNContentInput(String portalId, String spId,
      String ContentURL, String ProductId, String serviceId, String serviceName,
      String serviceItemName, String transactionId, int chargeMode, byte[] bcgCert,
      byte[] spPrivKey) throws SPAPIException {

    // portalId is checked with the same checkSpId rule as an SP id. The distinct code "148" is
    // what lets the caller tell which of the two identifiers was rejected.
    if (!BaseValidate.checkSpId(portalId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("portalId字段非法!");
        spLog4j.error("portalId =  " + portalId);
      }
      throw new SPAPIException("148");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }
    if (!BaseValidate.checkServiceName(serviceName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceName字段非法!");
        spLog4j.error("serviceName =  " + serviceName);
      }
      throw new SPAPIException("149");
    }
    // chargeMode is an int checked by BaseValidate.checkChargeMode. This class places no other
    // constraint on it, so the accepted values are exactly those that method allows.
    if (!BaseValidate.checkChargeMode(chargeMode)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("chargeMode字段非法!");
        spLog4j.error("chargeMode =  " + chargeMode);
      }
      throw new SPAPIException("159");
    }

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkProductId(ProductId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("productID字段非法!");
        spLog4j.error("ProductId =  " + ProductId);
      }
      throw new SPAPIException("112");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }

    if (!BaseValidate.checkContentUrl(ContentURL)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("ContentURL字段非法!");
        spLog4j.error("ContentURL =  " + ContentURL);
      }
      throw new SPAPIException("141");
    }

    if (!BaseValidate.checkServiceItemName(serviceItemName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceItemName字段非法!");
        spLog4j.error("serviceItemName =  " + serviceItemName);
      }
      throw new SPAPIException("124");
    }

    // In this method the certificate bytes go through checkSecretKey rather than checkCert, fail
    // with "104", and are logged masked instead of through bytesToString.
    if (!BaseValidate.checkSecretKey(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spSecret字段非法!");
        spLog4j.error("spSecret =  ******");
      }
      throw new SPAPIException("104");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }
  /**
   * Runs the same checks in the same order as checkSCDNContentInput, then adds portalReturnURL as
   * a final check with code "161". Because that check comes after the key checks, a bad return URL
   * is reported only when every other field, including both keys, has passed.
   */
  public static void checkSCDNContentForCNCMAXInput(String portalId, String spId,
      String ContentURL, String ProductId, String serviceId, String serviceName,
      String serviceItemName, String transactionId, int chargeMode,String portalReturnURL,
      byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {

    if (!BaseValidate.checkSpId(portalId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("portalId字段非法!");
        spLog4j.error("portalId =  " + portalId);
      }
      throw new SPAPIException("148");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }
    if (!BaseValidate.checkServiceName(serviceName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceName字段非法!");
        spLog4j.error("serviceName =  " + serviceName);
      }
      throw new SPAPIException("149");
    }
    if (!BaseValidate.checkChargeMode(chargeMode)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("chargeMode字段非法!");
        spLog4j.error("chargeMode =  " + chargeMode);
      }
      throw new SPAPIException("159");
    }

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkProductId(ProductId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("productID字段非法!");
        spLog4j.error("ProductId =  " + ProductId);
      }
      throw new SPAPIException("112");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }

    if (!BaseValidate.checkContentUrl(ContentURL)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("ContentURL字段非法!");
        spLog4j.error("ContentURL =  " + ContentURL);
      }
      throw new SPAPIException("141");
    }

    if (!BaseValidate.checkServiceItemName(serviceItemName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceItemName字段非法!");
        spLog4j.error("serviceItemName =  " + serviceItemName);
      }
      throw new SPAPIException("124");
    }

    if (!BaseValidate.checkSecretKey(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spSecret字段非法!");
        spLog4j.error("spSecret =  ******");
      }
      throw new SPAPIException("104");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }
    // The return URL is checked with the same checkReturnUrl rule used for returnUrl elsewhere.
    // The separate code "161" keeps the two apart in caller error handling.
    if (!BaseValidate.checkReturnUrl(portalReturnURL)) {
        if (spLog4j.isErrorEnabled()) {
          spLog4j.error("PortalReturnURL字段非法!");
          spLog4j.error("PortalReturnURL =  " + portalReturnURL);
        }
        throw new SPAPIException("161");
      }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a period product-order request in the order portalId (148), spId (101), productId
   * (112), productName (153), startTime (118), transactionId (122), isAutoExtend (125), returnUrl
   * (102), transparentString (103), spPrivKey (105) and bcgCert (151). It shares the portal-first
   * order of the content validators, so a missing portal id hides any later error in the same
   * call.
   */
  public static void checkSPProductOrderByPeriodRequestInput(String portalId, String spId,
      String productId, String productName, String startTime, String transactionId,
      String isAutoExtend, String returnUrl, String transparentString, byte[] bcgCert,
      byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(portalId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("portalId字段非法!");
        spLog4j.error("portalId =  " + portalId);
      }
      throw new SPAPIException("148");
    }

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkProductId(productId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("productId字段非法!");
        spLog4j.error("productId =  " + productId);
      }
      throw new SPAPIException("112");
    }

    // productName has its own rule and code "153", separate from serviceName's "149". The two
    // names are not interchangeable when mapping codes back to fields.
    if (!BaseValidate.checkProductName(productName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("productName字段非法!");
        spLog4j.error("productName =  " + productName);
      }
      throw new SPAPIException("153");
    }

    if (!BaseValidate.checkStartTime(startTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("startTime字段非法!");
        spLog4j.error("startTime =  " + startTime);
      }
      throw new SPAPIException("118");
    }
    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkIsAutoExtend(isAutoExtend)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("isAutoExtend字段非法!");
        spLog4j.error("isAutoExtend =  " + isAutoExtend);
      }
      throw new SPAPIException("125");
    }

    if (!BaseValidate.checkReturnUrl(returnUrl)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("returnUrl字段非法!");
        spLog4j.error("returnUrl =  " + returnUrl);
      }
      throw new SPAPIException("102");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("151");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks the fields common to most signed responses in the order spId (101), timeStamp (109),
   * transactionId (122), result as a String (114), transparentString (103) and bsspSign (121). The
   * signature is checked last, so a response that fails both the transparentString and the
   * signature check reports "103".
   */
  public static void checkGeneralResponseOutput(String spId, String timeStamp,
      String transactionId, String result, String transparentString, String bsspSign)
      throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }
    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }
    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a content response in the order portalId, timeStamp (109), accessURL (162), result as a
   * String (114) and bsspSign (121). The portal id goes through checkSpId as in the request
   * validators, but a failure here throws "101", not "148". A caller seeing "101" from this method
   * cannot tell it apart from an spId failure by code alone.
   */
  public static void checkSCDNContentResponseOutput(String portalId, String timeStamp,
      String accessURL, String result, String bsspSign)
      throws SPAPIException {

    if (!BaseValidate.checkSpId(portalId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("portalId字段非法!");
        spLog4j.error("portalId =  " + portalId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }
    // accessURL has its own rule, BaseValidate.checkAccessURL, and code "162".
    // checkGetVerifyCodeResponseOutput uses the same rule and code.
    if (!BaseValidate.checkAccessURL(accessURL)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("accessURL字段非法!");
        spLog4j.error("accessURL =  " + accessURL);
      }
      throw new SPAPIException("162");
    }
    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a continue-order request that carries a pseudoId. The order is spId (101), pseudoId
   * (107), serviceId (111), serviceName (149), fee (120), startTime (118), endTime (119),
   * spPrivKey (105), buyPeriod (150), transactionId (122) and bcgPubKey (151). The private key is
   * checked in the middle of the sequence, so a bad key masks errors in buyPeriod, transactionId
   * and the public key.
   */
  public static void checkContinueOrderRequestInput(String spId, String pseudoId,
      String serviceId, String serviceName, int fee, String startTime, String endTime,
      int buyPeriod, String transactionId, byte[] bcgPubKey, byte[] spPrivKey)
      throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkPseudoId(pseudoId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("pseudoId字段非法!");
        spLog4j.error("pseudoId =  " + pseudoId);
      }
      throw new SPAPIException("107");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }
    if (!BaseValidate.checkServiceName(serviceName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceName字段非法!");
        spLog4j.error("serviceName =  " + serviceName);
      }
      throw new SPAPIException("149");
    }

    if (!BaseValidate.checkFee(fee)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("fee字段非法!");
        spLog4j.error("fee =  " + fee);
      }
      throw new SPAPIException("120");
    }

    if (!BaseValidate.checkStartTime(startTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("startTime字段非法!");
        spLog4j.error("startTime =  " + startTime);
      }
      throw new SPAPIException("118");
    }

    if (!BaseValidate.checkEndTime(endTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("endTime字段非法!");
        spLog4j.error("endTime =  " + endTime);
      }
      throw new SPAPIException("119");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkBuyPeriod(buyPeriod)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("buyPeriod字段非法!");
        spLog4j.error("buyPeriod =  " + buyPeriod);
      }
      throw new SPAPIException("150");
    }
    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }
    // This public-key failure throws "151", the code other validators here use for a bad bcgCert;
    // the other public-key checks in this class throw "106".
    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("151");

    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }
  }

  /**
   * Checks a per-item confirmation request in the order spId (101), serviceId (111), transactionId
   * (122), spPrivKey (105) and bcgCert (151). With only five checks, the key and certificate codes
   * are the usual distinguishing cases for callers.
   */
  public static void checkPayByItemConfirmRequestInput(String spId, String serviceId,
      String transactionId, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("151");

    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a per-item confirmation response in the order spId (101), timeStamp (109),
   * transactionId (122), result (114) and bsspSign (121). Here result is an int, so Java resolves
   * the int overload of BaseValidate.checkResult rather than the String one used by
   * checkGeneralResponseOutput.
   */
  public static void checkPayByItemConfirmResponseOutput(String spId, String timeStamp,
      String transactionId, int result, String bsspSign) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgSign字段非法!");
        spLog4j.error("bcgSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }

  }

  /**
   * Checks a continue-order response in the order spId (101), timeStamp (109), fee as an int
   * (120), transactionId (122), result as an int (114) and bsspSign (121). Both fee and result use
   * the int overloads, so a caller holding string values must convert them before calling, and a
   * conversion failure happens outside this class.
   */
  public static void checkContinueOrderRequestOutput(String spId, String timeStamp,
      int fee, String transactionId, int result, String bsspSign)
      throws SPAPIException {


    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkFee(fee)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("fee字段非法!");
        spLog4j.error("fee =  " + fee);
      }
      throw new SPAPIException("120");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgSign字段非法!");
        spLog4j.error("bcgSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks the user-profile fields from one user record in the order nickName (108), pseudoId
   * (107), userPayType (154), userPrefType (155), userCreditRating (156), http_IP (157),
   * userSessionId (158) and expireTime (109). No key material is checked here, so this method can
   * run before any keys are loaded.
   */
  public static void checkBSSPUserInfo(String nickName, String pseudoId,
      String userPayType, String userPrefType, String userCreditRating, String http_IP,
      String userSessionId, String expireTime) throws SPAPIException {

    if (!BaseValidate.checkNickName(nickName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("nickName字段非法!");
        spLog4j.error("nickName =  " + nickName);
      }
      throw new SPAPIException("108");
    }

    if (!BaseValidate.checkPseudoId(pseudoId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("pseudoId字段非法!");
        spLog4j.error("pseudoId =  " + pseudoId);
      }
      throw new SPAPIException("107");
    }

    if (!BaseValidate.checkUserPayType(userPayType)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("userPayType字段非法!");
        spLog4j.error("userPayType =  " + userPayType);
      }
      throw new SPAPIException("154");
    }

    if (!BaseValidate.checkPrefType(userPrefType)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("userPrefType字段非法!");
        spLog4j.error("userPrefType =  " + userPrefType);
      }
      throw new SPAPIException("155");
    }
    if (!BaseValidate.checkCreditRating(userCreditRating)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("userCreditRating字段非法!");
        spLog4j.error("userCreditRating =  " + userCreditRating);
      }
      throw new SPAPIException("156");
    }
    if (!BaseValidate.checkHTTP_IP(http_IP)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("http_IP字段非法!");
        spLog4j.error("http_IP =  " + http_IP);
      }
      throw new SPAPIException("157");
    }
    if (!BaseValidate.checkSessionId(userSessionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("userSessionId字段非法!");
        spLog4j.error("userSessionId =  " + userSessionId);
      }
      throw new SPAPIException("158");
    }

    // expireTime uses the timeStamp rule and shares code "109" with timeStamp failures elsewhere.
    // In this method no other field maps to "109", so here that code always means expireTime.
    if (!BaseValidate.checkTimeStamp(expireTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("expireTime字段非法!");
        spLog4j.error("expireTime = " + expireTime);
      }
      throw new SPAPIException("109");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks the inputs of a user-rights query in the order ssoTokenStr (160), spId (101), serviceId
   * (111) and bcgPubKey (151). No private key is passed or checked. Its debug message names the
   * operation, unlike the generic success message of the other methods, which makes its success
   * line easy to find in logs.
   */
  public static void checkJudgeUserRight(String ssoTokenStr, String spId,
      String serviceId, byte[] bcgPubKey) throws SPAPIException {
    // The SSO token is checked first, so a call with an empty token and a bad spId reports "160",
    // not "101".
    if (!BaseValidate.checkSSOTokenStr(ssoTokenStr)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("ssoToken字段非法!");
        spLog4j.error("ssoToken = " + ssoTokenStr);
      }
      throw new SPAPIException("160");
    }

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }

    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("151");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("judgeUserRight基本参数验证合法");
    }
  }

  /**
   * Checks a batch product-order request in the order portalId (148), spId (101), productId (112),
   * productName (153), transactionId (122), returnUrl (102), transparentString (103), spPrivKey
   * (105) and bcgCert (133). It shares its name with the six-argument method further down; Java
   * chooses between them by argument list, and this nine-argument form is the one that checks key
   * material.
   */
  public static void checkSPProductOrderByBatchRequestInput(String portalId, String spId,
      String productId, String productName, String transactionId, String returnUrl,
      String transparentString, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(portalId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("portalId字段非法!");
        spLog4j.error("portalId =  " + portalId);
      }
      throw new SPAPIException("148");
    }

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkProductId(productId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("productId字段非法!");
        spLog4j.error("productId =  " + productId);
      }
      throw new SPAPIException("112");
    }

    if (!BaseValidate.checkProductName(productName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("productName字段非法!");
        spLog4j.error("productName =  " + productName);
      }
      throw new SPAPIException("153");
    }
    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkReturnUrl(returnUrl)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("returnUrl字段非法!");
        spLog4j.error("returnUrl =  " + returnUrl);
      }
      throw new SPAPIException("102");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      // The batch validators report a bad certificate as "133". The per-item and period validators
      // use "151" and the token and user-account validators use "104", so the code also reflects
      // which kind of request failed.
      throw new SPAPIException("133");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a batch service request in the order spId, serviceId (111), serviceName (149),
   * serviceItemName (124), transactionId (122), sessionTimeout (152), returnUrl (102),
   * transparentString (103), spPrivKey (105) and bcgCert (133). The order matches
   * checkSPItemRequestInput except that transactionId is checked in place of fee, before
   * sessionTimeout.
   */
  public static void checkSPBatchRequestInput(String spId,
      String serviceId, String serviceName, String serviceItemName, String transactionId,
      int sessionTimeout, String returnUrl, String transparentString, byte[] bcgCert,
      byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }
    if (!BaseValidate.checkServiceName(serviceName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceName字段非法!");
        spLog4j.error("serviceName =  " + serviceName);
      }
      throw new SPAPIException("149");
    }
    if (!BaseValidate.checkServiceItemName(serviceItemName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceItemName字段非法!");
        spLog4j.error("serviceItemName =  " + serviceItemName);
      }
      throw new SPAPIException("124");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("tranasactionId字段非法!");
        spLog4j.error("tranasactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkSessionTimeout(sessionTimeout)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("sessionTimeout字段非法!");
        spLog4j.error("sessionTimeout =  " + sessionTimeout);
      }
      throw new SPAPIException("152");
    }
    if (!BaseValidate.checkReturnUrl(returnUrl)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("returnUrl字段非法!");
        spLog4j.error("returnUrl =  " + returnUrl);
      }
      throw new SPAPIException("102");
    }
    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }
    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }
    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("133");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

  }


  /**
   * Checks the start of an accounting session, the largest request here. The order is spId,
   * productId (112), productName (153), serviceId (111), serviceName (149), serviceItemName (124),
   * sequenceId (134), accountType (136), lockAmount (135), sessionTimeout (152), ratePolicyDesc
   * (163), startTime (118), endTime (119), returnUrl (102), transparentString (103), spPrivKey
   * (105) and bcgCert (133). The numeric fields come before the time window, so a bad lockAmount
   * is reported ahead of a bad startTime.
   */
  public static void checkSPAccountBeginInput(String spId,
      String productId, String productName, String serviceId, String serviceName,
      String serviceItemName, String tranasactionID, int sequenceId, String accountType,
      int lockAmount, int sessionTimeout, String ratePolicyDesc, String startTime,
      String endTime, String returnUrl, String transparentString, byte[] bcgCert,
      byte[] spPrivKey) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkProductId(productId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("productId字段非法!");
        spLog4j.error("productId =  " + productId);
      }
      throw new SPAPIException("112");
    }
    if (!BaseValidate.checkProductName(productName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("productName字段非法!");
        spLog4j.error("productName =  " + productName);
      }
      throw new SPAPIException("153");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }

    if (!BaseValidate.checkServiceName(serviceName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceName字段非法!");
        spLog4j.error("serviceName =  " + serviceName);
      }
      throw new SPAPIException("149");
    }
    if (!BaseValidate.checkServiceItemName(serviceItemName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceItemName字段非法!");
        spLog4j.error("serviceItemName =  " + serviceItemName);
      }
      throw new SPAPIException("124");
    }

    // sequenceId is an int with its own rule and code "134". The continue-lock and stop validators
    // apply the same rule and code.
    if (!BaseValidate.checkSequenceId(sequenceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("sequenceId字段非法!");
        spLog4j.error("sequenceId =  " + sequenceId);
      }
      throw new SPAPIException("134");
    }

    // accountType is a String here, checked by checkAccountType with code "136". The
    // reconciliation validators take an int accountType and do not pass it to BaseValidate.
    if (!BaseValidate.checkAccountType(accountType)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("accountType字段非法!");
        spLog4j.error("accountType =  " + accountType);
      }
      throw new SPAPIException("136");
    }

    // The parameter lockAmount is checked by checkLockedAmount and reported as "135". The log
    // label uses the parameter name, not the method name.
    if (!BaseValidate.checkLockedAmount(lockAmount)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("lockAmount字段非法!");
        spLog4j.error("lockAmount =  " + lockAmount);
      }
      throw new SPAPIException("135");
    }
    if (!BaseValidate.checkSessionTimeout(sessionTimeout)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("sessionTimeout字段非法!");
        spLog4j.error("sessionTimeout =  " + sessionTimeout);
      }
      throw new SPAPIException("152");
    }
    if (!BaseValidate.checkRatePolicyDesc(ratePolicyDesc)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("ratePolicyDesc字段非法!");
        spLog4j.error("ratePolicyDesc =  " + ratePolicyDesc);
      }
      throw new SPAPIException("163");
    }

    if (!BaseValidate.checkStartTime(startTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("startTime字段非法!");
        spLog4j.error("startTime =  " + startTime);
      }
      throw new SPAPIException("118");
    }
    if (!BaseValidate.checkEndTime(endTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("endTime字段非法!");
        spLog4j.error("endTime =  " + endTime);
      }
      throw new SPAPIException("119");
    }


    if (!BaseValidate.checkReturnUrl(returnUrl)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("returnUrl字段非法!");
        spLog4j.error("returnUrl =  " + returnUrl);
      }
      throw new SPAPIException("102");
    }
    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }
    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }
    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("133");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a batch confirmation request in the order spId (101), serviceId (111), transactionId
   * (122), spPrivKey (105) and bcgPubKey (106). It works with a public key where the batch request
   * validator above works with a certificate, so its key failure codes are "105" and "106" rather
   * than "105" and "133".
   */
  public static void checkSPAccountByBatchConfirmRequestInput(String spId,
      String serviceId, String transactionId, byte[] bcgPubKey, byte[] spPrivKey)
      throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

  }

  /**
   * Checks a continue-lock request in the order spId, productId (112), serviceId (111),
   * transactionId (122), sequenceId (134), accountType (136), consumedCount (137), lockAmount
   * (135), sessionTimeout (152), startTime (118), endTime (119), spPrivKey (105) and bcgPubKey
   * (106). consumedCount is checked before lockAmount, so a request with both bad reports "137".
   */
  public static void checkSPContinueLockRequestInput(String spId, String productId,
      String serviceId, String transactionId, int sequenceId, String accountType,
      int consumedCount, int lockAmount, int sessionTimeout, String startTime,
      String endTime, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkProductId(productId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("productId字段非法!");
        spLog4j.error("productId =  " + productId);
      }
      throw new SPAPIException("112");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }
    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkSequenceId(sequenceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("sequenceId字段非法!");
        spLog4j.error("sequenceId =  " + sequenceId);
      }
      throw new SPAPIException("134");
    }

    if (!BaseValidate.checkAccountType(accountType)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("accountType字段非法!");
        spLog4j.error("accountType =  " + accountType);
      }
      throw new SPAPIException("136");
    }

    // consumedCount is an int with its own rule, code "137". The stop validator below uses the
    // same rule and code.
    if (!BaseValidate.checkConsumedCount(consumedCount)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("consumedCount字段非法!");
        spLog4j.error("consumedCount =  " + consumedCount);
      }
      throw new SPAPIException("137");
    }
    if (!BaseValidate.checkLockedAmount(lockAmount)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("lockAmount字段非法!");
        spLog4j.error("lockAmount =  " + lockAmount);
      }
      throw new SPAPIException("135");
    }
    if (!BaseValidate.checkSessionTimeout(sessionTimeout)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("sessionTimeout字段非法!");
        spLog4j.error("sessionTimeout =  " + sessionTimeout);
      }
      throw new SPAPIException("152");
    }

    if (!BaseValidate.checkStartTime(startTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("startTime字段非法!");
        spLog4j.error("startTime =  " + startTime);
      }
      throw new SPAPIException("118");
    }
    if (!BaseValidate.checkEndTime(endTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("endTime字段非法!");
        spLog4j.error("endTime =  " + endTime);
      }
      throw new SPAPIException("119");
    }


    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }


    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");

    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

  }


  /**
   * Checks a stop-accounting request in the order spId, serviceId (111), serviceName (149),
   * serviceItemName (124), transactionId (122), sequenceId (134), accountType (136), consumedCount
   * (137), startTime (118), endTime (119), spPrivKey (105) and bcgPubKey (106). Unlike
   * checkSPContinueLockRequestInput it runs no productId check, so "112" never comes from this
   * method.
   */
  public static void checkSPAccountStopRequestInput(String spId, String productId,
      String serviceId, String serviceName, String serviceItemName, String transactionId,
      int sequenceId, String accountType, int consumedCount, String startTime,
      String endTime, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkServiceId(serviceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceId字段非法!");
        spLog4j.error("serviceId =  " + serviceId);
      }
      throw new SPAPIException("111");
    }

    if (!BaseValidate.checkServiceName(serviceName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceName字段非法!");
        spLog4j.error("serviceName =  " + serviceName);
      }
      throw new SPAPIException("149");
    }
    if (!BaseValidate.checkServiceItemName(serviceItemName)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("serviceItemName字段非法!");
        spLog4j.error("serviceItemName =  " + serviceItemName);
      }
      throw new SPAPIException("124");
    }

    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkSequenceId(sequenceId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("sequenceId字段非法!");
        spLog4j.error("sequenceId =  " + sequenceId);
      }
      throw new SPAPIException("134");
    }
    if (!BaseValidate.checkAccountType(accountType)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("accountType字段非法!");
        spLog4j.error("accountType =  " + accountType);
      }
      throw new SPAPIException("136");
    }
    if (!BaseValidate.checkConsumedCount(consumedCount)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("consumedCount字段非法!");
        spLog4j.error("consumedCount =  " + consumedCount);
      }
      throw new SPAPIException("137");
    }
    if (!BaseValidate.checkStartTime(startTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("startTime字段非法!");
        spLog4j.error("startTime =  " + startTime);
      }
      throw new SPAPIException("118");
    }
    if (!BaseValidate.checkEndTime(endTime)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("endTime字段非法!");
        spLog4j.error("endTime =  " + endTime);
      }
      throw new SPAPIException("119");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }


    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");

    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a reconciliation-total request in the order spId (101), reconciliationDate against the
   * day pattern (143), spPrivKey (105) and bcgPubKey (106). The numeric arguments actionType,
   * accountType, totalCount and totalFee are not passed to any BaseValidate method, so any value
   * of those types passes this method.
   */
  public static void checkSPReconciliationTotalRequestInput(String spId,
      int actionType, int accountType, String reconciliationDate, long totalCount,
      long totalFee, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }
    // The date is checked by handing the value together with the day pattern to
    // BaseValidate.checkTime. The same pattern constant is reused by every reconciliation and
    // query-date check, so editing it changes all of them at once.
    if (!BaseValidate.checkTime(reconciliationDate, yyyyMMdd)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("reconciliationDate字段非法!");
        spLog4j.error("reconciliationDate =  " + reconciliationDate);
      }
      throw new SPAPIException("143");
    }
    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }
    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a reconciliation-detail request in the order spId (101), reconciliationDate against the
   * day pattern (143), billStartStreamNo (164), spPrivKey (105) and bcgPubKey (106).
   * billStartStreamNo is a String with its own rule; billCount and accountType reach no
   * BaseValidate check.
   */
  public static void checkSPReconciliationDetailRequestInput(String spId,
      int accountType, String reconciliationDate, String billStartStreamNo, int billCount,
      byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }
    if (!BaseValidate.checkTime(reconciliationDate, yyyyMMdd)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("reconciliationDate字段非法!");
        spLog4j.error("reconciliationDate =  " + reconciliationDate);
      }
      throw new SPAPIException("143");
    }
    if (!BaseValidate.checkBillStartStreamNo(billStartStreamNo)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("billStartStreamNo字段非法!");
        spLog4j.error("billStartStreamNo =  " + billStartStreamNo);
      }
      throw new SPAPIException("164");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }
    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a total-account query in the order spId (101), queryDate against the day pattern (146),
   * spPrivKey (105) and bcgPubKey (106). queryDate uses the same pattern as reconciliationDate but
   * its own code, so "146" identifies the query date specifically.
   */
  public static void checkSPQueryTotalAccountInfoRequestInput(String spId,
      String queryDate, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }
    if (!BaseValidate.checkTime(queryDate, yyyyMMdd)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("queryDate字段非法!");
        spLog4j.error("queryDate =  " + queryDate);
      }
      throw new SPAPIException("146");
    }


    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }
    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a post-pay bill upload in the order spId (101), reconciliationDate against the day
   * pattern (143), billStartTime against the second-level pattern (145), spPrivKey (105) and
   * bcgPubKey (106). The bill record array and the counts reach no BaseValidate check.
   */
  public static void checkSPSendPostPayBillRequestInput(String spId,
      String reconciliationDate, String billStartTime, long totalCount, int sentCount,
      BillRecordElement[] billRecord, byte[] bcgPubKey, byte[] spPrivKey)
      throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }
    if (!BaseValidate.checkTime(reconciliationDate, yyyyMMdd)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("reconciliationDate字段非法!");
        spLog4j.error("reconciliationDate =  " + reconciliationDate);
      }
      throw new SPAPIException("143");
    }

    // billStartTime is checked against the longer date-time pattern, not the day pattern. A value
    // that would pass as a reconciliation date is not enough here, and mixing up the two constants
    // would change which values pass.
    if (!BaseValidate.checkTime(billStartTime, yyyyMMddHHmmss)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("billStartTime字段非法!");
        spLog4j.error("billStartTime =  " + billStartTime);
      }
      throw new SPAPIException("145");
    }
    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }
    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * This overload shares its name with the nine-argument batch request validator but checks
   * response-style fields: spId (101), timeStamp (109), transactionId (122), an int result (114),
   * transparentString (103) and bsspSign (121). Java selects it only for exactly these six
   * argument types, so a call with a String result will not resolve to it.
   */
  public static void checkSPProductOrderByBatchRequestInput(String spId,
      String timeStamp, String transactionId, int result, String transparentString,
      String bsspSign) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }


    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

  }

  /**
   * Checks a batch response in the order spId (101), timeStamp (109), transactionId (122), result
   * as a String (114), transparentString (103) and bsspSign (121). The sequence matches
   * checkGeneralResponseOutput exactly, so a given bad response yields the same code from either
   * method.
   */
  public static void checkSPBatchResponseOutput(String spId, String timeStamp,
      String transactionId, String result, String transparentString, String bsspSign)
      throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }


    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks an accounting-start response in the order spId (101), timeStamp (109), transactionId
   * (122), result as a String (114), transparentString (103) and bsspSign (121). lockedAmount is
   * accepted as a parameter but reaches no BaseValidate check, so it cannot cause "135" here.
   */
  public static void checkSPAccountBeginResponseOutput(String spId, String timeStamp,
      String transactionId, String result, String lockedAmount, String transparentString,
      String bsspSign) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }


    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a batch confirmation response in the order spId (101), timeStamp (109), transactionId
   * (122), an int result (114) and bsspSign (121). The int result goes through the int overload of
   * checkResult.
   */
  public static void checkSPAccountByBatchConfirmResponseOutput(String spId,
      String timeStamp, String transactionId, int result, String bsspSign)
      throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }
    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

  }


  /**
   * Checks a continue-lock response in the order spId (101), timeStamp (109), transactionId (122),
   * an int result (114) and bsspSign (121). confirmFee, totalFee and lockedAmount reach no
   * BaseValidate check, so every code this method throws comes from those five fields.
   */
  public static void checkSPContinueLockResponseOutput(String spId, String timeStamp,
      String transactionId, int confirmFee, int totalFee, int lockedAmount, int result,
      String bsspSign) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }
    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }
    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a stop-accounting response in the order spId (101), timeStamp (109), transactionId
   * (122), an int result (114) and bsspSign (121). fee and totalFee are not passed to checkFee, so
   * this method never throws "120".
   */
  public static void checkSPAccountStopResponseOutput(String spId, String timeStamp,
      String transactionId, int fee, int totalFee, int result, String bsspSign)
      throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }
    if (!BaseValidate.checkTransactionId(transactionId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionId);
      }
      throw new SPAPIException("122");
    }
    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a reconciliation-total response in the order result (114), spId (101) and bsspSign
   * (121). Unlike most response validators, result comes first and no timeStamp is checked, so a
   * response with both a bad result and a bad spId fails with "114".
   */
  public static void checkSPReconciliationTotalResponseOutput(int result,
      String spId, long totalCount, long totalFee, int reconciliationResult,
      String bsspSign) throws SPAPIException {

    // The int result is checked before the SP identity, so an invalid result code is reported even
    // when the response also names an invalid spId.
    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }
    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a reconciliation-detail response in the order result (114), spId (101),
   * reconciliationDate against the day pattern (143) and bsspSign (121). It uses the same
   * result-first order as the total-response validator above.
   */
  public static void checkSPReconciliationDetailResponseOutput(int result,
      String spId, String reconciliationDate, int billCount, String bsspSign)
      throws SPAPIException {

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkTime(reconciliationDate, yyyyMMdd)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("reconciliationDate字段非法!");
        spLog4j.error("reconciliationDate =  " + reconciliationDate);
      }
      throw new SPAPIException("143");
    }

    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a total-account query response in the order spId (101), timeStamp (109), queryDate
   * against the day pattern (146), an int result (114) and bsspSign (121). The receivable and
   * payable amounts reach no BaseValidate check.
   */
  public static void checkSPQueryTotalAccountInfoResponseOutput(String spId,
      String timeStamp, String queryDate, long receiveable, long payable, int result,
      String bsspSign) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }
    if (!BaseValidate.checkTime(queryDate, yyyyMMdd)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("queryDate字段非法!");
        spLog4j.error("queryDate =  " + queryDate);
      }
      throw new SPAPIException("146");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a post-pay bill response with only four checks, in the order spId (101), timeStamp
   * (109), an int result (114) and bsspSign (121). The signature check comes last, so a bad
   * signature is reported only when the other three fields are valid.
   */
  public static void checkSPSendPostPayBillResponseOutput(String spId,
      String timeStamp, int result, String bsspSign) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }


    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a verify-code request in the order spId (101), contentURL through checkContentUrl
   * (141), spPrivKey (105) and bcgPubKey (106). The content URL rule and code are the ones the
   * content-request validators use.
   */
  public static void checkGetVerifyCodeRequestInput(String spId, String contentURL,
      byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkContentUrl(contentURL)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("ContentURL字段非法!");
        spLog4j.error("ContentURL =  " + contentURL);
      }
      throw new SPAPIException("141");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

  }

  /**
   * Checks a verify-code response in the order spId (101), timeStamp (109), accessURL (162), an
   * int result (114) and bsspSign (121). The accessURL rule is shared with
   * checkSCDNContentResponseOutput.
   */
  public static void checkGetVerifyCodeResponseOutput(String spId, String timeStamp,
      String accessURL, int result, String bsspSign) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }
    if (!BaseValidate.checkAccessURL(accessURL)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("accessURL字段非法!");
        spLog4j.error("accessURL =  " + accessURL);
      }
      throw new SPAPIException("162");
    }
    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a service-list request in the order spId (101), pseudoId (107), spPrivKey (105) and
   * bcgPubKey (106). pseudoId goes through the same checkPseudoId rule used in the user-profile
   * and continue-order validators.
   */
  public static void checkGetServiceListRequestInput(String spId, String pseudoId,
      byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkPseudoId(pseudoId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("pseudoId字段非法!");
        spLog4j.error("pseudoId =  " + pseudoId);
      }
      throw new SPAPIException("107");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }


    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a service-list response in the order spId (101), timeStamp (109), pseudoId (107), an
   * int result (114) and bsspSign (121). It echoes the pseudoId check from the matching request
   * validator, so a response carrying a bad pseudoId fails with "107".
   */
  public static void checkGetServiceListResponseOutput(String spId, String timeStamp,
      String pseudoId, int result, String bsspSign) throws SPAPIException {
    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }
    if (!BaseValidate.checkPseudoId(pseudoId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("pseudoId字段非法!");
        spLog4j.error("pseudoId =  " + pseudoId);
      }
      throw new SPAPIException("107");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }
    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }


  /**
   * Checks a request for a guarded URL in the order spId (101), contentID (165), fileID (166),
   * spPrivKey (105) and bcgPubKey (106). contentID is checked before fileID, so when both are bad
   * the caller sees "165".
   */
  public static void checkGetSafeGuardedURLInput(String spId, String contentID,
      String fileID, byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkContentID(contentID)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("contentID字段非法!");
        spLog4j.error("contentID =  " + contentID);
      }
      throw new SPAPIException("165");
    }

    if (!BaseValidate.checkFileID(fileID)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("fileID字段非法!");
        spLog4j.error("fileID =  " + fileID);
      }
      throw new SPAPIException("166");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

  }

  /**
   * Checks a guarded-URL response in the order spId (101), timeStamp (109), safeGuardedURL (167),
   * an int result (114) and bsspSign (121). The URL has its own rule and code, separate from
   * accessURL's "162".
   */
  public static void checkGetSafeGuardedURLOutput(String spId, String timeStamp,
      String safeGuardedURL, int result, String bsspSign) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }
    if (!BaseValidate.checkSafeGuardedURL(safeGuardedURL)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("safeGuardedURL字段非法!");
        spLog4j.error("safeGuardedURL =  " + safeGuardedURL);
      }
      throw new SPAPIException("167");
    }

    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a request to resolve a content id in the order spId (101), contentID (165), spPrivKey
   * (105) and bcgPubKey (106). It is the guarded-URL request check without the fileID step, so
   * "166" never comes from here.
   */
  public static void checkGetOriginalURLInput(String spId, String contentID,
      byte[] bcgPubKey, byte[] spPrivKey) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkContentID(contentID)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("contentID字段非法!");
        spLog4j.error("contentID =  " + contentID);
      }
      throw new SPAPIException("165");
    }


    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkPublicKey(bcgPubKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPubKey));
      }
      throw new SPAPIException("106");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }

  }

  /**
   * Checks the matching response in the order spId (101), timeStamp (109), an int result (114) and
   * bsspSign (121). No URL field is passed in, so this method checks no URL.
   */
  public static void checkGetOriginalURLOutput(String spId, String timeStamp, int result,
      String bsspSign) throws SPAPIException {

    if (!BaseValidate.checkSpId(spId)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spId);
      }
      throw new SPAPIException("101");
    }


    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }


    if (!BaseValidate.checkResult(result)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("result字段非法!");
        spLog4j.error("result =  " + result);
      }
      throw new SPAPIException("114");
    }

    if (!BaseValidate.checkBcgSign(bsspSign)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bsspSign字段非法!");
        spLog4j.error("bsspSign =  " + bsspSign);
      }
      throw new SPAPIException("121");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks an integral-value sync request in the order spid (101), timeStamp (109), transactionID
   * (122), spPrivKey (105) and bcgPublickey (106). Unlike most request validators it checks a
   * caller-supplied timeStamp, and spUserID, integralValue, integralTime and remark reach no
   * BaseValidate check.
   */
  public static void checkIntegralValueSynchronizationRequestInput(String spid, String timeStamp,
      String transactionID, String spUserID, int integralValue, String integralTime, String remark,
      byte[] bcgPublickey, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spid)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spid);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkTransactionId(transactionID)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionID);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkPublicKey(bcgPublickey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPublickey));
      }
      throw new SPAPIException("106");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a company user-info query in the order spid (101), timeStamp (109), spPrivKey (105) and
   * bcgPublickey (106). spUserID reaches no BaseValidate check, so an empty user id is not
   * rejected here.
   */
  public static void checkQueryCompanyUserInfoRequestInput(String spid, String timeStamp,
      String spUserID, byte[] bcgPublickey, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spid)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spid);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkPublicKey(bcgPublickey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPublickey));
      }
      throw new SPAPIException("106");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Runs the same four checks in the same order, with the same codes, as
   * checkQueryCompanyUserInfoRequestInput; spUserID is likewise not passed to BaseValidate.
   */
  public static void checkQueryUserInfoRequestInput(String spid, String timeStamp,
      String spUserID, byte[] bcgPublickey, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spid)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spid);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (!BaseValidate.checkPublicKey(bcgPublickey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgPubKey字段非法!");
        spLog4j.error("bcgPubKey =  " + GeneralTools.bytesToString(bcgPublickey));
      }
      throw new SPAPIException("106");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a company user registration request in the order spid (101), timeStamp (109),
   * transactionID (122), bcgCert (104) and spPrivKey (105). The certificate is checked before the
   * key here, and the profile fields (login name, password, company and contact details) reach no
   * BaseValidate check.
   */
  public static void checkRegisterCompanyUserInfoRequestInput(String spid, String timeStamp,
      String transactionID, String spUserID, String loginName, String password, String companyName,
      String contactPerson, String phone, String email, String address, String postCode,
      byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spid)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spid);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkTransactionId(transactionID)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionID);
      }
      throw new SPAPIException("122");
    }

    // The certificate uses code "104" in the user-account validators, matching
    // checkSPTokenRequestInput, not the "151" or "133" of the ordering and batch validators.
    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("104");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a user-info change request in the order spid (101), timeStamp (109), transactionID
   * (122), bcgCert (104) and spPrivKey (105). The personal profile fields are accepted as
   * parameters but reach no BaseValidate check.
   */
  public static void checkModifyUserInfoRequestInput(String spid, String timeStamp,
      String transactionID, String spUserID, String loginName, String question, String answer,
      String email, String userName, String sex, String idCard, String address, String postCode,
      String phone, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spid)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spid);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkTransactionId(transactionID)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionID);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("104");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks a company user-info change request with the same five checks, order and codes as the
   * registration validator: spid, timeStamp, transactionID, bcgCert and spPrivKey. The old and new
   * passwords and contact fields reach no BaseValidate check.
   */
  public static void checkModifyCompanyUserInfoRequestInput(String spid, String timeStamp,
      String transactionID, String spUserID, String loginName, String oldPassWord, String password,
      String companyName, String contactPerson, String phone, String email, String address,
      String postCode, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spid)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spid);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkTransactionId(transactionID)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transactionId字段非法!");
        spLog4j.error("transactionId =  " + transactionID);
      }
      throw new SPAPIException("122");
    }

    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("104");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

  /**
   * Checks an account activation request in the order spid (101), timeStamp (109), pseudoID (107),
   * returnURL (102), transparentString (103), bcgCert (104) and spPrivKey (105). It combines the
   * pseudo-id check of the service-list validators with the redirect fields of the token
   * validator, and like the other user-account validators it checks the certificate before the
   * private key.
   */
  public static void checkActiveUserAccountRequestInput(String spid, String timeStamp,
      String pseudoID, String returnURL, String transparentString, byte[] bcgCert, byte[] spPrivKey) throws SPAPIException {
    if (!BaseValidate.checkSpId(spid)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spId字段非法!");
        spLog4j.error("spId =  " + spid);
      }
      throw new SPAPIException("101");
    }

    if (!BaseValidate.checkTimeStamp(timeStamp)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("timeStamp字段非法!");
        spLog4j.error("timeStamp =  " + timeStamp);
      }
      throw new SPAPIException("109");
    }

    if (!BaseValidate.checkPseudoId(pseudoID)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("pseudoId字段非法!");
        spLog4j.error("pseudoId =  " + pseudoID);
      }
      throw new SPAPIException("107");
    }

    if (!BaseValidate.checkReturnUrl(returnURL)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("returnUrl字段非法!");
        spLog4j.error("returnUrl =  " + returnURL);
      }
      throw new SPAPIException("102");
    }

    if (!BaseValidate.checkTransparentString(transparentString)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("transparentString字段非法!");
        spLog4j.error("transparentString =  " + transparentString);
      }
      throw new SPAPIException("103");
    }

    if (!BaseValidate.checkCert(bcgCert)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("bcgCert字段非法!");
        spLog4j.error("bcgCert =  " + GeneralTools.bytesToString(bcgCert));
      }
      throw new SPAPIException("104");
    }

    if (!BaseValidate.checkPrivateKey(spPrivKey)) {
      if (spLog4j.isErrorEnabled()) {
        spLog4j.error("spPrivkey字段非法!");
        spLog4j.error("spPrivKey =  ******");
      }
      throw new SPAPIException("105");
    }

    if (spLog4j.isDebugEnabled()) {
      spLog4j.debug("参数验证合法");
    }
  }

}

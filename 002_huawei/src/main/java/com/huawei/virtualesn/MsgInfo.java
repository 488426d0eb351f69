/*
 * Holds response values for online-charging operations and SIP conference operations in one
 * mutable, serializable object, and does nothing beyond storing them. The no-argument constructor
 * starts every int field at -1, and every String and the SiteStatus array at null. The copy
 * constructor instead takes each value from another instance through its getters. Getters return
 * fields directly and setters overwrite them without checks, so any value, including -1 or null,
 * can be stored and read back. Nothing here synchronizes access, so code that shares one instance
 * across threads must order its own reads and writes.
 */
package com.huawei.virtualesn;

import com.huawei.esn.protocol.msg.sip.SiteStatus;

import java.io.Serializable;

/**
 * Each of the 37 fields has exactly one getter and one setter, and no method reads one field to
 * compute another. The reserved-debit and reserved-left setters keep the field spelling Reseved,
 * while their getters use Reserved. The site status array is set through setSiteStatusList, so
 * search for both spellings when tracing where a value comes from.
 */
public class MsgInfo implements Serializable {
    /*
     * 与onlinecharging相关的数据字段
     */
    private int chargingBeginResReportInternal;
    /**
     * Fields in both blocks are written only by the two constructors and by their own setter. A
     * value therefore stays as it was until that setter is called again.
     */
    private int chargingBeginResResult;
    private int chargingContinueResResult;
    /**
     * Each reserved, reserved-debit, reserved-left and direct-debit amount is held as three
     * separate fields: a currency string, a number and an exponent. No method joins them, so a
     * caller that sets one part must set the other two itself for the triple to stay consistent.
     */
    private String reservedAmountCurrency;
    private int reservedAmountNumber;
    private int reservedAmountExponent;
    private int reservationResResult;
    private String resevedDebitAmountCurrency;
    private int resevedDebitAmountNumber;
    private int resevedDebitAmountExponent;
    private String resevedLeftAmountCurrency;
    private int resevedLeftAmountNumber;
    private int resevedLeftAmountExponent;
    /**
     * Unlike the neighbouring amounts, this is a single int with no currency or exponent. It
     * starts at -1 like every other int field.
     */
    private int resevedDebitTimeLeft;
    private int reservationDebitResResult;
    private int reservationCloseResResult;
    /**
     * The direct-debit triple is independent of the reserved triples above. Setting one never
     * touches the other.
     */
    private String directDebitAmountCurrency;
    private int directDebitAmountNumber;
    private int directDebitAmountExponent;
    private int directDebitResResult;
    private int directCreditResResult;

    /*
     * 与sip相关的数据字段
     */
    private int sendNotify;
    /**
     * sendNotify and sendNotifyTime are stored as plain ints. Nothing here ties one to the other
     * or checks either against a range.
     */
    private int sendNotifyTime;
    private String itellinNotifyUserId;
    private int itellinNotifyEvent;
    /**
     * The conference id from a create response is kept apart from queryConfResConfInfoConId.
     * Nothing copies one into the other.
     */
    private int createConfResConfId;
    private int createConfResResult;
    private int modifyConfResResult;
    private int cancelConfResResult;
    private int addParticipantResResult;
    private int removeParticipantResResult;
    private int extendConfResResult;
    private int queryConfResConfInfoConId;
    private int queryConfResConfInfoConfStatus;
    /**
     * The site count and the site status array are set separately, and nothing checks that the
     * count equals the array length. A fresh instance has count -1 and a null array, so check for
     * null before indexing.
     */
    private int queryConfResConfInfoSiteCount;
    private SiteStatus[] queryConfResConfInfoSiteStatusList;
    private int queryConfResResult;

    /**
     * Sets -1 explicitly because Java would otherwise start int fields at 0. With this start, an
     * int still at -1 has not been written since construction, unless a setter stored -1 itself.
     */
    public MsgInfo() {
        /*
         * 与onlinecharging相关的数据字段
         */
        chargingBeginResReportInternal = -1;
        chargingBeginResResult = -1;
        chargingContinueResResult = -1;
        // String fields would be null anyway. The assignment just keeps every field's starting
        // value listed in one place.
        reservedAmountCurrency = null;
        reservedAmountNumber = -1;
        reservedAmountExponent = -1;
        reservationResResult = -1;
        resevedDebitAmountCurrency = null;
        resevedDebitAmountNumber = -1;
        resevedDebitAmountExponent = -1;
        resevedLeftAmountCurrency = null;
        resevedLeftAmountNumber = -1;
        resevedLeftAmountExponent = -1;
        resevedDebitTimeLeft = -1;
        reservationDebitResResult = -1;
        reservationCloseResResult = -1;
        directDebitAmountCurrency = null;
        directDebitAmountNumber = -1;
        directDebitAmountExponent = -1;
        directDebitResResult = -1;
        directCreditResResult = -1;
        /*
         * 与sip相关的数据字段
         */
        sendNotify = -1;
        sendNotifyTime = -1;
        itellinNotifyUserId = null;
        itellinNotifyEvent = -1;
        createConfResConfId = -1;
        createConfResResult = -1;
        modifyConfResResult = -1;
        cancelConfResResult = -1;
        addParticipantResResult = -1;
        removeParticipantResResult = -1;
        extendConfResResult = -1;
        queryConfResConfInfoConId = -1;
        queryConfResConfInfoConfStatus = -1;
        queryConfResConfInfoSiteCount = -1;
        // The array starts as null, not as an empty array. getQueryConfResConfInfoSiteStatusList
        // returns null until setSiteStatusList is called.
        queryConfResConfInfoSiteStatusList = null;
        queryConfResResult = -1;
    }

    /**
     * Copies field by field through the getters, so a null sourceMsgInfo throws
     * NullPointerException at the first call. Ints are copied by value and Strings cannot change,
     * so those fields end up independent of the source.
     */
    public MsgInfo(MsgInfo sourceMsgInfo) {
        // 与onlinecharging相关的数据字段
        chargingBeginResReportInternal = sourceMsgInfo.getChargingBeginResReportInternal();
        chargingBeginResResult = sourceMsgInfo.getChargingBeginResResult();
        chargingContinueResResult = sourceMsgInfo.getChargingContinueResResult();
        reservedAmountCurrency = sourceMsgInfo.getReservedAmountCurrency();
        reservedAmountNumber = sourceMsgInfo.getReservedAmountNumber();
        reservedAmountExponent = sourceMsgInfo.getReservedAmountExponent();
        reservationResResult = sourceMsgInfo.getReservationResResult();
        resevedDebitAmountCurrency = sourceMsgInfo.getReservedDebitAmountCurrency();
        resevedDebitAmountNumber = sourceMsgInfo.getReservedDebitAmountNumber();
        resevedDebitAmountExponent = sourceMsgInfo.getReservedDebitAmountExponent();
        resevedLeftAmountCurrency = sourceMsgInfo.getReservedLeftAmountCurrency();
        resevedLeftAmountNumber = sourceMsgInfo.getReservedLeftAmountNumber();
        resevedLeftAmountExponent = sourceMsgInfo.getReservedLeftAmountExponent();
        resevedDebitTimeLeft = sourceMsgInfo.getReservedDebitTimeLeft();
        reservationDebitResResult = sourceMsgInfo.getReservationDebitResResult();
        reservationCloseResResult = sourceMsgInfo.getReservationCloseResResult();
        directDebitAmountCurrency = sourceMsgInfo.getDirectDebitAmountCurrency();
        directDebitAmountNumber = sourceMsgInfo.getDirectDebitAmountNumber();
        directDebitAmountExponent = sourceMsgInfo.getDirectDebitAmountExponent();
        directDebitResResult = sourceMsgInfo.getDirectDebitResResult();
        directCreditResResult = sourceMsgInfo.getDirectCreditResResult();

        // 与sip相关的数据字段
        sendNotify = sourceMsgInfo.getSendNotify();
        sendNotifyTime = sourceMsgInfo.getSendNotifyTime();
        itellinNotifyUserId = sourceMsgInfo.getItellinNotifyUserId();
        itellinNotifyEvent = sourceMsgInfo.getItellinNotifyEvent();
        createConfResConfId = sourceMsgInfo.getCreateConfResConfId();
        createConfResResult = sourceMsgInfo.getCreateConfResResult();
        modifyConfResResult = sourceMsgInfo.getModifyConfResResult();
        cancelConfResResult = sourceMsgInfo.getCancelConfResResult();
        addParticipantResResult = sourceMsgInfo.getAddParticipantResResult();
        removeParticipantResResult = sourceMsgInfo.getRemoveParticipantResResult();
        extendConfResResult = sourceMsgInfo.getExtendConfResResult();
        queryConfResConfInfoConId = sourceMsgInfo.getQueryConfResConfInfoConId();
        queryConfResConfInfoConfStatus = sourceMsgInfo.getQueryConfResConfInfoConfStatus();
        queryConfResConfInfoSiteCount = sourceMsgInfo.getQueryConfResConfInfoSiteCount();
        // Copies only the array reference, so both instances then share one SiteStatus array.
        // Changing an element through one is seen by the other. A later setSiteStatusList on
        // either instance swaps only that instance's reference.
        queryConfResConfInfoSiteStatusList = sourceMsgInfo.getQueryConfResConfInfoSiteStatusList();
        queryConfResResult = sourceMsgInfo.getQueryConfResResult();
    }

    /**
     * Getters return the stored value with no default substitution. An unset int reads as -1 and
     * an unset String as null, and callers must handle both.
     */
    public int getChargingBeginResReportInternal() {
        return chargingBeginResReportInternal;
    }

    public int getChargingBeginResResult() {
        return chargingBeginResResult;
    }

    public int getChargingContinueResResult() {
        return chargingContinueResResult;
    }

    public String getReservedAmountCurrency() {
        return reservedAmountCurrency;
    }

    public int getReservedAmountNumber() {
        return reservedAmountNumber;
    }

    public int getReservedAmountExponent() {
        return reservedAmountExponent;
    }

    public int getReservationResResult() {
        return reservationResResult;
    }

    /**
     * Read through this getter, but written through setResevedDebitAmountCurrency. The other
     * reserved-debit and reserved-left fields, and the debit time left, follow the same split
     * spelling.
     */
    public String getReservedDebitAmountCurrency() {
        return resevedDebitAmountCurrency;
    }

    public int getReservedDebitAmountNumber() {
        return resevedDebitAmountNumber;
    }

    public int getReservedDebitAmountExponent() {
        return resevedDebitAmountExponent;
    }

    public String getReservedLeftAmountCurrency() {
        return resevedLeftAmountCurrency;
    }

    public int getReservedLeftAmountNumber() {
        return resevedLeftAmountNumber;
    }

    public int getReservedLeftAmountExponent() {
        return resevedLeftAmountExponent;
    }

    /**
     * Returns resevedDebitTimeLeft. Its setter is setResevedDebitTimeLeft.
     */
    public int getReservedDebitTimeLeft() {
        return resevedDebitTimeLeft;
    }

    public int getReservationDebitResResult() {
        return reservationDebitResResult;
    }

    public int getReservationCloseResResult() {
        return reservationCloseResResult;
    }

    public String getDirectDebitAmountCurrency() {
        return directDebitAmountCurrency;
    }

    public int getDirectDebitAmountNumber() {
        return directDebitAmountNumber;
    }

    public int getDirectDebitAmountExponent() {
        return directDebitAmountExponent;
    }

    public int getDirectDebitResResult() {
        return directDebitResResult;
    }

    public int getDirectCreditResResult() {
        return directCreditResResult;
    }

    public int getSendNotify() {
        return sendNotify;
    }

    public int getSendNotifyTime() {
        return sendNotifyTime;
    }

    public String getItellinNotifyUserId() {
        return itellinNotifyUserId;
    }

    public int getItellinNotifyEvent() {
        return itellinNotifyEvent;
    }

    public int getCreateConfResConfId() {
        return createConfResConfId;
    }

    public int getCreateConfResResult() {
        return createConfResResult;
    }

    public int getModifyConfResResult() {
        return modifyConfResResult;
    }

    public int getCancelConfResResult() {
        return cancelConfResResult;
    }

    public int getAddParticipantResResult() {
        return addParticipantResResult;
    }

    public int getRemoveParticipantResResult() {
        return removeParticipantResResult;
    }

    public int getExtendConfResResult() {
        return extendConfResResult;
    }

    public int getQueryConfResConfInfoConId() {
        return queryConfResConfInfoConId;
    }

    public int getQueryConfResConfInfoConfStatus() {
        return queryConfResConfInfoConfStatus;
    }

    public int getQueryConfResConfInfoSiteCount() {
        return queryConfResConfInfoSiteCount;
    }

    /**
     * Returns the stored array itself, not a copy. A caller that replaces elements changes what
     * this instance, and any instance copied from it, will return.
     */
    public SiteStatus[] getQueryConfResConfInfoSiteStatusList() {
        return queryConfResConfInfoSiteStatusList;
    }

    public int getQueryConfResResult() {
        return queryConfResResult;
    }

    /**
     * Setters store the argument as given. They do no range or null check and leave related
     * fields, such as a matching currency or exponent, untouched.
     */
    public void setChargingBeginResReportInternal(int reportInternal) {
        this.chargingBeginResReportInternal = reportInternal;
    }

    public void setChargingBeginResResult(int result) {
        this.chargingBeginResResult = result;
    }

    public void setChargingContinueResResult(int result) {
        this.chargingContinueResResult = result;
    }

    public void setReservedAmountCurrency(String currency) {
        this.reservedAmountCurrency = currency;
    }

    public void setReservedAmountNumber(int number) {
        this.reservedAmountNumber = number;
    }

    public void setReservedAmountExponent(int exponent) {
        this.reservedAmountExponent = exponent;
    }

    public void setReservationResResult(int result) {
        this.reservationResResult = result;
    }

    /**
     * The setter name keeps the field's Reseved spelling, while the getter for the same field is
     * getReservedDebitAmountCurrency.
     */
    public void setResevedDebitAmountCurrency(String currency) {
        this.resevedDebitAmountCurrency = currency;
    }

    public void setResevedDebitAmountNumber(int number) {
        this.resevedDebitAmountNumber = number;
    }

    public void setResevedDebitAmountExponent(int exponent) {
        this.resevedDebitAmountExponent = exponent;
    }

    public void setResevedLeftAmountCurrency(String currency) {
        this.resevedLeftAmountCurrency = currency;
    }

    public void setResevedLeftAmountNumber(int number) {
        this.resevedLeftAmountNumber = number;
    }

    public void setResevedLeftAmountExponent(int exponent) {
        this.resevedLeftAmountExponent = exponent;
    }

    /**
     * Writes resevedDebitTimeLeft, which is read back through getReservedDebitTimeLeft.
     */
    public void setResevedDebitTimeLeft(int timeLeft) {
        this.resevedDebitTimeLeft = timeLeft;
    }

    public void setReservationDebitResResult(int result) {
        this.reservationDebitResResult = result;
    }

    public void setReservationCloseResResult(int result) {
        this.reservationCloseResResult = result;
    }

    public void setDirectDebitAmountCurrency(String currency) {
        this.directDebitAmountCurrency = currency;
    }

    public void setDirectDebitAmountNumber(int number) {
        this.directDebitAmountNumber = number;
    }

    public void setDirectDebitAmountExponent(int exponent) {
        this.directDebitAmountExponent = exponent;
    }

    public void setDirectDebitResResult(int result) {
        this.directDebitResResult = result;
    }

    public void setDirectCreditResResult(int result) {
        this.directCreditResResult = result;
    }

    public void setSendNotify(int send) {
        this.sendNotify = send;
    }

    public void setSendNotifyTime(int time) {
        this.sendNotifyTime = time;
    }

    public void setItellinNotifyUserId(String userId) {
        this.itellinNotifyUserId = userId;
    }

    public void setItellinNotifyEvent(int event) {
        this.itellinNotifyEvent = event;
    }

    public void setCreateConfResConfId(int confId) {
        this.createConfResConfId = confId;
    }

    public void setCreateConfResResult(int result) {
        this.createConfResResult = result;
    }

    public void setModifyConfResResult(int result) {
        this.modifyConfResResult = result;
    }

    public void setCancelConfResResult(int result) {
        this.cancelConfResResult = result;
    }

    public void setAddParticipantResResult(int result) {
        this.addParticipantResResult = result;
    }

    public void setRemoveParticipantResResult(int result) {
        this.removeParticipantResResult = result;
    }

    public void setExtendConfResResult(int result) {
        this.extendConfResResult = result;
    }

    public void setQueryConfResConfInfoConId(int conId) {
        this.queryConfResConfInfoConId = conId;
    }

    public void setQueryConfResConfInfoConfStatus(int confStatus) {
        this.queryConfResConfInfoConfStatus = confStatus;
    }

    /**
     * Setting the count does not resize or check the site status array. Callers keep the two in
     * step themselves.
     */
    public void setQueryConfResConfInfoSiteCount(int siteCount) {
        this.queryConfResConfInfoSiteCount = siteCount;
    }

    /**
     * Named setSiteStatusList, unlike its getter getQueryConfResConfInfoSiteStatusList. It keeps
     * the caller's array reference, so later changes the caller makes to that array show through
     * this instance. queryConfResConfInfoSiteCount is left unchanged.
     */
    public void setSiteStatusList(SiteStatus[] siteStatusList) {
        this.queryConfResConfInfoSiteStatusList = siteStatusList;
    }

    /**
     * Storing a new query result does not clear the conference id, status, count or site list left
     * by an earlier call. Reset those explicitly when reusing an instance for a new response.
     */
    public void setQueryConfResResult(int result) {
        this.queryConfResResult = result;
    }
}

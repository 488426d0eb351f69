/*
 * Bean filled by Axis from the spReconciliationDetail reply, with the bill records deserialized as
 * an array of BillRecordElement through the array mapping the account stub registers. Its getter
 * and setter pairs define the element names Axis matches.
 */
package com.huawei.itellin.acc.soap;

public class SPReconciliationDetailResponse implements java.io.Serializable {
    private java.lang.String spID;
    private java.lang.String reconciliationDate;
    /**
     * billCount is a separately received value; nothing here ties it to billRecords.length, and
     * billRecords stays null if the reply has no such element.
     */
    private int billCount;
    private com.huawei.itellin.acc.soap.BillRecordElement[] billRecords;
    private int result;
    private java.lang.String bsspSign;

    public java.lang.String getSpID() {
        return spID;
    }

    public void setSpID(java.lang.String spID) {
        this.spID = spID;
    }

    public java.lang.String getReconciliationDate() {
        return reconciliationDate;
    }

    public void setReconciliationDate(java.lang.String reconciliationDate) {
        this.reconciliationDate = reconciliationDate;
    }

    public int getBillCount() {
        return billCount;
    }

    public void setBillCount(int billCount) {
        this.billCount = billCount;
    }

    public com.huawei.itellin.acc.soap.BillRecordElement[] getBillRecords() {
        return billRecords;
    }

    public void setBillRecords(com.huawei.itellin.acc.soap.BillRecordElement[] billRecords) {
        this.billRecords = billRecords;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public java.lang.String getBsspSign() {
        return bsspSign;
    }

    public void setBsspSign(java.lang.String bsspSign) {
        this.bsspSign = bsspSign;
    }
}

/*
 * Bean filled by Axis from the spReconciliationTotal reply through its getter and setter pairs. It
 * holds a total count and a total fee as long, plus two separate int outcome fields.
 */
package com.huawei.itellin.acc.soap;

public class SPReconciliationTotalResponse implements java.io.Serializable {
    private java.lang.String spID;
    private long totalCount;
    private long totalFee;
    /**
     * reconciliationResult and result are distinct elements. Both default to 0 when missing, so a
     * 0 alone doesn't show that an element was present.
     */
    private int reconciliationResult;
    private int result;
    private java.lang.String bsspSign;

    public java.lang.String getSpID() {
        return spID;
    }

    public void setSpID(java.lang.String spID) {
        this.spID = spID;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(long totalFee) {
        this.totalFee = totalFee;
    }

    public int getReconciliationResult() {
        return reconciliationResult;
    }

    public void setReconciliationResult(int reconciliationResult) {
        this.reconciliationResult = reconciliationResult;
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

/*
 * Holds a reconciliation detail result: spId, the reconciliation date, a bill count, an integer
 * result and an array of BillRecordElement bill records. toString prints the scalar fields only,
 * never the bill records.
 */
package com.huawei.itellin.spapi.service;

import com.huawei.itellin.acc.soap.BillRecordElement;

/**
 * reconciliationDate, billCount and billRecord are package-private. billCount is stored as given,
 * and nothing here checks it against billRecord.length.
 */
public class ReconciliationDetailResponse {
	/**
	 * 调用web服务接口原子ID
	 */
	private String spId;
	
	String reconciliationDate;

	int billCount;
	
	/**
	 * 执行结果
	 */
	private int result;
	
	BillRecordElement[] billRecord;
	public ReconciliationDetailResponse()
	{
	}
	/**
	 * The array is kept by reference, so later changes made through the caller's array show in
	 * getBillRecord.
	 */
	public ReconciliationDetailResponse(String spId, 
			String reconciliationDate,int billCount,int result,
			BillRecordElement[] billRecord) {
		this.spId = spId;
		this.reconciliationDate = reconciliationDate;
		this.billCount = billCount;
		this.result = result;
		this.billRecord = billRecord;
	}
	
	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getSpId() {
		return spId;
	}

	public void setSpId(String spId) {
		this.spId = spId;
	}
	public int getBillCount() {
		return billCount;
	}

	public void setBillCount(int billCount) {
		this.billCount = billCount;
	}
	public String getReconciliationDate() {
		return reconciliationDate;
	}

	public void setReconciliationDate(String reconciliationDate) {
		this.reconciliationDate = reconciliationDate;
	}
	public BillRecordElement[] getBillRecord() {
		return billRecord;
	}

	public void setBillRecord(BillRecordElement[] billRecord) {
		this.billRecord = billRecord;
	}

	/**
	 * There is no timestamp field here, so the output has four field lines: spId,
	 * reconciliationDate, billCount and result.
	 */
	public String toString()
		{

			StringBuffer sb = new StringBuffer();
			sb.append("ReconciliationDetailResponse=[");
			sb.append("\nspId = ").append(spId);
			sb.append("\nreconciliationDate = ").append(reconciliationDate);
			sb.append("\nbillCount = ").append(billCount);
			sb.append("\nresult = ").append(result+"");
			sb.append("]");
			return sb.toString();
	    }

}

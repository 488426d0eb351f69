/*
 * Holds the spId, timeStamp and transactionId strings, the confirmFee, totalFee and lockedAmount
 * amounts as int, and an int result. Values go in through the seven-argument constructor or the
 * setters and are never checked or derived from one another, so lockedAmount is whatever the
 * sender supplied.
 */
package com.huawei.itellin.spapi.service;

public class ContinueLockResponse
{
	private String spId;

	private String timeStamp;

	private String transactionId;
	
	/**
	 * The three amount fields have no access modifier, so code in this package can write them
	 * directly and bypass the setters.
	 */
	int confirmFee;
	
	int totalFee;

	int lockedAmount;

	private int result;


	public ContinueLockResponse()
	{
		super();
	}


	public ContinueLockResponse(String spId, String timeStamp,
			String transactionId, int confirmFee, int totalFee, int lockedAmount,
			int result)
	{
		super();
		this.spId = spId;
		this.timeStamp = timeStamp;
		this.transactionId = transactionId;
		this.confirmFee = confirmFee;
		this.totalFee = totalFee;
		this.lockedAmount = lockedAmount;
		this.result = result;
	}

	public int getResult()
	{
		return result;
	}

	public void setResult(int result)
	{
		this.result = result;
	}

	public String getSpId()
	{
		return spId;
	}

	public void setSpId(String spId)
	{
		this.spId = spId;
	}

	public String getTimeStamp()
	{
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getTransactionId()
	{
		return transactionId;
	}

	public void setTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}
    public int getLockedAmount() {
        return lockedAmount;
    }
    
    public void setLockedAmount(int lockedAmount) {
        this.lockedAmount = lockedAmount;
    }
    
	public int getConfirmFee() {
		return confirmFee;
	}

	public void setConfirmFee(int confirmFee) {
		this.confirmFee = confirmFee;
	}

	public int getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(int totalFee) {
		this.totalFee = totalFee;
	}

	/**
	 * Prints lockedAmount before totalFee and confirmFee, the reverse of the constructor's order,
	 * so match fields by label, not by position.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("ContinueLockResponse=[");
		sb.append("\nspId = ").append(spId);
		sb.append("\ntimeStamp = ").append(timeStamp);
		sb.append("\ntransactionId = ").append(transactionId);
		sb.append("\nlockedAmount = ").append(lockedAmount);
		sb.append("\ntotalFee = ").append(totalFee);
		sb.append("\nconfirmFee = ").append(confirmFee);
		sb.append("\nresult = ").append(result + "");
		sb.append("]");
		return sb.toString();
	}
}

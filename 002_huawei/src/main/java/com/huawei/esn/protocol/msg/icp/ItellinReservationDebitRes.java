/*
 * Serializable holder for a reservation-debit reply with the debited Amount, the remaining Amount,
 * an int time left and a result code. The no-argument constructor leaves both Amount references
 * null and the ints at zero, so readers must check for null. No setter validates its value.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinReservationDebitRes implements Serializable
{

	private Amount debitAmount;
		
				
	private Amount leftAmount;
		
				
	private int timeLeft;
		
				
	private int result;
	
	public ItellinReservationDebitRes()
	{
	}
	
	public ItellinReservationDebitRes(Amount dbt,Amount lft,int timeleft,int result)
	{
		this.debitAmount = dbt;
		this.leftAmount = lft;
		this.timeLeft = timeleft;
		this.result = result;
	}
	
	public void setDebitAmount(Amount dbt)
	{
		this.debitAmount = dbt;
	}
	
	
	public Amount getDebitAmount()
	{
		return this.debitAmount;
	}
	
	
	public void setLeftAmount(Amount lft)
	{
        this.leftAmount = lft;
	}
	
	
	public Amount getLeftAmount()
	{
		return this.leftAmount;
	}
	
	
	public void setTimeLeft(int timeLeft)
	{
       this.timeLeft = timeLeft;
	}
	
	
	public int getTimeLeft()
	{
		return this.timeLeft;
	}
	
	
	public void setResult(int result)
	{
		this.result = result;
	}
	
	
	public int getResult()
	{
		return this.result;
	}
}

/*
 * Serializable response carrying a debit amount and an int result; the amount stays null and the
 * result 0 until set.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinDirectDebitRes implements Serializable
{

	private Amount debitAmount;
		
				
	private int result;
	
	public ItellinDirectDebitRes()
	{
	}
	
	public void setDebitAmount(Amount dbt)
	{
		this.debitAmount = dbt;
	}
	
	
	public Amount getDebitAmount()
	{
		return this.debitAmount;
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

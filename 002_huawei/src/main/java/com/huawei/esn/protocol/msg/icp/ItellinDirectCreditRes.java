/*
 * Serializable response carrying only an int result, which reads 0 until setResult is called.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinDirectCreditRes implements Serializable
{

	private int result;
	
	public ItellinDirectCreditRes()
	{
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

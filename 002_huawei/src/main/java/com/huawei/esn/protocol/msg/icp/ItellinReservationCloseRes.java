/*
 * Serializable response holding just an int result, 0 until setResult is called.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinReservationCloseRes implements Serializable
{

	private int result;
	
	public ItellinReservationCloseRes()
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

/*
 * Serializable holder for a reservation reply with a session id, the reserved Amount and a result
 * code. The no-argument constructor leaves sessionId and result at 0 and reservedAmount null. The
 * setters replace fields without any checks.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinReservationRes implements Serializable
{
	

	
	private int sessionId;
	

	private Amount reservedAmount;
	

	private int result;
	
	public ItellinReservationRes()
	{
	
	}
	
	public ItellinReservationRes(int sessionid,Amount amount,int result)
	{
		this.sessionId = sessionid;
		this.reservedAmount = amount;
		this.result = result;
	}
	
	public void setSessionId(int id)
	{
		this.sessionId = id;
	}
	
	
	public int getSessionId()
	{
		return this.sessionId;
	}
	
	
	public void setReservedAmount(Amount amount)
	{
		this.reservedAmount = amount;
	}
	
	
	public Amount getReservedAmount()
	{
		return this.reservedAmount;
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

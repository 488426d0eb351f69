/*
 * Serializable pair of a user id and an int event code. The constants below name the event values.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinNotify implements Serializable
{
	private String userId;

	private int event;


	/**
	 * The constructor and setEvent accept any int, not only these four values.
	 */
	public static final int OFF_LINE = 1;
		
		
	public static final int BALANCE_NOT_ENOUGH = 2;
		
		
	public static final int ITELLIN_QUIT = 3;
		
		
	public static final int ITELLIN_START = 4;
	
	public ItellinNotify()
	{
	}
	
	public ItellinNotify(String userid,int event)
	{
		this.userId = userid;
		this.event = event;
	}

	public void setUserId(String userid)
	{
		this.userId = userid;
	}

	
	public void setEvent(int event)
	{
		this.event = event;
	}

	
	public String getUserId()
	{
		return this.userId;
	}
	
	public int getEvent()
	{
		return this.event;
	}
}

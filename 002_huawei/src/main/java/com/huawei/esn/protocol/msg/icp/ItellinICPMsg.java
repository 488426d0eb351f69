/*
 * Mutable, serializable message envelope that holds a command code, a sequence number, a message
 * type, an ICP id, a creation timestamp and an arbitrary body object. Both constructors set the
 * timestamp from System.currentTimeMillis() at construction. The default constructor sets every
 * int field to -1 and leaves the body null.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinICPMsg implements Serializable, Cloneable
{

	private int command;


	private int seq;
	
	
	private int msgType; 
	
	private int icpID;
	
	private long timeStamp;
	
	/**
	 * These are candidate values for msgType, but nothing in this class checks a stored value
	 * against them.
	 */
	public static final int REQUEST = 1;
	
	public static final int RESPONSE = 2;

	public static final int NOTIFY = 3;
		
		
	public static final int SHAKEHAND = 4;
		


	
	private Object msgBody; 
	

	
	public ItellinICPMsg()
	{
		command = -1;
		seq = -1;
		msgType = -1;
		icpID = -1;
		timeStamp = System.currentTimeMillis();
		msgBody = null;
	}

	public ItellinICPMsg(int command,int seq,int msgtype,int icpid,Object msgbody)
	{
		this.command = command;
		this.seq = seq;
		this.msgType = msgtype;
		this.icpID = icpid;
		timeStamp = System.currentTimeMillis();
		this.msgBody = msgbody;
	}
	
	
	/**
	 * super.clone copies the fields shallowly, so the clone shares the same msgBody object. If
	 * super.clone throws, the stack trace is printed and null is returned.
	 */
	public Object clone()
	{
		Object o = null;
        try
        {
            o = super.clone();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        return o;
	}
	
	public void setCommand(int command)
	{
		this.command = command;
	}
	public void setSeq(int seq)
	{
		this.seq = seq;
	}
	
	public void setMsgBody(Object msgBody)
	{
		this.msgBody = msgBody;
	}
	

	public int getCommand()
	{
		return this.command;
	}
	
	public long getTimeStamp()
	{
		return this.timeStamp;
	}
	
	
	public void setTimeStamp(long timestamp)
	{
        this.timeStamp = timestamp;
	}



	public int getSeq()
	{
		return this.seq;
	}
	

	public Object getMsgBody()
	{
		return this.msgBody;
	}

	
	public void setMsgType(int mt)
	{
		this.msgType = mt;
	}

	
	public int getMsgType()
	{
		return this.msgType;
	}

	
	public void setIcpID(int id)
	{
		this.icpID = id;
	}

	
	public int getIcpID()
	{
		return this.icpID;
	}
}

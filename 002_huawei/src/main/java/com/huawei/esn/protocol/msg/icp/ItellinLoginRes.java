/*
 * Serializable holder for a login reply, made of an int result code and a version string; the
 * no-argument constructor leaves result at 0 and version null.
 */
package com.huawei.esn.protocol.msg.icp;

import java.io.Serializable;

public class ItellinLoginRes implements Serializable
{
	
	private int result;
	
	
	private String version;
	
	public ItellinLoginRes()
	{
		result = 0;
		version = null;
	}
	
	public ItellinLoginRes(int res,String ver)
	{
		result = res;
		version = ver;
	}
	
	public void setResult(int res)
	{
		result = res;
	}
	public int getResult()
	{
		return result;
	}
	
	public void setVersion(String ver)
	{
		version = ver;
	}
	public String getVersion()
	{
		return version;
	}
}

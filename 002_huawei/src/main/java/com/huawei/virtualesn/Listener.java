/*
 * Opens a server socket on the given port and, on its own thread, accepts connections in a loop,
 * passing each new socket to VirtualEsn.addConn. Accept errors are logged and the loop continues;
 * it runs only while sock is non-null, so it is skipped when the ServerSocket could not be opened.
 */
package com.huawei.virtualesn;

import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.net.ServerSocket;
import java.net.Socket;

public class Listener extends Thread
{
	//服务端监听客户端连接
	private VirtualEsn virtualEsn;
	
	private int port;
	
	private ServerSocket sock;
	
	private Socket new_sock;

	public Listener(int port, VirtualEsn virtualEsn) 
	{
		this.port = port;
		this.virtualEsn = virtualEsn;
		try 
		{
			this.sock = new ServerSocket(port);
			System.out.println(new StringBuffer().append("listener port").append(port).toString());
		} 
		catch (Exception e) 
		{
			Log.writeLog(Exception2String.make(e), EsnLogLevel.OFF);
		}
	}
	public void run() 
	{
		while (this.sock != null)
		{
			try 
			{
				this.new_sock = this.sock.accept();
				
				this.virtualEsn.addConn(this.new_sock);
			} 
			catch (Exception e) 
			{
				Log.writeLog(Exception2String.make(e), EsnLogLevel.OFF);
			}
		}
		close();
	}
	void close() 
	{
		try 
		{
			this.sock.close();
			this.sock = null;
		} 
		catch (Exception e) 
		{
		      Log.writeLog(Exception2String.make(e), EsnLogLevel.OFF);
		}
	}
}

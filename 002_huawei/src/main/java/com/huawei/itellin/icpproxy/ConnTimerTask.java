package com.huawei.itellin.icpproxy;

import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.TimerTask;

/**
 * @Class Name  : ConnTimerTask
 * @Description :
 * 			checks a connection once a period: when the owner read
 * 			something (ignore()) the owner schedules the next check,
 * 			otherwise the streams and the socket are closed, so the reader
 * 			of the connection fails and cleans up
 */

public class ConnTimerTask extends TimerTask {
	private Socket sock;
	private InputStream is;
	private OutputStream os;
	private ConnTimerInterface owner;
	private boolean status;

	public ConnTimerTask(Socket sock, InputStream is, OutputStream os, ConnTimerInterface owner){
		this.sock = sock;
		this.is = is;
		this.os = os;
		this.owner = owner;
		status = false;
	}

	public synchronized void ignore(){
		status = true;
	}

	public void run(){
		synchronized (this) {
			if (status){
				owner.setConnTimerTask();
				return;
			}
		}
		Log.writeLog("No message in the connect time, close the connection !", "ConnTimerTask", "run", EsnLogLevel.OFF);
		try{
			if (is != null)
				is.close();
		}catch(Exception e){
			Log.writeLog(Exception2String.make(e), "ConnTimerTask", "run", EsnLogLevel.OFF);
		}
		try{
			if (os != null)
				os.close();
		}catch(Exception e){
			Log.writeLog(Exception2String.make(e), "ConnTimerTask", "run", EsnLogLevel.OFF);
		}
		try{
			if (sock != null)
				sock.close();
		}catch(Exception e){
			Log.writeLog(Exception2String.make(e), "ConnTimerTask", "run", EsnLogLevel.OFF);
		}
	}
}

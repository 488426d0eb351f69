/*
 * Serves one accepted TCP connection from an ICP client on its own thread. The constructor wraps
 * the socket in buffered streams, marks the connection open and schedules a ConnTimerTask on the
 * proxy's timer. run reads bytes into a fixed buffer, splits them into frames (a fixed header,
 * then content_len body bytes) and dispatches each by command. A successful LOGIN exchange moves
 * status from open to active, and only then are other requests forwarded through sendToESN and
 * handshakes echoed. Read, parse and write failures call close, which ends the loop, after which
 * run removes this handle from the proxy's map.
 */
package com.huawei.itellin.icpproxy;

import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

/**
 * Each instance owns one socket, and its status field gates what run accepts and what send lets
 * out.
 */
public class ICPApp extends Thread implements ITELLIN_ICP_MESSAGE_TYPE,IMPORT_INFO,ConnTimerInterface 
{
    private static final int BEGIN_PORSITION=0;
    private static final int INT_MOVE_LENGTH=4;
	/**
	 * Holds STATUS_CLOSE, STATUS_OPEN or STATUS_ACTIVE; it is written by the constructor, run and
	 * close, and read by send and run.
	 */
	private int status;
	private Socket sock;
	private BufferedInputStream bis;
	private BufferedOutputStream bos;
	private ConnTimerTask conn_timer_task;
	private ICPProxyApp app;
	private int handle;
	/**
	 * Copied at construction so getSockInfo and getSockPort still answer after close has set sock
	 * to null, as run's final log needs.
	 */
	private String ipInfo=null;
	private int portInfo=-1;
	/**
	 * Counts requests across every connection; it is guarded by the class lock through the
	 * synchronized static methods, while the per-connection counters use the instance lock.
	 */
	private static int totalIcpRequestNum=0;
	private int icpRequestNum=0;
	private int icpResponseNum=0;
	private int icpNotifyNum=0;



	public ICPApp(Socket sock,ICPProxyApp app,int handle)
	{
		this.app=app;
        this.sock=sock;
        this.handle=handle;
        this.status=STATUS_CLOSE;
        this.ipInfo=sock.getInetAddress().getHostAddress();
        this.portInfo=sock.getPort();

        try
        {
        	// Failures are swallowed here; a missing stream is detected by the null check below.
        	this.bis=new BufferedInputStream(sock.getInputStream());
        	this.bos=new BufferedOutputStream(sock.getOutputStream());
        }catch (Exception e) {
		}

        if (this.bis!=null && this.bos!=null)
        {
        	this.status=STATUS_OPEN;
        	// The task gets the same socket and streams, and run calls its ignore method after
        	// every successful read.
        	this.conn_timer_task=new ConnTimerTask(sock,bis,bos,this);
            this.app.getTimer().schedule(conn_timer_task,CONN_TIME);

            Log.writeLog("Create io stream that connect to ICPApp successful!","ICPApp","ICPApp", EsnLogLevel.OFF);
        }else
        {
        	Log.writeLog("Create io stream that connect to ICPApp fail!","ICPApp","ICPApp", EsnLogLevel.OFF);
        	// Reached when either stream is null; close checks each stream and the socket for null
        	// before closing it.
        	this.close();
        }
	}


	/**
	 * Returns 1 once the bytes are written and flushed, and 0 when the connection is closed, when
	 * a non-login-response is offered while still open, or when the write fails, which also closes
	 * the connection.
	 */
	public int send(byte [] icp_msg)
	{
		int result=0;

		int msg_method;

		if (this.getStatus()==STATUS_CLOSE)
            return result;

        // while logging in, only the login response may be sent
        if (this.getStatus()==STATUS_OPEN)
        {
        	try
        	{
        		byte [] msg_head=new byte[MSG_HEAD_LEN];
        		System.arraycopy(icp_msg,0,msg_head,0,MSG_HEAD_LEN);
        		DataInputStream dis=new DataInputStream(new ByteArrayInputStream(msg_head));
        		// Skips cmd, seq and isp_id, so the fourth header int is the method, matching the
        		// layout run parses.
        		dis.readInt();
        		dis.readInt();
        		dis.readInt();
        		msg_method=dis.readInt();

        		if (msg_method!=LOGINRESP)
        			return result;
        	}catch (Exception e) {
			}
        }

        try
        {
        	// Locking the shared output stream keeps concurrent callers from interleaving the
        	// bytes of their messages.
        	synchronized (bos)
        	{
        		this.bos.write(icp_msg);
        		this.bos.flush();
        	}

        	// The debug dump decodes the header from a separate stream over the same bytes, so the
        	// written data is unaffected.
        	if (this.app.getLogDebug()==1)
			{
				 DataInputStream isr=new DataInputStream(new ByteArrayInputStream(icp_msg));
				 String str=RespStream2String.printICPMsgHead(isr);
				 if (str!=null)
					 Log.writeLog(str,"ICPApp","send", EsnLogLevel.OFF);
			}


        	result=1;
        }catch (Exception e) {
        	Log.writeLog(Exception2String.make(e),"ICPApp","send", EsnLogLevel.OFF);
        	Log.writeLog("Exception take place ,send message to ICPApp fail and close the current connection !","ICPApp","send", EsnLogLevel.OFF);
            this.close();
		}

		return result;
	}


	/**
	 * Creates a new timer task over the current socket and streams and schedules it after
	 * CONN_TIME, replacing the reference close will cancel.
	 */
	public void setConnTimerTask()
	{
		this.conn_timer_task=new ConnTimerTask(this.sock,this.bis,this.bos,this);
    	this.app.getTimer().schedule(conn_timer_task,CONN_TIME);
	}


	public int getStatus()
	{
		return this.status;
	}


	public int getHandle()
	{
		return this.handle;
	}

	public String getSockInfo()
	{
		return this.ipInfo;
	}

	public int getSockPort()
	{
		return portInfo;
	}

	public synchronized static int getTotalIcpRequestNum() {
		return totalIcpRequestNum;
	}

	public synchronized static void addTotalIcpRequestNum() {
		totalIcpRequestNum++;
	}

	public synchronized int getIcpRequestNum() {
		return this.icpRequestNum;
	}

	public synchronized void addIcpRequestNum() {
		this.icpRequestNum++;
	}

	public synchronized int getIcpResponseNum() {
		return icpResponseNum;
	}

	public synchronized void addIcpResponseNum() {
		this.icpResponseNum++;
	}

	public synchronized int getIcpNotifyNum() {
		return icpNotifyNum;
	}

	public synchronized void addIcpNotifyNum() {
		this.icpNotifyNum++;
	}

	public void run()
	{
		// recv_buf carries partial frames between reads; recv_buf_used counts the valid bytes
		// starting at index 0.
		byte [] recv_buf=new byte[BUF_SIZE];
		int recv_buf_used=0;
	    int ret=0;
		while (this.sock!=null && this.getStatus()!=STATUS_CLOSE)
		{
			try
			{
				// Reads only into the free tail after the buffered bytes; a return of -1 at end of
				// stream falls into the failure branch below.
				ret=this.bis.read(recv_buf,recv_buf_used,recv_buf.length-recv_buf_used);
				if (ret<=0)
				{
					Log.writeLog("Read message from ICPApp fail , close the connect to ICPApp","ICPApp","run", EsnLogLevel.OFF);
					this.close();
					break;
				}else
				{
					recv_buf_used+=ret;

					this.conn_timer_task.ignore();
				}
			}catch (Exception e) {
				Log.writeLog(Exception2String.make(e),"ICPApp","run", EsnLogLevel.OFF);
				Log.writeLog("Exception take place in reading message from ICPApp , close the connect to ICPApp","ICPApp","run", EsnLogLevel.OFF);
				this.close();
				break;
			}

				// off marks the start of the next unparsed frame within the buffered bytes.
				int off=0;
				// process every complete message in the buffer
				while (recv_buf_used-off>=MSG_HEAD_LEN)
				{
					byte [] msg_head=new byte[MSG_HEAD_LEN];

					int cmd=-1;
					int seq=-1;
					int isp_id=-1;
					int method=-1;

		    		byte [] time_stamp=new byte[24];

		    		int content_len=-1;
                    int currentPosition=0;
                    try
					{
                    	// Header layout: cmd, seq, isp_id and method at offsets 0, 4, 8 and 12, a
                    	// 24-byte timestamp at 16, and content_len at 40.
                    	System.arraycopy(recv_buf,off,msg_head,0,MSG_HEAD_LEN);
                    	cmd = ByteIterator.concoctInt(msg_head,currentPosition);
                    	currentPosition+= INT_MOVE_LENGTH;
                    	seq = ByteIterator.concoctInt(msg_head,currentPosition);
                    	currentPosition+= INT_MOVE_LENGTH;
                    	isp_id = ByteIterator.concoctInt(msg_head,currentPosition);
                    	currentPosition+= INT_MOVE_LENGTH;
                    	method = ByteIterator.concoctInt(msg_head,currentPosition);
                    	currentPosition+= INT_MOVE_LENGTH;

                    	System.arraycopy(msg_head, currentPosition,time_stamp,0,time_stamp.length);
                    	currentPosition+= time_stamp.length;

                    	content_len = ByteIterator.concoctInt(msg_head, currentPosition);
                    	currentPosition+= INT_MOVE_LENGTH;
					}catch (Exception e) {
						Log.writeLog(Exception2String.make(e),"ICPApp","run", EsnLogLevel.OFF);
						Log.writeLog("Exception take place in reading message from ICPApp ,close the current connect to ICPApp","ICPApp","run", EsnLogLevel.OFF);
						this.close();
						break;
					}

					// A negative length, or one that could never fit beside a header in recv_buf,
					// closes the connection. A frame not yet fully buffered breaks out with off
					// still at its start, so the compaction below keeps it for the next read.
					if (content_len>recv_buf.length-MSG_HEAD_LEN || content_len<0)
					{
						Log.writeLog("Receive the too long message from the ICPApp , close the connect to ICPApp","ICPApp","run", EsnLogLevel.OFF);
						this.close();
						break;
					}else if (content_len+MSG_HEAD_LEN>recv_buf_used-off)
					{
						break;
				    }


					switch (cmd)
					{
					    case REQUEST:

					    	// A LOGIN that arrives once the connection is active leaves the switch
					    	// without a reply, and its bytes are still consumed.
					    	if (method==LOGIN)
                    		{
                    			if (this.getStatus()!=STATUS_OPEN)
                    				break;

                    			// The login body holds three ints (current, high and low version),
                    			// so a body shorter than 12 bytes makes the reads throw and closes
                    			// the connection.
                    			byte [] ver=new byte[content_len];
                    			int curVer=-1;
                    			int highVer=-1;
				                int lowVer=-1;

                      			try
								{
                    				System.arraycopy(recv_buf,off+MSG_HEAD_LEN,ver,0,content_len);
				                    curVer = ByteIterator.concoctInt(ver,BEGIN_PORSITION);
	                    			highVer = ByteIterator.concoctInt(ver,BEGIN_PORSITION+INT_MOVE_LENGTH);
	                    			lowVer = ByteIterator.concoctInt(ver,BEGIN_PORSITION+INT_MOVE_LENGTH+INT_MOVE_LENGTH);
								}catch (Exception e) {
									Log.writeLog(Exception2String.make(e),"ICPApp","run", EsnLogLevel.OFF);
									Log.writeLog("Exception take place in reading message from ICPApp ,close the current connect to ICPApp","ICPApp","run", EsnLogLevel.OFF);
									this.close();
									break;
								}

                    			// A negative version rejects the login; the failure reply can
                    			// still go out because send permits LOGINRESP while the connection
                    			// is open.
                    			int vertion=this.verConfig(curVer,highVer,lowVer);
                    			if (vertion<0)
                    			{
                    				byte [] loginFailRes=this.makeLoginRes(RESPONSE,seq,isp_id,LOGINRESP,time_stamp,vertion,FAIL);
                    				if (loginFailRes!=null)
                    				{
                    					this.send(loginFailRes);
                    				}
                    				Log.writeLog("ICPApp login fail , close the connect to ICPApp !","ICPApp","run", EsnLogLevel.OFF);
                    				this.close();
                    				break;
                    			}

                    			byte [] loginOkRes=this.makeLoginRes(RESPONSE,seq,isp_id,LOGINRESP,time_stamp,vertion,SUCCESS);

                    			if (loginOkRes!=null)
                    			{
                    				int i=this.send(loginOkRes);
                    				if (i==1)
                    				{
                    					// Status becomes active only after the reply is written,
                    					// since while open send refuses everything but login
                    					// responses.
                    					this.status=STATUS_ACTIVE;
                    					Log.writeLog("ICPApp login successful ! ","ICPApp","run", EsnLogLevel.OFF);
                    				}else
                    				{
                    					Log.writeLog("ICPApp login fail ! ","ICPApp","run", EsnLogLevel.OFF);
                    					Log.writeLog("ICPApp login fail , close the connect to ICPApp !","ICPApp","run", EsnLogLevel.OFF);
                    					this.close();
                    				}
                    			}else
                    			{
                    				Log.writeLog("Create the login response message fail , close the connect to ICPApp !","ICPApp","run", EsnLogLevel.OFF);
                    				this.close();
                    				break;
                    			}

                            }else
                            {
                            	// Non-login requests that arrive before login are dropped, though
                            	// their bytes are still consumed.
                            	if (this.getStatus()==STATUS_ACTIVE)
                            	{
                            		// Both counters rise before the copy and forwarding, so they
                            		// also count requests whose forwarding fails.
                            		this.addIcpRequestNum();
                            		this.addTotalIcpRequestNum();
                            		byte [] icp_msg=new byte[MSG_HEAD_LEN+content_len];
	                            	try
									{
	                            		System.arraycopy(recv_buf,off,icp_msg,0,MSG_HEAD_LEN+content_len);
	                            	}catch (Exception e) {
	                            		Log.writeLog(Exception2String.make(e),"ICPApp","run", EsnLogLevel.OFF);
	                            		this.close();
	                            		break;
									}

	                            	// Forwards the whole frame, header and body, unchanged, along
	                            	// with this handle and the frame's seq and isp_id.
	                            	int i=this.app.sendToESN(icp_msg,this.handle,seq,isp_id);
	                             	if (i==1)
	                             	{
	                             		Log.writeLog("Send to ESN msg successful !","ICPApp","run", EsnLogLevel.FINER);
                         			}else
	                             	{
	                             		Log.writeLog("Send to ESN msg fail !","ICPApp","run", EsnLogLevel.OFF);
	                             	}
                            	}
                            }
                    		break;

					    case SHAKEHAND:
					    	if (this.getStatus()==STATUS_ACTIVE)
					        {
					    		// Echoes only the header; the handshake's body bytes are skipped
					    		// when off advances.
					    		int i=this.send(msg_head);
					    		if (i==1)
					    			Log.writeLog("Send the shake hand msg to ICPApp","ICPApp","run", EsnLogLevel.FINE);
					        }
					        break;
					    default:
					    	Log.writeLog("ICPApp send the error msg !","ICPApp","run", EsnLogLevel.WARNING);
							break;
					}

					// For example, if MSG_HEAD_LEN were 44, with 100 bytes buffered and
					// content_len 10, off becomes 54, and the remaining 46 bytes are parsed only
					// if their own frame is complete.
					off+=MSG_HEAD_LEN+content_len;
				}

				// keep the unprocessed remainder at the start of the buffer
				System.arraycopy(recv_buf,off,recv_buf,0,recv_buf_used-off);
				recv_buf_used=recv_buf_used-off;
		}

		// The handle is boxed to match the map's Integer keys; this runs however the loop ends.
		this.app.getICPMap().remove(new Integer(this.getHandle()));
		Log.writeLog("Remove ICPApp from HashMap  ICP HANDLE : "+this.getHandle()+"\r\n"+"The removed ICPApp Info : IP "+this.getSockInfo()+" port "+this.getSockPort(),"ICPApp","run", EsnLogLevel.OFF);
	}


	/**
	 * Ignores its arguments and returns 1, so the negative-version rejection path in run is not
	 * taken with this body.
	 */
	public int verConfig(int curVer,int highVer,int lowVer)
	{
		int usedVersion = 1;
		return usedVersion;
	}



	/**
	 * Builds the header in the same order run parses it, echoes the 24-byte timestamp, then writes
	 * a content length of 8 covering the version and result ints: 16 + 24 + 4 + 8 = 52 bytes.
	 * Returns null if writing fails.
	 */
	private byte [] makeLoginRes(int cmd,int seq,int isp_id,int method,byte [] time_stamp,int ver,int result)
	{
		ByteArrayOutputStream loginRes=new ByteArrayOutputStream(100);
		DataOutputStream dos=new DataOutputStream(loginRes);

		byte [] returnByte;
		try
		{
			dos.writeInt(cmd);
			dos.writeInt(seq);
			dos.writeInt(isp_id);
			dos.writeInt(method);

			dos.write(time_stamp);
			dos.writeInt(8);
			dos.writeInt(ver);
			dos.writeInt(result);

    		returnByte=loginRes.toByteArray();
		}catch (Exception e) {
			returnByte=null;
		}

		try
		{
			dos.close();
		}catch (Exception e) {
		}

		return returnByte;
	}



	/**
	 * Setting status first makes run's loop and send see the connection as closed. Each stage has
	 * its own try, so a failure closing the streams does not skip closing the socket or cancelling
	 * the timer task.
	 */
	private void close()
	{
		this.status=STATUS_CLOSE;
		try
		{
	    	if (this.bis!=null) {
            	this.bis.close();
            }

	    	if (this.bos!=null) {
	    		this.bos.close();
	    	}
	    	Log.writeLog("close io stream that connect to ICPApp","ICPApp","close", EsnLogLevel.SEVERE);
	    } catch (Exception e) {
	        Log.writeLog(Exception2String.make(e),"ICPApp","close", EsnLogLevel.OFF);
	    }

	    try
	    {
	    	if (this.sock!=null) {
	    		this.sock.close();
	    		// Nulling the socket also ends run's loop, whose condition checks sock before
	    		// status.
	    		this.sock=null;
	        }
	    	Log.writeLog("Close socket that connect to ICPApp","ICPApp","close", EsnLogLevel.SEVERE);
	    }catch (Exception e) {
	    	Log.writeLog(Exception2String.make(e),"ICPApp","close", EsnLogLevel.OFF);
	    }

		try
		{
			if (this.conn_timer_task!=null)
			{
				this.conn_timer_task.cancel();
				Log.writeLog("Cancel connect time task to ICPApp","ICPApp","close", EsnLogLevel.SEVERE);
		    }
		}catch (Exception e) {
			Log.writeLog(Exception2String.make(e),"ICPApp","close", EsnLogLevel.OFF);
		}
	}


}

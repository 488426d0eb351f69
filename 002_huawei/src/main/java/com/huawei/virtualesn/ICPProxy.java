/*
 * Serves one accepted client connection on its own thread, exchanging serialized ItellinICPMsg
 * objects over the socket. run sets up the object streams, marks the proxy OPEN and schedules a
 * ConnTimerTask; the client must then log in, and verConfig checks its id and password against the
 * configured ICP list. After a successful login the proxy is ACTIVE: each further message restarts
 * the 30-second connection task, requests get replies built by MakeResponseMsg, and handshakes are
 * echoed. A read error, an unexpected object or a failed login goes through close, which shuts the
 * socket and streams and removes the proxy from VirtualEsn's map under its handle.
 */
package com.huawei.virtualesn;

import com.huawei.esn.protocol.msg.icp.EsnIcpConstantDef;
import com.huawei.esn.protocol.msg.icp.ICPLogin;
import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.esn.protocol.msg.icp.ItellinLoginRes;
import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.Socket;
import java.util.TimerTask;

public class ICPProxy extends Thread implements ITELLIN_ICP_MESSAGE_TYPE
{
	//每个连接进来的ieccp对应一个ICPProxy对象
	//在该对象中，进行与客户端的交互
	public static final int CLOSE = 0;
	
    public static final int OPEN = 1;
    
    public static final int ACTIVE = 2;
    
    /**
     * Shared by all proxies and updated under the ICPProxy class lock; counts requests handled
     * while ACTIVE.
     */
    private static int resquestCount = 0;
    
    /**
     * Counts replies sent successfully for those requests, shared and locked the same way.
     */
    private static int reponseCount = 0;
    
    /**
     * Number of sends since the output stream was last reset.
     */
    private int count = 0;
    
    private int handle;
    
    private Socket sock;
    
    private VirtualEsn virtualEsn;
    
    private MsgInfo msgInfo;
    
    private ICPInfo[] icpInfoList;
    
    /**
     * Starts at 0, which equals CLOSE, so send refuses to write until run has set OPEN.
     */
    private int status;
    
    private ObjectInputStream ois;
    
    private ObjectOutputStream oos;
    
    private TimerTask conn_timer_task;
    
    
    private TimerTask sendNotify_timer_task;

    
    public ICPProxy(Socket sock, VirtualEsn virtualEsn, int handle, MsgInfo msgInfo, ICPInfo[] icpInfoList)
    
    {
        this.virtualEsn = virtualEsn;
        this.msgInfo = msgInfo;
        this.icpInfoList = icpInfoList;
        this.sock = sock;
        this.handle = handle;
    }
    
    /**
     * Returns 1 when the message was written and flushed, and 0 when the proxy is closed or
     * writing fails; failures are logged, not thrown.
     */
    public int send(ItellinICPMsg esnMsg)
    
    {
        int ret = 0;
        if (getStatus() == CLOSE)
        {
        	Log.writeLog("发送消息失败", EsnLogLevel.OFF);
            return ret;
        }
        try
        {
            // Writes are serialized on the stream so callers on other threads cannot interleave
            // objects.
            synchronized (this.oos)
            {
            	
                this.oos.writeObject(esnMsg);
                this.oos.flush();
            }

            // ObjectOutputStream remembers every object it has written, and resetting clears that
            // table so it does not grow without bound. The test runs before the increment, so the
            // first reset comes on the 1001st send and later ones every 1001 sends.
            if (this.count++ >= 1000)
            {
                this.oos.reset();
                this.count = 0;
            }
            if (this.virtualEsn.getLogDebug() == 1)
            {
                String str = null;
                str = RespObj2String.printItellinMsgHead(esnMsg);
                if (str != null)
                {
                	 Log.writeLog(str, EsnLogLevel.FINEST);
                	 
                }
            }
            ret = 1;
        }
        catch (Exception ex)
        {
        	Log.writeLog("发送消息失败", EsnLogLevel.OFF);
        	Log.writeLog(Exception2String.make(ex), EsnLogLevel.OFF);
        }
        return ret;
    }
    
    public int getStatus()
    
    {
        return this.status;
    }
    
    public int getHandle()
    
    {
        return this.handle;
    }
    
    public int getRequestCount()
    {
        return resquestCount;
    }

    public int getResponseCount()
{
	return reponseCount;
	}
    public void run()
    
    {
        try
        {
            // The output stream is created and flushed before the input stream because an
            // ObjectInputStream constructor blocks until it reads the peer's stream header.
            BufferedOutputStream bos = new BufferedOutputStream(this.sock.getOutputStream());
            this.oos = new ObjectOutputStream(bos);
            this.oos.flush();
            BufferedInputStream bis = new BufferedInputStream(this.sock.getInputStream());
            this.ois = new ObjectInputStream(bis)
            {
                // only the message classes of the protocol and the String arrays they hold
                protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
                {
                    String name = desc.getName();
                    // A rejected name makes readObject throw, and the read loop answers that by
                    // closing the connection.
                    if (!name.startsWith("com.huawei.esn.protocol.msg.") && !name.startsWith("[Lcom.huawei.esn.protocol.msg.")
                        && !name.equals("[Ljava.lang.String;"))
                    {
                        throw new InvalidClassException(name, "not a message class");
                    }
                    return super.resolveClass(desc);
                }
            };
        }
        catch (Exception e)
        {
            Log.writeLog(Exception2String.make(e), EsnLogLevel.OFF);
        }
        
        // A missing stream means setup failed, and the thread ends after closing.
        if ((this.ois == null) || (this.oos == null))
        {
            close();
            return;
        }
        this.status = OPEN;
        // This first connection task fires 30 seconds ahead and is not restarted until the client
        // has logged in.
        this.conn_timer_task = new ConnTimerTask(this.sock, this.ois, this.oos);
        this.virtualEsn.timer.schedule(this.conn_timer_task, 30000L);
        int result = 0;
        int succ = 0;
        String str = null;
        // close sets sock to null, which ends this loop.
        while (this.sock != null)
        {
            try
            {
                Object m = null;
                m = this.ois.readObject();
                if ((m instanceof ItellinICPMsg))
                {
                    ItellinICPMsg requestMsg = (ItellinICPMsg)m;
                    if (this.virtualEsn.getLogDebug() == 1)
                    {
                        str = ReqObj2String.printICPMsgHead(requestMsg);
                        if (str != null)
                        {
                        	Log.writeLog(str, EsnLogLevel.FINEST);
                        }
                    }
                    // While ACTIVE, every received message cancels the pending connection task and
                    // schedules a fresh one, so the 30 seconds count from the latest message.
                    if (getStatus() == ACTIVE)
                    
                    {
                        this.conn_timer_task.cancel();
                        this.conn_timer_task = new ConnTimerTask(this.sock, this.ois, this.oos);
                        this.virtualEsn.timer.schedule(this.conn_timer_task, 30000L);
                    }
                    
                   switch (requestMsg.getCommand())
                   {
                   case REQUEST:  
                    	if (requestMsg.getMsgType() == LOGIN)
                    	{
                    		ItellinICPMsg itellinLoginRes = new ItellinICPMsg();
                    		// The reply is sent even for a failed login, so the client receives
                    		// result 0 before the connection is closed.
                    		result = verConfig(requestMsg, itellinLoginRes, this.icpInfoList);
                    		succ = send(itellinLoginRes);
                    		if ((result == EsnIcpConstantDef.SUCCESS) && (succ == 1))
                    		{
                    			this.status = ACTIVE;
                    			Log.writeLog("ICPProxy注册成功", EsnLogLevel.OFF);
                    			// When notifications are enabled, one SendNotifyTimerTask is
                    			// scheduled getSendNotifyTime seconds after login; a value of 5
                    			// gives 5000 ms.
                    			if (this.msgInfo.getSendNotify() == 1)
                    			{
                    				this.sendNotify_timer_task = new SendNotifyTimerTask(this.msgInfo, this, this.virtualEsn);
                    				this.virtualEsn.timer.schedule(this.sendNotify_timer_task, this.msgInfo.getSendNotifyTime() * 1000);
                    			}
                    		}
                    		else
                    		{
                    			close();
                    			Log.writeLog("ICPProxy注册失败", EsnLogLevel.OFF);
                    			return;
                    		}
                    	}
                    	else
                         {
                    		// Requests other than login are dropped without a reply until the
                    		// proxy is ACTIVE.
                    		if (getStatus() == ACTIVE)
                    		{
                    			synchronized (ICPProxy.class)
                    			{
                    				resquestCount += 1;
                    			}
                    			ItellinICPMsg responseMsg = new ItellinICPMsg();
                    			MakeResponseMsg response = new MakeResponseMsg();
                    			response.makeResponse(responseMsg, requestMsg, this.msgInfo);

                    			if (responseMsg != null)
                    			{
                    				int i = send(responseMsg);
                    				if (i == 1)
                    				{
                    					synchronized (ICPProxy.class)
                    					{
                    						reponseCount += 1;
                    					}
                    				}
                    			}
                    			else
                    			{

                    				close();
                    			}
                    		} 
                         }
                    	break;
                   case SHAKEHAND:
                	   
                	   // Handshakes are answered by sending the received message back unchanged.
                	   send(requestMsg);
                	   Log.writeLog("握手消息直接回答", EsnLogLevel.OFF);
                	   break;
                   }
                 }
                else
                {
                    // Any object that is not an ItellinICPMsg closes the connection, and because
                    // sock becomes null the loop then exits.
                    close();
                }
            }

            catch (Exception e)
            {
            	String traceInfo = null;
                traceInfo = Exception2String.make(e);
                if (traceInfo != null)
                {	
                	Log.writeLog(traceInfo, EsnLogLevel.OFF);
                }
                close();
                return;
            }
        }
    }
    
    /**
     * Returns EsnIcpConstantDef.SUCCESS if a configured entry matches both the login's id and
     * password, else 0. It fills itellinLoginRes with that result, version 1.0 and the request's
     * sequence number, timestamp and ICP id so the client can pair the reply with its request.
     */
    public int verConfig(ItellinICPMsg itellinLogin, ItellinICPMsg itellinLoginRes, ICPInfo[] icpInfoList)
    {
        int result = 0;
        String version = "1.0";
        // The body must be an ICPLogin; any other body throws ClassCastException, which run
        // catches before closing the connection.
        ICPLogin icpLogin = (ICPLogin)itellinLogin.getMsgBody();
        int id = icpLogin.getICPId();
        String passwd = icpLogin.getPassword();
        // The list is filled from index 0 with no gaps, so the first null marks its end.
        for (int i = 0; i < icpInfoList.length && icpInfoList[i] != null; i++)
        {
            if ((icpInfoList[i].getICPId() == id) && (icpInfoList[i].getICPPwd().equals(passwd)))
            {
                result = EsnIcpConstantDef.SUCCESS;
                break;
            }
        }
        ItellinLoginRes loginRes = new ItellinLoginRes();
        loginRes.setResult(result);
        loginRes.setVersion(version);

        itellinLoginRes.setCommand(RESPONSE);
        itellinLoginRes.setSeq(itellinLogin.getSeq());
        itellinLoginRes.setTimeStamp(itellinLogin.getTimeStamp());
        itellinLoginRes.setMsgType(LOGINRESP);
        itellinLoginRes.setIcpID(itellinLogin.getIcpID());
        itellinLoginRes.setMsgBody(loginRes);
        return result;
    }
    
    /**
     * Sets CLOSE first so later send calls return 0, then closes the resources; exceptions while
     * closing are logged, and the map entry is removed either way.
     */
    private void close()
    
    {
        this.status = CLOSE;
        try
        {
        	if (this.sock != null)
        	{
        		this.sock.close();
        		this.sock = null;
        	}
            if (this.ois != null) {
            	
                this.ois.close();
            }
            if (this.oos != null) {
            	
                this.oos.close();
            }
        }
        catch (Exception ex) {
        	Log.writeLog(Exception2String.make(ex), EsnLogLevel.OFF);
        }
        // The map is keyed by the boxed handle given at construction.
        this.virtualEsn.getICPProxyObjMap().remove(new Integer(getHandle()));
    }
}

/*
 * Runs a standalone server that loads icp.cfg and msg.cfg from the directory named by the iTellin
 * system property, sets up file logging, and then starts a Listener on the configured port. Each
 * accepted socket is passed to addConn, which wraps it in an ICPProxy thread keyed by a running
 * handle. The main thread then loops forever, printing per-proxy status and request/response
 * counts every configured interval when statistics are enabled.
 */
package com.huawei.virtualesn;

import com.huawei.esn.slee.systemservice.log.EsnLogLevel;
import com.huawei.esn.slee.systemservice.log.LogServiceImpl;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

public class VirtualEsn implements ITELLIN_ICP_MESSAGE_TYPE
{

    /**
     * Cap on registered proxies: with 8 entries in the map, the next socket is closed and addConn
     * returns 0.
     */
    private static final int MAX_ICPPROXY = 8;
    
    /**
     * Synchronized because the Listener thread adds entries through addConn while the main thread
     * reads them in statistic.
     */
    private Map icpproxy_obj_map;
    
    public Timer timer;
    
    private static Config config;
    
    private static MsgConfig msgConfig;

    private static VirtualEsn virtualEsn = null;

    /**
     * Next map key. Each accepted proxy takes the current value, so the first gets 0 and the next
     * gets 1.
     */
    private static int handle = 0;
    
    private static int logDebug = -1;
    
    public String lowVer = "1";
    
    public String currentVer = "1";
    
    public String highVer = "1";

    protected VirtualEsn()
    {
        icpproxy_obj_map = Collections.synchronizedMap(new HashMap(128));
        
        timer = new Timer();
    }
    
    public static void main(String[] args)
    {
        String systemenv = System.getProperty("iTellin");
        if (systemenv == null)
        {
        	System.out.println("please set the system env when you run this program!");
        	return;
        }
        
        config = new Config(systemenv +File.separator+"icp.cfg");
        // The two checks differ: icp.cfg must give a positive result, while msg.cfg is rejected
        // only when its result is exactly 0.
        if(config.getResult() <= 0)
        {
        	return;
        }
        
        msgConfig = new MsgConfig(systemenv+File.separator+"msg.cfg");
        if(msgConfig.getResult() == 0)
        {
        	return;
        }
        
        try
		{
			String filename = config.getLogPath();
			File file = new File(filename);
			// File.canWrite is false when the file does not exist, so the log file must already be
			// present.
			if(!file.canWrite())
			{
				System.out.println("can not write the log file");
				return;
			}
			LogInit();
		}
		catch (Exception e)
		{
			System.out.println("can not write the log file");
			return;
		}
        
        // The Listener passes sockets to this instance, and addConn reads the static configs, so
        // both must be loaded first.
        virtualEsn = init();
        
        Listener listener = new Listener(config.getListenPort(),virtualEsn);
        listener.start();

        // Print statistics periodically when enabled, otherwise just idle
        while(true)
        {
            if (config.getStat() == 1)
            {
        		virtualEsn.statistic();
                try
                {
                    // The interval is in seconds; for example, 30 becomes 30000 ms.
                    Thread.sleep(config.getInterval() * 1000);
                }
                catch (Exception e)
                {
                	Log.writeLog(Exception2String.make(e),EsnLogLevel.OFF);
                }
                
            }
            else
            {
                try
                {
                    Thread.sleep(100000L);
                }
                catch (Exception e)
                {
                	Log.writeLog(Exception2String.make(e),EsnLogLevel.OFF);
                }
            }
        }
    }
    
    public static VirtualEsn init()
    {
        if (virtualEsn != null) 
        {
            return virtualEsn;
        }

        // The check is not synchronized; main calls this once before the Listener thread starts.
        virtualEsn = new VirtualEsn();
        
        return virtualEsn;
    }
    
    private static void LogInit()
    {
    	LogServiceImpl ref = LogServiceImpl.create();
        ref.init(1000);
        logDebug = config.getDebug();
        // A debug value of 0 gives INFO; any other value gives FINEST.
        if (logDebug == 0)
        {
            ref.setLevel(EsnLogLevel.INFO);
        }
        else
        {
            ref.setLevel(EsnLogLevel.FINEST);
        }
        ref.setFilePath(config.getLogPath());
        ref.setLimit(config.getLogSize());
        ref.start();
    }
    
    public int getLogDebug()
    {
    	return logDebug;
    }

    public int addConn(Socket sock)
    {
        if (icpproxy_obj_map.size() >= MAX_ICPPROXY) {
            try
            {
                sock.close();
            }
            catch(Exception e)
            {
            	Log.writeLog(Exception2String.make(e),EsnLogLevel.OFF);
            }
            return 0;
        }

        ICPProxy icpproxy = new ICPProxy(sock,this,handle,msgConfig.getMsgInfo(),config.getICPInfoList());

        if (icpproxy != null) {
            icpproxy.start();
            // The proxy is started before it is registered, and the handle passed to it is the
            // same value used as its key here.
            icpproxy_obj_map.put(new Integer(handle++), icpproxy);
        } else {
            try
            {
                sock.close();
                System.out.println("sock is closed");
            }
            catch(Exception e)
            {
            	Log.writeLog(Exception2String.make(e),EsnLogLevel.OFF);
            }
            return 0;
        }

        return 1;
    }

    public void statistic()
    {
        // The values are copied first because iterating a synchronized map's view needs the map's
        // lock, and the Listener may add entries meanwhile.
        Collection collection = new ArrayList(icpproxy_obj_map.values());
        Iterator it = collection.iterator();
        ICPProxy icpproxy;
        int status = -1;
        
        StringBuffer print = new StringBuffer();
        print.append("\r\nICPProxy");
        while (it.hasNext())
        {
           icpproxy = (ICPProxy)(it.next());
           status = icpproxy.getStatus();
           print.append(" status = ").append(status);
           int requestNum = icpproxy.getRequestCount();
           int responseNum = icpproxy.getResponseCount();
           print.append(" request = ").append(requestNum).append(" reponse = ").append(responseNum);
        }
        String str = new String(print);
        System.out.println(str);
        Log.writeLog(str,EsnLogLevel.OFF);
    }
    
    public Map getICPProxyObjMap()
    {
    	return icpproxy_obj_map;
    }
}

/*
 * Runs a proxy that relays messages between client applications connected over TCP and one ESN
 * connection per distinct configured ISP address. Client connections are held as ICPApp objects
 * keyed by an integer handle, and ESN objects are keyed by ISP id. main reads the configuration,
 * starts the Listener that hands accepted sockets to addConn, starts the ESN objects and then
 * loops printing statistics. A request from an ICPApp goes through sendToESN, which gives it a
 * fresh proxy sequence number and records the sender's handle and own sequence under that number,
 * together with an expiry task on the shared Timer. A RESPONSE coming back through sendToICPApp is
 * matched by that number and routed to the recorded handle, and its records are dropped; any other
 * command is broadcast to every connected ICPApp.
 */
package com.huawei.itellin.icpproxy;

import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Class Name  : ICPProxyApp
 * @Description :
 * 			class to control the connection of ICPProxy
 */

public class ICPProxyApp implements ITELLIN_ICP_MESSAGE_TYPE,IMPORT_INFO{
	/** the timer to control the task */
	private Timer timer;

	/** the variable to storage the ICPApp list*/
	private Map icpapp_obj_map = Collections.synchronizedMap(new HashMap(MAX_ICPAPP_NUM*127/100));

	/** the variable to storage the ESN list ,(key : ESNID  value : ESN)*/
	private static Map esn_obj_map = Collections.synchronizedMap(new HashMap(15));

	/** the variable to storage the request message list*/
	private Map request_msg_map = Collections.synchronizedMap(new HashMap(511));

	/** the variable to storage the timer task of the request message */
	private Map msg_timer_map = Collections.synchronizedMap(new HashMap(511));

	/** the object Config to contain the configuration of the ICPProxy*/
	private static Config config;
	
	/**
	 * Single instance returned by init; sendToESN schedules expiry tasks on this instance's timer
	 * rather than on the receiver's.
	 */
	private static ICPProxyApp app;

	/**
	 * Seeded from the clock in seqInit so each run starts its proxy sequence numbers at a random
	 * point.
	 */
	private static Random random;
	/**
	 * Next proxy sequence number handed out by makeNewSeq; it is the key into request_msg_map and
	 * msg_timer_map.
	 */
	private static int msgSeq = 0;

	/**
	 * Key for the next accepted connection in icpapp_obj_map, starting at 0.
	 */
	private static int handle = 0;

	/**
	 * Stays -1 until main copies the configured debug value in.
	 */
	private static int logDebug = -1;

	/**
	 * Creates the Timer whose background thread runs the expiry tasks scheduled in sendToESN.
	 */
	protected ICPProxyApp(){
		super();
		timer = new Timer();
		return;
	}
	/**
	 * Order matters: Log.writeLog does nothing until Log.logInit runs, so earlier failures are
	 * reported only on the console, and ESN connections are started only after the listener is up.
	 */
	public static void main(String[] args) {

		String systemenv;
		printStart();
		// The system property ICPProxy names the directory that holds ICPProxy.cfg; without it
		// startup stops here.
		systemenv = System.getProperty("ICPProxy");
		
		if (systemenv == null) {
			System.out.println("please set the system env when you run this program!");
			printEnd();
			printFail();
			return;
		}

		// ---------------- Read the config file  ---------------------------
		config = new Config(systemenv + File.separator + "ICPProxy.cfg");
		// Config reports 1 on a successful read; any other value aborts startup.
		if (config.getResult() != 1){
			printEnd();
			printFail();
			return;
		}
		System.out.println("Read  Config  File Successful!");

		//目录可写检查
		try{
			String filename  = config.getLogPath();
			
			File file = new File(filename);
			// A log path that cannot be written, or any exception while checking it, aborts
			// startup before the listener opens.
			if (!file.canWrite()){
            	System.out.println("The log file path can not write !");

				printEnd();
				printFail();
				return;
			}

		}catch(Exception e){
            System.out.println("The log file path can not write !");

			printEnd();
			printFail();
			return;

		}
		ICPProxyApp app =init();
		logDebug = config.getDebug();

		Listener listener = new Listener(config.getListenPort(),app);

		// The Listener sets its result to 1 only when its server socket was created; otherwise the
		// process exits.
		if(listener.getListenerResult()==1){
			listener.start();
		}else{

			printEnd();
			printFail();

			System.exit(0);

		}

		printEnd();
		printSucc();
		Log.logInit(config);
		seqInit();

		boolean needRegister = true;
		for (int i = 0; i < config.getIspNum(); i++) {
			needRegister =true;
			// Only the first entry for each IP, compared ignoring case, gets an ESN. For entries
			// with IPs A, B, A, entries 0 and 1 are started and entry 2 is not; sendToESN later
			// sends entry 2's ISP id through entry 0's ESN.
			for(int j = i-1;j >= 0;j--){
				if (config.isp_info[j].getIspIp().equalsIgnoreCase(config.isp_info[i].getIspIp())){
					needRegister =false;
					break;
				}
			}
			if (needRegister == true){
				ESN esn = new ESN(config.isp_info[i],app);

				esn.start();

				// Keyed by the ESN's own ISP id, the key that sendToESN, killEsn and statistic
				// rely on.
				esn_obj_map.put(new Integer(esn.getISPID()), esn);
			}
        }
        
		// Keeps the main thread alive forever. With statistics on, it prints a report every
		// configured interval in seconds; otherwise it just sleeps in 100-second steps.
		while (true) {
			if (config.getStat() == 1) {
				app.statistic();
				try {
					Thread.sleep(config.getInterval()*1000);
				} catch (Exception e) {
						Log.writeLog(Exception2String.make(e), "ICPProxyApp", "main", EsnLogLevel.OFF);
				}
			} else {
				try {
					Thread.sleep(100000);
				} catch (Exception e) {
					Log.writeLog(Exception2String.make(e), "ICPProxyApp", "main", EsnLogLevel.OFF);
				}
			}
		}

	}
	/**
	 * Lazily creates the single instance; later calls return the same object.
	 */
	public static ICPProxyApp init(){
		if(app!=null) return app;
		app= new ICPProxyApp();
		return app;
	}

	/**
	 * @Function Name  : seqInit
	 * @Description    : initiate the random number to add the sequeue of the ESN message
	 */
	private static void seqInit(){
		// The first sequence is a random int and may be negative.
		long seed = System.currentTimeMillis();
		random = new Random(seed);
		msgSeq=random.nextInt();
		return;
	}

	/**
	 * @Function Name  : sendToICPApp
	 * @Description    : send the response or notify message to ICPApp
	 * @Input          : esn_msg : the message send from ESN
	 */
	public int sendToICPApp(ItellinICPMsg esn_msg, int isp_id){
		int cmd = esn_msg.getCommand();
		int esn_seq = esn_msg.getSeq();
		int flag=0;
		// Only RESPONSE is matched to a pending request; every other command takes the broadcast
		// branch below.
		if (cmd==RESPONSE)	{

			RequestMsg request_msg = (RequestMsg)(request_msg_map.get(new Integer(esn_seq)));

			if (request_msg!=null){
				Log.writeLog("Can find the request message ,begin translate the message !", "ICPProxyApp", "sendToICPApp", EsnLogLevel.FINER);

				// Passes the ICPApp's own sequence saved in the RequestMsg, so the reply carries
				// the number the application sent rather than the proxy's.
				byte [] icp_msg = Translator.ESN2ICP(esn_msg, NOT_NOTIFY, request_msg.seq, isp_id);

				if (icp_msg != null){
					// Translated replies longer than BUF_SIZE (32768 bytes) are logged and
					// dropped.
					if (icp_msg.length <= BUF_SIZE){

						// The handle recorded at request time finds the connection; null means no
						// ICPApp is registered under that handle any more.
						ICPApp icpapp = (ICPApp) icpapp_obj_map.get(new Integer(request_msg.handle));

						Log.writeLog("Can find the ICPApp to send message!", "ICPProxyApp", "sendToICPApp", EsnLogLevel.FINER);

						if(icpapp!=null){

							Log.writeLog("Translate the message successful ! ", "ICPProxyApp", "sendToICPApp", EsnLogLevel.FINER);

							if (icpapp.send(icp_msg) == 1){
								ESN.addTotalIcpResponseNum();

								icpapp.addIcpResponseNum();

								flag = 1;
							}
						}
						else{

							Log.writeLog("Can not find the ICPApp to send message ,maybe disconnection !", "ICPProxyApp", "sendToICPApp", EsnLogLevel.WARNING);

						}
					}else{

						Log.writeLog("The message of ESN send is too large ,throw away !", "ICPProxyApp", "sendToICPApp", EsnLogLevel.FINE);

					}

				}else{

					Log.writeLog("Translate the response message fail ! ", "ICPProxyApp", "sendToICPApp", EsnLogLevel.WARNING);

				}
				// The pending entry is removed whether or not delivery succeeded, so a second
				// response with the same sequence finds nothing and is only logged.
				request_msg_map.remove(new Integer(esn_seq));

				Log.writeLog("Remove the request message from hash map ,in despite of the send is succ or fail !", "ICPProxyApp", "sendToICPApp", EsnLogLevel.FINER);

				// Cancelling the expiry task stops it from running later for a sequence that is
				// already answered.
				TimerTask timer_task = (TimerTask)(msg_timer_map.get(new Integer(esn_seq)));

				if (timer_task != null){
					timer_task.cancel();
				}

				msg_timer_map.remove(new Integer(esn_seq));

				Log.writeLog("Remove the message time task from hash map ,in despite of the send is succ or fail !", "ICPProxyApp", "sendToICPApp", EsnLogLevel.FINER);

			}else{

				Log.writeLog("Can not find the request message ,maybe delete!  The msg seq is : "+esn_seq, "ICPProxyApp", "sendToICPApp", EsnLogLevel.WARNING);

			}
		}else{
			// Notifications are translated with sequence -1 and go to every connected ICPApp.
			byte [] icp_msg = Translator.ESN2ICP(esn_msg, IS_NOTIFY, -1, isp_id);

			if (icp_msg != null){
				ICPApp icpapp;
				// Copying the values first lets the loop send without holding the synchronized
				// map's lock while addConn may change the map.
				Collection collection = new ArrayList(icpapp_obj_map.values());
				Iterator it = collection.iterator();
				while(it.hasNext()){
					icpapp = (ICPApp)it.next();
					if (icpapp != null){
						if (icpapp.send(icp_msg) ==1){
							icpapp.addIcpNotifyNum();
							ESN.addTotalIcpNotifyNum();
							flag = 1;
						}
					}
				}
			}else{
				Log.writeLog("Translate the notify message fail ! ", "ICPProxyApp", "sendToICPApp", EsnLogLevel.WARNING);
			}
		}
		// Returns 1 if the response reached its ICPApp or the notification reached at least one
		// ICPApp, else 0.
		return flag;
	}

	/**
	 * @Function Name  : sendToESN
	 * @Description    : transmit the ICPApp message to ESN
	 * @Input          : icp_msg       : message send from the ICPApp
	 * 													  handle        : handle of the socket the ICPApp use to send message receive  response
	 * 													  seq_icpapp : sequeue number of the message send from ICPApp
	 */

	public int sendToESN(byte [] icp_msg, int handle, int seq_icpapp,int isp_id){
		// esn_msg is filled by Translator.ICP2ESN and is also the base for the error response
		// built at the end.
		ItellinICPMsg esn_msg = new ItellinICPMsg();
		ItellinICPMsg respMsg=null;

		// Keying by a proxy-wide number keeps apart requests from different connections that use
		// the same own sequence; the pair (seq_icpapp, handle) is kept to route the reply back.
		int esn_seq = makeNewSeq();

		int flag = 0;
		// A positive result means translation succeeded; otherwise flag becomes 2 and no error
		// response is sent.
		int result = Translator.ICP2ESN(icp_msg, esn_seq, esn_msg);
		if(result>0){

			// The request is recorded before the send, so a fast response already finds it; the
			// entry stays even when no ESN is found or the send fails.
			request_msg_map.put(new Integer(esn_seq), new RequestMsg(seq_icpapp, handle));

    	    MsgTimerTask msg_timer_task = new MsgTimerTask(msg_timer_map, request_msg_map, esn_seq);

	    	// MsgTimerTask gets both maps and this sequence and runs once after MSG_STORE_TIME
	    	// (60000 ms) unless sendToICPApp cancels it first.
	    	app.timer.schedule(msg_timer_task, MSG_STORE_TIME);

	    	msg_timer_map.put(new Integer(esn_seq), msg_timer_task);

			ESN esn = (ESN)esn_obj_map.get(new Integer(isp_id));

			int position = -1;
			ESN tmpEsn = null;
			// Without a direct hit, the configured entry for isp_id is located, with the last
			// match winning if ids repeat. The message then goes through a running ESN with the
			// same IP but a different ISP id; if isp_id is not configured, no ESN is chosen.
			if (esn == null){

				//只要把相同IP的ICPProxy号而且ICPID,isp_id不相同的放到不同的ESN
				//里面即可，隐含的认为存在多个ESN的ISP都有一个虚拟的ISP号。
				Object [] esn_arr = esn_obj_map.values().toArray();
				for (int j=0;j<config.isp_info.length;j++){
					if(config.isp_info[j].getIspId()==isp_id)
						position = j;
				}

				for (int i=0;position!=-1 && i<esn_arr.length;i++){
					tmpEsn = (ESN)esn_arr[i];
					if (tmpEsn != null){
						//找到IP相同，但是isp_id不相同的记录。
						if (tmpEsn.getIspIp().equalsIgnoreCase(config.isp_info[position].getIspIp()) && tmpEsn.getISPID()!=isp_id ){
							esn = tmpEsn;
							break;
						}else{
							if (null != esn)
								break;
						}
					}
				}
			}

			if (esn != null){
				// position is still -1 only when the ESN was found directly, so its own ICP id is
				// used; a borrowed ESN instead gets the ICP id configured for the requested
				// isp_id.
				if(position==-1)
					esn_msg.setIcpID( esn.getIcpID());
				else
					esn_msg.setIcpID( config.isp_info[position].getIcpId());

				if (esn.send(esn_msg) ==1){
					esn.addEsnRequestNum();
					flag = 1;
				}
			}
			else{
				Log.writeLog("Can not find the ESN to send message ,maybe disconnection !", "ICPProxyApp", "sendToESN", EsnLogLevel.WARNING);
			}
		}else{
			// Marks a translation failure, which the error-response check below does not react to.
			flag = 2;
			Log.writeLog("Translate request the message fail ! ", "ICPProxyApp", "sendToESN", EsnLogLevel.WARNING);
		}

		// flag is still 0, equal to SEND_MSG_ERROR, when no ESN was found or its send did not
		// return 1. In that case an error response built from esn_msg is passed to sendToICPApp if
		// MakeResponseMsg returns 1.
		if(flag==SEND_MSG_ERROR){
			respMsg = new ItellinICPMsg();
			if(MakeResponseMsg.makeResp(respMsg,esn_msg,SEND_MSG_ERROR)==1)
				sendToICPApp(respMsg, isp_id);
		}

		return flag;

	}
	/**
	 * @Function Name  : makeNewSeq
	 * @Description        : produce the new value of the message sequeue
	 * @return                 : the value of the message sequeue
	 */

	public synchronized int makeNewSeq(){
		// Post-increment returns the current value; past Integer.MAX_VALUE it wraps to
		// Integer.MIN_VALUE.
		return msgSeq++;
	}

	public synchronized Timer getTimer(){
		return timer;
	}

	public Map getICPMap(){
		return icpapp_obj_map;
	}
	public synchronized Map getESNMap(){
		return esn_obj_map;
	}

	/**
	 * @Function Name  :getLogDebug
	 * @Description        : return the debug type int the property file
	 * @return                 : the value of the debug type
	 */

	public int getLogDebug(){
		return logDebug;
	}

	/**
	 * @Function Name  : addConn
	 * @Description    : add a socket of new connection to the hash map
	 */

	public int addConn(Socket sock){
		// With MAX_ICPAPP_NUM (100) connections registered, the new socket is closed and 0 is
		// returned.
		if (icpapp_obj_map.size() >= MAX_ICPAPP_NUM){
			try{

				Log.writeLog("The connect number is too many ," +
			                                        "close the socket ! \r\n" +
			                                        "The info of the closed socket  :" +
				                                    sock.getInetAddress() +
				                                    "port   "+
				                                    sock.getPort(),
				                                    "ICPProxyApp", "addConn", EsnLogLevel.WARNING);
				sock.close();
			}
			catch(Exception e){
				Log.writeLog(Exception2String.make(e), "ICPProxyApp", "addConn", EsnLogLevel.OFF);
			}
		}
		else{
			// The ICPApp is stored under the current handle before its thread starts, so it can
			// already be found once it begins handling messages.
			ICPApp icpapp = new ICPApp(sock, this, handle);
			if (icpapp != null){

				icpapp_obj_map.put(new Integer(handle),icpapp);
				Log.writeLog("Add the connection to ICPApp to hash map successful ," +
                                                      "the hash map handle is : "+handle,
				                                          "ICPProxyApp", "addConn", EsnLogLevel.FINE);

				icpapp.start();
				Log.writeLog("Create connection socket port to ICPAPP " +
				                       "The info of the socket  :" +
				                       sock.getInetAddress() +
				                       "port   "+
				                       sock.getPort(),
				                       "ICPProxyApp",
                                       "addConn",
                                       EsnLogLevel.OFF);
				// Incremented only after a successful add, so rejected sockets use up no handle.
				handle ++;

				return 1;
			}
			else{
				try{

					Log.writeLog("Add the connection to ICPApp to hash map fail ," +
                                    "close the socket ! \r\n" +
	                                "The info of the closed socket  :" +
	                                sock.getInetAddress() +
	                                "port   "+
	                                sock.getPort(),
	                                "ICPProxyApp",
	                                "addConn",
	                                EsnLogLevel.OFF);
					sock.close();
				}
				catch(Exception e){

					Log.writeLog(Exception2String.make(e), "ICPProxyApp", "addConn", EsnLogLevel.OFF);
				}
			}
		}
		return 0;
	}

	/**
	 * @Function Name  : killEsn
	 * @Input         :  int ISPID
 	 * @Description    : delete ESN object from the esn hash table
	 */
	public void killEsn(int isp_id){
		// Removes only the map entry, so sendToESN no longer finds this ESN directly by its ISP
		// id.
		esn_obj_map.remove(new Integer(isp_id));
	}
	public void statistic(){
	    int id=-1;
		int status=-1;
		int responseNum = 0;
		int notifyNum = 0;
		int requestNum = 0;
		ESN esn;
		ICPApp icpapp;
		StringBuffer print = new StringBuffer();
		// Reports from a snapshot of each map: request, response and notify counts for each ESN,
		// then for each ICPApp, then the process-wide totals.
		Collection collection = new ArrayList(esn_obj_map.values());
		Iterator it = collection.iterator();
	      	while(it.hasNext()){
          	// An exception from one entry skips that entry only and leaves the rest of the report
          	// intact.
          	try{
          		esn = (ESN)(it.next());
        	  	id=esn.getISPID();
        	  	status=esn.getStatus();
        	  	responseNum = esn.getEsnResponseNum();
        	  	notifyNum = esn.getEsnNotifyNum();
        	  	requestNum = esn.getEsnRequestNum();

        	  	print.append("\r\nESN INFO:          ispid = ") .append(id) .append(" status = ") .append(status);
        	  	print.append("\r\n                   Request = ").append(requestNum).append(" Response = ").append(responseNum).append(" Notify = ").append(notifyNum);
          	}catch(Exception e){
          	}
	    }

		collection = new ArrayList(icpapp_obj_map.values());
		it = collection.iterator();
		icpapp = null;
		while(it.hasNext()){
          	try{
        	  	icpapp = (ICPApp)(it.next());
        	  	status=icpapp.getStatus();
        	  	responseNum = icpapp.getIcpResponseNum();
        	  	notifyNum = icpapp.getIcpNotifyNum();
        	  	requestNum = icpapp.getIcpRequestNum();
        	  	print.append("\r\nICPApp INFO:       IP ") .append(icpapp.getSockInfo()).append(" port ").append(icpapp.getSockPort()) .append(" status = ") .append(status);
        	  	print.append("\r\n                   Request = ").append(requestNum).append(" Response = ").append(responseNum).append(" Notify = ").append(notifyNum);
          	}catch(Exception e){
          	}
	    }
		// Response and notify totals are the static ESN counters raised in sendToICPApp; the
		// request total is read from ICPApp.
		notifyNum = ESN.getTotalIcpNotifyNum();
		responseNum = ESN.getTotalIcpResponseNum();
		requestNum = ICPApp.getTotalIcpRequestNum();
		print.append("\r\nICP MSG NUM Total: Request = ").append(requestNum).append(" Response = ").append(responseNum).append(" Notify = ").append(notifyNum);
		String str = new String(print);
		System.out.println(str);
		Log.writeLog(str, "ICPProxyApp", "statistic", EsnLogLevel.OFF);  //必须是off

  		return;
	}

	private static void printStart(){
		System.out.println("\r\n");
		System.out.println("@@@@@@@@@@@@@@@@@@@@        Starting  ICPProxy      @@@@@@@@@@@@@@@@@@@@");
		System.out.println("[Current Version]  :  ICPProxy 1.0.0");
		System.out.println("[Date]             :  Dec 12 , 2001  at 19:30:00"	);
		System.out.println("\r\n");
		System.out.flush();
		return;
	}
	private static void printEnd(){
		System.out.println("@@@@@@@@@@@@@@@@@@@@      Finish ICPProxy Start      @@@@@@@@@@@@@@@@@@@@");

		System.out.flush();
		return;
	}
	private static void printSucc(){
		System.out.println("====================    ICPProxy Start Successful  ====================");
		System.out.flush();
		return;
	}

	private static void printFail() {
		System.out.println("====================      ICPProxy Start Fail  ====================");
		System.out.flush();
		return;
	}

}

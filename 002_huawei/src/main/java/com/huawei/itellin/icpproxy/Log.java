package com.huawei.itellin.icpproxy;

import com.huawei.esn.slee.systemservice.log.EsnLogLevel;
import com.huawei.esn.slee.systemservice.log.LogServiceImpl;

/*
 * 
 * @Class Name  : Log
 * @Description : Control the output of log
 * 	we can write the log file of ICPPxory by this class
 */

public class Log {
	
	private static LogServiceImpl ref;

	private Log(){
		
	}
	
	public static void logInit(Config config){
		
		// Only the first call configures logging. Later calls keep the first settings.
		if(ref ==null){
			ref=LogServiceImpl.create();
			ref.init(50);
			
			
			int logDebug = config.getDebug();
			// Debug value 2 selects FINEST. Any other value gives INFO.
			if (logDebug == 2)
				ref.setLevel(EsnLogLevel.FINEST);
			else
				ref.setLevel(EsnLogLevel.INFO);
			
			ref.setFilePath(config.getLogPath());
			ref.setLimit (config.getLogSize());
		
			ref.start();
		}
		
		return;
	}
	public static void writeLog(String info, String classname,String methodname,EsnLogLevel level){
		// Messages written before logInit are dropped without error.
		if(ref!=null)
			ref.log(level,"ICPProxy",classname, methodname,"\n"+info+"\n");
		return;
	}
}

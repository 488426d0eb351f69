package com.huawei.virtualesn;

import com.huawei.esn.slee.systemservice.log.EsnLogLevel;
import com.huawei.esn.slee.systemservice.log.LogServiceImpl;

import java.util.Date;

public class Log {

	private Log(){
		super();
	}

	/**
	 * @param logContent 日志内容 
	 * @param level 日志级别
	 * @return void
	 * @exception none
	 **/
	public static void writeLog( String logContent, EsnLogLevel level)
	{
		 // Each entry is tagged with the source name "VirtualEsn" and the current time.
		 LogServiceImpl ser = LogServiceImpl.create();
		 ser.log(level, "VirtualEsn", null, null, logContent, new Date());
	}
	
}

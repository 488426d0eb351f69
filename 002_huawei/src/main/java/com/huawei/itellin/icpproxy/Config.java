/*
 * Loads the proxy's settings from a properties file: six required values and a list of ISP
 * entries, read from ISP1 upward until the first incomplete one, at most MAX_ISP_NUM. The
 * constructor sets result to 1 only when loadConfig succeeds. On failure the scalar fields may
 * already hold parsed values while isp_info stays null.
 */
package com.huawei.itellin.icpproxy;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * @Class Name  : Config
 * @Description :
 * 			reads ICPProxy.cfg: listenPort, stat, interval (s), logSize (KB),
 * 			logPath, debug, and the ISP entries "[ISP1]" .. "[ISP8]"
 * 			as keys ISP1.ip, ISP1.port, ISP1.ispId, ISP1.icpId, ISP1.icpPwd
 * 			(consecutive, the first incomplete one ends the list)
 */

public class Config implements IMPORT_INFO {
	/**
	 * Null until a load succeeds, then exactly ispNum entries long.
	 */
	public ISPInfo[] isp_info;
	private int ispNum = -1;
	private int listenPort = -1;
	private int stat = -1;
	private int interval = -1;
	private int logSize = -1;
	private String logPath = null;
	private int debug = -1;
	/**
	 * 1 after a successful load, otherwise -1.
	 */
	private int result = -1;

	public Config(String fileName){
		int loadSuccess = 0;
		if (fileName != null){
			loadSuccess = loadConfig(fileName);
		}
		if (loadSuccess == 1){
			System.out.println("load ICPProxy config file successful!");
			result = 1;
		}else{
			System.out.println("load file error!");
		}
	}

	public int loadConfig(String filename){
		Properties props;
		int flag = 0;
		// Scratch array of the maximum size, cut down to num entries at the end.
		ISPInfo[] list = new ISPInfo[MAX_ISP_NUM];
		int num = 0;
		try{
			props = new Properties();
			FileInputStream fis = new FileInputStream(filename);
			try{
				props.load(fis);
			}finally{
				fis.close();
			}
			listenPort = findValue(props, "listenPort");
			stat = findValue(props, "stat");
			interval = findValue(props, "interval");
			logSize = findValue(props, "logSize");
			logPath = shearStr(props.getProperty("logPath"));
			debug = findValue(props, "debug");
			// Since -1 marks a missing value, a key set to -1 (e.g. debug=-1) also fails the
			// settings.
			if ((listenPort != -1) && (stat != -1) && (interval != -1) && (logSize != -1) && (logPath != null) && (debug != -1)){
				flag = 1;
			}
			// Example: entries ISP1, ISP2 and ISP4 give num 2, because the loop stops at i=3.
			for (int i = 1; i <= MAX_ISP_NUM; i++){
				String isp = "ISP" + i + ".";
				String ip = shearStr(props.getProperty(isp + "ip"));
				int port = findValue(props, isp + "port");
				int ispId = findValue(props, isp + "ispId");
				int icpId = findValue(props, isp + "icpId");
				String icpPwd = shearStr(props.getProperty(isp + "icpPwd"));
				if ((ip != null) && (port != -1) && (ispId != -1) && (icpId != -1) && (icpPwd != null)){
					list[num++] = new ISPInfo(ip, port, ispId, icpId, icpPwd);
				}else{
					break;
				}
			}
		}catch(Exception e){
			return 0;
		}

		if ((num == 0) || (flag != 1)){
			return 0;
		}
		isp_info = new ISPInfo[num];
		System.arraycopy(list, 0, isp_info, 0, num);
		ispNum = num;
		return 1;
	}

	public int getIspNum(){
		return ispNum;
	}

	public int getListenPort(){
		return listenPort;
	}

	public int getStat(){
		return stat;
	}

	public int getInterval(){
		return interval;
	}

	public int getLogSize(){
		return logSize;
	}

	public String getLogPath(){
		return logPath;
	}

	public int getDebug(){
		return debug;
	}

	public int getResult(){
		return result;
	}

	/**
	 * A missing key gives null, which Integer.parseInt rejects with NumberFormatException, so it
	 * maps to -1 just like a non-number; surrounding spaces are trimmed first.
	 */
	private int findValue(Properties props, String strKey){
		int result = -1;
		try{
			result = Integer.parseInt(shearStr(props.getProperty(strKey)));
		}catch(NumberFormatException ex){
			result = -1;
		}
		return result;
	}

	private String shearStr(String curStr){
		if (curStr != null)
			return curStr.trim();
		return null;
	}
}

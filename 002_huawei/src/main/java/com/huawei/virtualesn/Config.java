/*
 * Loads the virtual ESN settings from a Java properties file: six scalar values and up to eight
 * ICP id/password pairs read from keys icpId1/icpPwd1 onward. The constructor runs loadConfig once
 * and records success in result, which callers should check through getResult before trusting the
 * getters. Numeric values that are missing or not integers become -1, and loadConfig treats -1 as
 * absent. Fields assigned before a failure keep their values, so a failed load can leave the
 * object partly filled.
 */
package com.huawei.virtualesn;

import java.io.FileInputStream;
import java.util.Properties;

public class Config
{
	//读取配置文件信息
    private final int MAX_ICPPROXY = 8;
    /**
     * Set to the number of accepted ICP pairs only when loadConfig succeeds; otherwise it stays
     * -1.
     */
    private int icpNum = -1;
    private ICPInfo[] icpInfoList;
    private int listenPort = -1;
    private int stat = -1;
    private int interval = -1;
    private int logSize = -1;
    private String logPath = null;
    private int debug = -1;
    /**
     * 1 after a successful load in the constructor, -1 otherwise.
     */
    private int result = -1;
    
    public Config(String fileName)
    
    {
        int loadSuccess = 0;
        // A null file name skips loading and leaves result at -1.
        if (fileName != null)
        {
        	loadSuccess = loadConfig(fileName);
        }
        if (loadSuccess == 1)
        {
           	System.out.println("load esn info config file successful!");
            result = 1; 
        }
        else
        {
        	System.out.println("load file error!");
        }
    }
    
    public int loadConfig(String filename)
    {
        Properties props;
        int flag = 0;
        int numIcp = -1;
        try 
        {
            props = new Properties();
            FileInputStream fis = new FileInputStream(filename);
            try
            {
                props.load(fis);
            }
            finally
            {
                fis.close();
            }
            this.listenPort = findValue(props, "listenPort");
            this.stat = findValue(props, "stat");
            this.interval = findValue(props, "interval");
            this.logSize = findValue(props, "logSize");
            // A missing logPath leaves it null, and that alone keeps flag at 0.
            try
            {
                this.logPath = shearStr(props.getProperty("logPath"));
            }
            catch (NullPointerException ex)
            {
                flag = 0;
            }
            this.debug = findValue(props, "debug");
            // flag becomes 1 only if every scalar setting was found.
            if ((listenPort != -1) && (stat != -1) && (interval != -1) && (logSize != -1) && (logPath != null) && (debug != -1))
            {
                flag = 1;
            }
            this.icpInfoList = new ICPInfo[this.MAX_ICPPROXY];
            int icpID = -1;
            String password = null;
            StringBuffer strKeyBuf = new StringBuffer("icpId");
            String strKey = null;
            // Reads pairs 1 to 8 and stops at the first pair with a non-positive id or no
            // password, so entries must be numbered without gaps: given icpId1/icpPwd1 and
            // icpId3/icpPwd3, only pair 1 is kept.
            for (int i = 1; i <= this.MAX_ICPPROXY; i++)
            {
                // The buffer never exceeds seven characters, so replacing 0 to 10 swaps the whole
                // key; for i = 3 this gives icpId3, then icpPwd3.
                strKeyBuf.replace(0, 10, "icpId").append(i);
                strKey = new String(strKeyBuf);
                icpID = findValue(props, strKey);
                strKeyBuf.replace(0, 10, "icpPwd").append(i);
                try
                {
                    strKey = new String(strKeyBuf);
                    password = shearStr(props.getProperty(strKey));
                }
                catch (NullPointerException ex1)
                {
                    password = null;
                }
                // Accepted pairs fill the array from index 0 with no holes, which verConfig in
                // ICPProxy relies on when it stops at the first null.
                if ((icpID > 0) && (password != null))
                {
                    numIcp++;
                    try
                    {
                        this.icpInfoList[i - 1] = new ICPInfo();
                        this.icpInfoList[i - 1].setICPId(icpID);
                        this.icpInfoList[i - 1].setICPPwd(password);
                    }
                    catch (NullPointerException ex2)
                    {

                    }
                    icpID = -1;
                    password = null;
                }
                else
                {
                    break;
                }
            }
        }
        catch (Exception ex3)
        {
            // Any failure, such as an unreadable file, reports 0.
            return 0;
        }

        // numIcp starts at -1, so it is still negative when no pair was accepted; two accepted
        // pairs give numIcp 1 and icpNum 2.
        if ((numIcp < 0) || (flag != 1))
        {
            return 0;
        }
        this.icpNum = (numIcp + 1);
        return 1;
    }
    
    public ICPInfo[] getICPInfoList()
    {
        return this.icpInfoList;
    }
    
    public int getICPNum()
    {
        return this.icpNum;
    }

    public int getListenPort()
    {
        return this.listenPort;
    }

    public int getStat()
    {
        return this.stat;
    }

    public int getInterval()
    {
        return this.interval;
    }

    public int getLogSize()
    {
        return this.logSize;
    }

    public String getLogPath()
    {
        return this.logPath;
    }

    public int getDebug()
    {
        return this.debug;
    }

    public int getResult()
    {
        return this.result;
    }
    
    private int findValue(Properties props, String strKey)
    {
        int result = -1;
        try
        {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so a missing key and a bad value both give -1.
            result = new Integer(Integer.parseInt(shearStr(props.getProperty(strKey)))).intValue();
        }
        catch (NumberFormatException ex)
        {
            result = -1;
        }
        return result;
    }
    
    /**
     * Trims surrounding whitespace and passes null through as null.
     */
    private String shearStr(String curStr)
    {
        String returnStr = null;
        if (curStr != null)
        {
            try
            {
                returnStr = curStr.trim();
            }
            catch (StringIndexOutOfBoundsException ex)
            {
                returnStr = null;
            }
            return returnStr;
        }
        else
        {
            return null;
        }
    }
}

/*
 * Keeps one shared log service object and passes every configuration and logging call straight to
 * the inherited core. create() builds the instance on its first call and marks it ready.
 * getEsnLogService() hands out that same instance, or null until create() has run, so callers must
 * call create() before asking for the service. Exception logging turns the exception into text
 * before passing it on, and setLogLevel maps a lowercase level name onto an EsnLogLevel.
 */
package com.huawei.esn.slee.systemservice.log;

import com.huawei.esn.protocol.msg.mbagent.EsnManageConstantDef;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

public class LogServiceImpl extends EsnLogServiceCore implements EsnLogService
{
    /**
     * Shared instance; it stays null until create() runs, and isSingleton records that it has been
     * built.
     */
    private static LogServiceImpl iLogService = null;

    private static boolean isSingleton = false;

    private LogServiceImpl()
    {

    }

    public static LogServiceImpl create()
    {
        // Later calls return the instance built by the first call instead of making another one.
        if (isSingleton) return iLogService;

        iLogService = new LogServiceImpl();
        isSingleton = true;
        return iLogService;
    }

    public static EsnLogService getEsnLogService()
    {
        if (isSingleton) return iLogService;
        // Before create() there is no instance, so the caller gets null after the console message.
        System.out.println("log service is not start");
        return null;
    }

    public int getLimit()
    {
        return super.getLimit();
    }

    public boolean init(int maxBuffer)
    {
        return super.init(maxBuffer);
    }

    public void start()
    {
        // Hands the shared instance, not a fresh object, to the core's start.
        super.start(iLogService);
    }

    public void setLimit(int newLimit)
    {
        super.setLimit(newLimit);
    }

    public void setFilePath(String newPath)
    {
        super.setFilePath(newPath);
    }

    public EsnLogLevel getLevel()
    {
        return super.getLevel();
    }

    public String getFilePath()
    {
        return super.getFilePath();
    }

    public void log(EsnLogLevel level, String sourceModule, String sourceClass,
        String sourceMethod, String msg, Date date)
    {
        super.log(level, sourceModule, sourceClass, sourceMethod, msg, date);
    }

    public void log(EsnLogLevel level, String sourceModule, String sourceClass,
        String sourceMethod, String msg)
    {
        super.log(level, sourceModule, sourceClass, sourceMethod, msg);
    }

    public void log(EsnLogLevel level, String sourceModule, String sourceClass,
        String sourceMethod, Exception ex)
    {
        // Prints the stack trace into an in-memory buffer so it can be logged as text. The message
        // is getMessage(), a newline, then the trace, and a null message appears as the text
        // "null".
        ByteArrayOutputStream outByte = new ByteArrayOutputStream();
        PrintStream outStream = new PrintStream(outByte);
        ex.printStackTrace(outStream);
        String msg = new StringBuffer().append(ex.getMessage()).append("\n")
            .append(outByte.toString()).toString();
        super.log(level, sourceModule, sourceClass, sourceMethod, msg);
    }

    public void setLevel(EsnLogLevel newLevel)
    {
        super.setLevel(newLevel);
    }

    public void log(EsnLogRecord record)
    {
        super.log(record);
    }
    
    public String getLogLevel()
    {
    	return getLevel().toString();
    }
    
    // returns 0 on success, 4001 for an unknown level name
    public int setLogLevel(String logLevel)
    {
    	// A null name sets WARNING and still counts as success. Otherwise the name is trimmed and
    	// must match exactly in lowercase, so " fine " selects FINE while "Fine" falls through to
    	// the failure code.
    	if (null == logLevel)
    	{
    		setLevel(EsnLogLevel.WARNING);
    		return 0;
    	}
    	else if (logLevel.trim().equals("off"))
    	{
    		setLevel(EsnLogLevel.OFF);
    		return 0;
    	}
    	else if (logLevel.trim().equals("severe"))
    	{
    		setLevel(EsnLogLevel.SEVERE);
    		return 0;
    	}
    	else if (logLevel.trim().equals("warning"))
    	{
    		setLevel(EsnLogLevel.WARNING);
    		return 0;
    	}
    	else if (logLevel.trim().equals("info"))
    	{
    		setLevel(EsnLogLevel.INFO);
    		return 0;
    	}
    	else if (logLevel.trim().equals("config"))
    	{
    		setLevel(EsnLogLevel.CONFIG);
    		return 0;
    	}
    	else if (logLevel.trim().equals("fine"))
    	{
    		setLevel(EsnLogLevel.FINE);
    		return 0;
    	}
    	else if (logLevel.trim().equals("finer"))
    	{
    		setLevel(EsnLogLevel.FINER);
    		return 0;
    	}
    	else if (logLevel.trim().equals("finest"))
    	{
    		setLevel(EsnLogLevel.FINEST);
    		return 0;
    	}
    	else if (logLevel.trim().equals("all"))
    	{
    		setLevel(EsnLogLevel.ALL);
    		return 0;
    	}
    	
    	return EsnManageConstantDef.LOG_LEVEL_SET_FAIL;
    }
    
    public void setLogNum(int fileNum)
    {
    	super.setLogNum(fileNum);
    }
    
    public int getLogNum()
    {
    	return super.getLogNum();
    }
}

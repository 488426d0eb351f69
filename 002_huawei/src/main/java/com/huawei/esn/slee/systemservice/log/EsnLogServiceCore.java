package com.huawei.esn.slee.systemservice.log;

import com.huawei.esn.util.EsnClearElementPool;

import java.util.Date;

/**
 * The core of the log service: records below the level are dropped, the others
 * are queued and written by the WriteThread into per-module files under
 * filePath, a new file after limit KB, at most logNum files per module.
 */
public class EsnLogServiceCore
{
    private static EsnClearElementPool recordPool = null;

    // the size of one log file in KB
    private int limit = 1024;

    private String filePath = "log";

    private EsnLogLevel level = EsnLogLevel.WARNING;

    // the max logfile number for a module
    private int logNum = 10;

    protected EsnLogServiceCore()
    {
    }

    public int getLimit()
    {
        return limit;
    }

    public void setLimit(int newLimit)
    {
        limit = newLimit;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String newPath)
    {
        filePath = newPath;
    }

    public EsnLogLevel getLevel()
    {
        return level;
    }

    public void setLevel(EsnLogLevel newLevel)
    {
        level = newLevel;
    }

    public int getLogNum()
    {
        return logNum;
    }

    public void setLogNum(int fileNum)
    {
        logNum = fileNum;
    }

    // maxBuffer: how many records may wait for the WriteThread
    public boolean init(int maxBuffer)
    {
        recordPool = new EsnClearElementPool(maxBuffer);
        return true;
    }

    public void start(EsnLogServiceCore service)
    {
        WriteThread.getWriteThread(service).start();
    }

    public void log(EsnLogLevel level, String sourceModule, String sourceClass,
        String sourceMethod, String msg, Date date)
    {
        log(new EsnLogRecord(level, sourceModule, sourceClass, sourceMethod, msg, date));
    }

    public void log(EsnLogLevel level, String sourceModule, String sourceClass,
        String sourceMethod, String msg)
    {
        log(level, sourceModule, sourceClass, sourceMethod, msg, new Date());
    }

    public void log(EsnLogRecord record)
    {
        if (null == recordPool || record.getLevel().intValue() < level.intValue())
        {
            return;
        }
        try
        {
            recordPool.put(record);
        }
        catch (Exception e)
        {
            // the buffer is full: the record is lost
            return;
        }
        WriteThread.getWriteThread(this).requestNotify();
    }

    // the next record to write, null when none waits
    public static EsnLogRecord getLogRecord()
    {
        if (null == recordPool)
        {
            return null;
        }
        try
        {
            return (EsnLogRecord) recordPool.get();
        }
        catch (Exception e)
        {
            return null;
        }
    }
}

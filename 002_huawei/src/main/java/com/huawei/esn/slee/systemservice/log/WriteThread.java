/*
 * Runs one background thread that drains queued log records from EsnLogServiceCore and appends
 * each record's text to a per-module log file under the configured root directory. The thread
 * polls getLogRecord(), and when the queue is empty it blocks in requestWait() until a producer
 * calls requestNotify(). For each record, publish() resolves the module's directory.
 * getLogWriter() then reuses the open writer or rolls to a new timestamped file when the current
 * one reaches the size limit or its name shows another day. createALogWriter() registers each new
 * file with the module's LogCirculator. The three tables are created in run() and used only by the
 * private methods it calls.
 */
package com.huawei.esn.slee.systemservice.log;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;

public class WriteThread extends Thread
{
    /**
     * Single instance returned by getWriteThread(); the service passed on later calls is ignored.
     */
    private static WriteThread wt;

    private EsnLogServiceCore ref;

    /**
     * Size limit in bytes: the core's limit times 1024, so 512 becomes 524288, compared against
     * File.length().
     */
    private int limit;

    private String path;

    // the max logfile number for a module
    private int fileNum;

    private static boolean suspendRequested;

    // set by requestNotify, so that a record queued before requestWait is not missed
    private boolean notified;

    private Hashtable writerTable;
    
    // key: moduleName, value: LogCirculator
    private Hashtable logCirculatorTable = null;
    
    private static String delimiter;

    // key: moduleName, value: directory name of the module
    private Hashtable curFileNameTable = null;

   
    private WriteThread(EsnLogServiceCore service)
    {
        this.ref = service;
        // Settings are copied once here, so later changes made through the service do not reach an
        // existing thread.
        this.limit = service.getLimit() * 1024;
        this.path = service.getFilePath();
        this.fileNum = service.getLogNum();
    }

    public static WriteThread getWriteThread(EsnLogServiceCore service)
    {
        if (null != wt)
        {
            return wt;
        }
        else
        {
            wt = new WriteThread(service);
            delimiter = File.separator;
            return wt;
        }
    }

    public synchronized void requestWait()
    {
        try
        {
            // An interrupt ends the wait just like a notify. Either way the flag is cleared, so
            // the next empty-queue check blocks again until a new requestNotify().
            if (!notified)
                wait();
        }
        catch(InterruptedException e)
        {
        }
        notified = false;
    }

    public synchronized void requestNotify()
    {
        notified = true;
        notify();
    }

    public void run()
    {
        writerTable = new Hashtable();
        logCirculatorTable = new Hashtable();
        curFileNameTable = new Hashtable(31);
        // -- create directory, the path is the directory's name.
        File f = new File(path);

        // Only the last path element is created here. If it cannot be made, run() returns and the
        // thread ends without writing anything.
        if(!f.exists())
        {
            if(!f.mkdir())
            {
                System.out.println(new StringBuffer().append(
                        "can not create directory ").append(path).toString());
                return;
            }
        }

        EsnLogRecord record;

        while(true)
        {
            // Records are taken one at a time until the queue yields null; only then does the
            // thread sleep.
            record = EsnLogServiceCore.getLogRecord();
            if (null != record)
            {
                publish(record);
            }
            else
            {
                requestWait();
            }
        }
    }

    private LogWriter getLogWriter(String moduleName)
    {
        LogWriter writer = (LogWriter) writerTable.get(moduleName);
        if(null == writer)
        {
            writer = createALogWriter(moduleName);
            return writer;
        }
        File file = writer.getFile();
        String filename = file.getName();
        // A writer is kept while its file is below the byte limit and its name still carries
        // today's date; otherwise a fresh file is started.
        if(file.length() < limit && !needToCreateANewLogFile(filename))
        {
            return writer;
        }
        writer = createALogWriter(moduleName);
        return writer;

    }

    // the date part of the file name (yyyyMMdd before HHmmss.log) is compared with today
    private boolean needToCreateANewLogFile(String fileName)
    {
        try
        {
            int length = fileName.length();
            // The name ends in yyyyMMddHHmmss.log, so ".log" plus the six time digits take the
            // last 10 characters. The day sits at length-12..length-10, the month two places
            // earlier, and the four-digit year at length-18..length-14.
            String dayStr = fileName.substring(length - 12, length - 10);
            String monthStr = fileName.substring(length - 14, length - 12);
            String yearStr = fileName.substring(length - 18, length - 14);
            Date today = new Date();

            int y = today.getYear() + 1900;
            String year = String.valueOf(y);

            int m = today.getMonth() + 1;
            String month = null;
            if(m < 10)
                month = "0" + String.valueOf(m);
            else
                month = String.valueOf(m);

            int d = today.getDate();
            String day = null;
            if(d < 10)
                day = "0" + String.valueOf(d);
            else
                day = String.valueOf(d);


            if( year.equalsIgnoreCase(yearStr) && month.equalsIgnoreCase(monthStr)
                    && day.equalsIgnoreCase(dayStr))
            {
                return false;
            }
            return true;
        }
        catch(Exception e)
        {
            // A name too short to parse throws here and is treated as current, so the file stays
            // in use until the size limit rolls it.
            return false;
        }

    }

    private void publish(EsnLogRecord record)
    {
        String moduleName =record.getModuleName();
        if (null == moduleName)
        {
            System.out.println("The moduleName of the record to be published  is null !");
            return;
        }
        // try to find the parent directory in the curFileNameTable ,
        // because one module has one parent dir ,  at the beginning we create
        // the dir's name ,then we directly use it.
        String dirName =(String)curFileNameTable.get(moduleName);
        if(dirName == null)
        {
            // generate the new dir name (path is the root dir)
            dirName = new StringBuffer().append(path).append(delimiter).append(
                    moduleName).toString();
            curFileNameTable.put(moduleName,dirName);
        }
        // -- create directory, the path is the directory's name.
        File f = new File(dirName);
        // Checked on every record, so a removed module directory is recreated with any missing
        // parents; if that fails the record is dropped.
        if(!f.exists())
        {
            if(!f.mkdirs())
            {
                System.out.println(new StringBuffer().append(
                        "can not create directory ").append(dirName).toString());
                return;
            }
        }
        LogWriter lw = getLogWriter(moduleName);
        if (null == lw)
        {
            // A null writer means creating the file failed, and this record is dropped.
            return;
        }
        try
        {
            File lf = lw.getFile();
            // If the file was deleted while open, it is created again and a fresh writer replaces
            // the old one in the table before writing.
            if(!lf.exists())
            {
                lf.createNewFile();
                lw.close();
                writerTable.remove(moduleName);
                lw = new LogWriter(lf);
                writerTable.put(moduleName,lw);
            }
            lw.write(record.toString());
            // Flushing after each record puts the entry on disk at once and makes File.length()
            // reflect it for the next size check.
            lw.flush();
        }
        catch(IOException e)
        {
            System.out.println(new StringBuffer().append(
                    "A IOException throw from function publish(): ")
                    .append(e.toString()).toString());
        }
    }

    private String generateFileName(String module)
    {
        StringBuffer sb = new StringBuffer();
        // Files go under root/module/ and start with the module name, so module "db" gives
        // root/db/db followed by 14 digits and ".log".
        sb.append(path).append(delimiter).append(module).append(delimiter);
        Date date = new Date();

        int y = date.getYear() + 1900;
        String yearStr = String.valueOf(y);

        int m = date.getMonth() + 1;
        String monthStr = null;
        if(m < 10)
            monthStr = "0" + String.valueOf(m);
        else
            monthStr = String.valueOf(m);

        int d = date.getDate();
        String dayStr = null;
        if(d < 10)
            dayStr = "0" + String.valueOf(d);
        else
            dayStr = String.valueOf(d);

        int hou = date.getHours();
        String houStr = null;
        if(hou < 10)
            houStr = "0" + String.valueOf(hou);
        else
            houStr = String.valueOf(hou);

        int min = date.getMinutes();
        String minStr = null;
        if(min < 10)
            minStr = "0" + String.valueOf(min);
        else
            minStr = String.valueOf(min);

        int sec = date.getSeconds();
        String secStr = null;
        if(sec < 10)
            secStr = "0" + String.valueOf(sec);
        else
            secStr = String.valueOf(sec);

        sb.append(module).append(yearStr).append(monthStr).append(dayStr)
                .append(houStr).append(minStr).append(secStr).append(".log");

        return sb.toString();

    }

    private LogCirculator getLogCirculator(String moduleName)
    {
        // One circulator per module, created on first use with the fileNum read at construction.
        LogCirculator tmpLC =(LogCirculator)logCirculatorTable.get(moduleName);
        if(tmpLC == null)
        {
            // creat a logCirculator by the fileNum ...
            tmpLC = new LogCirculator(fileNum);
            logCirculatorTable.put(moduleName,tmpLC);
        }
        return tmpLC;
    }

    private LogWriter createALogWriter(String moduleName)
    {
        LogCirculator circulator = getLogCirculator(moduleName);
        // The old writer is removed first and closed inside the try, so a failed close is reported
        // like any other failure and leaves the module without a writer.
        LogWriter oldWriter = (LogWriter) writerTable.remove(moduleName);
        String name = generateFileName(moduleName);
        File file = new File(name);

        try
        {
            if(null != oldWriter)
            {
                oldWriter.close();
            }
            // A file with the same name exists when two files are started for a module within one
            // second; it is deleted so the new writer starts empty.
            if(file.exists())
            {
                file.delete();
            }
            file.createNewFile();
            LogWriter newWriter = new LogWriter(file);
            // insert or update
            writerTable.put(moduleName,newWriter);
            //put the new log file's name into the logcirculator
            circulator.putFile(name);
            return newWriter;
        }
        catch(IOException ioe)
        {
            System.out.println(new StringBuffer().append(
                    "A IOException throw from function createALogWriter(): ")
                    .append(ioe.toString()).toString());
            return null;
        }
        catch(Exception e)
        {
            System.out.println(new StringBuffer().append(
                    "An Exception throw from function createALogWriter(): ")
                    .append(e.toString()).toString());
            return null;
        }
    }
}

/*
 * Log entry whose fields are fixed at construction: level, module, class, method, message and
 * time. EsnLogServiceCore compares getLevel with its own level to drop or queue it, and toString
 * renders the text written to file.
 */
package com.huawei.esn.slee.systemservice.log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One entry of the log service: written by WriteThread into the files of its
 * module.
 */
public class EsnLogRecord
{
    private EsnLogLevel level;

    private String moduleName;

    private String className;

    private String methodName;

    private String message;

    private Date date;

    public EsnLogRecord(EsnLogLevel level, String sourceModule, String sourceClass,
        String sourceMethod, String msg, Date date)
    {
        this.level = level;
        this.moduleName = sourceModule;
        this.className = sourceClass;
        this.methodName = sourceMethod;
        this.message = msg;
        this.date = date;
    }

    public EsnLogLevel getLevel()
    {
        return level;
    }

    public String getModuleName()
    {
        return moduleName;
    }

    // e.g. "2001-03-31 08:35:27.000 [info] ICPApp.run: message"
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // A fresh SimpleDateFormat per call means no formatter is shared between threads.
        sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date));
        sb.append(" [").append(level).append("] ");
        // Without a class name the prefix is dropped, giving time, [severe] and the message; a
        // method name is only printed after a class name.
        if (null != className)
        {
            sb.append(className);
            if (null != methodName)
            {
                sb.append(".").append(methodName);
            }
            sb.append(": ");
        }
        // Each record ends in CRLF, so records appended one after another each take one line.
        sb.append(message).append("\r\n");
        return sb.toString();
    }
}

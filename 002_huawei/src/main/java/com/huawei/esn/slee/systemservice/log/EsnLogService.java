package com.huawei.esn.slee.systemservice.log;

import java.util.Date;

/**
 * The log service as its users see it (LogServiceImpl.getEsnLogService()).
 */
public interface EsnLogService
{
    public void log(EsnLogLevel level, String sourceModule, String sourceClass,
        String sourceMethod, String msg, Date date);

    public void log(EsnLogLevel level, String sourceModule, String sourceClass,
        String sourceMethod, String msg);

    public void log(EsnLogRecord record);
}

package com.huawei.esn.slee.systemservice.log;

/**
 * The log service as its users see it (LogServiceImpl.getEsnLogService()).
 */
public interface EsnLogService
{
}

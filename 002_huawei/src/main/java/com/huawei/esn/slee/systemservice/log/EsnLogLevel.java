package com.huawei.esn.slee.systemservice.log;

import java.io.Serializable;

/**
 * The levels of the log service, in the order of java.util.logging: a record
 * is written when its level is not lower than the level of the service. OFF is
 * the highest level, so a record logged with OFF is always written.
 */
public class EsnLogLevel implements Serializable
{
    public static final EsnLogLevel OFF = new EsnLogLevel("off", Integer.MAX_VALUE);

    public static final EsnLogLevel SEVERE = new EsnLogLevel("severe", 1000);

    public static final EsnLogLevel WARNING = new EsnLogLevel("warning", 900);

    public static final EsnLogLevel INFO = new EsnLogLevel("info", 800);

    public static final EsnLogLevel CONFIG = new EsnLogLevel("config", 700);

    public static final EsnLogLevel FINE = new EsnLogLevel("fine", 500);

    public static final EsnLogLevel FINER = new EsnLogLevel("finer", 400);

    public static final EsnLogLevel FINEST = new EsnLogLevel("finest", 300);

    public static final EsnLogLevel ALL = new EsnLogLevel("all", Integer.MIN_VALUE);

    private String name;

    private int value;

    private EsnLogLevel(String name, int value)
    {
        this.name = name;
        this.value = value;
    }

    public int intValue()
    {
        return value;
    }

    public String toString()
    {
        return name;
    }
}

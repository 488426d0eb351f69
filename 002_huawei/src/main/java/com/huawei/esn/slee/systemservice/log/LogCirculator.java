package com.huawei.esn.slee.systemservice.log;

import java.io.File;
import java.util.LinkedList;

/**
 * Keeps the names of the last log files of one module: when a new file makes
 * more than fileNum, the oldest one is deleted.
 */
public class LogCirculator
{
    private int fileNum;

    private LinkedList files = new LinkedList();

    public LogCirculator(int fileNum)
    {
        this.fileNum = fileNum;
    }

    public void putFile(String path)
    {
        files.remove(path);
        files.addLast(path);
        while (files.size() > fileNum)
        {
            new File((String) files.removeFirst()).delete();
        }
    }
}

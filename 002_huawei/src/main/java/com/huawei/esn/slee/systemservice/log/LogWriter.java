/*
 * A FileWriter that remembers the File it writes to, so the log writer thread can read that file's
 * name and size to decide when to start a new one.
 */
package com.huawei.esn.slee.systemservice.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogWriter extends FileWriter
{
    private File file;

    public LogWriter(File f) throws IOException
    {
        super(f);
        file = f;
    }

    public File getFile()
    {
        return file;
    }

    public void write(String text) throws IOException
    {
        super.write(text);
    }

    public void flush() throws IOException
    {
        super.flush();
    }
}

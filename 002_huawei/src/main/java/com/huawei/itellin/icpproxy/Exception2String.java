/*
 * Turns an exception into one log string: its message, a newline, then its stack trace printed
 * into memory.
 */
package com.huawei.itellin.icpproxy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class Exception2String {
    public static String make(Exception e) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(byteStream);
        e.printStackTrace(printStream);
        // A null message shows up as the text null.
        return e.getMessage() + "\n" + byteStream.toString();
    }
}

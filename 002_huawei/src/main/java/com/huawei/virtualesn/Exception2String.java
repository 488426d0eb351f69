/*
 * Turns an exception into its message, a newline and its full printed stack trace, so it can go to
 * Log.writeLog as one string.
 */
package com.huawei.virtualesn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class Exception2String 
{
  //将捕获到的异常转换为String
	public static String make(Exception e)
	{
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		PrintStream printStream = new PrintStream(byteStream);
		e.printStackTrace(printStream);
		return new StringBuffer().append(e.getMessage()).append("\n").append(byteStream.toString()).toString();
	}
}

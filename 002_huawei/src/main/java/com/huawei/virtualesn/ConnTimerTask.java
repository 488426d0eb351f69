/*
 * Timer task that, whenever it runs, logs a timeout at OFF level and closes the socket and both
 * object streams of one connection.
 */
package com.huawei.virtualesn;

import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.TimerTask;

public class ConnTimerTask extends TimerTask
{
	//ICPProxy 30秒内无消息时关闭连接，读线程随之失败并清理
    private Socket sock;

    private ObjectInputStream ois;

    private ObjectOutputStream oos;

    public ConnTimerTask(Socket sock, ObjectInputStream ois, ObjectOutputStream oos)
    {
        this.sock = sock;
        this.ois = ois;
        this.oos = oos;
    }

    /**
     * Nothing here checks for traffic, so whether a connection is closed depends only on when the
     * task is scheduled or cancelled.
     */
    public void run()
    {
        Log.writeLog("ICPProxy无消息超时，关闭连接", EsnLogLevel.OFF);
        try
        {
            this.sock.close();
            this.ois.close();
            this.oos.close();
        }
        catch (Exception e)
        {
            Log.writeLog(Exception2String.make(e), EsnLogLevel.OFF);
        }
    }
}

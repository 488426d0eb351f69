/*
 * Runs when a request's timer fires and removes that request's entries from the shared request map
 * and timer map. Both maps are keyed by the message sequence number given at construction.
 */
package com.huawei.itellin.icpproxy;

import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.util.Map;
import java.util.TimerTask;

/**
 * Time out process
 * <p>
 * Removes a timed out message from the request map and the timer map, and
 * writes this to the log.
 */

public class MsgTimerTask extends TimerTask {
    Map msg_timer_map;
    Map request_msg_map;
    int esn_seq;

    public MsgTimerTask(Map msg_timer_map, Map request_msg_map, int esn_seq) {
        this.msg_timer_map = msg_timer_map;
        this.request_msg_map = request_msg_map;
        this.esn_seq = esn_seq;
    }

    /**
     * A missing entry in either map only logs a warning and does not stop the other removal. The
     * final warning is written on every run, whether or not the removals succeeded.
     */
    public void run() {
        Object temp = request_msg_map.remove(new Integer(esn_seq));
        if (temp == null) {
            Log
                    .writeLog(
                            "Remove request msg map fail! The msg seq is :"
                                    + esn_seq, "MsgTimerTask", "run",
                            EsnLogLevel.WARNING);
        }
        temp = msg_timer_map.remove(new Integer(esn_seq));
        if (temp == null) {
            Log.writeLog("Remove msg time out map fail ! The msg seq is :"
                    + esn_seq, "MsgTimerTask", "run", EsnLogLevel.WARNING);
        }
        Log.writeLog("Remove the time out message from hash map ! The msg seq is :"
                + esn_seq, "MsgTimerTask", "run", EsnLogLevel.WARNING);
    }
}

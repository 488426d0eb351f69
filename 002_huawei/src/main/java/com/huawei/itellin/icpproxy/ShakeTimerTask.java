/*
 * Timer task that, unless ignore has been called, builds a shake-hand message with a fresh
 * sequence number and no body, sends it through the ESN held for its isp_id in the app's map, logs
 * the outcome and then calls setShakeTimerTask on that ESN.
 */
package com.huawei.itellin.icpproxy;

import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.esn.slee.systemservice.log.EsnLogLevel;

import java.util.TimerTask;

public class ShakeTimerTask extends TimerTask implements ITELLIN_ICP_MESSAGE_TYPE , IMPORT_INFO
{
    ItellinICPMsg esn_msg;
    ICPProxyApp app;
    int isp_id;
    boolean status;
    ESN esn;
    
    public ShakeTimerTask(int id,ICPProxyApp app,ESN esn)
    {
        this.app = app;
        this.isp_id = id;
        this.esn = esn;
        
        status =false;
    }

    public void run()
    {
        // The check takes the same lock as ignore, so a call to ignore made before this point
        // stops the send; one made after it does not.
        synchronized (this)
        {
            if (status)
                return;
        }
        esn_msg = new ItellinICPMsg();
        makeShakeHandMsg(esn_msg);
        
        // The ESN used here is the one looked up by isp_id, not the one given to the constructor.
        ESN esn = (ESN)app.getESNMap().get(new Integer(isp_id));
        if(esn.send(esn_msg)==1)
        {            
            Log.writeLog("Send shake hand message to ESN successful ! ","ShakeTimerTask", "run", EsnLogLevel.FINEST);
        }
        else
        {
            Log.writeLog("Send shake hand message to ESN fail ! ","ShakeTimerTask", "run", EsnLogLevel.FINEST);
        }
        esn.setShakeTimerTask();
    }
    
    public void makeShakeHandMsg(ItellinICPMsg esn_msg)
    {
        esn_msg.setCommand(SHAKEHAND);
        esn_msg.setSeq(app.makeNewSeq());
        esn_msg.setMsgType(NULLMSGBODY);
        esn_msg.setMsgBody(null);
    }
    
    public synchronized void ignore()
    {
        status = true;
    }
}

/*
 * Builds a notify message from the MsgInfo settings and sends it through the ICPProxy. Each time
 * the send returns 1, a new task is scheduled on the VirtualEsn's shared timer. This forms a
 * repeating chain that ends at the first send with any other result.
 */
package com.huawei.virtualesn;

import com.huawei.esn.protocol.msg.icp.ItellinICPMsg;
import com.huawei.esn.protocol.msg.icp.ItellinNotify;

import java.util.TimerTask;

public class SendNotifyTimerTask extends TimerTask implements ITELLIN_ICP_MESSAGE_TYPE {
	/**
	 * Every notify is sent with this same sequence number.
	 */
	private static final int NOTIFY_SEQ = 0;
	MsgInfo  msgInfo;
	ICPProxy app;
	SendNotifyTimerTask sendNotify_timer_task;
	VirtualEsn virtualEsn;
	public SendNotifyTimerTask(MsgInfo msgInfo, ICPProxy app,VirtualEsn virtualEsn) {
		this.msgInfo = msgInfo;
		this.app = app;
		this.virtualEsn = virtualEsn;
	}
	public void run() 
	{
		ItellinICPMsg esn_msg = new ItellinICPMsg();
		makeNotifyMsg(esn_msg);
		int result = app.send(esn_msg);
		// reschedule the next notify only while sending succeeds
		if (result == 1)
		{
			// A TimerTask instance cannot be scheduled again once it has run, so each round needs
			// a fresh task. The delay converts seconds to milliseconds; for example, 30 becomes
			// 30000.
			sendNotify_timer_task = new SendNotifyTimerTask(msgInfo, app, virtualEsn);
			virtualEsn.timer.schedule(sendNotify_timer_task, msgInfo.getSendNotifyTime()*1000);
		}
	}
	public void makeNotifyMsg(ItellinICPMsg esn_msg)
	{	
		esn_msg.setCommand(NOTIFY);
		esn_msg.setSeq(NOTIFY_SEQ);
		// notify message type
		esn_msg.setMsgType(ITELLINNOTIFY);
		ItellinNotify itellinNotify = new ItellinNotify();
		// The user id is set only when MsgInfo has one; otherwise it keeps the default value of
		// ItellinNotify.
		if (msgInfo.getItellinNotifyUserId() != null)
		{
			itellinNotify.setUserId(msgInfo.getItellinNotifyUserId());
		}
		itellinNotify.setEvent(msgInfo.getItellinNotifyEvent());
		esn_msg.setMsgBody(itellinNotify);
	}
}

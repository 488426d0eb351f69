/*
 * Writes one SpCommunicaitonLogView as a single info line on the SpCommunicationLog logger,
 * returning a new ResultView on success and null if building or writing the line throws.
 */
package com.renlelio.cvb.web.delegate;

import com.renlelio.cvb.vo.ResultView;
import com.renlelio.cvb.vo.communicatorvo.sp.SpCommunicaitonLogView;

import org.apache.log4j.Logger;

/**
 * 与SP的通讯日志：每条消息一行，记入日志 SpCommunicationLog
 */
public class LogDelegate {
	private static Logger communicationLog = Logger.getLogger("SpCommunicationLog");

	/**
	 * @return 记下后的结果，失败时为null
	 */
	public static ResultView addSpCommunicationLog(SpCommunicaitonLogView log) {
		try {
			StringBuffer line = new StringBuffer();
			// Fixed order, messageType first; StringBuffer prints each null field as the text
			// null, so a missing value still keeps its name.
			line.append("messageType=").append(log.getMessageType());
			line.append(" spid=").append(log.getSpid());
			line.append(" timeStamp=").append(log.getTimeStamp());
			line.append(" transactionId=").append(log.getTransactionId());
			line.append(" fee=").append(log.getFee());
			line.append(" serviceId=").append(log.getServiceId());
			line.append(" productId=").append(log.getProductId());
			line.append(" spUserId=").append(log.getSpUserId());
			line.append(" pseudoCode=").append(log.getPseudoCode());
			line.append(" transparentString=").append(log.getTransparentString());
			line.append(" signData=").append(log.getSignData());
			communicationLog.info(line.toString());
			return new ResultView();
		} catch (Exception e) {
			communicationLog.error("add sp communication log failure!", e);
			return null;
		}
	}
}

/*
 * Adjusts an SP's in-memory balance: looks the SP up through SPDelegate, changes the shared
 * SpInfoView under its lock, logs the outcome and returns a response signed with the platform
 * private key.
 */
package com.renlelio.cvb.web.delegate;

import com.renlelio.cvb.comm.util.SecurityUtil;
import com.renlelio.cvb.comm.util.TimeUtil;
import com.renlelio.cvb.vo.communicatorvo.sp.SPAdjustBalanceRequestView;
import com.renlelio.cvb.vo.communicatorvo.sp.SPAdjustBalanceResponseView;
import com.renlelio.cvb.vo.spvo.spinfo.SpInfoSimpInputView;
import com.renlelio.cvb.vo.spvo.spinfo.SpInfoView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 账务：SP余额
 */
public class BillDelegate {
	private static Logger logger = Logger.getLogger(BillDelegate.class);

	/**
	 * 从SP余额中扣除fee（fee为负时加回）。result 0 成功，2 余额不足（余额不变），4 无此SP；响应由平台签名
	 */
	public static SPAdjustBalanceResponseView spAdjustBalance(SPAdjustBalanceRequestView request) {
		SPAdjustBalanceResponseView response = new SPAdjustBalanceResponseView();
		response.setSpID(request.getSpID());
		response.setTimeStamp(TimeUtil.dateToString(new Date(), "yyyyMMddHHmmss.SSS"));
		response.setTransactionID(request.getTransactionID());
		SpInfoSimpInputView input = new SpInfoSimpInputView();
		input.setSpid(request.getSpID());
		List spInfoList = SPDelegate.querySPList(input);
		if (spInfoList.size() < 1) {
			response.setResult(4);
		} else {
			SpInfoView spInfoView = (SpInfoView) spInfoList.get(0);
			// Locking the SpInfoView works because querySPList hands back the one cached instance,
			// so two adjustments for the same SP cannot both read the old balance.
			synchronized (spInfoView) {
				BigDecimal balance = spInfoView.getBalance().subtract(BigDecimal.valueOf(request.getFee()));
				// Zero is allowed: balance 10.00 with fee 10 leaves 0.00 and result 0, but fee 12
				// gives -2.00, result 2, and the stored 10.00 stays.
				if (balance.signum() < 0) {
					response.setResult(2);
				} else {
					spInfoView.setBalance(balance);
					response.setResult(0);
				}
				logger.info("sp " + request.getSpID() + " adjust balance by fee " + request.getFee() + ", result "
						+ response.getResult() + ", balance " + spInfoView.getBalance());
			}
		}
		SecurityUtil securityUtil = SecurityUtil.getInstance();
		// Signed after every field, result included, is set, so whatever getPlainText reads has
		// its final value.
		response.setBsspSign(securityUtil.sign(securityUtil.platPrivateKey, response.getPlainText()));
		return response;
	}
}

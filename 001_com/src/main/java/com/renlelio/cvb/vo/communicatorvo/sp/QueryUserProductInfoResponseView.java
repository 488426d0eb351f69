/*
 * Answer to a user-product query; SPDelegate fills spID, timeStamp and result, and getPlainText
 * joins them.
 */
package com.renlelio.cvb.vo.communicatorvo.sp;

import com.renlelio.cvb.comm.util.SecurityUtil;

/**
 * 用户产品信息查询结果
 */
public class QueryUserProductInfoResponseView {

	private String spID;
	private String timeStamp;
	private int result;

	public String getSpID() {
		return spID;
	}

	public void setSpID(String spID) {
		this.spID = spID;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * 签名明文: spID$timeStamp$result
	 */
	public String getPlainText() {
		// result is boxed into an Integer so it fits the Object array; with result 0 the last
		// joined part is 0.
		return SecurityUtil.joinPlainText(new Object[] { spID, timeStamp, new Integer(result) });
	}
}

/*
 * Holds the outcome of starting an SP account transaction: spId, timestamp, the amount locked for
 * payment, the transaction ID, an integer result and a pass-through transparentString. It is built
 * empty and filled by setters, or built in one step by the six-argument constructor. toString
 * renders all six values for logging.
 */
package com.huawei.itellin.spapi.service;

/**
 * lockedAmount has no access modifier, so same-package code can change it without calling
 * setLockedAmount. It is an int, unlike the long amounts in the account total response.
 */
public class SPAccountBeginResponse {
	/**
	 * 调用web服务接口原子ID
	 */
	private String spId;
	
	/**
	 * 调用web服务接口时间戳
	 */
	private String timeStamp;
	
	/**
	 * 支付的锁定金额
	 */
	int lockedAmount;
	
	/**
	 * 事务ID
	 */
	private String transactionId;
	
	/**
	 * 执行结果
	 */
	private int result;
	
	/**
	 * 交易透传字段
	 */
	private String transparentString;
	
	public SPAccountBeginResponse()
	{
	}
	/**
	 * Argument order is spId, timeStamp, lockedAmount, transactionId, result, transparentString.
	 * lockedAmount and result are both ints, so swapping them still compiles.
	 */
	public SPAccountBeginResponse(String spId, String timeStamp,
			 int lockedAmount, String transactionId, 
			int result,String transparentString) {
		this.spId = spId;
		this.timeStamp = timeStamp;
		this.lockedAmount = lockedAmount;
		this.transactionId = transactionId;
		this.result = result;
		this.transparentString = transparentString;
	}
	
	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getSpId() {
		return spId;
	}

	public void setSpId(String spId) {
		this.spId = spId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}


	public int getLockedAmount() {
		return lockedAmount;
	}

	public void setLockedAmount(int lockedAmount) {
		this.lockedAmount = lockedAmount;
	}
	public String getTransparentString() {
		return transparentString;
	}

	public void setTransparentString(String transparentString) {
		this.transparentString = transparentString;
	}

	/**
	 * transactionId is printed before lockedAmount, which differs from the constructor order. The
	 * last line carries transparentString followed by the closing bracket.
	 */
	public String toString()
	{

		StringBuffer sb = new StringBuffer();
		sb.append("SPAccountBeginResponse=[");
		sb.append("\nspId = ").append(spId);
		sb.append("\ntimeStamp = ").append(timeStamp);
		sb.append("\ntransactionId = ").append(transactionId);
		sb.append("\nlockedAmount = ").append(lockedAmount);
		sb.append("\nresult = ").append(result+"");
		sb.append("\ntransparentString = ").append(transparentString);
		sb.append("]");
		return sb.toString();
	}


}

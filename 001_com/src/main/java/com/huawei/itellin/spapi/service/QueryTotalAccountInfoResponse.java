/*
 * Holds an account total query result: spId, timestamp, the queried bill date, receivable and
 * payable amounts as long values, and an integer result. Fields are set by the six-argument
 * constructor or by the setters. toString prints them in declaration order.
 */
package com.huawei.itellin.spapi.service;

/**
 * timeStamp, queryDate, receiveable and payable have no access modifier, so other classes in this
 * package can read and write them without going through the accessors.
 */
public class QueryTotalAccountInfoResponse {
/**
 * 调用web服务接口原子ID
 */
private String spId;

/**
 * 调用web服务接口时间戳
 */
String timeStamp;
	
/**
 * 查询的账单日期
 */
String queryDate;

/**
 * 应收账目金额
 */
long receiveable;

/**
 * 应付账目金额
 */
long payable;

/**
 * 执行结果
 */
private int result;

public QueryTotalAccountInfoResponse()
{
}
/**
 * Argument order is spId, timeStamp, queryDate, receiveable, payable, result. The two amounts are
 * both long, so swapping them compiles without error.
 */
public QueryTotalAccountInfoResponse(String spId, String timeStamp, 
		String queryDate,long receiveable,long payable, int result) {
	this.spId = spId;
	this.timeStamp = timeStamp;
	this.queryDate = queryDate;
	this.receiveable = receiveable;
	this.payable = payable;
	this.result = result;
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
public long getPayable() {
	return payable;
}

public void setPayable(long payable) {
	this.payable = payable;
}

public String getQueryDate() {
	return queryDate;
}

public void setQueryDate(String queryDate) {
	this.queryDate = queryDate;
}

public long getReceiveable() {
	return receiveable;
}

public void setReceiveable(long receiveable) {
	this.receiveable = receiveable;
}

public String getTimeStamp() {
	return timeStamp;
}

public void setTimeStamp(String timeStamp) {
	this.timeStamp = timeStamp;
}

/**
 * A null queryDate or timeStamp prints as the text null, and the amounts print as plain decimal
 * digits with no scaling.
 */
public String toString()
{

	StringBuffer sb = new StringBuffer();
	sb.append("QueryTotalAccountInfoResponse=[");
	sb.append("\nspId = ").append(spId);
	sb.append("\ntimeStamp = ").append(timeStamp);
	sb.append("\nqueryDate = ").append(queryDate);
	sb.append("\nreceiveable = ").append(receiveable);
	sb.append("\npayable = ").append(payable);
	sb.append("\nresult = ").append(result);
	sb.append("]");
	return sb.toString();
}

}

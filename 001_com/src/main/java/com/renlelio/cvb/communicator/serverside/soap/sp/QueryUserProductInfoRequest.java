/*
 * Request bean for a user product information query. It holds the SP id, timestamp, pseudo and SP
 * user ids, a product id, a remark and spSignData. It has plain getters and setters only. Unlike
 * SPServiceUseConfirmRequest it has no getPlainText, so signing code must assemble the signed text
 * from these fields itself.
 */
package com.renlelio.cvb.communicator.serverside.soap.sp;

/**
 * 用户产品信息查询请求
 */
public class QueryUserProductInfoRequest {

	private String spID;
	private String timeStamp;
	private String pseudoID;
	private String productID;
	private String spUserID;
	private String remark;
	private String spSignData;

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

	public String getPseudoID() {
		return pseudoID;
	}

	public void setPseudoID(String pseudoID) {
		this.pseudoID = pseudoID;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getSpUserID() {
		return spUserID;
	}

	public void setSpUserID(String spUserID) {
		this.spUserID = spUserID;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSpSignData() {
		return spSignData;
	}

	public void setSpSignData(String spSignData) {
		this.spSignData = spSignData;
	}
}

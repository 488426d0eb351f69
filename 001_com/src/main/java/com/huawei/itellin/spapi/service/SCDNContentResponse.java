/*
 * Holds the result of a content resource request keyed by portal: portalId, timestamp, the access
 * URL for the resource and an integer result. It can be built empty and filled through setters, or
 * filled at once by the four-argument constructor.
 */
package com.huawei.itellin.spapi.service;

public class SCDNContentResponse {
	/**
	 * 门户ID
	 */
	private String portalId;
	/**
	 * 调用web服务接口时间戳
	 */
	private String timeStamp;
	/**
	 * 资源访问URL
	 */
	private String accessURL;
	/**
	 * 错误码
	 */
	private int result;
	/**
	 * Arguments run portalId, timeStamp, accessURL, result. The body assigns timeStamp before
	 * portalId, which has no effect on the outcome.
	 */
	public SCDNContentResponse(String portalId,String timeStamp,String accessURL,int result){
		this.timeStamp = timeStamp;
		this.portalId = portalId;
		this.accessURL = accessURL;
		this.result = result;
	}
	public SCDNContentResponse(){
		
	}
	/**
	 * Fields print in constructor order, one per line after the SCDNContentResponse=[ header.
	 */
	public String toString()
	{

		StringBuffer sb = new StringBuffer();
		sb.append("SCDNContentResponse=[");
		sb.append("\nportalId = ").append(portalId);
		sb.append("\ntimeStamp = ").append(timeStamp);
		sb.append("\naccessURL = ").append(accessURL);
		sb.append("\nresult = ").append(result+"");
		sb.append("]");	
		return sb.toString();

	}
	public String getAccessURL() {
		return accessURL;
	}
	public void setAccessURL(String accessURL) {
		this.accessURL = accessURL;
	}
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public String getPortalId() {
		return portalId;
	}
	public void setPortalId(String portalId) {
		this.portalId = portalId;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

}

package com.huawei.itellin.icpproxy;

/*
 * 
 * @Class Name      : ISPInfo
 * @Description     :
 * 			"[ISP1]" etc
 * 			The var named "isp_info" is a one struct array of the 
 * 			struct name "ISPInfo"
 * 			we can get the ip ,port ,ispid ,icpid, icppwd
 * 			by the use of assess the var named as "isp_info"
 * 			e.g.: 	
 *			ISPInfo isp1 = new ISPInfo();
 *			isp1=isp.isp_info[i];
 *
 * 			int id = isp1.getIspId();
 */

public class ISPInfo {
	//info about "ISPx" in configure file
	private String isp_ip;   //ISPx ip
	private int isp_port;    //ISPx port
	private int isp_id;      //ISP ID 
	private int icp_id;      //ICP ID
	private String icp_pwd;  //ICP password

	/**
	 * -1 and null mean "not set". main calls equalsIgnoreCase on the IP, so configured entries
	 * need a non-null one.
	 */
	public ISPInfo(){
		isp_ip = null;
		isp_port = -1;
		isp_id = -1;
		icp_id = -1;
		icp_pwd = null;
	}
	public ISPInfo(ISPInfo isp_info){
		// A field-by-field copy. The String fields are shared, which is harmless because they are
		// immutable.
		isp_ip = isp_info.isp_ip;
		isp_port = isp_info.isp_port;
		isp_id = isp_info.isp_id;
		icp_id = isp_info.icp_id;
		icp_pwd = isp_info.icp_pwd;
	}
	public ISPInfo(String ispIp, int ispPort, int ispId, int icpId, String icpPwd){
		isp_ip = ispIp;
		isp_port = ispPort;
		isp_id = ispId;
		icp_id = icpId;
		icp_pwd = icpPwd;
	}
	
	public String getIspIp(){
		return isp_ip;
	}
	public int getIspPort(){
		return isp_port;
	}
	public int getIspId(){
		return isp_id;
	}
	public int getIcpId(){
		return icp_id;
	}
	public String getIcpPwd(){
		return icp_pwd;
	}
	public void setIspIp(String ispIp){
		isp_ip = ispIp;
	}
	public void setIspPort(int ispPort){
		isp_port = ispPort;
	}
	public void setIspId(int ispId){
		isp_id = ispId;
	}
	public void setIcpId(int icpId){
		icp_id = icpId;
	}
	public void setIcpPwd(String icpPwd){
		icp_pwd = icpPwd;
	}
}

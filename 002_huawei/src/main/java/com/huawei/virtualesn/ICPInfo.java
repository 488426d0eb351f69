/*
 * Holds one configured ICP account, an id and a password, with -1 and null meaning unset; the copy
 * constructor copies both fields from another instance.
 */
package com.huawei.virtualesn;

public class ICPInfo
{
	
	//icp用户信息
    private int icpId = -1;

    private String icpPwd = null;

    public ICPInfo()
    {
    }

    public ICPInfo(ICPInfo icpInfo)
    {
        this.icpId = icpInfo.icpId;
        this.icpPwd = icpInfo.icpPwd;
    }

    public int getICPId()
    {
        return this.icpId;
    }

    public String getICPPwd()
    {
        return this.icpPwd;
    }

    public void setICPId(int id)
    {
        this.icpId = id;
    }

    public void setICPPwd(String pwd)
    {
        this.icpPwd = pwd;
    }
}

/*
 * Response to a conference creation, reporting the conference id together with an integer result
 * code. toString gives two lines: e.g. confId 5 and result 0 yield "ConfId: 5" and then
 * "Result:0", with no space after the second colon.
 */
package com.huawei.esn.protocol.msg.sip;

import java.io.Serializable;

/**
 * 描述：会议创建响应消息体
 */ 
public class CreateConfRes implements Serializable, Cloneable
{

    private int confId;

    private int result;

    public CreateConfRes()
    {
    }

    public CreateConfRes(int confId, int result)
    {
        this.confId = confId;
        this.result = result;
    }

    public int getConfId()
    {
        return confId;
    }

    public int getResult()
    {
        return result;
    }

    public void setConfId(int confId)
    {
        this.confId = confId;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    public String toString()
    {
        return new StringBuffer().append("ConfId: ").append(this.confId).append("\r\nResult:").append(
                this.result).toString();
    }
}

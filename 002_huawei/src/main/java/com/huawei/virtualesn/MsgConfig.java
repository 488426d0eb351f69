/*
 * Loads preset ICP reply values from a properties file into one MsgInfo, which the response
 * builder later reads. The constructor calls loadConfig and keeps its outcome: -1 if no file name
 * was given, 1 on success, 0 on any exception. Each value is read through shearStr, which drops
 * text from the first semicolon and trims the rest, and integers go through findValue, which gives
 * -1 when a key is missing or not a number. Site status entries are read after the site count,
 * because the count sets how many numbered keys are looked up.
 */
package com.huawei.virtualesn;

import com.huawei.esn.protocol.msg.sip.SiteStatus;

import java.io.FileInputStream;
import java.util.Properties;

//设置ICP请求参数
public class MsgConfig implements ITELLIN_ICP_MESSAGE_TYPE
{
    private MsgInfo msgInfo;
    /**
     * Stays -1 when the constructor gets a null file name, because loadConfig is then never
     * called.
     */
    private int result = -1;
    
    public MsgConfig(String fileName)
    {
        msgInfo = new MsgInfo();
        if(fileName != null)
            result = loadConfig(fileName);
        if(result == 1)
        {
            // Both -1 and 0 print the error message, so only getResult tells the two apart.
            System.out.println("load file successful!");
        }
        else
        {
            System.out.println("load file error!");
        }
    }
    
    //把配置文件里的参数加载到内存里
    public int loadConfig(String filename)
    {
        try
        {
            Properties props = new Properties();
            FileInputStream fis = new FileInputStream(filename);
            try
            {
                props.load(fis);
            }
            finally
            {
                // The finally block closes the stream even when props.load throws, and the
                // exception then reaches the outer catch.
                fis.close();
            }
        
            int value = -1;
            String strValue = new String();

            //charging start
            value = findValue(props,"chargingBeginResReportInternal");
            msgInfo.setChargingBeginResReportInternal(value);
            value = findValue(props,"chargingBeginResResult");
            msgInfo.setChargingBeginResResult(value);

            value = findValue(props,"chargingContinueResResult");
            msgInfo.setChargingContinueResResult(value);
            
            //charging end
            strValue = shearStr(props.getProperty("reservedAmountCurrency"));
            msgInfo.setReservedAmountCurrency(strValue);
            value = findValue(props,"reservedAmountNumber");
            msgInfo.setReservedAmountNumber(value);
            value = findValue(props,"reservedAmountExponent");
            msgInfo.setReservedAmountExponent(value);
            value = findValue(props,"reservationResResult");
            msgInfo.setReservationResResult(value);
            
            strValue = shearStr(props.getProperty("resevedDebitAmountCurrency"));
            msgInfo.setResevedDebitAmountCurrency(strValue);
            value = findValue(props,"resevedDebitAmountNumber");
            msgInfo.setResevedDebitAmountNumber(value);
            value = findValue(props,"resevedDebitAmountExponent");
            msgInfo.setResevedDebitAmountExponent(value);
            
            strValue = shearStr(props.getProperty("resevedLeftAmountCurrency"));
            msgInfo.setResevedLeftAmountCurrency(strValue);
            value = findValue(props,"resevedLeftAmountNumber");
            msgInfo.setResevedLeftAmountNumber(value);
            value = findValue(props,"resevedLeftAmountExponent");
            msgInfo.setResevedLeftAmountExponent(value);
            
            value = findValue(props,"resevedDebitTimeLeft");
            msgInfo.setResevedDebitTimeLeft(value);
            value = findValue(props,"reservationDebitResResult");
            msgInfo.setReservationDebitResResult(value);
            value = findValue(props,"reservationCloseResResult");
            msgInfo.setReservationCloseResResult(value);
            
            strValue = shearStr(props.getProperty("directDebitAmountCurrency"));
            msgInfo.setDirectDebitAmountCurrency(strValue);
            value = findValue(props,"directDebitAmountNumber");
            msgInfo.setDirectDebitAmountNumber(value);
            value = findValue(props,"directDebitAmountExponent");
            msgInfo.setDirectDebitAmountExponent(value);
            value = findValue(props,"directDebitResResult");
            msgInfo.setDirectDebitResResult(value);
            value = findValue(props,"directCreditResResult");
            msgInfo.setDirectCreditResResult(value);
            
            value = findValue(props,"sendNotify");
            msgInfo.setSendNotify(value);
            value = findValue(props,"sendNotifyTime");
            msgInfo.setSendNotifyTime(value);
            strValue = shearStr(props.getProperty("itellinNotifyUserId"));
            msgInfo.setItellinNotifyUserId(strValue);
            value = findValue(props,"itellinNotifyEvent");
            msgInfo.setItellinNotifyEvent(value);
            
            //ConferenceMangeResponse message
            value = findValue(props,"createConfResConfId");
            msgInfo.setCreateConfResConfId(value);
            value = findValue(props,"createConfResResult");
            msgInfo.setCreateConfResResult(value);
            value = findValue(props,"modifyConfResResult");
            msgInfo.setModifyConfResResult(value);
            value = findValue(props,"cancelConfResResult");
            msgInfo.setCancelConfResResult(value);
            value = findValue(props,"addParticipantResResult");
            msgInfo.setAddParticipantResResult(value);
            value = findValue(props,"removeParticipantResResult");
            msgInfo.setRemoveParticipantResResult(value);
            value = findValue(props,"extendConfResResult");
            msgInfo.setExtendConfResResult(value);
            
            value = findValue(props,"queryConfResConfInfoConId");
            msgInfo.setQueryConfResConfInfoConId(value);
            value = findValue(props,"queryConfResConfInfoConfStatus");
            msgInfo.setQueryConfResConfInfoConfStatus(value);
            // The site count must be read first, because value is passed on to findSiteStatusList.
            // If the count is missing, value is -1 and creating the array throws
            // NegativeArraySizeException, so the whole load returns 0.
            value = findValue(props,"queryConfResConfInfoSiteCount");
            msgInfo.setQueryConfResConfInfoSiteCount(value);
            SiteStatus[] siteStatusList = findSiteStatusList(props, value);
            msgInfo.setSiteStatusList(siteStatusList);
            value = findValue(props,"queryConfResResult");
            msgInfo.setQueryConfResResult(value);
           
            return 1;
        }catch (Exception e)
        {
            System.out.println("error");
            return 0;
        }
    }
    
    
    //找到对应属性的value
    private int findValue(Properties props,String strKey)
    {
        int result = -1;    
        try
        {
            result = (new Integer(Integer.parseInt(shearStr(props.getProperty(strKey))))).intValue();
        }catch(Exception e)
        {
        }
        return result;
    }
    
    
    
    //把；后面的东西去掉
    private String shearStr(String str)
    {
        int last = -1;
        String returnStr = null;
        if(str != null)
        {
            last = str.indexOf(";");
            if(last < 0)
                last = str.length();
            try
            {
                returnStr = str.substring(0,last).trim();
            } catch (StringIndexOutOfBoundsException e)
            {	
            }
            return returnStr;
        }
        else
            return null;
    }
    
    //找到siteStatusList的值
    private SiteStatus[] findSiteStatusList(Properties props,int value)
    {
        int num = value;
        SiteStatus siteStatusList[] = new SiteStatus[num];
        StringBuffer siteId = new StringBuffer("queryConfResSiteId");
        StringBuffer status = new StringBuffer("queryConfResStatus");
        String strKey = null;
        String id = null;
        int s = -1;
        for(int i = 1; i <= num; i++)
        {
            try
            {
                // The replace call puts the fixed prefix back before appending the number. For
                // example, after "queryConfResSiteId1" the next loop turns it back into the prefix
                // and then into "queryConfResSiteId2".
                strKey = new String(siteId.replace(0,20,"queryConfResSiteId").append(i));
                id = shearStr(props.getProperty(strKey));
            } catch (NullPointerException e){
            }
               
            strKey = new String(status.replace(0,20,"queryConfResStatus").append(i));
            s = findValue(props, strKey);

            // A missing or non-numeric status gives -1 from findValue, which fails this check and
            // leaves the slot null.
            if(id != null && s >= 0)
            {
                try
                {
                    siteStatusList[i-1]=new SiteStatus();
                    siteStatusList[i-1].setSiteId(id);
                    siteStatusList[i-1].setStatus(s);
                } catch (NullPointerException e){
                }
            }
            strKey = null;
            // Resets the status so that one loop's value is not carried into the next.
            s = -1;
        }
        return siteStatusList;
    }
    
    public MsgInfo getMsgInfo()
    {
        return msgInfo;
    }
    
    /**
     * Returns 1 after a successful load, 0 after a failed one, or -1 if no file was given.
     */
    public int getResult()
    {
        return result;
    }
}

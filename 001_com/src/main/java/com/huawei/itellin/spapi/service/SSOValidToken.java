/*
 * Holds a user's SSO context and answers entitlement queries from it. The context has three parts:
 * user info with an expiry time, a map from SP id to the list of service ids the user holds, and a
 * semicolon-separated account string. judgeUserRight and getUserServiceList both first compare the
 * current timestamp with the user's expiry as strings, then look up serviceInfo by spId.
 * getUserAccounts parses provSSOInfo afresh on each call. All state comes from the constructor or
 * the setters.
 */
package com.huawei.itellin.spapi.service;

import com.huawei.itellin.spapi.util.BaseValidate;
import com.huawei.itellin.spapi.util.SPAPIException;
import com.huawei.itellin.spapi.util.SPLog4j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * SSO令牌信息
 * 
 */
public class SSOValidToken {

    static final private SPLog4j spLog4j = SPLog4j.getInstance(
            SSOValidToken.class.getSimpleName());

    private BSSPUserInfo userInfo;

    /**
     * Keyed by spId. Each value is cast to List and searched for serviceId strings, so every value
     * must be a List.
     */
    private HashMap serviceInfo;

    private String provSSOInfo;

    public SSOValidToken(BSSPUserInfo userInfo, HashMap serviceInfo,
            String provSSOInfo) throws SPAPIException {
        // Any null argument fails here, so toString and the query methods can dereference all
        // three fields without checks. The setters do not repeat this check.
        if (userInfo == null || serviceInfo == null || provSSOInfo == null) {
            throw new SPAPIException("sso标识错误");
        }
        this.userInfo = userInfo;
        this.serviceInfo = serviceInfo;
        this.provSSOInfo = provSSOInfo;
    }

    public String getProvSSOInfo() {
        return provSSOInfo;
    }

    public void setProvSSOInfo(String provSSOInfo) {
        this.provSSOInfo = provSSOInfo;
    }

    public HashMap getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(HashMap serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public BSSPUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BSSPUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SSOValidToken=[");
        sb.append("\nBSSPUserInfo = ").append(userInfo.toString());
        sb.append("\nHashMap serviceInfo").append(serviceInfo.toString());
        sb.append("\nprovSSOInfo = ").append(provSSOInfo);
        sb.append("]");
        return sb.toString();
    }

    /**
     * 调用此方法,判断用户是否有某种业务 true :用户有此种业务 false:用户没有此种业务
     * 
     * @return
     */
    public boolean judgeUserRight(String spId, String serviceId) {
        try {

            String timeStamp = InteriorTools.generateTimeStamp();
            // String compareTo is lexicographic, so the expiry test is only right when both
            // timestamps share one fixed-width digit format. A timestamp equal to the expiry still
            // counts as valid.
            if (timeStamp.compareTo(userInfo.getExpireTime()) > 0) {
                if (spLog4j.isInfoEnabled()) {
                    spLog4j.error("用户使用权限过期");
                }
                return false;
            }
            // An unknown spId gives null here. The resulting NullPointerException, like a value of
            // the wrong type, is caught below and reported as false.
            List serviceList = (List) serviceInfo.get(spId);
            return serviceList.contains(serviceId);
        } catch (Exception e) {
            return false;
        }
    }

    public List getUserServiceList(String spId) throws SPAPIException {
        // 检验spId 是否符合要求
        if (false == BaseValidate.checkSpId(spId)) {
            if (spLog4j.isErrorEnabled()) {
                spLog4j.error("spId字段非法!");
                spLog4j.error("spId =  " + spId);
            }
            throw new SPAPIException("101");
        }
        // Stays empty when spId passes validation but has no entry in serviceInfo.
        List serviceList = new ArrayList();
        String timeStamp = InteriorTools.generateTimeStamp();
        if (timeStamp.compareTo(userInfo.getExpireTime()) > 0) {
            if (spLog4j.isInfoEnabled()) {
                spLog4j.info("用户使用权限过期");
            }
            return new ArrayList();
        }
        if (serviceInfo.containsKey(spId)) {
            // Returns the map's own list, so changes made by the caller show up in this token. A
            // key mapped to null returns null.
            serviceList = (List) serviceInfo.get(spId);
        }
        return serviceList;
    }

    /**
     * 取用户在某业务(operationID)下的账号。账号取自ProvSSOInfo，其格式与业务数据区相同：
     * operationID=账号&账号;operationID=账号
     * 
     * @return 该业务的账号串(多个账号以&分隔)，ProvSSOInfo中没有该业务时返回null
     */
    public String getUserAccounts(String operationID) {
        // Example: provSSOInfo "A=x&y; B=z" with operationID "B" yields "z". Tokens are trimmed,
        // empty tokens are skipped, and the first matching key wins.
        StringTokenizer itemSplit = new StringTokenizer(provSSOInfo, ";");
        while (itemSplit.hasMoreElements()) {
            String item = ((String) itemSplit.nextElement()).trim();
            int pos = item.indexOf("=");
            // pos > 0 skips items that have no key or no '=' sign. An item "B=" returns an empty
            // string rather than null.
            if (pos > 0 && item.substring(0, pos).equals(operationID)) {
                return item.substring(pos + 1);
            }
        }
        if (spLog4j.isInfoEnabled()) {
            spLog4j.info("ProvSSOInfo中没有业务" + operationID + "的账号");
        }
        return null;
    }
}

/*
 * Carries the result of a safe-guarded URL request (SP id, timestamp, numeric result code and the
 * URL) as a mutable bean. Beyond getters and setters, its only behaviour is a multi-line toString
 * for logging.
 */
package com.huawei.itellin.spapi.service;

/**
 * SafeGuardedURL响应
 * 
 */
public class SafeGuardedURLResponse {

    private String timeStamp;

    private String spId;

    private int resultCode;

    private String safeGuardedURL;

    /**
     * spId comes before timeStamp here, the reverse of the field order. Since both are strings,
     * swapping them compiles without error.
     */
    public SafeGuardedURLResponse(String spId, String timeStamp,
            int resultCode, String safeGuardedURL) {
        this.timeStamp = timeStamp;
        this.spId = spId;
        this.resultCode = resultCode;
        this.safeGuardedURL = safeGuardedURL;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getSafeGuardedURL() {
        return safeGuardedURL;
    }

    public void setSafeGuardedURL(String safeGuardedURL) {
        this.safeGuardedURL = safeGuardedURL;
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

    /**
     * Null string fields print as "null". resultCode is printed as its number.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SafeGuardedURLResponse=[");
        sb.append("\nspId = ").append(spId);
        sb.append("\ntimeStamp = ").append(timeStamp);
        sb.append("\nsafeGuardedURL = ").append(safeGuardedURL);
        sb.append("\nresultCode = ").append(resultCode);
        sb.append("]");
        return sb.toString();
    }
}

/*
 * Single entry of the original URL array in GetOriginalURLResponse, holding one URL string.
 */
package com.huawei.itellin.bcg.soap;

public class OriginalURLListElement implements java.io.Serializable {
    private java.lang.String originalURL;

    public java.lang.String getOriginalURL() {
        return originalURL;
    }

    public void setOriginalURL(java.lang.String originalURL) {
        this.originalURL = originalURL;
    }
}

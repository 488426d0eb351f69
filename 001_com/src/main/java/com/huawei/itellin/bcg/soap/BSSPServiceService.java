/*
 * Service that hands out the BSSPService port, with or without an explicit URL, and reports the
 * port address.
 */
package com.huawei.itellin.bcg.soap;

public interface BSSPServiceService extends javax.xml.rpc.Service {
    public java.lang.String getBSSPServiceAddress();

    public com.huawei.itellin.bcg.soap.BSSPService getBSSPService() throws javax.xml.rpc.ServiceException;

    public com.huawei.itellin.bcg.soap.BSSPService getBSSPService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}

/*
 * Reports the account endpoint address and hands out stubs bound either to that address or to a
 * caller-supplied URL.
 */
package com.huawei.itellin.acc.soap;

public interface BSSPAccServiceService extends javax.xml.rpc.Service {
    public java.lang.String getBSSPAccServiceAddress();

    public com.huawei.itellin.acc.soap.BSSPAccService getBSSPAccService() throws javax.xml.rpc.ServiceException;

    public com.huawei.itellin.acc.soap.BSSPAccService getBSSPAccService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}

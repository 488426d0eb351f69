/*
 * Creates client stubs for the business service through the Axis client Service base class. The
 * endpoint address and port name are plain mutable fields read whenever a stub is constructed, so
 * a stub already returned keeps the URL and name it was built with. getBSSPService, both getPort
 * overloads and the setEndpointAddress overloads all act on these two fields, and getPorts and
 * getServiceName report the single port known here.
 */
package com.huawei.itellin.bcg.soap;

public class BSSPServiceServiceLocator extends org.apache.axis.client.Service implements com.huawei.itellin.bcg.soap.BSSPServiceService {

    public BSSPServiceServiceLocator() {
    }


    public BSSPServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public BSSPServiceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    /**
     * Default endpoint used until a setter replaces it; the string is turned into a URL only
     * inside stub creation, so a malformed value is reported there.
     */
    private java.lang.String BSSPService_address = "http://localhost:8080/bssp/services/BSSPService";

    public java.lang.String getBSSPServiceAddress() {
        return BSSPService_address;
    }

    private java.lang.String BSSPServiceWSDDServiceName = "BSSPService";

    public java.lang.String getBSSPServiceWSDDServiceName() {
        return BSSPServiceWSDDServiceName;
    }

    public void setBSSPServiceWSDDServiceName(java.lang.String name) {
        BSSPServiceWSDDServiceName = name;
    }

    public com.huawei.itellin.bcg.soap.BSSPService getBSSPService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(BSSPService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getBSSPService(endpoint);
    }

    public com.huawei.itellin.bcg.soap.BSSPService getBSSPService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            // Passes this locator as the stub's service; an AxisFault from the constructor is
            // swallowed and null is returned instead of an exception, so check the result for
            // null.
            com.huawei.itellin.bcg.soap.BSSPServiceSoapBindingStub _stub = new com.huawei.itellin.bcg.soap.BSSPServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getBSSPServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setBSSPServiceEndpointAddress(java.lang.String address) {
        BSSPService_address = address;
    }

    @SuppressWarnings("unchecked")
	public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Succeeds for BSSPService or a subtype; the catch wraps any Throwable, including a
            // MalformedURLException from the address, in ServiceException, while an unrelated
            // interface reaches the final throw.
            if (com.huawei.itellin.bcg.soap.BSSPService.class.isAssignableFrom(serviceEndpointInterface)) {
                com.huawei.itellin.bcg.soap.BSSPServiceSoapBindingStub _stub = new com.huawei.itellin.bcg.soap.BSSPServiceSoapBindingStub(new java.net.URL(BSSPService_address), this);
                _stub.setPortName(getBSSPServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    @SuppressWarnings("unchecked")
	public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Compares just the local part of portName; the recognised name uses getBSSPService and so
        // the configured WSDD name, and every other name gets a class-based stub whose port name
        // is then set to the whole QName.
        if ("BSSPService".equals(inputPortName)) {
            return getBSSPService();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://soap.bcg.itellin.huawei.com", "BSSPServiceService");
    }

    @SuppressWarnings("unchecked")
	private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Builds the port set once on first use and returns a fresh iterator over its single QName
        // on each call.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://soap.bcg.itellin.huawei.com", "BSSPService"));
        }
        return ports.iterator();
    }

    @SuppressWarnings("unchecked")
	public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {

// Only the exact local name is accepted; anything else, null included, raises ServiceException and
// leaves the address unchanged.
if ("BSSPService".equals(portName)) {
            setBSSPServiceEndpointAddress(address);
        }
        else
{
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    @SuppressWarnings("unchecked")
	public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}

/*
 * Hands out client stubs for the account service, built on the Axis client Service. The endpoint
 * address and port name sit in mutable fields that each stub-creating method reads when it builds
 * a stub, so changing either one affects only stubs created afterwards. Both getPort overloads and
 * getBSSPAccService lead to the same stub construction, and getPorts and getServiceName describe
 * the one port this locator knows.
 */
package com.huawei.itellin.acc.soap;

public class BSSPAccServiceServiceLocator extends org.apache.axis.client.Service implements com.huawei.itellin.acc.soap.BSSPAccServiceService {

    public BSSPAccServiceServiceLocator() {
    }


    public BSSPAccServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public BSSPAccServiceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    /**
     * Default endpoint, replaced by setBSSPAccServiceEndpointAddress or setEndpointAddress; it is
     * parsed into a URL only when a stub is requested, so a malformed value fails then rather than
     * when it is set.
     */
    private java.lang.String BSSPAccService_address = "http://localhost:8080/acc/services/BSSPAccService";

    public java.lang.String getBSSPAccServiceAddress() {
        return BSSPAccService_address;
    }

    private java.lang.String BSSPAccServiceWSDDServiceName = "BSSPAccService";

    public java.lang.String getBSSPAccServiceWSDDServiceName() {
        return BSSPAccServiceWSDDServiceName;
    }

    public void setBSSPAccServiceWSDDServiceName(java.lang.String name) {
        BSSPAccServiceWSDDServiceName = name;
    }

    /**
     * A malformed address comes back as a ServiceException wrapping the MalformedURLException.
     */
    public com.huawei.itellin.acc.soap.BSSPAccService getBSSPAccService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(BSSPAccService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getBSSPAccService(endpoint);
    }

    /**
     * Builds the stub with this locator as its service; if the stub constructor throws AxisFault,
     * the exception is dropped and null is returned, so callers must check the result.
     */
    public com.huawei.itellin.acc.soap.BSSPAccService getBSSPAccService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.huawei.itellin.acc.soap.BSSPAccServiceSoapBindingStub _stub = new com.huawei.itellin.acc.soap.BSSPAccServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getBSSPAccServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setBSSPAccServiceEndpointAddress(java.lang.String address) {
        BSSPAccService_address = address;
    }

    @SuppressWarnings("unchecked")
	public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches BSSPAccService itself or any subtype; every exception while building the
            // stub, a bad address included, is rethrown inside a ServiceException, and a
            // non-matching class falls through to the error below.
            if (com.huawei.itellin.acc.soap.BSSPAccService.class.isAssignableFrom(serviceEndpointInterface)) {
                com.huawei.itellin.acc.soap.BSSPAccServiceSoapBindingStub _stub = new com.huawei.itellin.acc.soap.BSSPAccServiceSoapBindingStub(new java.net.URL(BSSPAccService_address), this);
                _stub.setPortName(getBSSPAccServiceWSDDServiceName());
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
        // Only the local part is compared, so the namespace is ignored; the known name goes
        // through getBSSPAccService and keeps the configured port name, while any other name
        // builds a stub by class and relabels it with the full QName.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("BSSPAccService".equals(inputPortName)) {
            return getBSSPAccService();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://soap.acc.itellin.huawei.com", "BSSPAccServiceService");
    }

    @SuppressWarnings("unchecked")
	private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://soap.acc.itellin.huawei.com", "BSSPAccService"));
        }
        return ports.iterator();
    }

    @SuppressWarnings("unchecked")
	public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {

if ("BSSPAccService".equals(portName)) {
            setBSSPAccServiceEndpointAddress(address);
        }
        else
{
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    @SuppressWarnings("unchecked")
	public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Drops the namespace and delegates, so only the local name has to equal the known port.
        setEndpointAddress(portName.getLocalPart(), address);
    }
}

/*
 * Sends the four account operations as RPC/encoded SOAP 1.1 calls through Apache Axis. Each public
 * method lists its part names, Java types and argument values in three parallel arrays and passes
 * them to invoke. invoke builds a new Call, registers the bean and bill array mappings, describes
 * the operation with type names from xmlType, sends it and converts the reply to the expected
 * response bean. The only state kept between calls is the service and endpoint set in the
 * constructor.
 */
package com.huawei.itellin.acc.soap;

import com.huawei.itellin.spapi.util.NodeConfigure;

public class BSSPAccServiceSoapBindingStub extends org.apache.axis.client.Stub implements com.huawei.itellin.acc.soap.BSSPAccService {

    /**
     * Qualifies operation names and the bean and array type names from xmlType; parameter and
     * return elements stay unqualified.
     */
    private static final java.lang.String NS = "http://soap.acc.itellin.huawei.com";

    private static final java.lang.Class S = java.lang.String.class;

    private static final java.lang.Class I = int.class;

    private static final java.lang.Class L = long.class;

    /** beans of the service, each mapped as NS:simple name */
    private static final java.lang.Class[] BEANS = {
        com.huawei.itellin.acc.soap.SPQueryTotalAccountInfoResponse.class,
        com.huawei.itellin.acc.soap.SPSendPostPayBillResponse.class,
        com.huawei.itellin.acc.soap.SPReconciliationTotalResponse.class,
        com.huawei.itellin.acc.soap.SPReconciliationDetailResponse.class,
        com.huawei.itellin.acc.soap.BillRecordElement.class };

    /** array of bill records, mapped as NS:ArrayOfBillRecordElement */
    private static final java.lang.Class BILLS = com.huawei.itellin.acc.soap.BillRecordElement[].class;

    /**
     * A null service is replaced by a new Axis Service. The endpoint is only stored here and each
     * invoke reads it, so nothing is sent at construction.
     */
    public BSSPAccServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Picks the XML type for a class: the XSD built-ins for String, int and long,
     * ArrayOfBillRecordElement for BILLS, and otherwise the simple name in NS. For example,
     * SPReconciliationTotalResponse.class gives SPReconciliationTotalResponse.
     */
    private static javax.xml.namespace.QName xmlType(java.lang.Class cls) {
        if (cls == S) {
            return org.apache.axis.Constants.XSD_STRING;
        } else if (cls == I) {
            return org.apache.axis.Constants.XSD_INT;
        } else if (cls == L) {
            return org.apache.axis.Constants.XSD_LONG;
        } else if (cls == BILLS) {
            return new javax.xml.namespace.QName(NS, "ArrayOfBillRecordElement");
        }
        return new javax.xml.namespace.QName(NS, cls.getSimpleName());
    }

    /**
     * names, types and args must stay index-aligned. A parameter is declared for each entry of
     * names using types[i], and args are then sent positionally against those declarations. A
     * failure to create a Call becomes an AxisFault.
     */
    private java.lang.Object invoke(java.lang.String operation, java.lang.String[] names, java.lang.Class[] types, java.lang.Object[] args, java.lang.Class returnClass) throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call;
        try {
            _call = super._createCall();
        } catch (javax.xml.rpc.ServiceException _e) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _e);
        }
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        // Mappings live on the Call, so they are registered again for each request; without them
        // Axis could not serialize BillRecordElement or rebuild the response beans.
        for (int i = 0; i < BEANS.length; i++) {
            _call.registerTypeMapping(BEANS[i], xmlType(BEANS[i]), org.apache.axis.encoding.ser.BeanSerializerFactory.class, org.apache.axis.encoding.ser.BeanDeserializerFactory.class, false);
        }
        // BILLS needs the array factories, so listBillRecord goes out as an encoded array of
        // BillRecordElement items.
        _call.registerTypeMapping(BILLS, xmlType(BILLS), org.apache.axis.encoding.ser.ArraySerializerFactory.class, org.apache.axis.encoding.ser.ArrayDeserializerFactory.class, false);
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(operation);
        for (int i = 0; i < names.length; i++) {
            oper.addParameter(new javax.xml.namespace.QName("", names[i]), xmlType(types[i]), types[i], org.apache.axis.description.ParameterDesc.IN, false, false);
        }
        oper.setReturnType(xmlType(returnClass));
        oper.setReturnClass(returnClass);
        // The reply part is read from the operation name plus Return, e.g.
        // spSendPostPayBillReturn.
        oper.setReturnQName(new javax.xml.namespace.QName("", operation + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _call.setOperation(oper);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName(NS, operation));
        // The per-call timeout comes from the shared NodeConfigure value, which Axis reads as
        // milliseconds.
        _call.setTimeout(new java.lang.Integer(NodeConfigure.SOAP_TIMEOUT));
        setRequestHeaders(_call);
        setAttachments(_call);
        // Blocks for the reply; a RemoteException handed back as the result is rethrown instead of
        // being converted.
        java.lang.Object _resp = _call.invoke(args);
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        // convert coerces the deserialized object to returnClass so the cast in each public method
        // holds.
        return org.apache.axis.utils.JavaUtils.convert(_resp, returnClass);
    }

    public com.huawei.itellin.acc.soap.SPQueryTotalAccountInfoResponse spQueryTotalAccountInfo(String spId, String timeStamp, String accountId, String sign) throws java.rmi.RemoteException {
        return (com.huawei.itellin.acc.soap.SPQueryTotalAccountInfoResponse) invoke("spQueryTotalAccountInfo",
                new java.lang.String[] {"spId", "timeStamp", "accountId", "sign"},
                new java.lang.Class[] {S, S, S, S},
                new java.lang.Object[] {spId, timeStamp, accountId, sign},
                com.huawei.itellin.acc.soap.SPQueryTotalAccountInfoResponse.class);
    }

    /**
     * amount and count are boxed because invoke takes an Object array; amount goes out as
     * xsd:long.
     */
    public com.huawei.itellin.acc.soap.SPSendPostPayBillResponse spSendPostPayBill(String spId, String timeStamp, String transactionId, String sign, long amount, int count, String billMonth, com.huawei.itellin.acc.soap.BillRecordElement[] listBillRecord) throws java.rmi.RemoteException {
        return (com.huawei.itellin.acc.soap.SPSendPostPayBillResponse) invoke("spSendPostPayBill",
                new java.lang.String[] {"spId", "timeStamp", "transactionId", "sign", "amount", "count", "billMonth", "listBillRecord"},
                new java.lang.Class[] {S, S, S, S, L, I, S, BILLS},
                new java.lang.Object[] {spId, timeStamp, transactionId, sign, new java.lang.Long(amount), new java.lang.Integer(count), billMonth, listBillRecord},
                com.huawei.itellin.acc.soap.SPSendPostPayBillResponse.class);
    }

    /**
     * Part order here is the wire order: pageNo and pageSize are xsd:int, beginTime and endTime
     * are xsd:long, and the two dates are strings.
     */
    public com.huawei.itellin.acc.soap.SPReconciliationTotalResponse spReconciliationTotal(String spId, int pageNo, int pageSize, String beginDate, String endDate, long beginTime, long endTime, String sign) throws java.rmi.RemoteException {
        return (com.huawei.itellin.acc.soap.SPReconciliationTotalResponse) invoke("spReconciliationTotal",
                new java.lang.String[] {"spId", "pageNo", "pageSize", "beginDate", "endDate", "beginTime", "endTime", "sign"},
                new java.lang.Class[] {S, I, I, S, S, L, L, S},
                new java.lang.Object[] {spId, new java.lang.Integer(pageNo), new java.lang.Integer(pageSize), beginDate, endDate, new java.lang.Long(beginTime), new java.lang.Long(endTime), sign},
                com.huawei.itellin.acc.soap.SPReconciliationTotalResponse.class);
    }

    /**
     * Here pageSize comes after spAccountId, so moving or adding a part means changing all three
     * arrays in step.
     */
    public com.huawei.itellin.acc.soap.SPReconciliationDetailResponse spReconciliationDetail(String spId, int pageNo, String beginDate, String endDate, String spAccountId, int pageSize, String sign) throws java.rmi.RemoteException {
        return (com.huawei.itellin.acc.soap.SPReconciliationDetailResponse) invoke("spReconciliationDetail",
                new java.lang.String[] {"spId", "pageNo", "beginDate", "endDate", "spAccountId", "pageSize", "sign"},
                new java.lang.Class[] {S, I, S, S, S, I, S},
                new java.lang.Object[] {spId, new java.lang.Integer(pageNo), beginDate, endDate, spAccountId, new java.lang.Integer(pageSize), sign},
                com.huawei.itellin.acc.soap.SPReconciliationDetailResponse.class);
    }
}

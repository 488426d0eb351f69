/*
 * Sends nine operations as RPC/encoded SOAP 1.1 calls through Apache Axis. Each public method
 * lists its part names, Java types and argument values in three parallel arrays and passes them to
 * invoke. invoke creates a new Call, registers the eleven bean classes and two array classes, and
 * describes the operation with xmlType names. It then sends the call and converts the reply to the
 * method's response bean. The only state shared between calls is the service and endpoint fixed in
 * the constructor, and changing a part's name, type or position alters the request sent.
 */
package com.huawei.itellin.bcg.soap;

import com.huawei.itellin.spapi.util.NodeConfigure;

public class BSSPServiceSoapBindingStub extends org.apache.axis.client.Stub implements com.huawei.itellin.bcg.soap.BSSPService {

    /**
     * Namespace of the operation names and of every bean and array type name that xmlType builds;
     * parameter and return elements stay unqualified.
     */
    private static final java.lang.String NS = "http://soap.bcg.itellin.huawei.com";

    private static final java.lang.Class S = java.lang.String.class;

    private static final java.lang.Class I = int.class;

    /** beans of the service, each mapped as NS:simple name */
    private static final java.lang.Class[] BEANS = {
        com.huawei.itellin.bcg.soap.GetServiceListResponse.class,
        com.huawei.itellin.bcg.soap.GetOriginalURLResponse.class,
        com.huawei.itellin.bcg.soap.GetSafeGuardedURLResponse.class,
        com.huawei.itellin.bcg.soap.GetVerifyCodeResponse.class,
        com.huawei.itellin.bcg.soap.SPAccountStopResponse.class,
        com.huawei.itellin.bcg.soap.SPContinueLockResponse.class,
        com.huawei.itellin.bcg.soap.SPContinueOrderResponse.class,
        com.huawei.itellin.bcg.soap.SPAccountByBatchConfirmResponse.class,
        com.huawei.itellin.bcg.soap.SPPayByItemConfirmResponse.class,
        com.huawei.itellin.bcg.soap.ServiceSubListElement.class,
        com.huawei.itellin.bcg.soap.OriginalURLListElement.class };

    /** arrays of beans, each mapped as NS:ArrayOf + element name */
    private static final java.lang.Class[] ARRAYS = {
        com.huawei.itellin.bcg.soap.ServiceSubListElement[].class,
        com.huawei.itellin.bcg.soap.OriginalURLListElement[].class };

    /**
     * Uses a new Axis Service when none is given and only records the endpoint, which each invoke
     * reads; nothing is sent until an operation runs.
     */
    public BSSPServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Strings and ints map to the XSD built-ins, any array class to ArrayOf plus its component's
     * simple name, and other classes to their simple name in NS. For example,
     * OriginalURLListElement[].class gives ArrayOfOriginalURLListElement and
     * GetVerifyCodeResponse.class gives GetVerifyCodeResponse, so renaming a bean class changes
     * its wire type.
     */
    private static javax.xml.namespace.QName xmlType(java.lang.Class cls) {
        if (cls == S) {
            return org.apache.axis.Constants.XSD_STRING;
        } else if (cls == I) {
            return org.apache.axis.Constants.XSD_INT;
        } else if (cls.isArray()) {
            return new javax.xml.namespace.QName(NS, "ArrayOf" + cls.getComponentType().getSimpleName());
        }
        return new javax.xml.namespace.QName(NS, cls.getSimpleName());
    }

    /**
     * Precondition: names, types and args are parallel and in the same order. A parameter is added
     * for each index of names, reading types[i], and args are then sent positionally against them.
     * A failure to create a Call becomes an AxisFault, and a RemoteException returned by Axis is
     * thrown rather than converted.
     */
    private java.lang.Object invoke(java.lang.String operation, java.lang.String[] names, java.lang.Class[] types, java.lang.Object[] args, java.lang.Class returnClass) throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call;
        try {
            _call = super._createCall();
        } catch (javax.xml.rpc.ServiceException _e) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _e);
        }
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        // All mappings are registered on each fresh Call, since nothing is kept between
        // invocations. Beans use the bean factories, which go through getter and setter pairs.
        for (int i = 0; i < BEANS.length; i++) {
            _call.registerTypeMapping(BEANS[i], xmlType(BEANS[i]), org.apache.axis.encoding.ser.BeanSerializerFactory.class, org.apache.axis.encoding.ser.BeanDeserializerFactory.class, false);
        }
        // Arrays need the array factories so GetServiceListResponse.userProfile and
        // GetOriginalURLResponse.originalURLList can be rebuilt from encoded arrays.
        for (int i = 0; i < ARRAYS.length; i++) {
            _call.registerTypeMapping(ARRAYS[i], xmlType(ARRAYS[i]), org.apache.axis.encoding.ser.ArraySerializerFactory.class, org.apache.axis.encoding.ser.ArrayDeserializerFactory.class, false);
        }
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(operation);
        for (int i = 0; i < names.length; i++) {
            oper.addParameter(new javax.xml.namespace.QName("", names[i]), xmlType(types[i]), types[i], org.apache.axis.description.ParameterDesc.IN, false, false);
        }
        oper.setReturnType(xmlType(returnClass));
        oper.setReturnClass(returnClass);
        // The reply part is looked for under the operation name plus Return, e.g.
        // getVerifyCodeReturn.
        oper.setReturnQName(new javax.xml.namespace.QName("", operation + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _call.setOperation(oper);
        _call.setUseSOAPAction(true);
        // An empty action URI with useSOAPAction on sends an empty SOAPAction header.
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName(NS, operation));
        // The per-call timeout comes from the shared NodeConfigure value, in milliseconds as Axis
        // reads it.
        _call.setTimeout(new java.lang.Integer(NodeConfigure.SOAP_TIMEOUT));
        // Headers and attachments already set on the stub are copied into this Call before
        // sending.
        setRequestHeaders(_call);
        setAttachments(_call);
        // Blocks until a reply or fault arrives; a RemoteException handed back as the result is
        // rethrown on the next lines.
        java.lang.Object _resp = _call.invoke(args);
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        // convert coerces the deserialized reply to returnClass, so the cast in each public method
        // matches.
        return org.apache.axis.utils.JavaUtils.convert(_resp, returnClass);
    }

    /**
     * All four parts are strings. Most operations here begin with the same spId, timeStamp,
     * transactionId and sign parts; getVerifyCode takes phoneNumber in place of transactionId.
     */
    public com.huawei.itellin.bcg.soap.GetServiceListResponse getServiceList(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign) throws java.rmi.RemoteException {
        return (com.huawei.itellin.bcg.soap.GetServiceListResponse) invoke("getServiceList",
                new java.lang.String[] {"spId", "timeStamp", "transactionId", "sign"},
                new java.lang.Class[] {S, S, S, S},
                new java.lang.Object[] {spId, timeStamp, transactionId, sign},
                com.huawei.itellin.bcg.soap.GetServiceListResponse.class);
    }

    public com.huawei.itellin.bcg.soap.GetOriginalURLResponse getOriginalURL(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign) throws java.rmi.RemoteException {
        return (com.huawei.itellin.bcg.soap.GetOriginalURLResponse) invoke("getOriginalURL",
                new java.lang.String[] {"spId", "timeStamp", "transactionId", "sign"},
                new java.lang.Class[] {S, S, S, S},
                new java.lang.Object[] {spId, timeStamp, transactionId, sign},
                com.huawei.itellin.bcg.soap.GetOriginalURLResponse.class);
    }

    /**
     * Adds url as a fifth string part after sign.
     */
    public com.huawei.itellin.bcg.soap.GetSafeGuardedURLResponse getSafeGuardedURL(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String url) throws java.rmi.RemoteException {
        return (com.huawei.itellin.bcg.soap.GetSafeGuardedURLResponse) invoke("getSafeGuardedURL",
                new java.lang.String[] {"spId", "timeStamp", "transactionId", "sign", "url"},
                new java.lang.Class[] {S, S, S, S, S},
                new java.lang.Object[] {spId, timeStamp, transactionId, sign, url},
                com.huawei.itellin.bcg.soap.GetSafeGuardedURLResponse.class);
    }

    public com.huawei.itellin.bcg.soap.GetVerifyCodeResponse getVerifyCode(java.lang.String spId, java.lang.String timeStamp, java.lang.String phoneNumber, java.lang.String sign) throws java.rmi.RemoteException {
        return (com.huawei.itellin.bcg.soap.GetVerifyCodeResponse) invoke("getVerifyCode",
                new java.lang.String[] {"spId", "timeStamp", "phoneNumber", "sign"},
                new java.lang.Class[] {S, S, S, S},
                new java.lang.Object[] {spId, timeStamp, phoneNumber, sign},
                com.huawei.itellin.bcg.soap.GetVerifyCodeResponse.class);
    }

    /**
     * Thirteen parts: stopType and stopTime are boxed to Integer and described as xsd:int, and the
     * rest are strings. This part is named operater while spContinueLock uses operator; each name
     * is sent as written.
     */
    public com.huawei.itellin.bcg.soap.SPAccountStopResponse spAccountStop(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String userId, java.lang.String userIdType, java.lang.String operater, int stopType, java.lang.String stopTypeValue, int stopTime, java.lang.String serviceName, java.lang.String remark, java.lang.String extend) throws java.rmi.RemoteException {
        return (com.huawei.itellin.bcg.soap.SPAccountStopResponse) invoke("spAccountStop",
                new java.lang.String[] {"spId", "timeStamp", "transactionId", "sign", "userId", "userIdType", "operater", "stopType", "stopTypeValue", "stopTime", "serviceName", "remark", "extend"},
                new java.lang.Class[] {S, S, S, S, S, S, S, I, S, I, S, S, S},
                new java.lang.Object[] {spId, timeStamp, transactionId, sign, userId, userIdType, operater, new java.lang.Integer(stopType), stopTypeValue, new java.lang.Integer(stopTime), serviceName, remark, extend},
                com.huawei.itellin.bcg.soap.SPAccountStopResponse.class);
    }

    /**
     * confirmFee, totalFee, stopType and stopTime are int, so fees here are limited to
     * Integer.MAX_VALUE (2147483647), unlike the long amounts of the account stub.
     */
    public com.huawei.itellin.bcg.soap.SPContinueLockResponse spContinueLock(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String userId, int confirmFee, java.lang.String serviceName, int totalFee, int stopType, int stopTime, java.lang.String stopTypeValue, java.lang.String extend, java.lang.String operator) throws java.rmi.RemoteException {
        return (com.huawei.itellin.bcg.soap.SPContinueLockResponse) invoke("spContinueLock",
                new java.lang.String[] {"spId", "timeStamp", "transactionId", "sign", "userId", "confirmFee", "serviceName", "totalFee", "stopType", "stopTime", "stopTypeValue", "extend", "operator"},
                new java.lang.Class[] {S, S, S, S, S, I, S, I, I, I, S, S, S},
                new java.lang.Object[] {spId, timeStamp, transactionId, sign, userId, new java.lang.Integer(confirmFee), serviceName, new java.lang.Integer(totalFee), new java.lang.Integer(stopType), new java.lang.Integer(stopTime), stopTypeValue, extend, operator},
                com.huawei.itellin.bcg.soap.SPContinueLockResponse.class);
    }

    /**
     * fee and feeCycle are boxed ints; orderDate and feePeriod are passed as strings with no
     * formatting here.
     */
    public com.huawei.itellin.bcg.soap.SPContinueOrderResponse spContinueOrder(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String userId, int fee, java.lang.String orderDate, java.lang.String feePeriod, int feeCycle, java.lang.String serviceName, java.lang.String shortMessage) throws java.rmi.RemoteException {
        return (com.huawei.itellin.bcg.soap.SPContinueOrderResponse) invoke("spContinueOrder",
                new java.lang.String[] {"spId", "timeStamp", "transactionId", "sign", "userId", "fee", "orderDate", "feePeriod", "feeCycle", "serviceName", "shortMessage"},
                new java.lang.Class[] {S, S, S, S, S, I, S, S, I, S, S},
                new java.lang.Object[] {spId, timeStamp, transactionId, sign, userId, new java.lang.Integer(fee), orderDate, feePeriod, new java.lang.Integer(feeCycle), serviceName, shortMessage},
                com.huawei.itellin.bcg.soap.SPContinueOrderResponse.class);
    }

    /**
     * Adds confirmCode as the fifth string part.
     */
    public com.huawei.itellin.bcg.soap.SPAccountByBatchConfirmResponse spAccountByBatchConfirm(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String confirmCode) throws java.rmi.RemoteException {
        return (com.huawei.itellin.bcg.soap.SPAccountByBatchConfirmResponse) invoke("spAccountByBatchConfirm",
                new java.lang.String[] {"spId", "timeStamp", "transactionId", "sign", "confirmCode"},
                new java.lang.Class[] {S, S, S, S, S},
                new java.lang.Object[] {spId, timeStamp, transactionId, sign, confirmCode},
                com.huawei.itellin.bcg.soap.SPAccountByBatchConfirmResponse.class);
    }

    /**
     * Same shape as spAccountByBatchConfirm, with productCode as the fifth part.
     */
    public com.huawei.itellin.bcg.soap.SPPayByItemConfirmResponse spPayByItemConfirm(java.lang.String spId, java.lang.String timeStamp, java.lang.String transactionId, java.lang.String sign, java.lang.String productCode) throws java.rmi.RemoteException {
        return (com.huawei.itellin.bcg.soap.SPPayByItemConfirmResponse) invoke("spPayByItemConfirm",
                new java.lang.String[] {"spId", "timeStamp", "transactionId", "sign", "productCode"},
                new java.lang.Class[] {S, S, S, S, S},
                new java.lang.Object[] {spId, timeStamp, transactionId, sign, productCode},
                com.huawei.itellin.bcg.soap.SPPayByItemConfirmResponse.class);
    }
}

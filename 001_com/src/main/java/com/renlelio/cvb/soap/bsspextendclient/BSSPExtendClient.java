/*
 * SOAP client for the extend service, built on Apache Axis. Each public operation supplies the
 * remote operation name, its parameter names, the arguments and the reply class, then delegates to
 * invoke, which builds a fresh Call for that one request. Every Call registers bean serializers
 * for all classes in BEANS, so a request or reply bean must be listed there to cross the wire. One
 * client is cached in a static field and replaced when a different address is requested.
 * Operations that return a String hand back the raw envelope for the caller to open.
 */
package com.renlelio.cvb.soap.bsspextendclient;

import com.huawei.itellin.spapi.util.NodeConfigure;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * <p>Title: BSSPExtendClient</p>
 * <p>Description: BSSP扩展服务(BSSPExtendService)的SOAP客户端，每个调用是一次Axis Call，
 * 请求和响应对象按Bean映射</p>
 */
public class BSSPExtendClient {

	/**
	 * 扩展服务及其Bean类型的名字空间
	 */
	public static final String NAMESPACE = "http://sp.soap.serverside.communicator.cvb.renlelio.com";

	/**
	 * 按Bean映射的请求和响应类
	 */
	private static final Class[] BEANS = { SPAdjustBalanceResponse.class, SPServiceUseConfirmRequest.class,
			SPServiceUseConfirmResponse.class, QueryUserProductInfoRequest.class, QueryUserProductInfoResponse.class,
			IntegralValueSynchronizationRequest.class, IntegralValueSynchronizationResponse.class,
			QueryCompanyUserInfoRequest.class, QueryUserInfoRequest.class, RegisterCompanyUserInfoResponse.class,
			ModifyUserInfoResponse.class, ModifyCompanyUserInfoResponse.class, CompanyUserAuthResponse.class };

	/**
	 * Holds the client for the most recently requested valid address. It is read and written only
	 * inside the synchronized getInstance.
	 */
	private static BSSPExtendClient instance = null;

	/**
	 * 扩展服务地址
	 */
	private URL endpoint;

	private Service service = new Service();

	private BSSPExtendClient(URL endpoint) {
		this.endpoint = endpoint;
	}

	/**
	 * 取得指向extendServiceAddress的客户端
	 * 
	 * @param address 扩展服务地址
	 * @return 客户端；地址为空或非法时返回null
	 */
	public static synchronized BSSPExtendClient getInstance(String address) {
		// The cached client is reused only when the stored URL's text equals the given string
		// exactly. A differently spelled address for the same endpoint builds a new client.
		if (instance != null && instance.endpoint.toString().equals(address)) {
			return instance;
		}
		try {
			instance = new BSSPExtendClient(new URL(address));
		} catch (MalformedURLException e) {
			// A malformed or null address returns null and leaves the cached client in place for
			// callers that still use its address.
			return null;
		}
		return instance;
	}

	public SPAdjustBalanceResponse spAdjustBalance(String spID, String timeStamp, String fee, String transactionID,
			String spSignData) throws ServiceException, RemoteException {
		// fee travels as a string like the other four arguments, so invoke declares all five as
		// xsd:string.
		return (SPAdjustBalanceResponse) invoke("spAdjustBalance",
				new String[] { "spID", "timeStamp", "fee", "transactionID", "spSignData" },
				new Object[] { spID, timeStamp, fee, transactionID, spSignData }, SPAdjustBalanceResponse.class);
	}

	public SPServiceUseConfirmResponse spServiceUseConfirm(SPServiceUseConfirmRequest request)
			throws ServiceException, RemoteException {
		// The whole request bean is one parameter. It is typed by typeQName of its class and
		// serialized through the mapping registered from BEANS.
		return (SPServiceUseConfirmResponse) invoke("spServiceUseConfirm", new String[] { "spServiceUseConfirmRequest" },
				new Object[] { request }, SPServiceUseConfirmResponse.class);
	}

	public QueryUserProductInfoResponse queryUserProductInfo(QueryUserProductInfoRequest request)
			throws ServiceException, RemoteException {
		return (QueryUserProductInfoResponse) invoke("queryUserProductInfo",
				new String[] { "queryUserProductInfoRequest" }, new Object[] { request },
				QueryUserProductInfoResponse.class);
	}

	public IntegralValueSynchronizationResponse integralValueSynchronization(IntegralValueSynchronizationRequest request)
			throws ServiceException, RemoteException {
		return (IntegralValueSynchronizationResponse) invoke("integralValueSynchronization",
				new String[] { "integralValueSynchronizationRequest" }, new Object[] { request },
				IntegralValueSynchronizationResponse.class);
	}

	/**
	 * @return 服务端封在数字信封里的企业用户信息
	 */
	public String queryCompanyUserInfo(QueryCompanyUserInfoRequest request) throws ServiceException, RemoteException {
		// The reply is declared as xsd:string, so no bean mapping applies and the envelope is
		// returned as received.
		return (String) invoke("queryCompanyUserInfo", new String[] { "queryCompanyUserInfoRequest" },
				new Object[] { request }, String.class);
	}

	/**
	 * @return 服务端封在数字信封里的用户信息
	 */
	public String queryUserInfo(QueryUserInfoRequest request) throws ServiceException, RemoteException {
		return (String) invoke("queryUserInfo", new String[] { "queryUserInfoRequest" }, new Object[] { request },
				String.class);
	}

	public RegisterCompanyUserInfoResponse registerCompanyUserInfo(String digiEnvelop)
			throws ServiceException, RemoteException {
		return (RegisterCompanyUserInfoResponse) invoke("registerCompanyUserInfo", new String[] { "digiEnvelop" },
				new Object[] { digiEnvelop }, RegisterCompanyUserInfoResponse.class);
	}

	public ModifyUserInfoResponse modifyUserInfo(String digiEnvelop) throws ServiceException, RemoteException {
		return (ModifyUserInfoResponse) invoke("modifyUserInfo", new String[] { "digiEnvelop" },
				new Object[] { digiEnvelop }, ModifyUserInfoResponse.class);
	}

	public ModifyCompanyUserInfoResponse modifyCompanyUserInfo(String digiEnvelop)
			throws ServiceException, RemoteException {
		return (ModifyCompanyUserInfoResponse) invoke("modifyCompanyUserInfo", new String[] { "digiEnvelop" },
				new Object[] { digiEnvelop }, ModifyCompanyUserInfoResponse.class);
	}

	public CompanyUserAuthResponse activeUserAccount(String digiEnvelop) throws ServiceException, RemoteException {
		// The activeUserAccount reply is read as CompanyUserAuthResponse, which gives the caller
		// spUserID and pseudoID beyond the common reply fields.
		return (CompanyUserAuthResponse) invoke("activeUserAccount", new String[] { "digiEnvelop" },
				new Object[] { digiEnvelop }, CompanyUserAuthResponse.class);
	}

	/**
	 * 向扩展服务发起一次调用：参数为字符串或已映射的Bean，超时取NodeConfigure.SOAP_TIMEOUT
	 */
	private Object invoke(String operationName, String[] paramNames, Object[] params, Class returnClass)
			throws ServiceException, RemoteException {
		Call call = (Call) service.createCall();
		call.setTargetEndpointAddress(endpoint);
		call.setOperationName(new QName(NAMESPACE, operationName));
		call.setTimeout(new Integer(NodeConfigure.SOAP_TIMEOUT));
		// All thirteen beans are registered on each new Call, whichever operation runs, so both
		// the request bean and the reply bean are known to it.
		for (int i = 0; i < BEANS.length; i++) {
			QName qname = typeQName(BEANS[i]);
			call.registerTypeMapping(BEANS[i], qname, new BeanSerializerFactory(BEANS[i], qname),
					new BeanDeserializerFactory(BEANS[i], qname));
		}
		for (int i = 0; i < params.length; i++) {
			// A null has no class to inspect, so it is declared as xsd:string even where a bean is
			// expected.
			if (params[i] == null || params[i] instanceof String) {
				call.addParameter(paramNames[i], XMLType.XSD_STRING, String.class, ParameterMode.IN);
			} else {
				call.addParameter(paramNames[i], typeQName(params[i].getClass()), params[i].getClass(),
						ParameterMode.IN);
			}
		}
		if (returnClass == String.class) {
			call.setReturnType(XMLType.XSD_STRING, String.class);
		} else {
			call.setReturnType(typeQName(returnClass), returnClass);
		}
		// Arguments go in the order of paramNames. A SOAP fault or transport failure reaches the
		// caller as RemoteException.
		return call.invoke(params);
	}

	/**
	 * Type names are the simple class name in NAMESPACE; for example, a class ending in
	 * .CompanyUserAuthResponse maps to CompanyUserAuthResponse. Simple names must therefore differ
	 * between beans.
	 */
	private static QName typeQName(Class beanClass) {
		String name = beanClass.getName();
		return new QName(NAMESPACE, name.substring(name.lastIndexOf('.') + 1));
	}
}

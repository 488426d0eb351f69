/*
 * Serves SP data and two SP requests from in-memory state: SP records are read once from
 * ServiceConfig into a static map shared with BillDelegate, use confirmations are counted per key
 * in another static map, and product lookups read the configuration on each call. Confirmations
 * get a platform-signed response; product answers are built without a signature.
 */
package com.renlelio.cvb.web.delegate;

import com.renlelio.cvb.comm.util.SecurityUtil;
import com.renlelio.cvb.comm.util.ServiceConfig;
import com.renlelio.cvb.comm.util.TimeUtil;
import com.renlelio.cvb.communicator.serverside.soap.sp.SPServiceUseConfirmRequest;
import com.renlelio.cvb.communicator.serverside.soap.sp.SPServiceUseConfirmResponse;
import com.renlelio.cvb.vo.communicatorvo.sp.QueryUserProductInfoRequestView;
import com.renlelio.cvb.vo.communicatorvo.sp.QueryUserProductInfoResponseView;
import com.renlelio.cvb.vo.spvo.spinfo.SpInfoSimpInputView;
import com.renlelio.cvb.vo.spvo.spinfo.SpInfoView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * SP业务：SP信息，业务使用确认，用户产品查询。数据取自扩展服务配置：
 * sp.&lt;spid&gt;.cert / sp.&lt;spid&gt;.balance，product.&lt;spid&gt;.&lt;pseudoID&gt;=产品ID,产品ID
 */
public class SPDelegate {
	private static Logger logger = Logger.getLogger(SPDelegate.class);

	/**
	 * spid -> SpInfoView
	 */
	private static Map spInfos = null;

	/**
	 * spid$serviceID$spUserID$pseudoID -> 已确认的使用次数
	 */
	private static Map serviceUses = new HashMap();

	/**
	 * Loaded once under the class lock; later calls return the same map, so configuration changes
	 * are not seen and balance changes live only in these instances.
	 */
	private static synchronized Map getSpInfos() {
		if (spInfos == null) {
			spInfos = new HashMap();
			Properties props = ServiceConfig.getProperties();
			for (Enumeration names = props.propertyNames(); names.hasMoreElements();) {
				String name = (String) names.nextElement();
				if (name.startsWith("sp.") && name.endsWith(".cert")) {
					// Strips the sp. prefix and the .cert suffix: sp.1001.cert gives spid 1001.
					String spid = name.substring(3, name.length() - 5);
					SpInfoView spInfoView = new SpInfoView();
					spInfoView.setSpid(spid);
					spInfoView.setCert(props.getProperty(name).trim());
					// A missing balance property counts as 0; the text is trimmed before it is
					// parsed as a BigDecimal.
					spInfoView.setBalance(new BigDecimal(props.getProperty("sp." + spid + ".balance", "0").trim()));
					spInfos.put(spid, spInfoView);
				}
			}
		}
		return spInfos;
	}

	/**
	 * @return 与条件中spid相符的SpInfoView列表，没有时为空列表
	 */
	public static List querySPList(SpInfoSimpInputView input) {
		List list = new ArrayList();
		// Not a copy: the list holds the cached instance itself, which is why BillDelegate can
		// lock and update it.
		Object spInfoView = getSpInfos().get(input.getSpid());
		if (spInfoView != null) {
			list.add(spInfoView);
		}
		return list;
	}

	/**
	 * 记下一次业务使用，返回平台签名的确认响应
	 */
	public static SPServiceUseConfirmResponse spServiceUseConfirm(SPServiceUseConfirmRequest request) {
		// transactionID is not part of the key, so repeated confirmations for the same SP,
		// service, user and pseudoID add up whatever their transaction.
		String useKey = SecurityUtil.joinPlainText(new Object[] { request.getSpID(), request.getServiceID(),
				request.getSpUserID(), request.getPseudoID() });
		int uses;
		// The lock keeps read, increment and put together on the shared HashMap: two first
		// confirmations for one key yield 1 and 2, never 1 twice.
		synchronized (serviceUses) {
			Integer count = (Integer) serviceUses.get(useKey);
			uses = count == null ? 1 : count.intValue() + 1;
			serviceUses.put(useKey, new Integer(uses));
		}
		logger.info("service use confirmed: " + useKey + " transactionID=" + request.getTransactionID() + " uses="
				+ uses);
		SPServiceUseConfirmResponse response = new SPServiceUseConfirmResponse();
		response.setSpID(request.getSpID());
		response.setTimeStamp(TimeUtil.dateToString(new Date(), "yyyyMMddHHmmss.SSS"));
		response.setTransactionID(request.getTransactionID());
		response.setResult(0);
		SecurityUtil securityUtil = SecurityUtil.getInstance();
		response.setBsspSign(securityUtil.sign(securityUtil.platPrivateKey, response.getPlainText()));
		return response;
	}

	/**
	 * 查用户(pseudoID)是否订购了该SP的产品：result 0 已订购，1 未订购
	 */
	public static QueryUserProductInfoResponseView queryUserProductInfo(QueryUserProductInfoRequestView request) {
		QueryUserProductInfoResponseView response = new QueryUserProductInfoResponseView();
		response.setSpID(request.getSpID());
		response.setTimeStamp(TimeUtil.dateToString(new Date(), "yyyyMMddHHmmss.SSS"));
		// Starts as 1 and turns 0 only on a match; a missing property or a null productID leaves
		// it 1.
		response.setResult(1);
		String products = ServiceConfig.getProperties().getProperty(
				"product." + request.getSpID() + "." + request.getPseudoID());
		if (products != null) {
			// A value P1, P2 with productID P2 matches because each part is trimmed before equals.
			String[] productIDs = products.split(",");
			for (int i = 0; i < productIDs.length; i++) {
				if (productIDs[i].trim().equals(request.getProductID())) {
					response.setResult(0);
				}
			}
		}
		return response;
	}
}

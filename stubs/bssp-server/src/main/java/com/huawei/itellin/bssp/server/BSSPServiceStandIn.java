// Stand-in for BSSP's bcg SOAP service (the BSSP platform's implementation of
// com.huawei.itellin.bcg.soap.BSSPService, not held in this tree). Each call checks the SP's
// signature over the $-joined string that MainFactory signs, with the arguments in the order that
// MainFactory passes them (which differs from the interface's parameter names), answers from the
// store and signs the string that MainFactory verifies with the BCG key. A signature that doesn't
// verify gets result BAD_SIGN, an unknown SP UNKNOWN_SP, and the store is left as it was.
package com.huawei.itellin.bssp.server;

import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.huawei.itellin.bcg.soap.BSSPService;
import com.huawei.itellin.bcg.soap.GetOriginalURLResponse;
import com.huawei.itellin.bcg.soap.GetSafeGuardedURLResponse;
import com.huawei.itellin.bcg.soap.GetServiceListResponse;
import com.huawei.itellin.bcg.soap.GetVerifyCodeResponse;
import com.huawei.itellin.bcg.soap.OriginalURLListElement;
import com.huawei.itellin.bcg.soap.SPAccountByBatchConfirmResponse;
import com.huawei.itellin.bcg.soap.SPAccountStopResponse;
import com.huawei.itellin.bcg.soap.SPContinueLockResponse;
import com.huawei.itellin.bcg.soap.SPContinueOrderResponse;
import com.huawei.itellin.bcg.soap.SPPayByItemConfirmResponse;
import com.huawei.itellin.bcg.soap.ServiceSubListElement;
import com.huawei.itellin.spapi.service.BSSPStringBuffer;
import com.huawei.itellin.spapi.service.InteriorTools;

public class BSSPServiceStandIn implements BSSPService {

	private static final SecureRandom random = new SecureRandom();

	private final BSSPStore store = BSSPStore.getInstance();

	// MainFactory passes: timeStamp, pseudoID, spId, sign
	public GetServiceListResponse getServiceList(String spId, String timeStamp, String transactionId, String sign) throws RemoteException {
		return serviceList(spId, timeStamp, transactionId, sign);
	}

	private GetServiceListResponse serviceList(String timeStamp, String pseudoID, String spId, String sign) throws RemoteException {
		int result = store.verify(spId, new BSSPStringBuffer(timeStamp).append(pseudoID).append(spId).toString(), sign);
		List list = new ArrayList();
		if (result == BSSPStore.OK && store.get("account." + pseudoID) == null) {
			result = BSSPStore.NOT_FOUND;
		} else if (result == BSSPStore.OK) {
			// sub.<pseudoId>.<serviceId> = startTime,endTime; the SP's serviceIds begin with its spId
			String prefix = "sub." + pseudoID + ".";
			Iterator it = store.prefixed(prefix + spId).entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				String[] period = ((String) e.getValue()).split(",");
				ServiceSubListElement element = new ServiceSubListElement();
				element.setServiceID(((String) e.getKey()).substring(prefix.length()));
				element.setStartTime(period[0]);
				element.setEndTime(period[1]);
				list.add(element);
			}
		}
		GetServiceListResponse res = new GetServiceListResponse();
		res.setResult(result);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setSpID(spId);
		res.setPseudoID(pseudoID);
		res.setUserProfile((ServiceSubListElement[]) list.toArray(new ServiceSubListElement[list.size()]));
		BSSPStringBuffer plain = new BSSPStringBuffer(String.valueOf(result)).append(res.getTimeStamp()).append(spId).append(pseudoID);
		for (int i = 0; i < list.size(); i++) {
			ServiceSubListElement element = (ServiceSubListElement) list.get(i);
			plain.append(element.getServiceID()).append(element.getStartTime()).append(element.getEndTime());
		}
		if (list.isEmpty()) {
			plain.append("");
		}
		res.setBsspSign(store.sign(plain));
		return res;
	}

	// MainFactory passes: spId, timeStamp, contentID, sign
	public GetOriginalURLResponse getOriginalURL(String spId, String timeStamp, String transactionId, String sign) throws RemoteException {
		return originalURL(spId, timeStamp, transactionId, sign);
	}

	private GetOriginalURLResponse originalURL(String spId, String timeStamp, String contentID, String sign) throws RemoteException {
		int result = store.verify(spId, new BSSPStringBuffer(spId).append(timeStamp).append(contentID).toString(), sign);
		List list = new ArrayList();
		if (result == BSSPStore.OK) {
			// content.<spId>.<contentId>.<fileId> = original URL
			Iterator it = store.prefixed("content." + spId + "." + contentID + ".").values().iterator();
			while (it.hasNext()) {
				OriginalURLListElement element = new OriginalURLListElement();
				element.setOriginalURL((String) it.next());
				list.add(element);
			}
			if (list.isEmpty()) {
				result = BSSPStore.NOT_FOUND;
			}
		}
		GetOriginalURLResponse res = new GetOriginalURLResponse();
		res.setSpID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setResultCode(result);
		res.setOriginalURLList((OriginalURLListElement[]) list.toArray(new OriginalURLListElement[list.size()]));
		BSSPStringBuffer plain = new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(result);
		for (int i = 0; i < list.size(); i++) {
			plain.append(((OriginalURLListElement) list.get(i)).getOriginalURL());
		}
		if (list.isEmpty()) {
			plain.append("");
		}
		res.setBsspSign(store.sign(plain));
		return res;
	}

	// MainFactory passes: spId, timeStamp, contentID, fileID, sign
	public GetSafeGuardedURLResponse getSafeGuardedURL(String spId, String timeStamp, String transactionId, String sign, String url) throws RemoteException {
		return safeGuardedURL(spId, timeStamp, transactionId, sign, url);
	}

	private GetSafeGuardedURLResponse safeGuardedURL(String spId, String timeStamp, String contentID, String fileID, String sign) throws RemoteException {
		int result = store.verify(spId, new BSSPStringBuffer(spId).append(timeStamp).append(contentID).append(fileID).toString(), sign);
		String safeGuardedURL = "";
		if (result == BSSPStore.OK) {
			String url = store.get("content." + spId + "." + contentID + "." + fileID);
			if (url == null) {
				result = BSSPStore.NOT_FOUND;
			} else {
				safeGuardedURL = url + (url.indexOf('?') < 0 ? "?" : "&") + "token=" + code(16);
			}
		}
		GetSafeGuardedURLResponse res = new GetSafeGuardedURLResponse();
		res.setSpID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setResultCode(result);
		res.setSafeGuardedURL(safeGuardedURL);
		res.setBsspSign(store.sign(new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(result).append(safeGuardedURL)));
		return res;
	}

	// MainFactory passes: spId, timeStamp, contentURL, sign
	public GetVerifyCodeResponse getVerifyCode(String spId, String timeStamp, String phoneNumber, String sign) throws RemoteException {
		return verifyCode(spId, timeStamp, phoneNumber, sign);
	}

	private GetVerifyCodeResponse verifyCode(String spId, String timeStamp, String contentURL, String sign) throws RemoteException {
		int result = store.verify(spId, new BSSPStringBuffer(spId).append(timeStamp).append(contentURL).toString(), sign);
		String accessURL = contentURL;
		if (result == BSSPStore.OK) {
			if (!store.prefixed("content." + spId + ".").containsValue(contentURL)) {
				result = BSSPStore.NOT_FOUND;
			} else {
				accessURL = contentURL + (contentURL.indexOf('?') < 0 ? "?" : "&") + "verifyCode=" + code(8);
			}
		}
		GetVerifyCodeResponse res = new GetVerifyCodeResponse();
		res.setSpID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setAccessURL(accessURL);
		res.setResult(result);
		res.setBsspSign(store.sign(new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(accessURL).append(result)));
		return res;
	}

	/** a random code of n hex digits */
	private static String code(int n) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < n; i++) {
			sb.append(Character.forDigit(random.nextInt(16), 16));
		}
		return sb.toString();
	}

	// MainFactory passes: spId, timeStamp, productId, serviceId, serviceName, serviceItemName,
	// transactionId, sequenceId, accountType, consumedCount, startTime, endTime, sign
	public SPAccountStopResponse spAccountStop(String spId, String timeStamp, String transactionId, String sign, String userId, String userIdType, String operater, int stopType, String stopTypeValue, int stopTime, String serviceName, String remark, String extend) throws RemoteException {
		return accountStop(spId, timeStamp, transactionId, sign, userId, userIdType, operater, stopType, stopTypeValue, stopTime, serviceName, remark, extend);
	}

	private SPAccountStopResponse accountStop(String spId, String timeStamp, String productId, String serviceId, String serviceName, String serviceItemName, String transactionId, int sequenceId, String accountType, int consumedCount, String startTime, String endTime, String sign) throws RemoteException {
		BSSPStringBuffer plain = new BSSPStringBuffer(spId).append(timeStamp).append(productId).append(serviceId).append(serviceName).append(serviceItemName)
				.append(transactionId).append(sequenceId).append(accountType).append(consumedCount).append(startTime).append(endTime);
		int result = store.verify(spId, plain.toString(), sign);
		int fee = 0;
		int totalFee = 0;
		if (result == BSSPStore.OK) {
			synchronized (store) {
				// lock.<transactionId> = pseudoId,serviceId,lockedMoney,totalFee
				String[] session = session(transactionId, serviceId);
				if (session == null) {
					result = BSSPStore.NOT_FOUND;
				} else if (consumedCount > Integer.parseInt(session[2])) {
					result = BSSPStore.MISMATCH;
					totalFee = Integer.parseInt(session[3]);
				} else {
					// the consumed part of the locked money is charged, the rest goes back to the user
					fee = consumedCount;
					totalFee = Integer.parseInt(session[3]) + consumedCount;
					store.charge(session[0], consumedCount - Integer.parseInt(session[2]));
					store.remove("lock." + transactionId);
				}
			}
		}
		SPAccountStopResponse res = new SPAccountStopResponse();
		res.setSpID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setTransactionID(transactionId);
		res.setFee(fee);
		res.setTotalFee(totalFee);
		res.setResult(result);
		res.setBsspSign(store.sign(new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(transactionId).append(fee).append(totalFee).append(result)));
		return res;
	}

	/** the open account session of that transaction for that service, or null */
	private String[] session(String transactionId, String serviceId) {
		String value = store.get("lock." + transactionId);
		if (value == null) {
			return null;
		}
		String[] session = value.split(",");
		return session[1].equals(serviceId) ? session : null;
	}

	// MainFactory passes: spId, timeStamp, productId, serviceId, transactionId, sequenceId,
	// accountType, consumedCount, lockAmount, sessionTimeout, startTime, endTime, sign
	public SPContinueLockResponse spContinueLock(String spId, String timeStamp, String transactionId, String sign, String userId, int confirmFee, String serviceName, int totalFee, int stopType, int stopTime, String stopTypeValue, String extend, String operator) throws RemoteException {
		return continueLock(spId, timeStamp, transactionId, sign, userId, confirmFee, serviceName, totalFee, stopType, stopTime, stopTypeValue, extend, operator);
	}

	private SPContinueLockResponse continueLock(String spId, String timeStamp, String productId, String serviceId, String transactionId, int sequenceId, String accountType, int consumedCount, int lockAmount, int sessionTimeout, String startTime, String endTime, String sign) throws RemoteException {
		BSSPStringBuffer plain = new BSSPStringBuffer(spId).append(timeStamp).append(productId).append(serviceId).append(transactionId).append(sequenceId)
				.append(accountType).append(consumedCount).append(lockAmount).append(sessionTimeout).append(startTime).append(endTime);
		int result = store.verify(spId, plain.toString(), sign);
		int confirmFee = 0;
		int totalFee = 0;
		int lockedMoney = 0;
		if (result == BSSPStore.OK) {
			synchronized (store) {
				String[] session = session(transactionId, serviceId);
				if (session == null) {
					result = BSSPStore.NOT_FOUND;
				} else {
					int locked = Integer.parseInt(session[2]);
					totalFee = Integer.parseInt(session[3]);
					lockedMoney = locked;
					if (consumedCount > locked) {
						result = BSSPStore.MISMATCH;
					} else if (!store.charge(session[0], consumedCount - locked + lockAmount)) {
						// the user's balance with the unconsumed locked money back can't hold the new lock
						result = BSSPStore.NO_BALANCE;
					} else {
						confirmFee = consumedCount;
						totalFee += consumedCount;
						lockedMoney = lockAmount;
						store.put("lock." + transactionId, session[0] + "," + serviceId + "," + lockAmount + "," + totalFee);
					}
				}
			}
		}
		SPContinueLockResponse res = new SPContinueLockResponse();
		res.setSpID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setTransactionID(transactionId);
		res.setConfirmFee(confirmFee);
		res.setTotalFee(totalFee);
		res.setLockedMoney(lockedMoney);
		res.setResult(result);
		res.setBsspSign(store.sign(new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(transactionId).append(confirmFee).append(totalFee)
				.append(lockedMoney).append(result)));
		return res;
	}

	// MainFactory passes: spId, timeStamp, pseudoId, serviceId, serviceName, fee, startTime,
	// endTime, buyPeriod, transactionId, sign
	public SPContinueOrderResponse spContinueOrder(String spId, String timeStamp, String transactionId, String sign, String userId, int fee, String orderDate, String feePeriod, int feeCycle, String serviceName, String shortMessage) throws RemoteException {
		return continueOrder(spId, timeStamp, transactionId, sign, userId, fee, orderDate, feePeriod, feeCycle, serviceName, shortMessage);
	}

	private SPContinueOrderResponse continueOrder(String spId, String timeStamp, String pseudoId, String serviceId, String serviceName, int fee, String startTime, String endTime, int buyPeriod, String transactionId, String sign) throws RemoteException {
		BSSPStringBuffer plain = new BSSPStringBuffer(spId).append(timeStamp).append(pseudoId).append(serviceId).append(serviceName).append(fee)
				.append(startTime).append(endTime).append(buyPeriod).append(transactionId);
		int result = store.verify(spId, plain.toString(), sign);
		int charged = 0;
		if (result == BSSPStore.OK) {
			synchronized (store) {
				// renews an existing subscription of the user to the SP's service
				String key = "sub." + pseudoId + "." + serviceId;
				if (!serviceId.startsWith(spId) || store.get(key) == null) {
					result = BSSPStore.NOT_FOUND;
				} else if (!store.charge(pseudoId, fee)) {
					result = BSSPStore.NO_BALANCE;
				} else {
					charged = fee;
					store.put(key, startTime + "," + endTime);
				}
			}
		}
		SPContinueOrderResponse res = new SPContinueOrderResponse();
		res.setSpID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setFee(charged);
		res.setTransactionID(transactionId);
		res.setResult(result);
		res.setBsspSign(store.sign(new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(charged).append(transactionId).append(result)));
		return res;
	}

	// MainFactory passes: spId, timeStamp, serviceId, transactionId, sign
	public SPAccountByBatchConfirmResponse spAccountByBatchConfirm(String spId, String timeStamp, String transactionId, String sign, String confirmCode) throws RemoteException {
		return batchConfirm(spId, timeStamp, transactionId, sign, confirmCode);
	}

	private SPAccountByBatchConfirmResponse batchConfirm(String spId, String timeStamp, String serviceId, String transactionId, String sign) throws RemoteException {
		SPAccountByBatchConfirmResponse res = new SPAccountByBatchConfirmResponse();
		res.setSpID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setTransactionID(transactionId);
		res.setResult(confirm("batch", spId, timeStamp, serviceId, transactionId, sign));
		res.setBsspSign(store.sign(new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(transactionId).append(res.getResult())));
		return res;
	}

	// MainFactory passes: spId, timeStamp, serviceId, transactionId, sign
	public SPPayByItemConfirmResponse spPayByItemConfirm(String spId, String timeStamp, String transactionId, String sign, String productCode) throws RemoteException {
		return payByItemConfirm(spId, timeStamp, transactionId, sign, productCode);
	}

	private SPPayByItemConfirmResponse payByItemConfirm(String spId, String timeStamp, String serviceId, String transactionId, String sign) throws RemoteException {
		SPPayByItemConfirmResponse res = new SPPayByItemConfirmResponse();
		res.setSpID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setTransactionID(transactionId);
		res.setResult(confirm("item", spId, timeStamp, serviceId, transactionId, sign));
		res.setBsspSign(store.sign(new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(transactionId).append(res.getResult())));
		return res;
	}

	/** confirms the order of that kind waiting under transactionId: the user pays its fee, once */
	private int confirm(String kind, String spId, String timeStamp, String serviceId, String transactionId, String sign) {
		int result = store.verify(spId, new BSSPStringBuffer(spId).append(timeStamp).append(serviceId).append(transactionId).toString(), sign);
		if (result != BSSPStore.OK) {
			return result;
		}
		synchronized (store) {
			// order.<transactionId> = kind,pseudoId,serviceId,fee
			String value = store.get("order." + transactionId);
			String[] order = value == null ? null : value.split(",");
			if (order == null || !order[0].equals(kind) || !order[2].equals(serviceId) || !serviceId.startsWith(spId)) {
				return BSSPStore.NOT_FOUND;
			} else if (store.get("confirmed." + transactionId) != null) {
				return BSSPStore.DONE_BEFORE;
			} else if (!store.charge(order[1], Long.parseLong(order[3]))) {
				return BSSPStore.NO_BALANCE;
			}
			store.put("confirmed." + transactionId, timeStamp);
			return BSSPStore.OK;
		}
	}
}

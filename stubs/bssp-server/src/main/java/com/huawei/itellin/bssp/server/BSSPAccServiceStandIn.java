// Stand-in for BSSP's acc (accounting) SOAP service (the BSSP platform's implementation of
// com.huawei.itellin.acc.soap.BSSPAccService, not held in this tree). Each call checks the SP's
// signature over the $-joined string that MainFactory signs, with the arguments in the order that
// MainFactory passes them (which differs from the interface's parameter names), answers from the
// bills in the store and signs the string that MainFactory verifies with the BCG key. A signature
// that doesn't verify gets result BAD_SIGN, an unknown SP UNKNOWN_SP.
package com.huawei.itellin.bssp.server;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.huawei.itellin.acc.soap.BSSPAccService;
import com.huawei.itellin.acc.soap.BillRecordElement;
import com.huawei.itellin.acc.soap.SPQueryTotalAccountInfoResponse;
import com.huawei.itellin.acc.soap.SPReconciliationDetailResponse;
import com.huawei.itellin.acc.soap.SPReconciliationTotalResponse;
import com.huawei.itellin.acc.soap.SPSendPostPayBillResponse;
import com.huawei.itellin.spapi.service.BSSPStringBuffer;
import com.huawei.itellin.spapi.service.InteriorTools;

public class BSSPAccServiceStandIn implements BSSPAccService {

	private final BSSPStore store = BSSPStore.getInstance();

	// MainFactory passes: spId, timeStamp, queryDate, sign
	public SPQueryTotalAccountInfoResponse spQueryTotalAccountInfo(String spId, String timeStamp, String accountId, String sign) throws RemoteException {
		return queryTotalAccountInfo(spId, timeStamp, accountId, sign);
	}

	private SPQueryTotalAccountInfoResponse queryTotalAccountInfo(String spId, String timeStamp, String queryDate, String sign) throws RemoteException {
		int result = store.verify(spId, new BSSPStringBuffer(spId).append(timeStamp).append(queryDate).toString(), sign);
		long receiveable = 0;
		long payable = 0;
		if (result == BSSPStore.OK) {
			// the fees billed for the SP up to the query date (bill.<spId>.<yyyyMMdd>.<streamNo> = fee);
			// the SP gets its share of them
			String prefix = "bill." + spId + ".";
			Iterator it = store.prefixed(prefix).entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				if (((String) e.getKey()).substring(prefix.length(), prefix.length() + 8).compareTo(queryDate) <= 0) {
					receiveable += Long.parseLong((String) e.getValue());
				}
			}
			payable = receiveable * Long.parseLong(store.get("sp." + spId + ".share")) / 100;
		}
		SPQueryTotalAccountInfoResponse res = new SPQueryTotalAccountInfoResponse();
		res.setSpID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setQueryDate(queryDate);
		res.setReceiveable(receiveable);
		res.setPayable(payable);
		res.setResult(result);
		res.setBsspSign(store.sign(new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(queryDate).append(receiveable).append(payable).append(result)));
		return res;
	}

	// MainFactory passes: spId, timeStamp, reconciliationDate, billStartTime, totalCount, sentCount, sign, billRecord
	public SPSendPostPayBillResponse spSendPostPayBill(String spId, String timeStamp, String transactionId, String sign, long amount, int count, String billMonth, BillRecordElement[] listBillRecord) throws RemoteException {
		return sendPostPayBill(spId, timeStamp, transactionId, sign, amount, count, billMonth, listBillRecord);
	}

	private SPSendPostPayBillResponse sendPostPayBill(String spId, String timeStamp, String reconciliationDate, String billStartTime, long totalCount, int sentCount, String sign, BillRecordElement[] billRecord) throws RemoteException {
		int result = store.verify(spId, new BSSPStringBuffer(spId).append(timeStamp).append(reconciliationDate).append(billStartTime).append(totalCount)
				.append(sentCount).toString(), sign);
		if (result == BSSPStore.OK && (billRecord == null ? 0 : billRecord.length) != sentCount) {
			result = BSSPStore.MISMATCH;
		} else if (result == BSSPStore.OK) {
			for (int i = 0; i < sentCount; i++) {
				store.put("bill." + spId + "." + reconciliationDate + "." + billRecord[i].getStreamNo(), String.valueOf(billRecord[i].getFee()));
			}
		}
		SPSendPostPayBillResponse res = new SPSendPostPayBillResponse();
		res.setSPID(spId);
		res.setTimeStamp(InteriorTools.generateTimeStamp());
		res.setResult(result);
		res.setBsspSign(store.sign(new BSSPStringBuffer(spId).append(res.getTimeStamp()).append(result)));
		return res;
	}

	// MainFactory passes: spId, actionType, accountType, timeStamp, reconciliationDate, totalCount, totalFee, sign
	public SPReconciliationTotalResponse spReconciliationTotal(String spId, int pageNo, int pageSize, String beginDate, String endDate, long beginTime, long endTime, String sign) throws RemoteException {
		return reconciliationTotal(spId, pageNo, pageSize, beginDate, endDate, beginTime, endTime, sign);
	}

	private SPReconciliationTotalResponse reconciliationTotal(String spId, int actionType, int accountType, String timeStamp, String reconciliationDate, long totalCount, long totalFee, String sign) throws RemoteException {
		int result = store.verify(spId, new BSSPStringBuffer(spId).append(actionType).append(accountType).append(timeStamp).append(reconciliationDate)
				.append(totalCount).append(totalFee).toString(), sign);
		long count = 0;
		long fee = 0;
		int reconciliationResult = 1;
		if (result == BSSPStore.OK) {
			Iterator it = store.prefixed("bill." + spId + "." + reconciliationDate + ".").values().iterator();
			while (it.hasNext()) {
				count++;
				fee += Long.parseLong((String) it.next());
			}
			// 0: BSSP's totals of the day agree with the SP's, 1: they don't
			reconciliationResult = count == totalCount && fee == totalFee ? 0 : 1;
		}
		SPReconciliationTotalResponse res = new SPReconciliationTotalResponse();
		res.setSpID(spId);
		res.setTotalCount(count);
		res.setTotalFee(fee);
		res.setReconciliationResult(reconciliationResult);
		res.setResult(result);
		res.setBsspSign(store.sign(new BSSPStringBuffer(String.valueOf(result)).append(spId).append(count).append(fee).append(reconciliationResult)));
		return res;
	}

	// MainFactory passes: spId, accountType, timeStamp, reconciliationDate, billStartStreamNo, billCount, sign
	public SPReconciliationDetailResponse spReconciliationDetail(String spId, int pageNo, String beginDate, String endDate, String spAccountId, int pageSize, String sign) throws RemoteException {
		return reconciliationDetail(spId, pageNo, beginDate, endDate, spAccountId, pageSize, sign);
	}

	private SPReconciliationDetailResponse reconciliationDetail(String spId, int accountType, String timeStamp, String reconciliationDate, String billStartStreamNo, int billCount, String sign) throws RemoteException {
		int result = store.verify(spId, new BSSPStringBuffer(spId).append(accountType).append(timeStamp).append(reconciliationDate).append(billStartStreamNo)
				.append(billCount).toString(), sign);
		List list = new ArrayList();
		if (result == BSSPStore.OK) {
			// up to billCount bills of the day from the stream number billStartStreamNo on
			String prefix = "bill." + spId + "." + reconciliationDate + ".";
			Iterator it = store.prefixed(prefix).tailMap(prefix + billStartStreamNo).entrySet().iterator();
			while (it.hasNext() && list.size() < billCount) {
				Map.Entry e = (Map.Entry) it.next();
				BillRecordElement record = new BillRecordElement();
				record.setStreamNo(((String) e.getKey()).substring(prefix.length()));
				record.setFee(Long.parseLong((String) e.getValue()));
				list.add(record);
			}
		}
		SPReconciliationDetailResponse res = new SPReconciliationDetailResponse();
		res.setSpID(spId);
		res.setReconciliationDate(reconciliationDate);
		res.setBillCount(list.size());
		res.setBillRecords((BillRecordElement[]) list.toArray(new BillRecordElement[list.size()]));
		res.setResult(result);
		res.setBsspSign(store.sign(new BSSPStringBuffer(String.valueOf(result)).append(spId).append(reconciliationDate).append(list.size())));
		return res;
	}
}

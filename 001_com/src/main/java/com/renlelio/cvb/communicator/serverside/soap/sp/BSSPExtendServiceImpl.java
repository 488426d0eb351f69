/*
 * Handles three inbound SP requests (balance adjustment, service-use confirmation and user product
 * lookup) through the same pipeline. Each request is first recorded through LogDelegate, then the
 * SP is looked up by its ID through SPDelegate. The signature is verified against the certificate
 * of the first match, and the request is then handed to BillDelegate or SPDelegate. Each method
 * catches exceptions from its own steps and turns them into numeric result codes that show where
 * the pipeline stopped. Responses are signed either by the downstream delegate or here, using the
 * platform private key from the SecurityUtil singleton.
 */
package com.renlelio.cvb.communicator.serverside.soap.sp;

import com.renlelio.cvb.comm.ex.CVBException;
import com.renlelio.cvb.comm.util.SecurityUtil;
import com.renlelio.cvb.comm.util.TimeUtil;
import com.renlelio.cvb.vo.ResultView;
import com.renlelio.cvb.vo.communicatorvo.sp.QueryUserProductInfoRequestView;
import com.renlelio.cvb.vo.communicatorvo.sp.QueryUserProductInfoResponseView;
import com.renlelio.cvb.vo.communicatorvo.sp.SPAdjustBalanceRequestView;
import com.renlelio.cvb.vo.communicatorvo.sp.SPAdjustBalanceResponseView;
import com.renlelio.cvb.vo.communicatorvo.sp.SpCommunicaitonLogView;
import com.renlelio.cvb.vo.spvo.spinfo.SpInfoSimpInputView;
import com.renlelio.cvb.vo.spvo.spinfo.SpInfoView;
import com.renlelio.cvb.web.delegate.BillDelegate;
import com.renlelio.cvb.web.delegate.LogDelegate;
import com.renlelio.cvb.web.delegate.SPDelegate;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class BSSPExtendServiceImpl implements BSSPExtendService{
	private static Logger logger = Logger.getLogger(BSSPExtendServiceImpl.class);
	/**
	 * Takes the request as separate strings. fee must parse as a number; otherwise BigDecimal
	 * throws NumberFormatException, which lands in the generic catch with the result still 1 and
	 * the response signed as it stands.
	 */
	public SPAdjustBalanceResponse spAdjustBalance(String spID,String timeStamp,String fee,String transactionID,String spSignData){
		logger.info(" Now enter into BSSPExtendServiceImpl spAdjustBalance method.");
		SPAdjustBalanceResponse spAdjustBalanceResponse = new SPAdjustBalanceResponse();
		// The pattern yields 14 date-time digits, a dot and three millisecond digits; this server
		// time, not the SP's timeStamp, is what failure responses carry.
		DateFormat fomatter=new SimpleDateFormat("yyyyMMddHHmmss.SSS");
		String returnTimeStamp = fomatter.format(new Date(System.currentTimeMillis()));
		spAdjustBalanceResponse.setSpID(spID);
		spAdjustBalanceResponse.setTimeStamp(returnTimeStamp);
		spAdjustBalanceResponse.setTransactionID(transactionID);
		// Result 1 is the default that stays when an unexpected exception interrupts the steps
		// below; each explicit check overwrites it with 100, 4 or 3 before throwing.
		spAdjustBalanceResponse.setResult(1);
		SecurityUtil securityUtil = SecurityUtil.getInstance();
		// Used only in the catch blocks to sign error responses; the success path takes its
		// signature from the billing response.
		String platKey = securityUtil.platPrivateKey;
		SpInfoSimpInputView spInfoSimpInputView = new SpInfoSimpInputView();
		spInfoSimpInputView.setSpid(spID);
		try{
			SpCommunicaitonLogView spCommunicaitonLogView = new SpCommunicaitonLogView();
			spCommunicaitonLogView.setSpid(spID);
			spCommunicaitonLogView.setTimeStamp(timeStamp);
			spCommunicaitonLogView.setFee(new BigDecimal(fee));
			spCommunicaitonLogView.setTransactionId(transactionID);
			spCommunicaitonLogView.setSignData(spSignData);
			// Message type 9 marks this log row as coming from this method; the other two methods
			// use 11 and 13.
			spCommunicaitonLogView.setMessageType(new Integer(9));
			ResultView addResult = LogDelegate.addSpCommunicationLog(spCommunicaitonLogView);
			// Logging happens before the SP lookup and signature check, so a request that gets
			// this far is recorded even if it is later rejected; a null result stops processing
			// with code 100.
			if(addResult==null){
				logger.error("add sp up log failure!");
				spAdjustBalanceResponse.setResult(100);
				throw new CVBException("add sp up log failure!");
			}
			// The lookup is keyed only by spID; a null or empty list gives code 4.
			List spInfoList = SPDelegate.querySPList(spInfoSimpInputView);
			if (spInfoList == null || spInfoList.size() < 1) {
				logger.error("no matched spInfo");
				spAdjustBalanceResponse.setResult(4);
				throw new CVBException("no matched spInfo");
			} else {
				// Only the first matching SP is used, so if several rows match, its certificate
				// alone decides whether the signature is valid.
				SpInfoView spInfoView = (SpInfoView) spInfoList.get(0);
				String spCert = spInfoView.getCert();
				StringBuffer plaintBuffer = new StringBuffer();
				// The plain text is the four raw request strings joined by "$". For example, spID
				// "S1", fee "2.50" and transactionID "T9" give "S1$" + timeStamp + "$2.50$T9".
				// Because the fee is used as sent, "2.5" and "2.50" produce different texts.
				plaintBuffer.append(spID).append("$").append(timeStamp).append("$").append(fee).append("$").append(transactionID);
				// A false result gives code 3, and the request never reaches billing.
				if(!securityUtil.verifyWithCert(spCert, plaintBuffer.toString(), spSignData)){
					logger.error("verify signature failure!");
					spAdjustBalanceResponse.setResult(3);
					throw new CVBException("verify signature failure!");
				}else{
					SPAdjustBalanceRequestView requestView = new SPAdjustBalanceRequestView();
					requestView.setSpID(spID);
					requestView.setTimeStamp(timeStamp);
					requestView.setTransactionID(transactionID);
					// The same text already parsed as a BigDecimal above, so this only converts it
					// to a double for the billing view.
					requestView.setFee(Double.parseDouble(fee));
					requestView.setSpSignData(spSignData);
					SPAdjustBalanceResponseView spAdjustBalanceResponseView = null;
					spAdjustBalanceResponseView = BillDelegate.spAdjustBalance(requestView);
					// On success the result, timestamp and bsspSign are all copied from the
					// billing response, so nothing is signed here; the caller's spID and
					// transactionID set earlier are kept.
					spAdjustBalanceResponse.setResult(spAdjustBalanceResponseView.getResult());
					spAdjustBalanceResponse.setTimeStamp(spAdjustBalanceResponseView.getTimeStamp());
					spAdjustBalanceResponse.setBsspSign(spAdjustBalanceResponseView.getBsspSign());
					
				}
			}
		}catch(CVBException cvbe){
			// Explicit failures arrive here with their code already set; signing uses the
			// response's own plain text after all fields are final.
			logger.error(cvbe,cvbe);
			spAdjustBalanceResponse.setBsspSign(securityUtil.sign(platKey, spAdjustBalanceResponse.getPlainText()));
		}catch(Exception e){
			// Any other exception, such as a non-numeric fee or a failure inside a delegate, keeps
			// whatever code was last set, which is 1 when none of the checks above failed.
			logger.error(e,e);
			spAdjustBalanceResponse.setBsspSign(securityUtil.sign(platKey, spAdjustBalanceResponse.getPlainText()));
		}
		logger.info(" Now leave BSSPExtendServiceImpl spAdjustBalance method.");
		return spAdjustBalanceResponse;
	}
	
	
	/**
	 * Same pipeline as spAdjustBalance, but it takes a request object and verifies the signature
	 * over that object's own plain text rather than over a string built here.
	 */
	public SPServiceUseConfirmResponse spServiceUseConfirm(SPServiceUseConfirmRequest spServiceUseConfirmRequest){
		logger.info(" Now enter into BSSPExtendServiceImpl spServiceUseConfirm method.");
		SPServiceUseConfirmResponse spServiceUseConfirmResponse = new SPServiceUseConfirmResponse();
		SecurityUtil securityUtil = SecurityUtil.getInstance();
		String platKey = securityUtil.platPrivateKey;
		String spID = spServiceUseConfirmRequest.getSpID();
		String timeStamp = spServiceUseConfirmRequest.getTimeStamp();
		String serviceID = spServiceUseConfirmRequest.getServiceID();
		String transactionID = spServiceUseConfirmRequest.getTransactionID();
		String spUserID = spServiceUseConfirmRequest.getSpUserID();
		String pseudoID = spServiceUseConfirmRequest.getPseudoID();
		String remark = spServiceUseConfirmRequest.getRemark();
		String spSignData = spServiceUseConfirmRequest.getSpSignData();
		spServiceUseConfirmResponse.setSpID(spID);
		// Unlike spAdjustBalance, error responses echo the SP's timeStamp instead of the server
		// time.
		spServiceUseConfirmResponse.setTimeStamp(timeStamp);
		spServiceUseConfirmResponse.setTransactionID(transactionID);
		spServiceUseConfirmResponse.setResult(1);
		SpInfoSimpInputView spInfoSimpInputView = new SpInfoSimpInputView();
		spInfoSimpInputView.setSpid(spID);
		try{
			SpCommunicaitonLogView spCommunicaitonLogView = new SpCommunicaitonLogView();
			spCommunicaitonLogView.setSpid(spID);
			spCommunicaitonLogView.setTimeStamp(timeStamp);
			// serviceID must parse as an int; a null or non-numeric value throws before logging
			// and ends in the generic catch with result 1.
			spCommunicaitonLogView.setServiceId(Integer.valueOf(serviceID));
			spCommunicaitonLogView.setTransactionId(transactionID);
			spCommunicaitonLogView.setSpUserId(spUserID);
			spCommunicaitonLogView.setPseudoCode(pseudoID);
			spCommunicaitonLogView.setTransparentString(remark);
			spCommunicaitonLogView.setSignData(spSignData);
			spCommunicaitonLogView.setMessageType(new Integer(11));
			ResultView addResult = LogDelegate.addSpCommunicationLog(spCommunicaitonLogView);
			if(addResult==null){
				logger.error("add sp up log failure!");
				spServiceUseConfirmResponse.setResult(100);
				throw new CVBException("add sp up log failure!");
			}
			List spInfoList = SPDelegate.querySPList(spInfoSimpInputView);
			if (spInfoList == null || spInfoList.size() < 1) {
				logger.error("no matched spInfo");
				spServiceUseConfirmResponse.setResult(4);
				throw new CVBException("no matched spInfo");
			} else {
				SpInfoView spInfoView = (SpInfoView) spInfoList.get(0);
				String spCert = spInfoView.getCert();
				// Relies on the request's getPlainText reproducing exactly the fields the SP
				// signed.
				if(!securityUtil.verifyWithCert(spCert, spServiceUseConfirmRequest.getPlainText(), spSignData)){
					logger.error("verify signature failure!");
					spServiceUseConfirmResponse.setResult(3);
					throw new CVBException("verify signature failure!");
				}else{
					// On success the whole response object is replaced by the one SPDelegate
					// returns. The spID, timeStamp, transactionID and default result set above are
					// discarded, and no signing happens here.
					spServiceUseConfirmResponse = SPDelegate.spServiceUseConfirm(spServiceUseConfirmRequest);
				}
			}
		}catch(CVBException cvbe){
			// The catch always sees the locally built response, since the delegate's replacement
			// is the last step of the try and does not happen if that call throws.
			logger.error(cvbe,cvbe);
			spServiceUseConfirmResponse.setBsspSign(securityUtil.sign(platKey, spServiceUseConfirmResponse.getPlainText()));
		}catch(Exception e){
			logger.error(e,e);
			spServiceUseConfirmResponse.setBsspSign(securityUtil.sign(platKey, spServiceUseConfirmResponse.getPlainText()));
		}
		logger.info(" Now leave BSSPExtendServiceImpl spServiceUseConfirm method.");
		return spServiceUseConfirmResponse;
	}
	
	
	
	/**
	 * Runs the same log, lookup and verify steps as the other methods, but failed checks do not
	 * throw. Instead, each one builds a QueryUserProductInfoResponseView with the server time and
	 * a code, signs that view's plain text and returns early.
	 */
	public QueryUserProductInfoResponse queryUserProductInfo(QueryUserProductInfoRequest queryUserProductInfoRequest){
		logger.info(" Now enter into BSSPExtendServiceImpl queryUserProductInfo method.");
		QueryUserProductInfoResponse queryUserProductInfoResponse = new QueryUserProductInfoResponse();
		// This view holds the fields that get signed; the response copies spID, timeStamp and
		// result from it so that what is returned matches what was signed.
		QueryUserProductInfoResponseView queryUserProductInfoResponseView = new QueryUserProductInfoResponseView();
		SecurityUtil securityUtil = SecurityUtil.getInstance();
		String platKey = securityUtil.platPrivateKey;
		// The same view supplies the plain text for signature verification and is then passed to
		// SPDelegate unchanged.
		QueryUserProductInfoRequestView requestview = new QueryUserProductInfoRequestView();
		requestview.setSpID(queryUserProductInfoRequest.getSpID());
		requestview.setTimeStamp(queryUserProductInfoRequest.getTimeStamp());
		requestview.setProductID(queryUserProductInfoRequest.getProductID());
		requestview.setPseudoID(queryUserProductInfoRequest.getPseudoID());
		requestview.setSpUserID(queryUserProductInfoRequest.getSpUserID());
		requestview.setRemark(queryUserProductInfoRequest.getRemark());
		requestview.setSpSignData(queryUserProductInfoRequest.getSpSignData());
		
		String spID = queryUserProductInfoRequest.getSpID();
		String timeStamp = queryUserProductInfoRequest.getTimeStamp();
		String pseudoID = queryUserProductInfoRequest.getPseudoID();
		String productID = queryUserProductInfoRequest.getProductID();
		String spUserID = queryUserProductInfoRequest.getSpUserID();
		String remark = queryUserProductInfoRequest.getRemark();
		String spSignData = queryUserProductInfoRequest.getSpSignData();
		// No transactionID or default result is set here; until a branch below assigns one, result
		// keeps the response type's own default.
		queryUserProductInfoResponse.setSpID(spID);
		queryUserProductInfoResponse.setTimeStamp(timeStamp);
		SpInfoSimpInputView spInfoSimpInputView = new SpInfoSimpInputView();
		spInfoSimpInputView.setSpid(spID);
		try{
			SpCommunicaitonLogView spCommunicaitonLogView = new SpCommunicaitonLogView();
			spCommunicaitonLogView.setSpid(spID);
			spCommunicaitonLogView.setTimeStamp(timeStamp);
			// productID must parse as an int; a bad value throws, and the catch below reports code
			// 3011.
			spCommunicaitonLogView.setProductId(Integer.valueOf(productID));
			spCommunicaitonLogView.setSpUserId(spUserID);
			spCommunicaitonLogView.setPseudoCode(pseudoID);
			spCommunicaitonLogView.setTransparentString(remark);
			spCommunicaitonLogView.setSignData(spSignData);
			spCommunicaitonLogView.setMessageType(new Integer(13));
			ResultView addResult = LogDelegate.addSpCommunicationLog(spCommunicaitonLogView);
			if(addResult==null){
				logger.error("add sp up log failure!");
				// The thrown CVBException is caught by the generic catch below, which overwrites
				// this 100 with 3011.
				queryUserProductInfoResponse.setResult(100);
				throw new CVBException("add sp up log failure!");
			}
			List spInfoList = SPDelegate.querySPList(spInfoSimpInputView);
			if (spInfoList == null || spInfoList.size() < 1) {
				logger.error("no matched spInfo");
				// Failure replies use the current server time, in the same pattern as
				// spAdjustBalance, rather than the SP's timeStamp.
				queryUserProductInfoResponseView.setTimeStamp(TimeUtil.dateToString(new Date(), "yyyyMMddHHmmss.SSS"));
		    	queryUserProductInfoResponseView.setSpID(queryUserProductInfoRequest.getSpID());
		    	queryUserProductInfoResponseView.setResult(4);
		    	queryUserProductInfoResponse.setSpID(queryUserProductInfoResponseView.getSpID());
		    	queryUserProductInfoResponse.setTimeStamp(queryUserProductInfoResponseView.getTimeStamp());
		    	queryUserProductInfoResponse.setResult(queryUserProductInfoResponseView.getResult());
		    	queryUserProductInfoResponse.setBsspSign(securityUtil.sign(platKey, queryUserProductInfoResponseView.getPlainText()));
		    	
				return queryUserProductInfoResponse;
			} else {
				SpInfoView spInfoView = (SpInfoView) spInfoList.get(0);
				String spCert = spInfoView.getCert();
				// The SP signature is checked over requestview's plain text, which is built from
				// the seven request fields copied at the top.
				if(!securityUtil.verifyWithCert(spCert, requestview.getPlainText(), spSignData)){
					logger.error("verify signature failure!");
					queryUserProductInfoResponseView.setTimeStamp(TimeUtil.dateToString(new Date(), "yyyyMMddHHmmss.SSS"));
			    	queryUserProductInfoResponseView.setSpID(queryUserProductInfoRequest.getSpID());
			    	queryUserProductInfoResponseView.setResult(3);
			    	queryUserProductInfoResponse.setSpID(queryUserProductInfoResponseView.getSpID());
			    	queryUserProductInfoResponse.setTimeStamp(queryUserProductInfoResponseView.getTimeStamp());
			    	queryUserProductInfoResponse.setResult(queryUserProductInfoResponseView.getResult());
			    	queryUserProductInfoResponse.setBsspSign(securityUtil.sign(platKey, queryUserProductInfoResponseView.getPlainText()));
					return queryUserProductInfoResponse;
				}else{
					// The delegate's view replaces the local one and its plain text is signed
					// here, unlike spAdjustBalance, where the signature comes from the delegate.
					queryUserProductInfoResponseView = SPDelegate.queryUserProductInfo(requestview);
					queryUserProductInfoResponse.setBsspSign(securityUtil.sign(platKey, queryUserProductInfoResponseView.getPlainText()));
					queryUserProductInfoResponse.setResult(queryUserProductInfoResponseView.getResult());
					queryUserProductInfoResponse.setSpID(queryUserProductInfoResponseView.getSpID());
					queryUserProductInfoResponse.setTimeStamp(queryUserProductInfoResponseView.getTimeStamp());
				}
			}
		}catch(Exception e){
			logger.error(e,e);
			queryUserProductInfoResponseView.setTimeStamp(TimeUtil.dateToString(new Date(), "yyyyMMddHHmmss.SSS"));
	    	queryUserProductInfoResponseView.setSpID(queryUserProductInfoRequest.getSpID());
	    	queryUserProductInfoResponseView.setResult(3011);
	    	queryUserProductInfoResponse.setSpID(queryUserProductInfoResponseView.getSpID());
	    	queryUserProductInfoResponse.setTimeStamp(queryUserProductInfoResponseView.getTimeStamp());
	    	queryUserProductInfoResponse.setResult(queryUserProductInfoResponseView.getResult());
	    	queryUserProductInfoResponse.setBsspSign(securityUtil.sign(platKey, queryUserProductInfoResponseView.getPlainText()));
		}
		// Reached only by the success path and by the catch; both failed checks return earlier.
		logger.info(" Now leave BSSPExtendServiceImpl queryUserProductInfo method.");
		return queryUserProductInfoResponse;
	}
	
}

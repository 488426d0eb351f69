/*
 * Holds a reconciliation total result: spId, the total charge count and total fee for the queried
 * period as long values, an integer result and a separate integer reconciliation status. Values
 * come from the five-argument constructor or from the setters. toString writes them one per line.
 */
package com.huawei.itellin.spapi.service;

/**
 * totalCount and totalFee are package-private, so same-package code can reach them directly
 * without the accessors.
 */
public class ReconciliationTotalResponse {
	/**
	 * 调用web服务接口原子ID
	 */
	private String spId;

		/**
		 * 所查询账期历史计费总次数
		 */
		long totalCount;
		
		/**
		 * 所查询账期历史计费总金额
		 */
		long totalFee;
		
		/**
		 * 执行结果
		 */
		private int result;
		
		/**
		 * 对账状态
		 */
		private int reconciliationResult;
	
		public ReconciliationTotalResponse()
		{
		}
		/**
		 * The constructor takes totalCount before totalFee, and both are long, so swapping them
		 * compiles silently. result and reconciliationResult are two distinct ints, passed in that
		 * order.
		 */
		public ReconciliationTotalResponse(String spId, 
				long totalCount, long totalFee, int result,
				int reconciliationResult) {
			this.spId = spId;
			this.totalCount = totalCount;
			this.totalFee = totalFee;
			this.result = result;
			this.reconciliationResult = reconciliationResult;
		}
		
		public int getResult() {
			return result;
		}

		public void setResult(int result) {
			this.result = result;
		}

		public String getSpId() {
			return spId;
		}

		public void setSpId(String spId) {
			this.spId = spId;
		}
		public long getTotalFee() {
			return totalFee;
		}

		public void setTotalFee(long totalFee) {
			this.totalFee = totalFee;
		}
		public int getReconciliationResult() {
			return reconciliationResult;
		}

		public void setReconciliationResult(int reconciliationResult) {
			this.reconciliationResult = reconciliationResult;
		}

		public long getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(long totalCount) {
			this.totalCount = totalCount;
		}

		/**
		 * The output lists totalFee before totalCount, the reverse of the constructor order. For
		 * example, fee 500 and count 3 print as totalFee = 500, then totalCount = 3.
		 */
		public String toString()
			{

				StringBuffer sb = new StringBuffer();
				sb.append("ReconciliationTotalResponse=[");
				sb.append("\nspId = ").append(spId);
				sb.append("\ntotalFee = ").append(totalFee);
				sb.append("\ntotalCount = ").append(totalCount);
				sb.append("\nresult = ").append(result+"");
				sb.append("\nreconciliationResult = ").append(reconciliationResult);
				sb.append("]");
				return sb.toString();
		    }

}

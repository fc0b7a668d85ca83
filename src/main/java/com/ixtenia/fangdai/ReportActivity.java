/*
 * Reuses the combo report screen for a single loan by assigning five row keys and their column
 * titles during construction, before any lifecycle callback runs.
 */
package com.ixtenia.fangdai;

/**
 * 商业或公积金贷款的还款计划：与组合贷款同一页面，列为月供、本金、利息和剩余本金
 */
public class ReportActivity extends ComboReportActivity {
	{
		keys = new String[] { "month", "repaymentByMonth", "principalByMonth", "interestByMonth", "remainingPrincipal" };
		columnTitles = R.array.stateColumns;
	}
}

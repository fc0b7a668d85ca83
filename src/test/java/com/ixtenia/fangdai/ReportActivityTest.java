/*
 * Robolectric tests drive ReportActivity and ComboReportActivity with schedules built by
 * LoanCalculator. The intent helper packs the rows and the repayment-state arrays into the extras
 * the activities read. The chart helper presses the graph button, starts the GraphActivity the
 * report launched and returns the chart view placed first in its layout. Both tests check the
 * title, the list, the paid/remaining summary and the chart data. The single-loan test also checks
 * the toast shown on tapping a chart point. The combo test also covers refresh, home and close.
 */
package com.ixtenia.fangdai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

	/**
	 * All schedules here come from this one calculator.
	 */
	private final LoanCalculator calculator = new LoanCalculator(RuntimeEnvironment.getApplication());
	/**
	 * due is the first repayment date and now is the evaluation date. From 2025-06-15 to
	 * 2026-05-20, twelve payments have fallen due.
	 */
	private final Calendar due = LoanCalculatorTest.date(2025, 6, 15), now = LoanCalculatorTest.date(2026, 5, 20);

	/**
	 * fundState is null for a single loan and carries the fund part's state for a combo loan.
	 * reportType is fixed at 1 for every case here.
	 */
	private static Intent intent(Class<?> type, ArrayList rows, String category, double[] state, double[] fundState) {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("arrayList", rows);
		bundle.putDoubleArray("repaymentState", state);
		bundle.putDoubleArray("repaymentStateFund", fundState);
		bundle.putInt("reportType", 1);
		bundle.putString("loanCategory", category);
		return new Intent(RuntimeEnvironment.getApplication(), type).putExtras(bundle);
	}

	private static org.achartengine.b_2 chart(ComboReportActivity report) {
		// The graph is reached only through the intent the report starts, so the click must come
		// before getNextStartedActivity.
		report.findViewById(R.id.stateGraphButton).performClick();
		GraphActivity graph = Robolectric.buildActivity(GraphActivity.class,
				shadowOf(report).getNextStartedActivity()).setup().get();
		// The chart is expected as the only or first child of stateChartLayout, and it is cast to
		// the chart view type for dataset access.
		return (org.achartengine.b_2) ((LinearLayout) graph.findViewById(R.id.stateChartLayout)).getChildAt(0);
	}

	@Test
	public void reportListsTheScheduleAndChartsIt() {
		ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent(ReportActivity.class,
				calculator.calculateEqualInstallment(1000000d, LoanType.LOAN_TYPE_COMMERCIAL, 1d, 360d, due, 0),
				"商业贷款", calculator.calculateEqualInstallmentState(1000000d, LoanType.LOAN_TYPE_COMMERCIAL, 1d,
						360d, due, now, 0), null)).setup().get();
		// The title joins the category extra with the repayment method.
		assertEquals("商业贷款（等额本息）", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(360, ((ListView) report.findViewById(R.id.stateReportList)).getAdapter().getCount());
		String summary = ((TextView) report.findViewById(R.id.stateSummary)).getText().toString();
		// The principal paid and the remaining principal add back to the loan: 15021.59 +
		// 984978.41 = 1000000.
		assertTrue(summary, summary.startsWith("已还12期：本金15021.59元，利息48665.62元"));
		assertTrue(summary, summary.contains("剩余348期：本金984978.41元"));

		org.achartengine.b_2 chart = chart(report);
		// Series 0, point 0 is the first month's interest: 1000000 × 0.049/12 = 4083.33. Series 2
		// holds the flat monthly payment through the last period, index 359.
		assertEquals(4083.33, chart.getDataset().getSeries(0).getY(0), 0);
		assertEquals(5307.27, chart.getDataset().getSeries(2).getY(359), 0);
		// Selecting series 2, point 11 picks the 12th period. Its toast splits 5307.27 into
		// 4027.22 interest plus 1280.05 principal, where 4027.22 is the balance before payment,
		// 986258.46, × 0.049/12.
		chart.setCurrentSeriesAndPoint(2, 11);
		chart.performClick();
		assertEquals("2026-05\n每月利息：4027.22元\n每月本金：1280.05元\n每月月供：5307.27元\n剩余本金：984978.41元",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void comboReportShowsBothPartsRefreshesAndCloses() {
		ComboReportActivity report = Robolectric.buildActivity(ComboReportActivity.class, intent(
				ComboReportActivity.class,
				calculator.calculateComboEqualInstallment(700000d, 300000d, 1d, 1d, 360d, 240d, due, 0), "组合贷款",
				calculator.calculateEqualInstallmentState(700000d, LoanType.LOAN_TYPE_COMMERCIAL, 1d, 360d, due, now, 0),
				calculator.calculateEqualInstallmentState(300000d, LoanType.LOAN_TYPE_FUND, 1d, 240d, due, now, 0)))
				.setup().get();
		TextView summary = (TextView) report.findViewById(R.id.stateSummary);
		// The (?s) flag lets .* run across the line break between the commercial and fund
		// summaries. The next fund payment, 1604.36, must appear after the fund line.
		assertTrue(summary.getText().toString().matches("(?s)商业贷款 已还12期.*\n公积金贷款 已还12期.*下期还款1604.36元"));
		assertEquals("公积金月供(元)", ((TextView) report.findViewById(R.id.stateReportHeader)
				.findViewById(R.id.stateColumn2)).getText().toString());
		// Clearing the summary first proves that the refresh button writes it again, rather than
		// the old text surviving.
		summary.setText("");
		report.findViewById(R.id.stateReportRefresh).performClick();
		assertTrue(summary.getText().length() > 0);

		// combined rows chart under ChartHelper's fund keys
		assertEquals(1604.36, chart(report).getDataset().getSeries(0).getY(0), 0);
		report.findViewById(R.id.iv_header_icon).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
		// The right header text finishes the report instead of starting another activity.
		report.findViewById(R.id.tv_header_right).performClick();
		assertTrue(report.isFinishing());
	}
}

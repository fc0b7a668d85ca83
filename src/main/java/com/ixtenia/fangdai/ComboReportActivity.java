/*
 * Displays a repayment report passed entirely through intent extras. The title is built from
 * loanCategory and reportType, the summary from one or two double arrays of repayment state, and
 * the list from rows shown through SimpleAdapter. onCreate wires the header and buttons to
 * separate listener classes and fills the column headers, then calls refreshReport, which the
 * refresh listener can call again. Because refreshReport reads only the intent, a redraw shows the
 * same data unless the intent changes.
 */
package com.ixtenia.fangdai;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ixtenia.fangdai.utils.AdFacade;
import com.ixtenia.fangdai.utils.InterstitialAd;

import java.util.ArrayList;

/**
 * 组合贷款的还款计划：商贷、公积金两部分的还款状态和逐月列表，可刷新、看图表、关闭或回首页。
 * 单笔贷款的报表（ReportActivity）是同一页面，只是列不同、只有一部分的状态。
 */
public class ComboReportActivity extends BaseActivity {

	/**
	 * Created by AdFacade as the last step of onCreate, after the report is drawn.
	 */
	InterstitialAd interstitialAd;

	/**
	 * 列表各列读取的键与列标题
	 */
	String[] keys = { "month", "repaymentByMonth", "fundRepaymentByMonth", "repaymentAmountByMonth", "remainingPrincipal" };
	/**
	 * Resource array of column titles. It must hold at least as many entries as COLUMNS, and
	 * position i titles the column that shows keys[i].
	 */
	int columnTitles = R.array.stateComboColumns;

	/**
	 * Cell view ids shared by the header and row layouts. SimpleAdapter pairs them by position
	 * with keys, so the two arrays must keep the same length and order.
	 */
	private static final int[] COLUMNS = { R.id.stateColumn0, R.id.stateColumn1, R.id.stateColumn2,
			R.id.stateColumn3, R.id.stateColumn4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.state_report);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header_btn);

		// 标题：贷款类型（还款方式），reportType 1为等额本息、2为等额本金
		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.stateReportTitle,
				extras.getString("loanCategory"),
				getResources().getStringArray(R.array.stateRepayments)[extras.getInt("reportType") - 1]));
		findViewById(R.id.tv_header_right).setOnClickListener(new ComboReportCloseListener(this));
		findViewById(R.id.iv_header_icon).setOnClickListener(new ComboReportHomeListener(this));
		findViewById(R.id.stateReportRefresh).setOnClickListener(new ComboReportRefreshListener(this));
		findViewById(R.id.stateGraphButton).setOnClickListener(new ReportGraphListener(this));

		// Header cells reuse the row cell ids, so they are looked up inside the header view only.
		String[] titles = getResources().getStringArray(columnTitles);
		View header = findViewById(R.id.stateReportHeader);
		for (int i = 0; i < COLUMNS.length; i++) {
			((TextView) header.findViewById(COLUMNS[i])).setText(titles[i]);
		}
		refreshReport();
		interstitialAd = AdFacade.createInterstitial(this);
	}

	/**
	 * 按传来的报表行和还款状态重画摘要与列表
	 */
	void refreshReport() {
		Bundle extras = getIntent().getExtras();
		// repaymentState is always read, while the fund array is present only for combined loans.
		// When it is present, the two summaries are joined through the stateComboSummary format
		// with the commercial part first.
		String summary = summary(extras.getDoubleArray("repaymentState"));
		double[] fundState = extras.getDoubleArray("repaymentStateFund");
		if (fundState != null) {
			summary = getString(R.string.stateComboSummary, summary, summary(fundState));
		}
		((TextView) findViewById(R.id.stateSummary)).setText(summary);
		// 行是 HashMap，按类型读取会被当作字符串列表而拒绝
		((ListView) findViewById(R.id.stateReportList)).setAdapter(new SimpleAdapter(this,
				(ArrayList) extras.get("arrayList"), R.layout.state_report_row, keys, COLUMNS));
	}

	/**
	 * 还款状态（LoanCalculator.calcEqualInstallment 的槽位）的文字
	 */
	private String summary(double[] s) {
		// Format arguments in order are: paid periods, paid principal, paid interest, paid total,
		// remaining periods, remaining principal, remaining interest, remaining total, total
		// interest of the plan, next payment. The two counts are cast to int because the state
		// array holds them as doubles.
		return getString(R.string.stateSummary, (int) s[1], s[2], s[4], s[5], (int) s[10], s[6], s[7], s[8],
				s[3], s[9]);
	}
}

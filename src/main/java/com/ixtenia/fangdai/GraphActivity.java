/*
 * Shows a chart of a repayment report. The row list and loanCategory come from the intent extras,
 * ChartHelper turns them into a view, and that view fills stateChartLayout. Header clicks go to
 * separate close and home listener classes.
 */
package com.ixtenia.fangdai;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.fangdai.utils.ChartHelper;

import java.util.ArrayList;

/**
 * 还款图表：ChartHelper 按报表行画出的走势图，可关闭或回首页
 */
public class GraphActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.state_graph);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header_btn);

		((TextView) findViewById(R.id.tv_title)).setText(R.string.stateGraphTitle);
		findViewById(R.id.tv_header_right).setOnClickListener(new GraphCloseListener(this));
		findViewById(R.id.iv_header_icon).setOnClickListener(new GraphHomeListener(this));

		Bundle extras = getIntent().getExtras();
		// The rows are read untyped with get because they are a list of HashMap objects, the same
		// extra the report screens use.
		View chart = new ChartHelper(this).createChart((ArrayList) extras.get("arrayList"),
				extras.getString("loanCategory"));
		// 月份无法解析时 createChart 返回 null，页面留空
		if (chart != null) {
			((LinearLayout) findViewById(R.id.stateChartLayout)).addView(chart, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
}

/*
 * Footer for pull-up loading: a centred row with a small spinner and a text, where an integer
 * state picks the text and shows the spinner only while loading. The caller drives the states
 * through setState and can read the fixed 50 dp height, in pixels, through getViewHeight.
 */
package com.ixtenia.fangdai.widget.pullrefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtenia.fangdai.R;

/**
 * 上拉加载的尾部：1 上拉加载更多，2 正在加载，3 没有更多数据，4 暂无数据
 */
public class PullFooterView extends LinearLayout {

	private final int viewHeight;
	private final ProgressBar progressBar;
	private final TextView textView;
	private int state;

	public PullFooterView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		// 50 dp converted to pixels and truncated, e.g. 150 px at density 3.
		viewHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		addView(progressBar);
		textView = new TextView(context);
		addView(textView);
		// State 0 takes the default branch, showing the same pull-up text as state 1.
		setState(0);
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
		// Only state 2 shows the spinner; any state other than 2, 3 or 4, including unknown
		// values, shows the pull-up text.
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		switch (state) {
		case 2:
			textView.setText(R.string.rates_pull_loading);
			break;
		case 3:
			textView.setText(R.string.rates_pull_no_more);
			break;
		case 4:
			textView.setText(R.string.rates_pull_empty);
			break;
		default:
			textView.setText(R.string.rates_pull_up);
			break;
		}
	}
}

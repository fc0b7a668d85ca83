/*
 * Header for pull-down refresh: a vertical layout holding one centred row of spinner and text at a
 * fixed height. setState maps 0, 1 and 2 to the pull, release and refreshing texts and shows the
 * spinner only at 2, while getViewHeight reports the row's 60 dp height in pixels.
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
 * 下拉刷新的头部：0 下拉刷新，1 松开刷新，2 正在刷新
 */
public class PullHeaderView extends LinearLayout {

	private final int viewHeight;
	private final ProgressBar progressBar;
	private final TextView textView;
	private int state;

	public PullHeaderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// 60 dp converted to pixels and truncated, e.g. 165 px at density 2.75.
		viewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		row.addView(progressBar);
		textView = new TextView(context);
		row.addView(textView);
		// The row's height is fixed at viewHeight rather than wrapping its content, so the header
		// keeps that height whatever the text size.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, viewHeight);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		addView(row, lp);
		setState(0);
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public int getState() {
		return state;
	}

	/**
	 * Unknown states fall to the default branch: pull-down text with the spinner hidden.
	 */
	public void setState(int state) {
		this.state = state;
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		switch (state) {
		case 1:
			textView.setText(R.string.rates_pull_release);
			break;
		case 2:
			textView.setText(R.string.rates_pull_refreshing);
			break;
		default:
			textView.setText(R.string.rates_pull_down);
			break;
		}
	}
}

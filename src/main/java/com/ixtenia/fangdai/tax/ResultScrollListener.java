/*
 * Scroll listener that shows the result screen's floating header once the list has scrolled and
 * hides it at the top.
 */
package com.ixtenia.fangdai.tax;

import android.view.View;
import android.widget.AbsListView;

/**
 * 结果列表滚过第一行后显示悬浮表头，回到顶部时隐藏
 */
class ResultScrollListener implements AbsListView.OnScrollListener {

	final TaxResultActivity resultActivity;

	ResultScrollListener(TaxResultActivity resultActivity) {
		this.resultActivity = resultActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// firstVisibleItem is 0-based, so the header appears once row 0 has scrolled fully out of
		// view.
		if (firstVisibleItem >= 1) {
			resultActivity.suspendLayout.setVisibility(View.VISIBLE);
		} else {
			resultActivity.suspendLayout.setVisibility(View.GONE);
		}
	}
}

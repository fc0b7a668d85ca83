/*
 * Shows the activity's suspendLayout once the result list is scrolled past its first row, and
 * hides it again back at the top; scroll state changes are ignored.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;
import android.widget.AbsListView;

class BpScrollListener implements AbsListView.OnScrollListener {
	final RapidBPCalculationActivity activity;

	BpScrollListener(RapidBPCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// A firstVisibleItem of 0 means the first row still shows, so the layout stays hidden; 1
		// or more shows it.
		if(firstVisibleItem>=1){
			activity.suspendLayout.setVisibility(View.VISIBLE);
		}else{
			activity.suspendLayout.setVisibility(View.GONE);
		}
	}
}

/*
 * Runs the held activity's onCalculate each time the attached view is clicked.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;

class BpRefreshListener implements View.OnClickListener {
	final RapidBPCalculationActivity activity;

	BpRefreshListener(RapidBPCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onCalculate();
	}
}

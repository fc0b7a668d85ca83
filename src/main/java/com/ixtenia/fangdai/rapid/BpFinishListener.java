/*
 * Closes the RapidBPCalculationActivity it was built with whenever the attached view is clicked.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;

class BpFinishListener implements View.OnClickListener {
	final RapidBPCalculationActivity activity;

	BpFinishListener(RapidBPCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

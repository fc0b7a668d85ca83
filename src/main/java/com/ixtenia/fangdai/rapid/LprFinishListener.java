/*
 * Closes the RapidLPRCalculationActivity it was built with whenever the attached view is clicked.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;

class LprFinishListener implements View.OnClickListener {
	final RapidLPRCalculationActivity activity;

	LprFinishListener(RapidLPRCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

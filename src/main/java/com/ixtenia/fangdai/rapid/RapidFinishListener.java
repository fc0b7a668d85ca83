/*
 * Closes the RapidCalculationActivity it was built with whenever the attached view is clicked.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;

class RapidFinishListener implements View.OnClickListener {
	final RapidCalculationActivity activity;

	RapidFinishListener(RapidCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Opens HomeActivity on click through an explicit intent started from the held activity. No flags
 * are set and the current activity is not finished, so it stays beneath.
 */
package com.ixtenia.fangdai.rapid;

import android.content.Intent;
import android.view.View;

import com.ixtenia.fangdai.HomeActivity;

class LprHomeListener implements View.OnClickListener {
	final RapidLPRCalculationActivity activity;

	LprHomeListener(RapidLPRCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, HomeActivity.class);
		activity.startActivity(intent);
	}
}

/*
 * Handles clicks by doing nothing, so a view given this listener reacts to taps without changing
 * any state.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;

class BpNoOpListener implements View.OnClickListener {
	final RapidBPCalculationActivity activity;

	BpNoOpListener(RapidBPCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}

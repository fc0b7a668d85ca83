package com.ixtenia.fangdai.rapid;

import android.view.View;

import com.ixtenia.fangdai.R;

class BpResetListener implements View.OnClickListener {
	final RapidBPCalculationActivity activity;

	BpResetListener(RapidBPCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.rateInput.setText("4.80");
		// check() only notifies the group listener if this button was not already checked.
		activity.rateGroup.check(R.id.button40RATE);
		// setText above may have queued a recalculation of the typed rate; drop it so the list stays empty.
		activity.handler.removeCallbacks(activity.refreshTask);
		// Clears the results, leaving an empty list.
		activity.resultList.setAdapter(null);
	}
}

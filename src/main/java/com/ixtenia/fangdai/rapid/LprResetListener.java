/*
 * Restores the LPR screen's defaults. It clears the total, sets the typed points to 60, rechecks
 * the default radio buttons and removes the result list's adapter so no rows show.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;

import com.ixtenia.fangdai.R;

class LprResetListener implements View.OnClickListener {
	final RapidLPRCalculationActivity activity;

	LprResetListener(RapidLPRCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.totalInput.setText("");
		activity.pointInput.setText("60");
		// check notifies a group's change listener only when the selection actually changes.
		activity.loanCategoryGroup.check(R.id.loanRadioButton);
		activity.pointGroup.check(R.id.button60BP);
		activity.gjjDiscountGroup.check(R.id.gjjbutton100);
		activity.resultList.setAdapter(null);
	}
}

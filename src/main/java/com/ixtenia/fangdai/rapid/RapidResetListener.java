/*
 * Returns the calculator to its defaults. It clears the total, puts 1.25 in the custom discount
 * field, rechecks the default buttons and drops the adapter so the result list empties.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;

import com.ixtenia.fangdai.R;

class RapidResetListener implements View.OnClickListener {
	final RapidCalculationActivity activity;

	RapidResetListener(RapidCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.totalInput.setText("");
		activity.discountInput.setText("1.25");
		activity.loanCategoryGroup.check(R.id.loanRadioButton);
		// check notifies a group's change listener only when the selection actually changes, so
		// loanRate is reset only on a real change.
		activity.discountGroup.check(R.id.button100);
		activity.gjjDiscountGroup.check(R.id.gjjbutton100);
		activity.resultList.setAdapter(null);
	}
}

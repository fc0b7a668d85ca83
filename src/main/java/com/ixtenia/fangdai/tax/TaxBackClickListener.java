/*
 * Back button on the tax form that finishes the calculation activity.
 */
package com.ixtenia.fangdai.tax;

import android.view.View;

class TaxBackClickListener implements View.OnClickListener {

	final TaxCalculationActivity taxActivity;

	TaxBackClickListener(TaxCalculationActivity taxActivity) {
		this.taxActivity = taxActivity;
	}

	@Override
	public void onClick(View v) {
		taxActivity.finish();
	}
}

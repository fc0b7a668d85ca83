/*
 * Reset button on the tax form that delegates to the activity's resetForm.
 */
package com.ixtenia.fangdai.tax;

import android.view.View;

class TaxResetClickListener implements View.OnClickListener {

	final TaxCalculationActivity taxActivity;

	TaxResetClickListener(TaxCalculationActivity taxActivity) {
		this.taxActivity = taxActivity;
	}

	@Override
	public void onClick(View v) {
		taxActivity.resetForm();
	}
}

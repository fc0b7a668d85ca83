/*
 * Home icon on the tax form that starts HomeActivity with an explicit intent, leaving the form
 * open.
 */
package com.ixtenia.fangdai.tax;

import android.content.Intent;
import android.view.View;

import com.ixtenia.fangdai.HomeActivity;

class TaxIconClickListener implements View.OnClickListener {

	final TaxCalculationActivity taxActivity;

	TaxIconClickListener(TaxCalculationActivity taxActivity) {
		this.taxActivity = taxActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(taxActivity, HomeActivity.class);
		taxActivity.startActivity(intent);
	}
}

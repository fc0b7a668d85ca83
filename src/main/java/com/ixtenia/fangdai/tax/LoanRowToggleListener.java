/*
 * Shows the buyer loan-total row when xy is checked and hides it with GONE for bxy, so it takes no
 * space; other ids change nothing. RadioGroup calls this only when the checked id changes.
 */
package com.ixtenia.fangdai.tax;

import android.view.View;
import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;

/**
 *  是否需要贷款切换时显示或隐藏买方贷款总额一行
 */
class LoanRowToggleListener implements RadioGroup.OnCheckedChangeListener {

	final TaxCalculationActivity taxActivity;
	
	LoanRowToggleListener(TaxCalculationActivity taxActivity) {
		this.taxActivity = taxActivity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
		switch (radioButtonId) {
		case R.id.xyRadioButton:
			taxActivity.buyerLoanTotalRow.setVisibility(View.VISIBLE);
			return;
		case R.id.bxyRadioButton:
			taxActivity.buyerLoanTotalRow.setVisibility(View.GONE);
			return;
		}
	}
}

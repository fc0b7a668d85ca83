/*
 * Shows the seller original-value row when cj is checked and hides it with GONE for zj, so it
 * takes no space; other ids change nothing. RadioGroup calls this only when the checked id
 * changes.
 */
package com.ixtenia.fangdai.tax;

import android.view.View;
import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;

/**
 *  个税征收方式切换时显示或隐藏卖方原值一行
 */
class SellerRowToggleListener implements RadioGroup.OnCheckedChangeListener {

	final TaxCalculationActivity taxActivity;
	
	SellerRowToggleListener(TaxCalculationActivity taxActivity) {
		this.taxActivity = taxActivity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
		switch (radioButtonId) {
		case R.id.cjRadioButton:
			taxActivity.sellerOriginalRow.setVisibility(View.VISIBLE);
			return;
		case R.id.zjRadioButton:
			taxActivity.sellerOriginalRow.setVisibility(View.GONE);
			return;
		}
	}
	
}

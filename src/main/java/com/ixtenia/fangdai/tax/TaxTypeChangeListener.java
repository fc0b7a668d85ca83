/*
 * Enables purchaseYearsGroup for the ptzz and fptzz house types. For jjsyf it disables the group
 * through AccessChecker and forces mw, calling check only when another button is selected. Other
 * ids change nothing.
 */
package com.ixtenia.fangdai.tax;

import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AccessChecker;

/**
 *  住宅种类选择监听器。住宅类型有：普通住宅、非普通住宅、经济适用房
 */
class TaxTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

	final TaxCalculationActivity taxActivity;
	
	TaxTypeChangeListener(TaxCalculationActivity taxActivity) {
		this.taxActivity = taxActivity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
		switch (radioButtonId) {
		case R.id.ptzzRadioButton:
		case R.id.fptzzRadioButton:
			AccessChecker.enableGroup(taxActivity.purchaseYearsGroup);
			return;
		case R.id.jjsyfRadioButton:
			AccessChecker.disableGroup(taxActivity.purchaseYearsGroup);
			if (taxActivity.purchaseYearsGroup.getCheckedRadioButtonId() != R.id.mwRadioButton)
				taxActivity.purchaseYearsGroup.check(R.id.mwRadioButton);
			return;
		}
	}
	
}

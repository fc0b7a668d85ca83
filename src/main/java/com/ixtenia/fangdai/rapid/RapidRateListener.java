/*
 * Turns the discount group's selection into the loanRate multiplier on RapidCalculationActivity.
 * RapidCalculateListener later reads that field for commercial loans.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;
import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;

class RapidRateListener implements RadioGroup.OnCheckedChangeListener {
	final RapidCalculationActivity activity;

	RapidRateListener(RapidCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Hiding the custom row first means any preset closes it; only button0 reopens it.
		activity.inputDiscountRow.setVisibility(View.GONE);
		switch(checkedId){
			// Example: button85 stores 0.85, so the builder later receives 0.85 as the rate.
			case R.id.button80:
				activity.loanRate = 0.8;
				break;
			case R.id.button85:
				activity.loanRate = 0.85;
				break;
			case R.id.button90:
				activity.loanRate = 0.9;
				break;
			case R.id.button95:
				activity.loanRate = 0.95;
				break;
			case R.id.button100:
				activity.loanRate = 1.0;
				break;
			case R.id.button105:
				activity.loanRate = 1.05;
				break;
			case R.id.button110:
				activity.loanRate = 1.1;
				break;
			case R.id.button115:
				activity.loanRate = 1.15;
				break;
			case R.id.button120:
				activity.loanRate = 1.2;
				break;
			// button0 keeps the previous loanRate; RapidCalculateListener overwrites it from
			// discountInput when it calculates.
			case R.id.button0:
				if(activity.inputDiscountRow.getVisibility()!=View.VISIBLE){
					activity.inputDiscountRow.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
		}

	}
}

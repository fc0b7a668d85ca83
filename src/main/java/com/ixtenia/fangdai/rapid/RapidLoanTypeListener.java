/*
 * Swaps which option rows the calculator shows when the loan type changes. The loan choice shows
 * the discount rows and hides the gjj discount rows, and the gjj choice does the reverse; any
 * other id changes no row.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;
import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;

class RapidLoanTypeListener implements RadioGroup.OnCheckedChangeListener {
	final RapidCalculationActivity activity;

	RapidLoanTypeListener(RapidCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId){
			case R.id.loanRadioButton:
				activity.gjjDiscountRow.setVisibility(View.GONE);
				activity.gjjDiscountDivider.setVisibility(View.GONE);
				// The discount rows are restored only when they were hidden. The custom-discount
				// row comes back only if button0, the custom choice, is still checked.
				if(activity.loanDiscountRow.getVisibility()!=View.VISIBLE){
					activity.loanDiscountRow.setVisibility(View.VISIBLE);
					activity.loanDiscountDivider.setVisibility(View.VISIBLE);
					if(activity.discountGroup.getCheckedRadioButtonId()== R.id.button0){
						activity.inputDiscountRow.setVisibility(View.VISIBLE);
					}
				}
				break;
			case R.id.gjjRadioButton:
				activity.loanDiscountRow.setVisibility(View.GONE);
				// inputDiscountRow is hidden as well, since it only belongs to the commercial
				// discount choice.
				activity.inputDiscountRow.setVisibility(View.GONE);
				activity.loanDiscountDivider.setVisibility(View.GONE);
				if(activity.gjjDiscountRow.getVisibility()!=View.VISIBLE){
					activity.gjjDiscountRow.setVisibility(View.VISIBLE);
					activity.gjjDiscountDivider.setVisibility(View.VISIBLE);
				}
				break;
		}
	}
}

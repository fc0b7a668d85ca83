/*
 * Swaps which option rows the LPR screen shows when the loan type changes. The loan choice shows
 * the point rows and hides the gjj discount rows, and the gjj choice does the reverse; any other
 * id changes no row.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;
import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;

class LprLoanTypeListener implements RadioGroup.OnCheckedChangeListener {
	final RapidLPRCalculationActivity activity;

	LprLoanTypeListener(RapidLPRCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId){
			case R.id.loanRadioButton:
				activity.gjjDiscountRow.setVisibility(View.GONE);
				activity.gjjDiscountDivider.setVisibility(View.GONE);
				// The point rows are restored only when they were hidden. The typed-point row
				// comes back only if the input button is still the checked point.
				if(activity.loanPointRow.getVisibility()!=View.VISIBLE){
					activity.loanPointRow.setVisibility(View.VISIBLE);
					activity.loanPointDivider.setVisibility(View.VISIBLE);
					if(activity.pointGroup.getCheckedRadioButtonId()==R.id.button_input_BP){
						activity.inputPointRow.setVisibility(View.VISIBLE);
					}
				}
				break;
			case R.id.gjjRadioButton:
				activity.loanPointRow.setVisibility(View.GONE);
				// inputPointRow is hidden as well, since it only belongs to the point choice.
				activity.inputPointRow.setVisibility(View.GONE);
				activity.loanPointDivider.setVisibility(View.GONE);
				if(activity.gjjDiscountRow.getVisibility()!=View.VISIBLE){
					activity.gjjDiscountRow.setVisibility(View.VISIBLE);
					activity.gjjDiscountDivider.setVisibility(View.VISIBLE);
				}
				break;
		}
	}
}

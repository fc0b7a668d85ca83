/*
 * Builds the repayment table when the calculate view is clicked. It parses the total, then picks
 * the loan type and rate from the radio groups. These go to
 * RepaymentTableBuilder.buildRepaymentList, and the rows it returns go to showResults. Each bad
 * input stops with a warning toast before the builder runs.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;
import android.widget.Toast;

import com.ixtenia.fangdai.LoanType;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.RepaymentTableBuilder;

import java.util.ArrayList;
import java.util.HashMap;

class RapidCalculateListener implements View.OnClickListener {
	final RapidCalculationActivity activity;

	RapidCalculateListener(RapidCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String,String>>();
		RepaymentTableBuilder repaymentBuilder = new RepaymentTableBuilder(activity);
		Double total = 0.0;
		String totalStr = activity.totalInput.getText().toString();
		// An empty or unreadable total shows a warning and stops before anything is built.
		if(totalStr!=null && totalStr .length()>0){
			// the total is entered in units of ten thousand
			try {
				// Example: typing 50 gives a total of 500000.0.
				total = Double.valueOf(totalStr)*10000.0;
			} catch (NumberFormatException e) {
				Toast.makeText(activity, activity.getString(R.string.totalWarning), Toast.LENGTH_SHORT).show();
				return;
			}
		}else{
			Toast.makeText(activity, activity.getString(R.string.totalWarning), Toast.LENGTH_SHORT).show();
			return;
		}
		int loanCategory;
		double loanRate;
		if(activity.loanCategoryGroup.getCheckedRadioButtonId()==R.id.loanRadioButton){
			if(activity.discountGroup.getCheckedRadioButtonId()==R.id.button0){
				String loanRateStr = activity.discountInput.getText().toString();
				// An empty or unreadable custom value shows a warning and leaves the previous results in place.
				if(loanRateStr!=null && loanRateStr.length()>0){
					try {
						// The typed value is written into activity.loanRate itself, so it replaces
						// the last preset multiplier and stays there after this click.
						activity.loanRate = Double.valueOf(loanRateStr);
					} catch (NumberFormatException e) {
						Toast.makeText(activity, activity.getString(R.string.discountWarning), Toast.LENGTH_SHORT).show();
						return;
					}
				}else{
					Toast.makeText(activity, activity.getString(R.string.discountWarning), Toast.LENGTH_SHORT).show();
					return;
				}
			}

			loanCategory = LoanType.LOAN_TYPE_COMMERCIAL;
			// With a preset button checked, activity.loanRate holds the multiplier that
			// RapidRateListener set, such as 0.9 for button90.
			loanRate = activity.loanRate;

		}else if(activity.loanCategoryGroup.getCheckedRadioButtonId()==R.id.gjjRadioButton){

			loanCategory = LoanType.LOAN_TYPE_FUND;
			// The fund loan uses gjjRate, which RapidGjjRateListener sets to 1.0 or 1.1.
			loanRate = activity.gjjRate;
		}else{
			// Reached only when neither loan type button is checked.
			Toast.makeText(activity, activity.getString(R.string.loanCateWarning), Toast.LENGTH_SHORT).show();
			return;
		}
		result = repaymentBuilder.buildRepaymentList(total,loanCategory,loanRate, false);

		activity.showResults(result);

	}
}

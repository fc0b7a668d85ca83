/*
 * Maps the point group's selection to loanPoint on RapidLPRCalculationActivity. Each preset button
 * stores a fixed value, while the input button reveals a row for a typed value instead.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;
import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;

class LprBpRateListener implements RadioGroup.OnCheckedChangeListener {
	final RapidLPRCalculationActivity activity;

	LprBpRateListener(RapidLPRCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The input row is hidden first so that any preset choice closes it; only the input case
		// below shows it again.
		activity.inputPointRow.setVisibility(View.GONE);
		switch(checkedId){
			// Example: button75BP stores 75.0, and button0BP stores 0.0.
			case R.id.button50BP:
				activity.loanPoint = 50.0;
				break;
			case R.id.button55BP:
				activity.loanPoint = 55.0;
				break;
			case R.id.button60BP:
				activity.loanPoint = 60.0;
				break;
			case R.id.button65BP:
				activity.loanPoint = 65.0;
				break;
			case R.id.button70BP:
				activity.loanPoint = 70.0;
				break;
			case R.id.button75BP:
				activity.loanPoint = 75.0;
				break;
			case R.id.button80BP:
				activity.loanPoint = 80.0;
				break;
			case R.id.button85BP:
				activity.loanPoint = 85.0;
				break;
			case R.id.button90BP:
				activity.loanPoint = 90.0;
				break;
			case R.id.button95BP:
				activity.loanPoint = 95.0;
				break;
			case R.id.button100BP:
				activity.loanPoint = 100.0;
				break;
			case R.id.button105BP:
				activity.loanPoint = 105.0;
				break;
			case R.id.button110BP:
				activity.loanPoint = 110.0;
				break;
			case R.id.button0BP:
				activity.loanPoint = 0.0;
				break;
			// Choosing the input button leaves loanPoint at its previous value, because the typed
			// figure is not read here.
			case R.id.button_input_BP:
				if(activity.inputPointRow.getVisibility()!=View.VISIBLE){
					activity.inputPointRow.setVisibility(View.VISIBLE);
				}
				break;
			// Unknown ids change nothing beyond hiding the input row.
			default:
				break;
		}

	}
}

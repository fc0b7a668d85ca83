/*
 * Stores the gjj discount choice in the activity's gjjRate. gjjbutton100 gives 1.0 and
 * gjjbutton110 gives 1.1, and any other id leaves the value as it was.
 */
package com.ixtenia.fangdai.rapid;

import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;

class LprGjjRateListener implements RadioGroup.OnCheckedChangeListener {
	final RapidLPRCalculationActivity activity;

	LprGjjRateListener(RapidLPRCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId){
			case R.id.gjjbutton100:
				activity.gjjRate = 1.0;
				break;
			case R.id.gjjbutton110:
				activity.gjjRate = 1.1;
				break;
			default:
				break;
		}

	}
}

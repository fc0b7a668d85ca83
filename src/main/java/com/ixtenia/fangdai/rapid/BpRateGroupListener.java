/*
 * Reacts to a new choice in the screen's rate radio group. It either shows the row for a typed
 * rate, or reads the rate from the chosen button's label into futureRate and recalculates.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;

class BpRateGroupListener implements RadioGroup.OnCheckedChangeListener {
	final RapidBPCalculationActivity activity;

	BpRateGroupListener(RapidBPCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The typed-rate choice shows its input row and calls onCalculate, so futureRate is left
		// as it was here.
		if(checkedId==R.id.button_input_rate){
			activity.rateRow.setVisibility(View.VISIBLE);
			activity.onCalculate();
		}else{
			activity.rateRow .setVisibility(View.GONE);
			RadioButton rb = (RadioButton) activity.findViewById(group.getCheckedRadioButtonId());
			// button text ends with a unit character, strip it to get the number
			String rateStr = rb.getText()
					.toString().substring(0, rb.getText().toString().length()-1);
			// The label must have at least one character, and the rest of it must parse as a
			// double; otherwise substring or valueOf throws.
			activity.futureRate = Double.valueOf(rateStr);
			activity .recalculate();
		}

	}
}

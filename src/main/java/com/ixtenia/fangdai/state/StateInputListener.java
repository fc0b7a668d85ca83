/*
 * One listener for the state form's spinners and due date picker. The years spinners set the month
 * counts, any other listened spinner redraws the rows, and a date change updates dueDay in place.
 */
package com.ixtenia.fangdai.state;

import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

/**
 * 贷款类型、计算方式改变时切换表单行；期限和首次还款日改变时记下期数与日期
 */
class StateInputListener implements AdapterView.OnItemSelectedListener, DatePicker.OnDateChangedListener {

	final StateActivity stateActivity;

	StateInputListener(StateActivity stateActivity) {
		this.stateActivity = stateActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent == stateActivity.loanYearsSpinner) {
			// Position p means p + 1 years, e.g. position 0 gives 12 months and 29 gives 360.
			stateActivity.loanMonths = (position + 1) * 12;
		} else if (parent == stateActivity.fundYearsSpinner) {
			stateActivity.fundMonths = (position + 1) * 12;
		} else {
			// Only the loan type and input mode spinners reach here, since only four spinners are
			// registered.
			stateActivity.showRows();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Replaces only the date; the time of day stays as it was.
		stateActivity.dueDay.set(year, monthOfYear, dayOfMonth);
	}
}

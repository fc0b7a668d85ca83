package com.ixtenia.fangdai.state;

import android.view.View;

/**
 * 当贷款参数编辑框获得焦点时刷新还款情况
 */
class StateFocusRefreshListener implements View.OnFocusChangeListener {

	final StateActivity stateActivity;
	
	StateFocusRefreshListener(StateActivity stateActivity) {
		this.stateActivity = stateActivity;
	}
	
	/**This listener is to refresh repayment amount when the view gains focus.
	 * param v               the focused View
	 * param hasFocus        If view has focus
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus refreshes the repayment. Losing focus does nothing, so the figure
		// reflects the inputs when the next field is entered.
		if (hasFocus) {
			stateActivity.updateRepayment(stateActivity.rateView);
		}
	}
}

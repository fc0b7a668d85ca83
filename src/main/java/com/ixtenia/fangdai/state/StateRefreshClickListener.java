package com.ixtenia.fangdai.state;

import android.view.View;

class StateRefreshClickListener implements View.OnClickListener {

	final StateActivity stateActivity;
	
	StateRefreshClickListener(StateActivity stateActivity) {
		this.stateActivity = stateActivity;
	}
	
	/**This is the listener for the refresh button in order to update the repayment amount.
	 */
	@Override
	public void onClick(View v) {
		// Recomputes the repayment shown in rateView on demand.
		stateActivity.updateRepayment(stateActivity.rateView);
	}
}

/*
 * Handles the reset button on the tax result screen by having the activity set its scroll, reset
 * and calculate listeners again.
 */
package com.ixtenia.fangdai.tax;

import android.view.View;

class ResultResetClickListener implements View.OnClickListener {

	final TaxResultActivity resultActivity;

	ResultResetClickListener(TaxResultActivity resultActivity) {
		this.resultActivity = resultActivity;
	}

	@Override
	public void onClick(View v) {
		this.resultActivity.bindListeners();
	}
}

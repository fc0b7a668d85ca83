/*
 * Back button on the tax result screen that finishes the result activity.
 */
package com.ixtenia.fangdai.tax;

import android.view.View;

class ResultBackClickListener implements View.OnClickListener {

	final TaxResultActivity resultActivity;

	ResultBackClickListener(TaxResultActivity resultActivity) {
		this.resultActivity = resultActivity;
	}

	@Override
	public void onClick(View v) {
		resultActivity.finish();
	}
}

/*
 * Home icon on the tax result screen that starts HomeActivity with a plain explicit intent,
 * without finishing the result screen.
 */
package com.ixtenia.fangdai.tax;

import android.content.Intent;
import android.view.View;

import com.ixtenia.fangdai.HomeActivity;

class ResultIconClickListener implements View.OnClickListener {

	final TaxResultActivity resultActivity;

	ResultIconClickListener(TaxResultActivity resultActivity) {
		this.resultActivity = resultActivity;
	}

	@Override
	public void onClick(View v) {
		// No intent flags are set here.
		Intent intent = new Intent();
		intent.setClass(resultActivity, HomeActivity.class);
		resultActivity.startActivity(intent);
	}
}

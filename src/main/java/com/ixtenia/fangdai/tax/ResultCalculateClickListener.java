/*
 * Recalculate button on the tax result screen that simply finishes the result activity.
 */
package com.ixtenia.fangdai.tax;

import android.view.View;

class ResultCalculateClickListener implements View.OnClickListener {

	final TaxResultActivity resultActivity;

	ResultCalculateClickListener(TaxResultActivity resultActivity) {
		this.resultActivity = resultActivity;
	}

	@Override
	public void onClick(View v) {
		// 计算表单仍在下层，关闭结果页即回到表单重新计算
		resultActivity.finish();
	}
}

/*
 * Text watcher for the rate input on the rapid calculation screen that debounces recalculation
 * through the activity's handler and shared refreshTask.
 */
package com.ixtenia.fangdai.rapid;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixtenia.fangdai.R;

/**
 * 输入利率停止输入片刻后重新计算：每次改动都撤下尚未执行的refreshTask再重新延时投递。
 * 只在选中"输入利率"时投递，其他按钮下输入框不参与计算。
 */
class BpRateWatcher implements TextWatcher {
	// 停止输入后等待的毫秒数
	static final long DELAY = 800;

	final RapidBPCalculationActivity activity;

	BpRateWatcher(RapidBPCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Removing first keeps at most one pending run, so fast typing fires refreshTask only
		// once, 800 ms after the last change.
		activity.handler.removeCallbacks(activity.refreshTask);
		// The removal above still happens when another option is selected, so switching away also
		// cancels a pending refresh.
		if (activity.rateGroup.getCheckedRadioButtonId() == R.id.button_input_rate) {
			activity.handler.postDelayed(activity.refreshTask, DELAY);
		}
	}
}

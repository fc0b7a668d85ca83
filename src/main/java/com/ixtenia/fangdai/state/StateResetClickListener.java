/*
 * Clears the five amount fields of StateActivity and restores its spinner defaults, then shows an
 * interstitial on every reset without a click count or access check.
 */
package com.ixtenia.fangdai.state;

import android.view.View;

import com.ixtenia.fangdai.utils.AdFacade;

/**
 * 重置贷款参数的事件
 */
class StateResetClickListener implements View.OnClickListener {

	final StateActivity stateActivity;
	
	StateResetClickListener(StateActivity stateActivity) {
		this.stateActivity = stateActivity;
	}
	
	@Override
	public void onClick(View v) {
		// 将编辑框清空
		stateActivity.areaEditText.setText("");
		stateActivity.priceEditText.setText("");
		stateActivity.totalEditText.setText("");
		stateActivity.commercialLoanEditText.setText("");
		stateActivity.fundLoanEditText.setText("");		

		// 恢复Spinner默认值
		stateActivity.resetSpinners();
		
		//显示插全屏广告
		AdFacade.showInterstitial(stateActivity, stateActivity.interstitialAd);
	}

}

/*
 * Logs the banner ad SDK's receive and no-ad callbacks under the tag BannerAd, with the error code
 * for no-ad, and changes no state.
 */
package com.ixtenia.fangdai.utils;

import android.util.Log;

import com.qq.e.ads.banner2.UnifiedBannerADListener;

/**
 * 横幅广告回调：只记录日志
 */
class BannerAdListener implements UnifiedBannerADListener {

	@Override
	public void onADReceive() {
		Log.d("BannerAd", "onADReceive");
	}

	@Override
	public void onNoAD(int errorCode) {
		Log.d("BannerAd", "onNoAD " + errorCode);
	}
}

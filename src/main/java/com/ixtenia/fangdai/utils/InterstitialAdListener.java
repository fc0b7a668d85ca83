/*
 * Logs the interstitial ad SDK's receive and no-ad callbacks under the tag InterstitialAd, with
 * the error code for no-ad; it changes no state.
 */
package com.ixtenia.fangdai.utils;

import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

/**
 * 插屏广告回调：只记录日志，加载/展示的交替由GdtAdHelper负责
 */
class InterstitialAdListener implements UnifiedInterstitialADListener {

	@Override
	public void onADReceive() {
		Log.d("InterstitialAd", "onADReceive");
	}

	@Override
	public void onNoAD(int errorCode) {
		Log.d("InterstitialAd", "onNoAD " + errorCode);
	}
}

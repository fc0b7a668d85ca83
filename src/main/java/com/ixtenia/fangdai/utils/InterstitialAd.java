/*
 * Extends the SDK's unified interstitial ad, passing the activity, appid, posid and listener
 * straight to the superclass, and adds a shown flag that starts false.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

public class InterstitialAd extends UnifiedInterstitialAD {

	boolean shown = false;

	public InterstitialAd(Activity activity, String appid, String posid,
			UnifiedInterstitialADListener listener) {
		super(activity, appid, posid, listener);
	}

}

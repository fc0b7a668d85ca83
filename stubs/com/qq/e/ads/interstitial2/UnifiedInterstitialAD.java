// Stand-in for the GDT (Tencent) ad SDK's UnifiedInterstitialAD, written for this project; not the
// vendor's code. Shows nothing: loadAD() counts and reports onADReceive(), show() counts.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {
    public final UnifiedInterstitialADListener listener;
    public int loadCount;
    public int showCount;

    /**
     * Ignores activity, appId and posId, which the GDT SDK uses to fetch ads.
     */
    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
            UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        loadCount++;
        if (listener != null) {
            listener.onADReceive();
        }
    }
    public void show() { showCount++; }
}

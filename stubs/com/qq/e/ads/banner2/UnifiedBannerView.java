// Stand-in for the GDT (Tencent) ad SDK's UnifiedBannerView, written for this project; not the
// vendor's code. An empty FrameLayout; setRefresh/loadAD record state; loadAD calls onADReceive().
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    public final UnifiedBannerADListener listener;
    public int refreshSeconds;
    public int loadCount;

    public UnifiedBannerView(Activity activity, String appId, String posId,
            UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }
    public void setRefresh(int seconds) { refreshSeconds = seconds; }

    public void loadAD() {
        loadCount++;
        if (listener != null) {
            // Runs inside loadAD, before it returns, whereas the GDT SDK reports only after
            // fetching an ad over the network.
            listener.onADReceive();
        }
    }
}

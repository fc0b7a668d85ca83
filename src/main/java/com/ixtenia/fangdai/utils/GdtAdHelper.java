/*
 * Builds interstitial and banner ads through the ad SDK. Each ad is created and told to load at
 * once. A banner is added to the given container at the full screen width, with a height of that
 * width divided by 6.4, and refreshes itself on an interval of 30. showInterstitial alternates
 * between showing and reloading through the ad's shown flag.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;
import android.graphics.Point;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;

public class GdtAdHelper {

    public static InterstitialAd createInterstitial(Activity activity) {
        InterstitialAd interstitialAd = new InterstitialAd(activity, "YOUR_GDT_APP_ID", "YOUR_GDT_INTERSTITIAL_POS_ID", new InterstitialAdListener());
        // Loading starts at creation so the ad can be ready by the first showInterstitial call.
        interstitialAd.loadAD();
        return interstitialAd;
    }

    public static void addBanner(Activity activity, LinearLayout container){
        UnifiedBannerView bv = createBannerView(activity);
        FrameLayout.LayoutParams lp = createBannerParams(activity);
        container.addView(bv, lp);
        container.invalidate();
    }

    public static void showInterstitial(Activity activity, InterstitialAd interstitialAd) {
        // The shown flag alternates: after a show, the next call reloads instead of showing, and
        // the call after that shows.
        if (interstitialAd == null || interstitialAd.shown) {
            interstitialAd.loadAD();
            interstitialAd.shown=false;
        } else {
            interstitialAd.show();
            interstitialAd.shown = true;
        }
    }

    private static FrameLayout.LayoutParams createBannerParams(final Activity activity){
        final Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // For a 1080 px wide display the banner is 1080 by round(168.75) = 169 px.
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    private static UnifiedBannerView createBannerView(final Activity activity){
        UnifiedBannerView bv = new UnifiedBannerView(activity, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_POS_ID", new BannerAdListener());
        bv.setRefresh(30);
        bv.loadAD();
        return bv;
    }

}

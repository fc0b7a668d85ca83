/*
 * Gates every banner and interstitial display call on the static enabled flag, which each initAds
 * overload recomputes from checkAdPermission before starting AdHelper. The app-wide adsDisabled
 * switch is checked first, and AccessChecker is consulted only when it is off. Creating an
 * interstitial and releasing ads do not consult the flag, so they run even when display is
 * blocked.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.LinearLayout;

import com.ixtenia.fangdai.ExitApplication;

/**
 * 广告控制和显示接口
 */
public class AdFacade {

    public static boolean enabled = true;
    public static int showInterval = 4;
    public static boolean bannerEnabled = true;

    public static void initAds(Application app) {
        // Reassigned on each call, so a later init can switch display off or back on for every
        // later show call.
        enabled = checkAdPermission(app);
        if(!enabled){
            return;
        }
        AdHelper.initSdk(app);
    }

    public static void initAds(Context ctx) {
        enabled = checkAdPermission(ctx);
        if(!enabled){
            return;
        }
        AdHelper.initLists(ctx);
    }

    public static void showBanner(Activity activity, LinearLayout adcontainer) {
        if(!enabled){
            return;
        }
        AdHelper.showBanner(activity, adcontainer);
    }

    public static void refreshBanner(Activity activity, LinearLayout adcontainer) {
        if(!enabled){
            return;
        }
        AdHelper.showScrollBanner(activity, adcontainer);
    }

    /**
     * No enabled check here, so an interstitial object is built even when showInterstitial would
     * return without showing it.
     */
    public static InterstitialAd createInterstitial(Activity activity) {
        return AdHelper.getInterstitialAd(activity);
    }

    public static void showInterstitial(Activity activity, InterstitialAd interstitialAd) {
        if(!enabled){
            return;
        }
        AdHelper.showInterstitial(activity, interstitialAd);
    }

    public static boolean isAdEnabled(Context ctx) {
        if(!enabled){
        }
        return false;
    }

    public static boolean canShowAds(Context ctx){
        // Uses the stored activation data loaded on each call, independent of the enabled flag.
        return AccessChecker.verify(ctx, ActivationStore.load(ctx));
    }

    public static void destroyAds(Context context) {
        AdHelper.release(context);
    }

    private static boolean checkAdPermission(Context ctx){
        if(ExitApplication.getInstance().adsDisabled){
            return false;
        }
        return AccessChecker.isAdAllowed(ctx);
    }
}

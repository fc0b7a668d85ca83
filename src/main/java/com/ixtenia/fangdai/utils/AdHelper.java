/*
 * Shows advertising for an activity: an interstitial through GdtAdHelper with a popup-dialog
 * fallback, a scrolling banner, and deal pages opened through the Kepler web-view service. The
 * static fields are shared with this package's click and status listeners. handler receives their
 * status callbacks, params goes into every page open, and task holds the latest task returned.
 * initLists must run on a thread with a Looper before a banner is shown or any status callback
 * arrives, because it creates handler and points bannerItems at DealCatalog's main deals.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtenia.fangdai.MdActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.view.AdItem;
import com.ixtenia.fangdai.view.PopupDialog;
import com.ixtenia.fangdai.view.ScrollBanner;
import com.ixtenia.fangdai.view.ScrollBannerAdapter;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdHelper {

	static Handler handler;
	static KeplerAttachParameter params = new KeplerAttachParameter();
	static KelperTask task;
	static List hotDealItems = new ArrayList();
	static List bannerItems = new ArrayList();
	static List spareItems = new ArrayList();

	/**
	 * Upper bound for the draw in showInterstitial. It must be positive, because Random.nextInt
	 * throws IllegalArgumentException otherwise.
	 */
	public static int randomBound = 9;

	public static InterstitialAd getInterstitialAd(Activity activity) {
		return GdtAdHelper.createInterstitial(activity);
	}

	public static void showScrollBanner(Activity activity, LinearLayout ll) {
		addScrollBanner(activity, ll);
	}

	public static String getDefaultUrl() {
		return DealCatalog.affiliateUrl;
	}

	public static void showBanner(Activity activity, LinearLayout ll) {
		GdtAdHelper.addBanner(activity, ll);
	}

	public static void showInterstitial(Activity activity,
			InterstitialAd interstitial) {
		Random random = new Random();
		// rand falls in 0..randomBound-1. With 9, only the value 1 (one chance in nine) goes
		// straight to the dialog, and the other eight values try the interstitial first.
		int rand = random.nextInt(randomBound);
		if (rand != 1) {
			// If showing the interstitial throws, the exception is swallowed and the dialog below
			// is shown instead.
			try {
				GdtAdHelper.showInterstitial(activity, interstitial);
				return;
			} catch (Exception e) {

			}
		}
		PopupDialog dialog = createDialog(activity);
		showDialog(activity, dialog);
	}

	public static void showDialog(Activity activity, PopupDialog dialog) {
		// The dialog is shown before its image is set. One random flash deal supplies both the
		// image and the URL opened on click, and the click listener then dismisses the dialog.
		OpenAppAction listener = new DialogOpenListener(activity);
		dialog.show();
		AdItem item = DealCatalog.randomFlashDeal();
		String imageUrl = item.getImageUrl();
		dialog.setImageUrl(imageUrl);
		dialog.setOnImageClickListener(new DialogClickListener(item, activity, listener, dialog));
	}

	public static PopupDialog createDialog(Activity activity) {
		return new PopupDialog(activity);
	}

	public static void initSdk(Application application) {
		KeplerApiManager.asyncInitSdk(application, "YOUR_KEPLER_APP_KEY",
				"YOUR_KEPLER_APP_SECRET",
				new SdkInitListener());
	}

	public static void release(Context context) {
	}

	private static void addScrollBanner(Activity activity, LinearLayout ll) {
		OpenAppAction listener = new ScrollOpenListener(activity);
		// The adapter wraps the current bannerItems list, and BannerClickListener indexes that
		// same static list by the banner's current item, so both must see the same list.
		ScrollBannerAdapter adapter = new ScrollBannerAdapter(bannerItems);
		ScrollBanner banner = (ScrollBanner) LayoutInflater.from(activity)
				.inflate(R.layout.scrollbanner_view_layout, null);
		banner.setAdapter(adapter);
		adapter.setOnItemClickListener(new BannerClickListener(banner, activity, listener));
		adapter.notifyDataSetChanged();
		ll.addView(banner, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Assigns DealCatalog's lists by reference rather than copying them. The context parameter is
	 * not used.
	 */
	public static void initLists(Context context) {
		hotDealItems = DealCatalog.hotDeals;
		bannerItems = DealCatalog.mainDeals;
		handler = new Handler();
	}

	public static void openAdActivity(Context context, String adUrl) {
		// MdActivity receives the URL under the extra key ADURL.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(context, MdActivity.class);
		bundle.putString("ADURL", adUrl);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static String getRandomAffiliateUrl() {
		// Each getRandom method picks a uniform index into its DealCatalog array. An empty array
		// makes nextInt throw IllegalArgumentException.
		int size = DealCatalog.affiliateUrls.length;
		int random = new Random().nextInt(size);
		return DealCatalog.affiliateUrls[random];
	}

	public static String getRandomPromoUrl() {
		int size = DealCatalog.promoUrls.length;
		int random = new Random().nextInt(size);
		return DealCatalog.promoUrls[random];
	}

	public static String getRandomShortUrl() {
		int size = DealCatalog.shortUrls.length;
		int random = new Random().nextInt(size);
		return DealCatalog.shortUrls[random];
	}

}

/*
 * Covers the access and ad helpers on the Robolectric application and HomeActivity. The first test
 * fixes ANDROID_ID, then checks the derived device key, rejection of bad licence codes, and access
 * gates that depend on whether the shadow ConnectivityManager reports a network. The second test
 * follows the banner, interstitial and popup paths to the MdActivity launch.
 * ExitApplication.adsDisabled, AdFacade.enabled and AdHelper.randomBound are static or
 * process-wide, so each test sets the values it depends on and puts them back.
 */
package com.ixtenia.fangdai.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixtenia.fangdai.ExitApplication;
import com.ixtenia.fangdai.HomeActivity;
import com.ixtenia.fangdai.MdActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.view.AdItem;
import com.ixtenia.fangdai.view.PopupDialog;
import com.ixtenia.fangdai.view.ScrollBanner;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccessAdsTest {

	@Test
	public void licenceStaysInForceAndGatesFollowNetwork() {
		Context context = RuntimeEnvironment.getApplication();
		// A fixed ANDROID_ID makes getDeviceKey deterministic, so the key can be compared
		// literally.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		String key = AccessChecker.getDeviceKey(context);
		assertEquals("977435636824549", key);
		// 权重表与codeLength一样长，否则所有识别码的校验和相同
		assertEquals(15, WeightedDigits.weightDigits(key).length());
		assertFalse(LicenseChecker.isLicensed(context));
		// Null, empty and malformed codes must all fail without throwing, and the device stays
		// unlicensed.
		assertFalse(AccessChecker.verify(context, null) || AccessChecker.verify(context, "")
				|| AccessChecker.verify(context, "9ABCDE-12345"));
		assertTrue(AccessChecker.isAdAllowed(context));

		// These pass because the shadow reports an active network until it is cleared below.
		assertTrue(AccessChecker.canAccess(context) && AccessChecker.checkAccess(context)
				&& AccessChecker.isAllowed(context));
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(AccessChecker.canAccess(context) || AccessChecker.checkAccess(context));
		assertFalse(AccessChecker.isAllowed(context));
		// Only the toast after isAllowed is asserted: the network-required text.
		assertEquals(context.getString(R.string.shell_network_required), ShadowToast.getTextOfLatestToast());

		RadioGroup group = new RadioGroup(context);
		group.addView(new RadioButton(context));
		// The group helpers change each child's enabled flag, which the test reads back from child
		// 0.
		AccessChecker.disableGroup(group);
		assertFalse(group.getChildAt(0).isEnabled());
		AccessChecker.enableGroup(group);
		assertTrue(group.getChildAt(0).isEnabled());

		// adsDisabled优先于AccessChecker
		ExitApplication.getInstance().adsDisabled = true;
		AdFacade.initAds(context);
		assertFalse(AdFacade.enabled);
		// The flag is cleared again, and re-initialising ads brings AdFacade.enabled back to true
		// for the later code.
		ExitApplication.getInstance().adsDisabled = false;
		AdFacade.initAds(context);
		assertTrue(AdFacade.enabled);
	}

	static String startedAdUrl(Activity activity) {
		// Drains the looper first, so that click handlers which post their navigation have started
		// MdActivity before the Intent is popped.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MdActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("ADURL");
	}

	@Test
	public void bannersInterstitialAndPopupOpenDeals() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertTrue(((LinearLayout) home.findViewById(R.id.homeADLayout)).getChildAt(0) instanceof UnifiedBannerView);
		ScrollBanner banner = (ScrollBanner) ((LinearLayout) home.findViewById(R.id.my_foot_banner)).getChildAt(0);
		assertEquals(DealCatalog.mainDeals.size(), banner.getAdapter().getCount());
		// Three seconds of looper time advance the auto-scrolling banner by one page, to index 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, banner.getCurrentItem()); // 自动轮播
		AdItem current = (AdItem) DealCatalog.mainDeals.get(1);
		for (int i = 0; i < banner.getChildCount(); i++) {
			// Banner pages are matched by contentDescription equal to the deal title, because
			// child order need not follow adapter order.
			if (current.getTitle().equals(banner.getChildAt(i).getContentDescription())) {
				banner.getChildAt(i).performClick();
			}
		}
		assertEquals(current.getUrl(), startedAdUrl(home));

		// 插屏：加载与展示交替
		AdHelper.randomBound = 1;
		InterstitialAd ad = AdFacade.createInterstitial(home);
		AdFacade.showInterstitial(home, ad);
		AdFacade.showInterstitial(home, ad);
		AdFacade.showInterstitial(home, ad);
		// Three show calls leave two loads and two shows, which is the load/show alternation
		// described above.
		assertEquals(2, ad.loadCount);
		assertEquals(2, ad.showCount);
		// randomBound is static, so it is set back to 9 before the dialog code runs.
		AdHelper.randomBound = 9;

		AdHelper.showDialog(home, AdHelper.createDialog(home));
		PopupDialog popup = (PopupDialog) ShadowDialog.getLatestDialog();
		View image = ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(((ImageView) image).getDrawable());
		// Tapping the popup image both dismisses the dialog and opens the flash deal's URL in
		// MdActivity.
		image.performClick();
		assertFalse(popup.isShowing());
		assertEquals(DealCatalog.randomFlashDeal().getUrl(), startedAdUrl(home));
	}
}

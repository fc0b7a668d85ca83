/*
 * Robolectric tests cover the settings screen and the pages it opens. The first test drives
 * SettingActivity's MyFragment through its preference listeners: the about dialog, the three
 * number fields, the banner switch, and the two agreement pages shown in YsActivity from bundled
 * assets. The static settings() helper builds a fresh SettingActivity and returns its fragment, so
 * other tests can write preferences through it. The banner test shows that the stored choice
 * outlasts a reset of the static AdFacade flag. The last test covers URLActivity's web settings,
 * progress bar, geolocation answer and download hand-off.
 */
package com.ixtenia.fangdai.preference;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixtenia.fangdai.HomeActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AdFacade;
import com.ixtenia.fangdai.utils.AgreementUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void settingsAboutNumbersPagesBannerAndHeader() throws Exception {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		MyFragment fragment = (MyFragment) activity.getFragmentManager().findFragmentById(R.id.fl);

		Preference about = fragment.findPreference("about");
		// Calling the click listener directly opens the about dialog without a view click.
		about.getOnPreferenceClickListener().onPreferenceClick(about);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// 未授权：没有“已激活”一行，也没有退出按钮
		assertEquals(activity.getString(R.string.about_message), shadowOf(dialog).getMessage().toString());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		// The neutral button shares the app by SMS. Idling the looper lets the click reach the
		// activity before the started intent is read.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("smsto:", shadow.getNextStartedActivity().getDataString());

		for (String key : new String[] { "startPoint", "countPoint", "stepPoint" }) {
			Preference number = fragment.findPreference(key);
			// An empty value is refused with a toast and is not stored. A number such as "75" is
			// accepted.
			assertFalse(number.getOnPreferenceChangeListener().onPreferenceChange(number, ""));
			assertEquals("设置失败,不能为空！请检查重新设置！", ShadowToast.getTextOfLatestToast());
			assertTrue(number.getOnPreferenceChangeListener().onPreferenceChange(number, "75"));
		}

		Preference banner = fragment.findPreference("show_big_banner");
		// The switch listener writes the static AdFacade.bannerEnabled flag, which the test reads
		// straight back.
		banner.getOnPreferenceChangeListener().onPreferenceChange(banner, Boolean.FALSE);
		assertFalse(AdFacade.bannerEnabled);
		banner.getOnPreferenceChangeListener().onPreferenceChange(banner, Boolean.TRUE);
		assertTrue(AdFacade.bannerEnabled);

		String[][] pages = { { "yisi", activity.getString(R.string.privacyPolicy), "yisi.htm" },
				{ "xieyi", activity.getString(R.string.userAgreement), "xieyi.htm" } };
		for (String[] page : pages) {
			Preference link = fragment.findPreference(page[0]);
			link.getOnPreferenceClickListener().onPreferenceClick(link);
			Intent intent = shadow.getNextStartedActivity();
			// Each link starts an activity whose intent carries the page title under
			// AgreementUtils.TITLE_KEY. That intent is then used to build YsActivity.
			assertEquals(page[1], intent.getStringExtra(AgreementUtils.TITLE_KEY));
			YsActivity ys = Robolectric.buildActivity(YsActivity.class, intent).setup().get();
			WebView web = (WebView) ys.findViewById(R.id.webview);
			// The page is loaded from the asset path with four slashes. The next line proves the
			// asset file exists and is not empty.
			assertEquals("file:////android_asset/" + page[2], shadowOf(web).getLastLoadedUrl());
			assertTrue(activity.getAssets().open(page[2]).available() > 0);
		}

		activity.findViewById(R.id.iv_header_icon).performClick();
		assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// The right header text finishes the settings activity.
		activity.findViewById(R.id.tv_header_right).performClick();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Each call starts a new SettingActivity, so the returned fragment reads and writes the stored
	 * preferences as they stand at that moment.
	 */
	public static MyFragment settings() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		return (MyFragment) activity.getFragmentManager().findFragmentById(R.id.fl);
	}

	/** 在设置页点掉“显示底部横幅”，再次启动后首页没有推荐横幅，勾也仍是去掉的 */
	@Test
	public void bannerChoiceHoldsAfterRestart() {
		MyFragment fragment = settings();
		ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
		// The checkbox is toggled by clicking its list row, which goes through the preference's
		// normal store path rather than calling the listener by hand.
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i) == fragment.findPreference("show_big_banner")) {
				list.performItemClick(null, i, i);
			}
		}
		assertFalse(AdFacade.bannerEnabled);

		// The static flag is reset to true, as in a new process. The home banner can stay empty
		// only if the stored choice is read back.
		AdFacade.bannerEnabled = true; // 新进程里的初始值
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(0, ((LinearLayout) home.findViewById(R.id.my_foot_banner)).getChildCount());
		assertFalse(((CheckBoxPreference) settings().findPreference("show_big_banner")).isChecked());
		// The flag is restored because it is static and would otherwise leak into later tests.
		AdFacade.bannerEnabled = true;
	}

	@Test
	public void urlActivityLoadsWithProgressAndHandsDownloadsToSystem() {
		URLActivity activity = Robolectric.buildActivity(URLActivity.class,
				new Intent().putExtra("URL", "https://www.pbc.gov.cn/notice")).setup().get();
		ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
		assertEquals("https://www.pbc.gov.cn/notice", web.getLastLoadedUrl());
		// 安全页面里不加载明文传输的子资源；网页请求定位时不授予也不记住
		assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) activity.findViewById(R.id.webView)).getSettings().getMixedContentMode());
		// Both flags start true, so the assertion passes only if the callback is invoked and
		// answers false for both allow and retain.
		boolean[] granted = { true, true };
		web.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.pbc.gov.cn",
				new GeolocationPermissions.Callback() {
					@Override
					public void invoke(String origin, boolean allow, boolean retain) {
						granted[0] = allow;
						granted[1] = retain;
					}
				});
		assertFalse(granted[0] || granted[1]);
		// A null view is enough for the progress callback here, since only the bar is checked.
		web.getWebChromeClient().onProgressChanged(null, 30);
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		web.getWebChromeClient().onProgressChanged(null, 100);
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		// A download is handed to the system as an ACTION_VIEW intent for the same URL.
		web.getDownloadListener().onDownloadStart("https://www.pbc.gov.cn/a.pdf", "", "", "application/pdf", 10);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://www.pbc.gov.cn/a.pdf", view.getDataString());
	}
}

/*
 * Entry screen listing home_items. Item clicks go to HomeItemClickListener, the help header text
 * goes to HomeActionListener, and the icon goes to HomeNoOpListener. onCreate also starts ads and
 * statistics, reads a banner preference and creates a WebViewLauncher. Whether key presses go to
 * that launcher depends on its opened flag.
 */
package com.ixtenia.fangdai;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.fangdai.utils.AdFacade;
import com.ixtenia.fangdai.utils.StatHelper;
import com.ixtenia.fangdai.utils.WebViewLauncher;

/**
 * 首页：16个功能入口，位置与HomeItemClickListener中的编号一一对应
 */
public class HomeActivity extends BaseActivity {

	WebViewLauncher pageOpener;

	/**
	 * 广告开关，入口15只在开关打开时可用
	 */
	boolean adEnabled;

	/**
	 * Opens the help dialog on the activity passed in rather than on this one.
	 */
	void handleAction(HomeActivity activity) {
		activity.showHelpDialog(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.home);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header_btn);

		// Both initAds calls, with the application and with this activity, come before
		// AdFacade.enabled is copied into adEnabled.
		AdFacade.initAds(getApplication());
		AdFacade.initAds(this);
		adEnabled = AdFacade.enabled;
		// The show_big_banner preference defaults to true, so when nothing is saved the footer
		// banner is refreshed below.
		AdFacade.bannerEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("show_big_banner", true);
		StatHelper.initStats(this);
		pageOpener = new WebViewLauncher(this);

		((TextView) findViewById(R.id.tv_title)).setText(R.string.app_name);
		TextView headerRightView = (TextView) findViewById(R.id.tv_header_right);
		headerRightView.setText(R.string.help);
		headerRightView.setOnClickListener(new HomeActionListener(this));
		findViewById(R.id.iv_header_icon).setOnClickListener(new HomeNoOpListener(this));

		ListView homeList = (ListView) findViewById(R.id.homeListView);
		homeList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.home_items)));
		homeList.setOnItemClickListener(new HomeItemClickListener(this));

		// The home banner is always requested, while the footer banner is refreshed only when
		// bannerEnabled is true.
		AdFacade.showBanner(this, (LinearLayout) findViewById(R.id.homeADLayout));
		if (AdFacade.bannerEnabled) {
			AdFacade.refreshBanner(this, (LinearLayout) findViewById(R.id.my_foot_banner));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// 京东页面打开期间，按键交给pageOpener处理
		if (pageOpener.opened) {
			return pageOpener.onKeyDown(keyCode, keyEvent);
		}
		return super.onKeyDown(keyCode, keyEvent);
	}
}

/*
 * Handles a click on the scrolling banner by opening the current item's URL through the web-view
 * service.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;
import android.view.View;

import com.ixtenia.fangdai.view.AdItem;
import com.ixtenia.fangdai.view.ScrollBanner;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;

final class BannerClickListener implements View.OnClickListener {

	final ScrollBanner banner;
	final Activity activity;
	final OpenAppAction action;

	BannerClickListener(ScrollBanner banner, Activity activity,
			OpenAppAction listener) {
		this.banner = banner;
		this.activity = activity;
		this.action = listener;
	}

	@Override
	public void onClick(View v) {
		// The clicked view is ignored, and the URL comes from AdHelper.bannerItems at the banner's
		// current index. The returned task replaces whatever AdHelper.task held.
		String url = ((AdItem) AdHelper.bannerItems.get(banner.getCurrentItem())).getUrl();
		AdHelper.task = KeplerApiManager.getWebViewService().openAppWebViewPage(
				activity, url, AdHelper.params, action);
	}

}

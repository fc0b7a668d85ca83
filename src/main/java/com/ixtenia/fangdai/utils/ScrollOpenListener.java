/*
 * Receives page-open status for banner clicks and posts it as a ScrollStatusTask to
 * AdHelper.handler, which initLists must already have created.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;

import com.kepler.jd.Listener.OpenAppAction;

final class ScrollOpenListener implements OpenAppAction {

	final Activity activity;

	ScrollOpenListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatus(int status, String url) {
		AdHelper.handler.post(new ScrollStatusTask(this, status, url));
	}

}

/*
 * Receives page-open status from the web-view service and posts it as a DialogStatusTask to
 * AdHelper.handler, which initLists must already have created.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;

import com.kepler.jd.Listener.OpenAppAction;

final class DialogOpenListener implements OpenAppAction {

	final Activity activity;

	DialogOpenListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatus(int status, String url) {
		AdHelper.handler.post(new DialogStatusTask(this, status, url));
	}

}

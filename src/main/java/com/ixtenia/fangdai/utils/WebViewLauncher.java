/*
 * Opens web pages through the web-view service for one activity. It keeps its own handler, params
 * and task rather than AdHelper's shared ones. Status callbacks come back through this handler by
 * way of WebViewListener.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;

import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class WebViewLauncher {

	Activity activity;

	Handler handler;

	KeplerAttachParameter params = new KeplerAttachParameter();

	public boolean opened = false;

	KelperTask task;

	public WebViewLauncher(Activity activity) {
		this.activity = activity;
		// The no-argument Handler binds to the constructing thread's Looper, so the launcher must
		// be constructed on such a thread.
		this.handler = new Handler();
	}

	public void openPage(String url) {
		opened = false;
		WebViewListener listener = new WebViewListener(this);
		task = KeplerApiManager.getWebViewService().openAppWebViewPage(
				activity, url, params, listener);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			opened = false;
		}
		// Returns true for every key, not only back.
		return true;
	}
}

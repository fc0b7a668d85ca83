/*
 * Forwards each page-open status to its launcher's handler as a StatusTask, so the launcher's
 * state changes on that thread.
 */
package com.ixtenia.fangdai.utils;

import com.kepler.jd.Listener.OpenAppAction;

class WebViewListener implements OpenAppAction {

	final WebViewLauncher owner;

	WebViewListener(WebViewLauncher owner) {
		this.owner = owner;
	}

	@Override
	public void onStatus(int status, String url) {
		owner.handler.post(new StatusTask(this, status, url));
	}

}

/*
 * Handles a WebViewLauncher page status on that launcher's handler. Any status other than 1 clears
 * the launcher's own task, and status 3 opens the URL in MdActivity.
 */
package com.ixtenia.fangdai.utils;

class StatusTask implements Runnable {

	final WebViewListener listener;
	final int status;
	final String url;

	StatusTask(WebViewListener listener, int status, String url) {
		this.listener = listener;
		this.status = status;
		this.url = url;
	}

	@Override
	public void run() {
		if (status != 1) {
			listener.owner.task = null;
		}
		if (status == 3) {
			AdHelper.openAdActivity(listener.owner.activity, url);
		}
	}

}

/*
 * Handles a dialog page-open status on the handler's thread. Any status other than 1 clears
 * AdHelper.task, and status 3 opens the URL in MdActivity.
 */
package com.ixtenia.fangdai.utils;

class DialogStatusTask implements Runnable {

	final DialogOpenListener listener;
	final int status;
	final String url;

	DialogStatusTask(DialogOpenListener listener, int status, String url) {
		this.listener = listener;
		this.status = status;
		this.url = url;
	}

	@Override
	public void run() {
		if (status != 1) {
			AdHelper.task = null;
		}
		if (status == 3) {
			AdHelper.openAdActivity(listener.activity, url);
		}
	}

}

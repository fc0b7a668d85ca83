/*
 * Listener for AdHelper.initSdk. It ignores both success and failure.
 */
package com.ixtenia.fangdai.utils;

import com.kepler.jd.Listener.AsyncInitListener;

final class SdkInitListener implements AsyncInitListener {
	@Override
	public void onFailure() {
	}

	@Override
	public void onSuccess() {
	}
}

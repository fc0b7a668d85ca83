package com.ixtenia.fangdai.utils;

public interface ResultCallback {
	/**
	 * The only payload is a single boolean telling whether a reward should be granted.
	 */
	public void onResult(boolean shouldReward);
}

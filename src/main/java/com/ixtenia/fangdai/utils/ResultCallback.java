package com.ixtenia.fangdai.utils;

public interface ResultCallback {
	/**
	 * Called with the new ellipsized state whenever it changes.
	 */
	public void onResult(boolean ellipsized);
}

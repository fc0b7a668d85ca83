package com.ixtenia.fangdai.widget.pullrefresh;

/**
 * 下拉监听器
 */
public interface OnPullProgressListener {
	
	/**
	 * 下拉过程中调用
	 * @param y 下拉的距离
	 */
	void onPullProgress(float y);
}

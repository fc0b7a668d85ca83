package com.ixtenia.fangdai.widget.pullrefresh;

/**
 * 刷新监听器
 */
public interface OnRefreshListener {

	/**
	 * 当刷新开始时回调此方法
	 * @param view  响应监听器的PullToRefreshView实例
	 */
	public void onRefresh(GjPullToRefreshView view);
}

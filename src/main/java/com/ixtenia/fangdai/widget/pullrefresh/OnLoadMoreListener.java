package com.ixtenia.fangdai.widget.pullrefresh;

/**
 * 加载更多监听器
 */
public interface OnLoadMoreListener {

	/**
     * 当加载更多开始时回调此方法
     * @param view 响应监听器的PullToRefreshView实例
	 */
    public void onLoadMore(GjPullToRefreshView view);
}

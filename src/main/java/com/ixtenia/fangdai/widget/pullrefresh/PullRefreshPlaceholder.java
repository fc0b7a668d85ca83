package com.ixtenia.fangdai.widget.pullrefresh;

/**
 * 占位符
 */
class PullRefreshPlaceholder {
}

/*
 * Handles a load-more pull on the LPR table by handing an LPRPullUpTask to the fragment's handler
 * with a 1000 ms delay.
 */
package com.ixtenia.fangdai.rates;

import com.ixtenia.fangdai.widget.pullrefresh.GjPullToRefreshView;
import com.ixtenia.fangdai.widget.pullrefresh.OnLoadMoreListener;

class LPRPullUpListener implements OnLoadMoreListener {
    final LPRFragment fragment;
    LPRPullUpListener(LPRFragment f){
        this.fragment = f;
    }
    @Override
    public void onLoadMore(GjPullToRefreshView view) {
        fragment.handler.postDelayed(new LPRPullUpTask(this), 1000L);
    }
}

/*
 * Handles a pull-down on the LPR table by handing an LPRPullDownTask to the fragment's handler
 * with a 1000 ms delay.
 */
package com.ixtenia.fangdai.rates;

import com.ixtenia.fangdai.widget.pullrefresh.GjPullToRefreshView;
import com.ixtenia.fangdai.widget.pullrefresh.OnRefreshListener;

class LPRPullDownListener implements OnRefreshListener {
    final LPRFragment fragment;
    LPRPullDownListener(LPRFragment f){
        this.fragment = f;
    }

    @Override
    public void onRefresh(GjPullToRefreshView view) {
        fragment.handler.postDelayed(new LPRPullDownTask(this), 1000L);
    }
}

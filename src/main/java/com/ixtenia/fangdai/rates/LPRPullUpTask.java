/*
 * Runs a load-more on the LPR table by calling loadRates with the fragment's current page and
 * loadType 2.
 */
package com.ixtenia.fangdai.rates;

class LPRPullUpTask implements Runnable {
    final LPRPullUpListener listener;
    LPRPullUpTask(LPRPullUpListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.fragment.loadRates(listener.fragment.page, 2);
    }
}

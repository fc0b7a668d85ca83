/*
 * Reloads the LPR table as a refresh: it resets the fragment's page to 0, then calls loadRates(0,
 * 1).
 */
package com.ixtenia.fangdai.rates;

class LPRPullDownTask implements Runnable {
    final LPRPullDownListener listener;
    LPRPullDownTask(LPRPullDownListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.fragment.page = 0;
        listener.fragment.loadRates(0, 1);
    }
}

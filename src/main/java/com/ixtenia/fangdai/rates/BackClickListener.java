/*
 * Closes the rates screen: a click on the view this listener is attached to finishes the held
 * RatesActivity.
 */
package com.ixtenia.fangdai.rates;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final RatesActivity activity;
    BackClickListener(RatesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

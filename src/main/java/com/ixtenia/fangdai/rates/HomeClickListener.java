/*
 * Opens HomeActivity from the rates screen on click, using an explicit Intent started from the
 * held RatesActivity, which is not finished.
 */
package com.ixtenia.fangdai.rates;

import android.content.Intent;
import android.view.View;

import com.ixtenia.fangdai.HomeActivity;

class HomeClickListener implements View.OnClickListener {

    final RatesActivity activity;
    HomeClickListener(RatesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
}

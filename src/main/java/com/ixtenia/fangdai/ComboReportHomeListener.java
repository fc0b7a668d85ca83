/*
 * Opens the home screen from the combined report screen. Each click builds an explicit Intent with
 * no extras or flags, and the report activity is not finished.
 */
package com.ixtenia.fangdai;

import android.content.Intent;
import android.view.View;

class ComboReportHomeListener implements View.OnClickListener {
    final ComboReportActivity activity;

    ComboReportHomeListener(ComboReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(activity, HomeActivity.class);
        activity.startActivity(i);
    }
}

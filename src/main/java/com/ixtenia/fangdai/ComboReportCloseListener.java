/*
 * Closes the combined report screen by calling finish on the activity passed in at construction
 * whenever the attached view is clicked.
 */
package com.ixtenia.fangdai;

import android.view.View;

class ComboReportCloseListener implements View.OnClickListener {
    final ComboReportActivity activity;

    ComboReportCloseListener(ComboReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

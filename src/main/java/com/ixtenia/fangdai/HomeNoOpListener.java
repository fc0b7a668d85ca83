/*
 * Swallows clicks: onClick has an empty body, so a view given this listener reacts to taps without
 * doing anything.
 */
package com.ixtenia.fangdai;

import android.view.View;

class HomeNoOpListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeNoOpListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}

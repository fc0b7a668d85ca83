/*
 * Forwards a click to the home activity's handleAction, passing that same activity as the
 * argument; the clicked view is not passed on.
 */
package com.ixtenia.fangdai;

import android.view.View;

class HomeActionListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeActionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleAction(activity);
    }
}

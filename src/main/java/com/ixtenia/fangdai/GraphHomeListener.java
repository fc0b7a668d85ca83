/*
 * Opens the home screen from the graph screen with an explicit Intent carrying no extras or flags;
 * the graph activity is not finished.
 */
package com.ixtenia.fangdai;

import android.content.Intent;
import android.view.View;

class GraphHomeListener implements View.OnClickListener {
    final GraphActivity activity;

    GraphHomeListener(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(activity, HomeActivity.class);
        activity.startActivity(i);
    }
}

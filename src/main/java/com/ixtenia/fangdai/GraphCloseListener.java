/*
 * Closes the graph screen by calling finish on the stored activity whenever the attached view is
 * clicked.
 */
package com.ixtenia.fangdai;

import android.view.View;

class GraphCloseListener implements View.OnClickListener {
    final GraphActivity activity;

    GraphCloseListener(GraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

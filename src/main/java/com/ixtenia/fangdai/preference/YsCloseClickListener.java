/*
 * Finishes YsActivity when the header's back text is clicked, returning to whatever screen
 * launched it.
 */
package com.ixtenia.fangdai.preference;

import android.view.View;

class YsCloseClickListener implements View.OnClickListener {
    final YsActivity activity;

    YsCloseClickListener(YsActivity ysActivity) {
        this.activity = ysActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}

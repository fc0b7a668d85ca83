/*
 * Finishes URLActivity when the header's back text is clicked, which runs the WebView teardown in
 * onDestroy.
 */
package com.ixtenia.fangdai.preference;

import android.view.View;

class UrlCloseClickListener implements View.OnClickListener {
    final URLActivity activity;

    UrlCloseClickListener(URLActivity urlActivity) {
        this.activity = urlActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}

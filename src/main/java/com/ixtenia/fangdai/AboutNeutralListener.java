/*
 * Dialog button handler that hands the click to shareBySms on the owning activity, so the sharing
 * behaviour lives in BaseActivity.
 */
package com.ixtenia.fangdai;

import android.content.DialogInterface;

/**
 * 分享：打开短信编辑界面。
 */
class AboutNeutralListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    AboutNeutralListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.shareBySms();
    }
}

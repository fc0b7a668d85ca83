/*
 * Dialog button handler that passes the click on to the owning activity's showVipDialog.
 */
package com.ixtenia.fangdai;

import android.content.DialogInterface;

/**
 * 成为VIP：显示本机识别码和联系方式。
 */
class InfoNeutralListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    InfoNeutralListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showVipDialog();
    }
}

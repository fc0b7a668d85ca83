/*
 * Dialog button handler that closes every activity registered with the shared ExitApplication,
 * regardless of the button pressed.
 */
package com.ixtenia.fangdai;

import android.content.DialogInterface;

/**
 * 退出：关闭ExitApplication保存的所有Activity（只在已授权时显示）。
 */
class InfoNegativeListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    InfoNegativeListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExitApplication.getInstance().exit();
    }
}

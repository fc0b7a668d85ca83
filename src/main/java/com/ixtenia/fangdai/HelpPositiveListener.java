/*
 * Dialog button handler whose only effect is dismissing the dialog passed to onClick.
 */
package com.ixtenia.fangdai;

import android.content.DialogInterface;

/**
 * 关闭对话框。
 */
class HelpPositiveListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    HelpPositiveListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

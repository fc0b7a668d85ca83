/*
 * Dialog button handler that composes feedback mail through AppUtils, addressed to the
 * email_address string resource.
 */
package com.ixtenia.fangdai;

import android.content.DialogInterface;

import com.ixtenia.fangdai.utils.AppUtils;

/**
 * 反馈：没有邮件应用时什么也不做，与菜单的"mail"相同。
 */
class AboutPositiveListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    AboutPositiveListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Guarding with canSendEmail keeps sendEmail from being called on a device where AppUtils
        // reports no way to send mail.
        if (AppUtils.canSendEmail(activity)) {
            AppUtils.sendEmail(activity, activity.getString(R.string.email_address));
        }
    }
}

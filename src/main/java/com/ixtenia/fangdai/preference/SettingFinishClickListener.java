/*
 * Click handler that closes the SettingActivity it was constructed with.
 */
package com.ixtenia.fangdai.preference;

import android.view.View;

class SettingFinishClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingFinishClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // finish() ends the held activity whichever view was clicked; the view argument is
        // ignored.
        this.activity.finish();
    }
}

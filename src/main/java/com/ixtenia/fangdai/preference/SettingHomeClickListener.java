/*
 * Click handler that starts HomeActivity from the SettingActivity it holds, without finishing that
 * settings screen.
 */
package com.ixtenia.fangdai.preference;

import android.content.Intent;
import android.view.View;

import com.ixtenia.fangdai.HomeActivity;

class SettingHomeClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingHomeClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The held activity supplies the Context needed to build this explicit intent to the
        // target class.
        intent.setClass(this.activity, HomeActivity.class);
        this.activity.startActivity(intent);
    }
}

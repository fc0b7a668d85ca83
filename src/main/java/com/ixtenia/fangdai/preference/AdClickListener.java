/*
 * Shows the settings screen's interstitial ad through AdFacade when the bound view is clicked,
 * using the ad SettingActivity created in initViews.
 */
package com.ixtenia.fangdai.preference;

import android.view.View;

import com.ixtenia.fangdai.utils.AdFacade;

class AdClickListener implements View.OnClickListener {
    final SettingActivity activity;

    AdClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        AdFacade.showInterstitial(this.activity, this.activity.interstitialAd);
    }
}

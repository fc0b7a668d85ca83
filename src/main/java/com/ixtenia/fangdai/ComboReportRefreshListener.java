/*
 * On each click, shows the report activity's interstitial ad through AdFacade and then rebuilds
 * the report with refreshReport, in that order.
 */
package com.ixtenia.fangdai;

import android.view.View;

import com.ixtenia.fangdai.utils.AdFacade;

class ComboReportRefreshListener implements View.OnClickListener {
    final ComboReportActivity activity;

    ComboReportRefreshListener(ComboReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdFacade.showInterstitial(activity, activity.interstitialAd);
        activity.refreshReport();
    }
}

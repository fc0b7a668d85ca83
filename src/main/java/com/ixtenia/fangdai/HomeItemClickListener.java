/*
 * Routes taps on the home screen's list to features by row position. Most positions start a screen
 * with an explicit Intent, and positions 8 and 12 to 14 open a web page through the activity's
 * pageOpener. The page rows act only when AccessChecker.canAccess returns true, and each logs its
 * own StatHelper event and sets pageOpener.opened before calling openPage. Position 15 starts
 * MdActivity and depends on adEnabled instead. Positions outside 0 to 15 do nothing, so the cases
 * must match the row order the home list shows.
 */
package com.ixtenia.fangdai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.fangdai.early.EarlyRepaymentCalcuatorActivity;
import com.ixtenia.fangdai.preference.SettingActivity;
import com.ixtenia.fangdai.rapid.RapidBPCalculationActivity;
import com.ixtenia.fangdai.rapid.RapidCalculationActivity;
import com.ixtenia.fangdai.rapid.RapidLPRCalculationActivity;
import com.ixtenia.fangdai.rates.RatesActivity;
import com.ixtenia.fangdai.state.StateActivity;
import com.ixtenia.fangdai.state.StateLPRActivity;
import com.ixtenia.fangdai.tax.TaxCalculationActivity;
import com.ixtenia.fangdai.utils.AccessChecker;
import com.ixtenia.fangdai.utils.StatHelper;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    HomeItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A new Intent is made for each tap. It gets a target class only in the branches that
        // start an activity, and it goes unused in the page-opening and no-op cases.
        Intent i = new Intent();
        // Dispatch uses the position only; the row id is ignored.
        switch (position) {
            case 0:
                i.setClass(activity, MainLPRActivity.class);
                activity.startActivity(i);
                break;
            case 1:
                i.setClass(activity, RapidLPRCalculationActivity.class);
                activity.startActivity(i);
                break;
            case 2:
                i.setClass(activity, StateLPRActivity.class);
                activity.startActivity(i);
                break;

            case 3:
                i.setClass(activity, RapidBPCalculationActivity.class);
                activity.startActivity(i);
                break;

            case 4:
                i.setClass(activity, EarlyRepaymentCalcuatorActivity.class);
                activity.startActivity(i);
                break;

            case 5:
                i.setClass(activity, TaxCalculationActivity.class);
                activity.startActivity(i);
                break;

            case 6:
                i.setClass(activity, RatesActivity.class);
                activity.startActivity(i);
                break;
            case 7:
                i.setClass(activity, SettingActivity.class);
                activity.startActivity(i);
                break;

            case 8:
                // When canAccess returns false, the whole branch is skipped, including the
                // logging, and the tap has no effect.
                if (AccessChecker.canAccess(activity)) {
                    StatHelper.logAdEvent003(activity);
                    // The flag is set before openPage runs, so it is already true while the page
                    // opens; positions 12 to 14 keep the same order.
                    activity.pageOpener.opened = true;
                    activity.pageOpener.openPage(com.ixtenia.fangdai.utils.AdHelper.getRandomAffiliateUrl());
                }
                break;

            case 9:
                i.setClass(activity, MainActivity.class);
                activity.startActivity(i);
                break;
            case 10:
                i.setClass(activity, RapidCalculationActivity.class);
                activity.startActivity(i);
                break;
            case 11:
                i.setClass(activity, StateActivity.class);
                activity.startActivity(i);
                break;
            case 12:
                if (AccessChecker.canAccess(activity)) {
                    StatHelper.logAdEvent005(activity);
                    activity.pageOpener.opened = true;
                    activity.pageOpener.openPage(com.ixtenia.fangdai.utils.AdHelper.getDefaultUrl());
                }
                break;
            case 13:
                if (AccessChecker.canAccess(activity)) {
                    StatHelper.logAdEvent004(activity);
                    activity.pageOpener.opened = true;
                    activity.pageOpener.openPage(com.ixtenia.fangdai.utils.AdHelper.getRandomShortUrl());
                }
                break;
            case 14:
                if (AccessChecker.canAccess(activity)) {
                    StatHelper.logAdEvent002(activity);
                    activity.pageOpener.opened = true;
                    activity.pageOpener.openPage(com.ixtenia.fangdai.utils.AdHelper.getRandomPromoUrl());
                }
                break;
            case 15:
                // only opened while the switch is on
                if (activity.adEnabled) {
                    // The event is logged only while adEnabled is true and before the screen
                    // starts; unlike the page rows, this branch does not consult AccessChecker.
                    StatHelper.logAdEvent001(activity);
                    i.setClass(activity, MdActivity.class);
                    activity.startActivity(i);
                }
                break;
            // Any other position, including negative ones, falls through with no action.
            default:
                break;
        }

    }
}

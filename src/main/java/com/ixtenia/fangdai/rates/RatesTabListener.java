package com.ixtenia.fangdai.rates;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixtenia.fangdai.R;

/**
 * Swaps the rates_content fragment according to the selected tab.
 */
class RatesTabListener implements TabLayout.OnTabSelectedListener {

    final RatesActivity activity;
    RatesTabListener(RatesActivity activity){
        this.activity = activity;
    }
    /**
     * Called when a tab enters the selected state.
     *
     * @param tab              The tab that was selected
     *
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A new fragment is created on every selection, so page and table contents start over.
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment targetFragment = null;
        switch (tab.getPosition()){
            case 0:{
                targetFragment = BaseRateFragment.newInstance();
                break;
            }
            case 1:{
                targetFragment = LPRFragment.newInstance();
                break;
            }
            default:{
                // For any other value of tab.getPosition(), returns without committing, leaving the
                // current fragment in place.
                return;
            }
        }

        ft.replace(R.id.rates_content,targetFragment).commit();
    }

    /**
     * Called when a tab exits the selected state.
     *
     * @param tab            The tab that was unselected
     *
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Called when a tab that is already selected is chosen again by the user.
     *
     * @param tab              The tab that was reselected
     *
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

package com.ixtenia.fangdai.rates;

import android.support.design.widget.cc;
import android.support.design.widget.ch;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixtenia.fangdai.R;

/**
 * Swaps the rates_content fragment according to the selected tab.
 */
class RatesTabListener implements cc {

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
    public void a(ch tab) {
        // A new fragment is created on every selection, so page and table contents start over.
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment targetFragment = null;
        switch (tab.c()){
            case 0:{
                targetFragment = BaseRateFragment.newInstance();
                break;
            }
            case 1:{
                targetFragment = LPRFragment.newInstance();
                break;
            }
            default:{
                // For any other value of tab.c(), returns without committing, leaving the current
                // fragment in place.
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
    public void b(ch tab) {

    }

    /**
     * Called when a tab that is already selected is chosen again by the user.
     *
     * @param tab              The tab that was reselected
     *
     */
    @Override
    public void c(ch tab) {

    }
}

/*
 * Preference click handler that asks the hosting activity to show its about dialog.
 */
package com.ixtenia.fangdai.preference;

import android.app.Activity;
import android.preference.Preference;

import com.ixtenia.fangdai.BaseActivity;

class AboutClickListener implements Preference.OnPreferenceClickListener {
    final MyFragment fragment;

    AboutClickListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Activity activity = this.fragment.getActivity();
        // instanceof is false for a null or non-BaseActivity host, and then the click does
        // nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showAboutDialog();
        }
        // True marks the click as handled in both cases.
        return true;
    }
}

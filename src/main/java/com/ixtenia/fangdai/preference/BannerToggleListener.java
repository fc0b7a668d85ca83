/*
 * Copies the banner checkbox into the global AdFacade.bannerEnabled flag whenever its value
 * changes.
 */
package com.ixtenia.fangdai.preference;

import android.preference.Preference;

import com.ixtenia.fangdai.utils.AdFacade;

class BannerToggleListener implements Preference.OnPreferenceChangeListener {
    final MyFragment fragment;

    BannerToggleListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is cast to Boolean, so this listener belongs only on a two-state preference
        // such as a CheckBoxPreference.
        if (((Boolean) newValue).booleanValue()) {
            AdFacade.bannerEnabled = true;
        } else {
            AdFacade.bannerEnabled = false;
        }
        // Returning true lets the preference store the new value as well.
        return true;
    }
}

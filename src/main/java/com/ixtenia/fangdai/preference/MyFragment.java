/*
 * Settings fragment that loads the preference tree from R.xml.mypref into app-private shared
 * preferences and attaches listeners once its view exists. Three entries get a non-empty check.
 * Three act as links that open the privacy policy, the user agreement and the about dialog. The
 * banner checkbox is synced from AdFacade.bannerEnabled and writes back to it.
 */
package com.ixtenia.fangdai.preference;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.view.View;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AdFacade;

public class MyFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before addPreferencesFromResource so the mode is already in place when the inflated
        // preferences bind to their store.
        getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
        addPreferencesFromResource(R.xml.mypref);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener instance serves all three keys because it keeps no per-preference state.
        NonEmptyPreferenceListener nonEmptyListener = new NonEmptyPreferenceListener(this);
        // Each of these keys must exist in mypref, because the result of findPreference is used
        // without a null check.
        findPreference("startPoint").setOnPreferenceChangeListener(nonEmptyListener);
        findPreference("countPoint").setOnPreferenceChangeListener(nonEmptyListener);
        findPreference("stepPoint").setOnPreferenceChangeListener(nonEmptyListener);
        findPreference("yisi").setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
        findPreference("xieyi").setOnPreferenceClickListener(new UserAgreementClickListener(this));
        findPreference("about").setOnPreferenceClickListener(new AboutClickListener(this));
        CheckBoxPreference checkboxPreference = (CheckBoxPreference) findPreference("show_big_banner");
        // This branch only ever checks the box; when the flag is false, the stored or default
        // state is left as it is.
        if (AdFacade.bannerEnabled) {
            checkboxPreference.setChecked(true);
        }
        checkboxPreference.setOnPreferenceChangeListener(new BannerToggleListener(this));
    }
}

/*
 * Opens YsActivity for the user agreement and passes its localized title under
 * AgreementUtils.TITLE_KEY.
 */
package com.ixtenia.fangdai.preference;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AgreementUtils;

class UserAgreementClickListener implements Preference.OnPreferenceClickListener {
    final MyFragment fragment;

    UserAgreementClickListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(preference.getContext(), YsActivity.class);
        Bundle bundle = new Bundle();
        // YsActivity loads the xieyi page for any title other than the privacy policy string, so
        // this title only has to differ from that one.
        bundle.putString(AgreementUtils.TITLE_KEY, this.fragment.getString(R.string.userAgreement));
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}

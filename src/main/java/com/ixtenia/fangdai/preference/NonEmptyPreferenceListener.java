/*
 * Rejects a preference change whose new value turns into an empty string. It shows a long toast
 * and returns false, so the old value stays stored.
 */
package com.ixtenia.fangdai.preference;

import android.preference.Preference;
import android.widget.Toast;

class NonEmptyPreferenceListener implements Preference.OnPreferenceChangeListener {
    final MyFragment fragment;

    NonEmptyPreferenceListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Whitespace-only input passes, because only length zero is refused.
        if (newValue.toString().length() != 0) {
            return true;
        }
        Toast.makeText(preference.getContext(), "设置失败,不能为空！请检查重新设置！", Toast.LENGTH_LONG).show();
        return false;
    }
}

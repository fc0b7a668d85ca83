/*
 * Preference category header that restyles its bound view to 16sp, with no forced capitals and
 * orange text on a transparent background.
 */
package com.ixtenia.fangdai.preference;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.fangdai.R;

public class MyPreferenceCategory extends PreferenceCategory {
    public MyPreferenceCategory(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Only a TextView root is restyled; any other header layout keeps its default look.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // A bare float size is taken as scaled pixels, so it follows the user's font scale.
            textView.setTextSize(16.0f);
            textView.setAllCaps(false);
            textView.setTextColor(view.getResources().getColor(R.color.orange));
            textView.setBackgroundColor(view.getResources().getColor(R.color.transparent));
        }
    }
}

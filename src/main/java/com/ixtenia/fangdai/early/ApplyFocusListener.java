/*
 * Reruns the activity's calculation into its result text view each time the watched view gains
 * focus; losing focus does nothing.
 */
package com.ixtenia.fangdai.early;

import android.view.View;

class ApplyFocusListener implements View.OnFocusChangeListener {
    final EarlyRepaymentCalcuatorActivity activity;

    ApplyFocusListener(EarlyRepaymentCalcuatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.calculate(this.activity.resultTextView);
        }
    }
}

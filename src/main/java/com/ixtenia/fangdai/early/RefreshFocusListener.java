/*
 * Refills the activity's rate into its rate EditText each time the watched view gains focus; focus
 * loss is ignored.
 */
package com.ixtenia.fangdai.early;

import android.view.View;

class RefreshFocusListener implements View.OnFocusChangeListener {
    final EarlyRepaymentCalcuatorActivity activity;

    RefreshFocusListener(EarlyRepaymentCalcuatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.fillRate(this.activity.rateEditText);
        }
    }
}

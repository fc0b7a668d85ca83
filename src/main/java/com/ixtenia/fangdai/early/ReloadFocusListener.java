/*
 * Starts period picking for the activity's period EditText whenever the watched view gains focus,
 * with the same effect as a click.
 */
package com.ixtenia.fangdai.early;

import android.view.View;

class ReloadFocusListener implements View.OnFocusChangeListener {
    final EarlyRepaymentCalcuatorActivity activity;

    ReloadFocusListener(EarlyRepaymentCalcuatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.pickPeriod(this.activity.periodEditText);
        }
    }
}

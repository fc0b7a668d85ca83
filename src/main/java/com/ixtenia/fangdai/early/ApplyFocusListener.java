package com.ixtenia.fangdai.early;

import android.view.View;

class ApplyFocusListener implements View.OnFocusChangeListener {
    final EarlyRepaymentCalcuatorActivity activity;

    ApplyFocusListener(EarlyRepaymentCalcuatorActivity earlyRepaymentCalcuatorActivity) {
        this.activity = earlyRepaymentCalcuatorActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.apply(this.activity.applyTarget);
        }
    }
}

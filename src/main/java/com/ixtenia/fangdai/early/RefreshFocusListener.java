package com.ixtenia.fangdai.early;

import android.view.View;

class RefreshFocusListener implements View.OnFocusChangeListener {
    final EarlyRepaymentCalcuatorActivity activity;

    RefreshFocusListener(EarlyRepaymentCalcuatorActivity earlyRepaymentCalcuatorActivity) {
        this.activity = earlyRepaymentCalcuatorActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.refresh(this.activity.refreshTarget);
        }
    }
}

package com.ixtenia.fangdai.early;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final EarlyRepaymentCalcuatorActivity activity;

    ApplyClickListener(EarlyRepaymentCalcuatorActivity earlyRepaymentCalcuatorActivity) {
        this.activity = earlyRepaymentCalcuatorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.apply(this.activity.applyTarget);
    }
}

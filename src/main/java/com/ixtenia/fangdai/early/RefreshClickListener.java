package com.ixtenia.fangdai.early;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final EarlyRepaymentCalcuatorActivity activity;

    RefreshClickListener(EarlyRepaymentCalcuatorActivity earlyRepaymentCalcuatorActivity) {
        this.activity = earlyRepaymentCalcuatorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.refresh(this.activity.refreshTarget);
    }
}

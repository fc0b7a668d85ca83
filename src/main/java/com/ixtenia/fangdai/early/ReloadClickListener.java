package com.ixtenia.fangdai.early;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final EarlyRepaymentCalcuatorActivity activity;

    ReloadClickListener(EarlyRepaymentCalcuatorActivity earlyRepaymentCalcuatorActivity) {
        this.activity = earlyRepaymentCalcuatorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.reload(this.activity.reloadTarget);
    }
}

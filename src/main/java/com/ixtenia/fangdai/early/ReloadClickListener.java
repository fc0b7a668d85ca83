/*
 * Click handler that starts the activity's period picking for its period EditText, so the chosen
 * period lands there.
 */
package com.ixtenia.fangdai.early;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final EarlyRepaymentCalcuatorActivity activity;

    ReloadClickListener(EarlyRepaymentCalcuatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickPeriod(this.activity.periodEditText);
    }
}

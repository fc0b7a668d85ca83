/*
 * Click handler that asks the activity to fill in the rate, passing the rate EditText to write
 * into.
 */
package com.ixtenia.fangdai.early;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final EarlyRepaymentCalcuatorActivity activity;

    RefreshClickListener(EarlyRepaymentCalcuatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.fillRate(this.activity.rateEditText);
    }
}

/*
 * Button handler that reruns the activity's calculation and hands it the result text view to write
 * the answer into.
 */
package com.ixtenia.fangdai.early;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final EarlyRepaymentCalcuatorActivity activity;

    ApplyClickListener(EarlyRepaymentCalcuatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.calculate(this.activity.resultTextView);
    }
}

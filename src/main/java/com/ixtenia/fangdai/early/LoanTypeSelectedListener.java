/*
 * Shows or hides the activity's optional input and its companion view to match the loan type
 * chosen in an AdapterView.
 */
package com.ixtenia.fangdai.early;

import android.view.View;
import android.widget.AdapterView;

class LoanTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final EarlyRepaymentCalcuatorActivity activity;

    LoanTypeSelectedListener(EarlyRepaymentCalcuatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Branches on the item id, not the position, and any id other than 0 or 1 leaves both
        // views as they were.
        if (id == 0) {
            this.activity.optionalInput.setVisibility(View.GONE);
            this.activity.optionalView.setVisibility(View.GONE);
        } else if (id == 1) {
            this.activity.optionalInput.setVisibility(View.VISIBLE);
            this.activity.optionalView.setVisibility(View.VISIBLE);
            // Making the revealed input focusable lets it take focus and typing once it is shown.
            this.activity.optionalInput.setFocusable(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

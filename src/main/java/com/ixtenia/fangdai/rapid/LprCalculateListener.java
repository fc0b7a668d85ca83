/*
 * Click handler for the LPR calculate button. It reads the total and the loan category from the
 * activity, chooses a rate factor, builds the repayment table and hands it to the activity's
 * showResults. For commercial loans the factor is the activity's loanPoint, replaced by the typed
 * value when the input-point button is checked. For fund loans the factor is the activity's
 * gjjRate. Each invalid input shows a short toast and returns before any table is built.
 */
package com.ixtenia.fangdai.rapid;

import android.view.View;
import android.widget.Toast;

import com.ixtenia.fangdai.LoanType;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.RepaymentTableBuilder;

import java.util.ArrayList;
import java.util.HashMap;

//calculate button listener
class LprCalculateListener implements View.OnClickListener {
    final RapidLPRCalculationActivity activity; //the activity
    LprCalculateListener(RapidLPRCalculationActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the LPR repayment table. An empty or unreadable total, typed point value or missing loan
     * category shows a warning and stops.
     */
    public void onClick(View v) {
        ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
        RepaymentTableBuilder repaymentBuilder = new RepaymentTableBuilder(activity);
        Double total = Double.valueOf(0.0);
        //total
        String totalStr = activity.totalInput.getText().toString();
        if ((totalStr != null) && (totalStr.length() > 0)) {
            try {
                // Double.valueOf also accepts forms such as "1e2" or " 50 ", so only text it
                // rejects reaches the warning.
                total = Double.valueOf(totalStr);
            } catch (NumberFormatException e) {
                Toast.makeText(activity, activity.getString(R.string.totalWarning), Toast.LENGTH_SHORT).show();
                return;
            }
            // The entered total is scaled by 10000, so an input of 50 reaches the builder as
            // 500000.0.
            total = total * 10000.0;
        } else {
            Toast.makeText(activity, activity.getString(R.string.totalWarning), Toast.LENGTH_SHORT).show();
            return;
        }

        //loan type
        int loanCategory = LoanType.LOAN_TYPE_COMMERCIAL;
        double factor = 0.0;
        int categoryId = activity.loanCategoryGroup.getCheckedRadioButtonId();  //loan type-->商贷
        if (categoryId == R.id.loanRadioButton) {
            loanCategory = LoanType.LOAN_TYPE_COMMERCIAL;

            if (activity.pointGroup.getCheckedRadioButtonId() == R.id.button_input_BP) {
                String pointStr = activity.pointInput.getText().toString();
                if (pointStr != null && pointStr.length() > 0) {
                    try {
                        // This is written to the activity before the table is built, so the typed
                        // points stay in loanPoint after this click, even if nothing is shown.
                        activity.loanPoint = Double.valueOf(pointStr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity, activity.getString(R.string.pointWarning), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.pointWarning), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // When a preset point button is checked, the value already held in loanPoint is used
            // unchanged.
            factor = activity.loanPoint;
        }else if (categoryId == R.id.gjjRadioButton) {
            loanCategory = LoanType.LOAN_TYPE_FUND;

            factor = activity.gjjRate;
        }else {
            // Any other checked id, including -1 when no button is checked, stops here with the
            // category warning.
            Toast.makeText(activity, activity.getString(R.string.loanCateWarning), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isLPR = true;
        // The builder receives the scaled total, the chosen category and the factor, with isLPR
        // set to true.
        result = repaymentBuilder.buildRepaymentList(total, loanCategory, factor, isLPR);
        activity.showResults(result);
    }

}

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
    final RapidLPRCalculationActivity activity2; //the activity
    LprCalculateListener(RapidLPRCalculationActivity activity) {
        activity2 = activity;
    }

    /**
     * Builds the LPR repayment table. An empty or unreadable total, typed point value or missing loan
     * category shows a warning and stops.
     */
    public void onClick(View v) {
        ArrayList<HashMap<String, String>> result1 = new ArrayList<HashMap<String, String>>();
        RepaymentTableBuilder calculator1 = new RepaymentTableBuilder(activity2);
        Double totalLoan2 = Double.valueOf(0.0);
        //total
        String userValue = activity2.totalInput.getText().toString();
        if ((userValue != null) && (userValue.length() > 0)) {
            try {
                totalLoan2 = Double.valueOf(userValue);
            } catch (NumberFormatException e) {
                Toast.makeText(activity2, activity2.getString(R.string.totalWarning), Toast.LENGTH_SHORT).show();
                return;
            }
            // The total is typed in units of 10,000. For example, "50" becomes 500000.0.
            totalLoan2 = totalLoan2 * 10000.0;
        } else {
            Toast.makeText(activity2, activity2.getString(R.string.totalWarning), Toast.LENGTH_SHORT).show();
            return;
        }

        //loan type
        int loantype2 = 1;
        double futureRate1 = 0.0;
        int mortageType2 = activity2.loanCategoryGroup.getCheckedRadioButtonId();  //loan type-->商贷
        if (mortageType2 == R.id.loanRadioButton) {
            loantype2 = LoanType.LOAN_TYPE_COMMERCIAL;

            // The typed point value is read only when the input button is checked. Otherwise
            // loanPoint keeps its last value, initially 0.0.
            if (activity2.pointGroup.getCheckedRadioButtonId() == R.id.button_input_BP) {
                String LprBPValue = activity2.pointInput.getText().toString();
                if (LprBPValue != null && LprBPValue.length() > 0) {
                    try {
                        activity2.loanPoint = Double.valueOf(LprBPValue);
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity2, activity2.getString(R.string.pointWarning), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(activity2, activity2.getString(R.string.pointWarning), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Commercial loans pass the point value as the rate argument. Provident loans pass the
            // gjj multiplier.
            futureRate1 = activity2.loanPoint;
        }else if (mortageType2 == R.id.gjjRadioButton) {
            loantype2 = LoanType.LOAN_TYPE_FUND;

            futureRate1 = activity2.gjjRate;
        }else {
            Toast.makeText(activity2, activity2.getString(R.string.loanCateWarning), Toast.LENGTH_SHORT).show();
            return;
        }
        // Always true on this screen.
        boolean isLPR = true;
        result1 = calculator1.buildRepaymentList(totalLoan2, loantype2, futureRate1, isLPR);
        activity2.showResults(result1);
    }

}

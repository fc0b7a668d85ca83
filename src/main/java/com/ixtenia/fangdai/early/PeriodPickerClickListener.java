/*
 * Confirms the period picker by reading year and month from the dialog's calendar. It stores them
 * and the derived month count on the activity, writes a formatted summary into the given EditText,
 * then closes the dialog.
 */
package com.ixtenia.fangdai.early;

import android.view.View;
import android.widget.EditText;

import com.ixtenia.fangdai.R;

import java.util.Calendar;

class PeriodPickerClickListener implements View.OnClickListener {
    final EarlyRepaymentCalcuatorActivity activity;
    final EditText editText;

    PeriodPickerClickListener(EarlyRepaymentCalcuatorActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = this.activity.periodPickerDialog.getCalendar();
        this.activity.year = calendar.get(Calendar.YEAR);
        this.activity.month = calendar.get(Calendar.MONTH);
        // Period index counted in months
        this.activity.repaidPeriods = (this.activity.year * 12) + this.activity.month;
        // The periods string receives year, month and total, so year 2 and month 5 give 2*12+5 =
        // 29 periods.
        this.editText.setText(this.activity.getString(R.string.periods, this.activity.year, this.activity.month, this.activity.repaidPeriods));
        this.activity.periodPickerDialog.dismiss();
    }
}

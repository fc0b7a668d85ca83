/*
 * Dialog with two number pickers for whole years (0 to 30) and extra months (0 to 11), started at
 * the caller's values. The OK button runs the caller's listener, which reads the choice through
 * getCalendar.
 */
package com.ixtenia.fangdai.early;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.ixtenia.fangdai.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 已还期数选择框：年数(0-30)与月数(0-11)，确定按钮的监听器由调用方给出
 */
class PeriodPickerDialog extends Dialog {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;

    PeriodPickerDialog(Context context, int year, int month, View.OnClickListener okListener) {
        super(context);
        setTitle(R.string.early_period_title);
        setContentView(R.layout.early_period_picker);
        yearPicker = (NumberPicker) findViewById(R.id.earlyYearPicker);
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(30);
        yearPicker.setValue(year);
        monthPicker = (NumberPicker) findViewById(R.id.earlyMonthPicker);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setValue(month);
        ((Button) findViewById(R.id.earlyPeriodOkButton)).setOnClickListener(okListener);
    }

    /**
     * 所选期数：YEAR为年数，MONTH为月数。公历没有0年（会被算成公元前1年），故直接返回所选值。
     */
    Calendar getCalendar() {
        final int years = yearPicker.getValue();
        final int months = monthPicker.getValue();
        // Only get(YEAR) and get(MONTH) are overridden, so every other field and method reflects
        // the current time.
        return new GregorianCalendar() {
            @Override
            public int get(int field) {
                // E.g. picking 3 years and 5 months returns 3 for YEAR and 5 for MONTH, with no
                // calendar normalisation.
                return field == YEAR ? years : field == MONTH ? months : super.get(field);
            }
        };
    }
}

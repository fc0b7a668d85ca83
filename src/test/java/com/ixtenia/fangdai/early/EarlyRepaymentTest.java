/*
 * Robolectric tests drive EarlyRepaymentCalcuatorActivity through its widgets. They fill in the
 * amount in units of ten thousand, the years and the rate, choose the paid periods in a year/month
 * picker dialog, and press the calculate button. The first test covers input warnings, the period
 * text and full payoff. The second test loops over the four method and handling choices for a
 * partial prepayment of 20 on the same loan, then checks the result text. The results follow the
 * annuity and equal-principal figures in the class comment.
 */
package com.ixtenia.fangdai.early;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import com.ixtenia.fangdai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 100万元、20年、4.90%、等额本息，已还3年：按年金公式 月供M=6544.44，剩余本金B=904765.82，剩余利息430300.04。
 */
@RunWith(RobolectricTestRunner.class)
public class EarlyRepaymentTest {

    /**
     * Opens the period dialog by clicking the period field, sets both pickers, and confirms. The
     * assertion proves the OK button closes the dialog, so the next pick opens a fresh one.
     */
    private static void pick(EarlyRepaymentCalcuatorActivity activity, int years, int months) {
        activity.periodEditText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.earlyYearPicker)).setValue(years);
        ((NumberPicker) dialog.findViewById(R.id.earlyMonthPicker)).setValue(months);
        dialog.findViewById(R.id.earlyPeriodOkButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void prepaymentShowsSavedInterest() {
        EarlyRepaymentCalcuatorActivity activity = Robolectric.buildActivity(EarlyRepaymentCalcuatorActivity.class).setup().get();
        activity.totalEditText.setText("100");
        activity.yearsEditText.setText("20");
        activity.rateEditText.setText("4.90");

        // 期数须先选：否则提示而不计算；0年（公历无0年）也须照原样读出
        findButton(activity).performClick();
        // Calculating before any period is chosen only shows the paid-period warning.
        assertEquals(activity.getString(R.string.early_repaid_warning), ShadowToast.getTextOfLatestToast());
        pick(activity, 0, 6);
        // The field shows years, months and total periods: 0 × 12 + 6 = 6.
        assertEquals("0年6个月（共6期）", activity.periodEditText.getText().toString());
        pick(activity, 3, 0);
        // A pick can be changed; 3 years and 0 months gives 36 periods.
        assertEquals("3年0个月（共36期）", activity.periodEditText.getText().toString());

        // 一次提前还清
        findButton(activity).performClick();
        String result = activity.resultTextView.getText().toString();
        assertTrue(result, result.contains("当前月供：6544.44元"));
        assertTrue(result, result.contains("剩余本金：904765.82元"));
        // For full payoff, the amount due equals the remaining principal, and the saved interest
        // is all the interest left on the schedule.
        assertTrue(result, result.contains("一次还清应付：904765.82元\n节省利息：430300.04元"));

        // 部分提前还款：显示提前还款额一组；未填金额时提示
        activity.kindSpinner.setSelection(1);
        // The spinner's selection callback is posted, so the looper is idled before the optional
        // rows are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.optionalView.getVisibility());
        assertEquals(View.VISIBLE, activity.optionalInput.getVisibility());
        findButton(activity).performClick();
        assertEquals(activity.getString(R.string.early_amount_warning), ShadowToast.getTextOfLatestToast());
        // 单独的小数点读不出数值，与空值一样提示
        activity.optionalInput.setText(".");
        findButton(activity).performClick();
        assertEquals(activity.getString(R.string.early_amount_warning), ShadowToast.getTextOfLatestToast());
        // An amount field holding only "." gets the total warning, like an empty field.
        activity.totalEditText.setText(".");
        findButton(activity).performClick();
        assertEquals(activity.getString(R.string.totalWarning), ShadowToast.getTextOfLatestToast());
    }

    /**
     * 部分提前还款的四种计算（还款方式×处理方式），同一笔贷款已还3年后提前还20万：
     * 等额本息 缩短期限 ln(M/(M-(B-20万)·r))/ln(1+r)=142.17取142期、省204942.49；减少月供 204期×5097.78、省95118.55；
     * 等额本金 缩短期限 65万/(100万/240)=156期、省147408.33；减少月供 首期65万/204+65万·r=5840.44、省83708.33。
     * 累计还款总额 = 本金 + 原总利息（等额本息570665.72，等额本金P·r·(n+1)/2=492041.67）− 节省利息。
     */
    @Test
    public void fourCalculations() {
        EarlyRepaymentCalcuatorActivity activity = Robolectric.buildActivity(EarlyRepaymentCalcuatorActivity.class).setup().get();
        activity.totalEditText.setText("100");
        activity.yearsEditText.setText("20");
        activity.rateEditText.setText("4.90");
        // The period is picked before switching to partial prepayment, so every case starts from
        // 36 paid periods.
        pick(activity, 3, 0);
        activity.kindSpinner.setSelection(1);
        activity.optionalInput.setText("20");
        String[][] cases = {
                { "0", "0", "剩余还款期数：142期（缩短62期）", "节省利息：204942.49元\n累计还款总额：1365723.23元" },
                { "0", "1", "新的月供（首期）：5097.78元（减少1446.66元）", "节省利息：95118.55元\n累计还款总额：1475547.17元" },
                { "1", "0", "剩余还款期数：156期（缩短48期）", "节省利息：147408.33元\n累计还款总额：1344633.33元" },
                { "1", "1", "新的月供（首期）：5840.44元（减少1797.06元）", "节省利息：83708.33元\n累计还款总额：1408333.33元" },
        };
        // The same activity is reused for all four cases. Only the spinners change, and each press
        // recomputes from the same inputs.
        for (String[] c : cases) {
            activity.methodSpinner.setSelection(Integer.parseInt(c[0]));
            activity.waySpinner.setSelection(Integer.parseInt(c[1]));
            findButton(activity).performClick();
            String result = activity.resultTextView.getText().toString();
            // The shortening in each case is counted against the 240 − 36 = 204 periods left: 204
            // − 142 = 62 and 204 − 156 = 48. Each reduction is the old payment minus the new:
            // 6544.44 − 5097.78 = 1446.66 and 7637.50 − 5840.44 = 1797.06.
            assertTrue(result, result.contains(c[2]));
            assertTrue(result, result.contains(c[3]));
        }
        // 等额本金的当前月供：100万/240 + 85万·r
        assertTrue(activity.resultTextView.getText().toString().contains("当前月供：7637.50元"));
    }

    /**
     * Looks up the calculate button by id on each use.
     */
    private static View findButton(EarlyRepaymentCalcuatorActivity activity) {
        return activity.findViewById(R.id.earlyCalculateButton);
    }
}

/*
 * Tests StateActivity and its MainLPRActivity subclass through their form widgets. start() pins
 * the due-day picker. select() drains the looper so each spinner's selection callback has run
 * before the next input. calculate() clicks and pops the next started Intent, which is null when a
 * warning refused the input. first() reads the first row map from the "arrayList" extra, and
 * payment() chains the two. Several tests keep changing one activity, so each assertion depends on
 * the spinner and text state already set.
 */
package com.ixtenia.fangdai.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.ixtenia.fangdai.ComboReportActivity;
import com.ixtenia.fangdai.MainLPRActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class StateActivityTest {

	private static StateActivity start(Class<? extends StateActivity> type) {
		StateActivity activity = Robolectric.buildActivity(type).setup().get();
		((DatePicker) activity.findViewById(R.id.dueDayPicker)).updateDate(2025, 5, 15);
		return activity;
	}

	private static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		// Spinner selection callbacks are posted, so without idling, a later calculate would use
		// the previous mode.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent calculate(StateActivity activity) {
		activity.findViewById(R.id.calculateButton).performClick();
		// getNextStartedActivity removes the Intent it returns, so each call sees only the result
		// of its own click.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String first(Intent intent, String key) {
		// The extra is an ArrayList of HashMap rows. Both casts are unchecked and would fail on
		// any other shape.
		return ((HashMap<String, String>) ((ArrayList) intent.getExtras().get("arrayList")).get(0)).get(key);
	}

	private static String payment(StateActivity activity) {
		return first(calculate(activity), "repaymentByMonth");
	}

	private static void assertWarns(StateActivity activity, int warning) {
		assertNull(calculate(activity));
		assertEquals(activity.getString(warning), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void calculatesAScheduleWithItsState() {
		StateActivity activity = start(StateActivity.class);
		activity.totalEditText.setText("100");
		Intent intent = calculate(activity);
		assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
		// 1,000,000 at 4.90% over 360 months gives 5307.27. state[5] + state[8] must equal 360 ×
		// 5307.27 ≈ 1,910,617, which is the whole amount repaid.
		assertEquals("5307.27", first(intent, "repaymentByMonth"));
		assertEquals("商业贷款", intent.getExtras().getString("loanCategory"));
		double[] state = intent.getExtras().getDoubleArray("repaymentState");
		assertEquals(1910616.19, state[5] + state[8], 0.005);

		// 90 ㎡ × 20000 × 8成 = 1,440,000, equal principal
		select(activity.inputModeSpinner, 1);
		select(activity.repaymentSpinner, 1);
		select(activity.discountSpinner, 1);
		activity.areaEditText.setText("90");
		activity.priceEditText.setText("20000");
		intent = calculate(activity);
		assertEquals(2, intent.getExtras().getInt("reportType"));
		assertEquals("9880.00", first(intent, "repaymentByMonth"));
	}

	@Test
	public void emptyFieldsWarnAndOpenNothing() {
		StateActivity activity = start(StateActivity.class);
		// Warnings come in field order, and a lone "." counts as empty. Each assertWarns also
		// checks that no screen was opened.
		assertWarns(activity, R.string.totalWarning);
		// 单独的小数点读不出数值，与空值一样提示
		activity.totalEditText.setText(".");
		assertWarns(activity, R.string.totalWarning);
		activity.totalEditText.setText("100");
		activity.discountEditText.setText("");
		assertWarns(activity, R.string.discountWarning);
		activity.discountEditText.setText(".");
		assertWarns(activity, R.string.discountWarning);
		select(activity.inputModeSpinner, 1);
		assertWarns(activity, R.string.areaPriceWarning);
		select(activity.inputModeSpinner, 0);
		// Loan type 1 requires the fund discount. Type 2 uses the combined fields, which are
		// empty, so it warns about the total again.
		select(activity.loanTypeSpinner, 1);
		activity.fundDiscountEditText.setText("");
		assertWarns(activity, R.string.discountFundWarning);
		select(activity.loanTypeSpinner, 2);
		assertWarns(activity, R.string.totalWarning);
	}

	@Test
	public void combinesCommercialAndFundParts() {
		StateActivity activity = start(StateActivity.class);
		select(activity.loanTypeSpinner, 2);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.stateComboRows).getVisibility());
		// Fund years index 19 is the 20-year term. totalMonths stays 360, which is the commercial
		// part's default term.
		select(activity.fundYearsSpinner, 19);
		activity.commercialLoanEditText.setText("70");
		activity.fundLoanEditText.setText("30");
		Intent intent = calculate(activity);
		assertEquals(ComboReportActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(360d, intent.getExtras().getDouble("totalMonths"), 0);
		// fund 300,000 over 20 years at 2.60 %: 85,047.40 interest
		double[] fund = intent.getExtras().getDoubleArray("repaymentStateFund");
		assertEquals(385047.40, fund[5] + fund[8], 0.005);
	}

	@Test
	public void rateTypesAndLprPoints() {
		StateActivity activity = start(StateActivity.class);
		activity.totalEditText.setText("100");
		activity.discountEditText.setText("0.85");
		// With the first rate type, the 0.85 discount leaves the 4.90% payment unchanged. The
		// second type applies it: 4.90 × 0.85 = 4.165%, which gives 4869.77.
		assertEquals("5307.27", payment(activity));
		select(activity.rateTypeSpinner, 1);
		assertEquals("4869.77", payment(activity));
		// the fund factor applies under the fund's base rate type: 2.60 % × 1.1
		select(activity.loanTypeSpinner, 1);
		activity.fundDiscountEditText.setText("1.1");
		assertEquals("4140.91", payment(activity));

		// LPR 3.50 % (2025-06), plus 60 BP only with the second rate type
		activity = start(MainLPRActivity.class);
		assertEquals("LPR房贷计算器", activity.getTitle());
		activity.totalEditText.setText("100");
		// In MainLPRActivity the discount field holds basis points. 3.50% + 60 BP = 4.10% gives
		// 4831.98, the same figure as the rapid LPR table.
		activity.discountEditText.setText("60");
		assertEquals("4490.45", payment(activity));
		select(activity.rateTypeSpinner, 1);
		assertEquals("4831.98", payment(activity));
	}

	@Test
	public void refreshShowsTheNextPaymentAndResetClears() {
		StateActivity activity = start(StateActivity.class);
		activity.totalEditText.setText("100");
		activity.findViewById(R.id.stateRefreshButton).performClick();
		assertEquals("商业贷款年利率4.90%，下期还款5307.27元", activity.rateView.getText().toString());
		activity.totalEditText.requestFocus();
		activity.totalEditText.setText(".");
		// Moving focus off an unreadable total puts the hint back in rateView, replacing the stale
		// payment text.
		activity.discountEditText.requestFocus();
		assertEquals(activity.getString(R.string.stateRateHint), activity.rateView.getText().toString());

		select(activity.inputModeSpinner, 1);
		select(activity.loanYearsSpinner, 9);
		activity.findViewById(R.id.resetButton).performClick();
		// Reset changes spinners, and their callbacks are posted. loanMonths returns to 360 only
		// after the looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", activity.totalEditText.getText().toString());
		assertEquals(0, activity.inputModeSpinner.getSelectedItemPosition());
		assertEquals(360, activity.loanMonths);
	}
}

/*
 * Drives RapidLPRCalculationActivity under Robolectric by clicking its calculate and reset
 * buttons, then reads the results through the rows and cell helpers from RapidCalculationTest.
 * rows returns null when nothing was calculated. The first test reuses one activity through empty
 * input, the default points, typed points, the fund category and reset, so each step inherits the
 * radio and text state left by the step before it. The second test counts calculate clicks while
 * the shadow network is switched off and on, to pin down which clicks pass through the access
 * gate.
 */
package com.ixtenia.fangdai.rapid;

import static com.ixtenia.fangdai.rapid.RapidCalculationTest.cell;
import static com.ixtenia.fangdai.rapid.RapidCalculationTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtenia.fangdai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RapidLPRCalculationTest {

	@Test
	public void lprPlusPointsTable() {
		RapidLPRCalculationActivity a = Robolectric.buildActivity(RapidLPRCalculationActivity.class).setup().get();
		a.findViewById(R.id.calculateButton).performClick();
		// With no amount entered, the click must raise the total warning toast and leave the list
		// empty.
		assertEquals(a.getString(R.string.totalWarning), ShadowToast.getTextOfLatestToast());
		assertNull(rows(a.resultList));
		// 单独的小数点读不出数值，与空值一样提示
		a.totalInput.setText(".");
		a.findViewById(R.id.calculateButton).performClick();
		assertEquals(a.getString(R.string.totalWarning), ShadowToast.getTextOfLatestToast());
		assertNull(rows(a.resultList));

		// 默认加60个基点：5年以上 3.50 + 0.60，5年以内 3.00 + 0.60
		a.totalInput.setText("100");
		a.findViewById(R.id.calculateButton).performClick();
		// An amount of 100 gives 30 rows. The figures fit 1,000,000 over 360 months at 4.10%: for
		// equal principal, the first month is 1,000,000/360 + 1,000,000×0.041/12 = 2777.78 +
		// 3416.67 = 6194.44.
		assertEquals(30, rows(a.resultList).getCount());
		assertTrue(cell(a.resultList, 29, "month").contains("4.10%"));
		assertEquals("4831.98", cell(a.resultList, 29, "repaymentByMonth"));
		assertEquals("739514.14", cell(a.resultList, 29, "totalinterest_MatchingService"));
		assertEquals("6194.44", cell(a.resultList, 29, "fristMonthRepayment"));
		// Row 0 fits 1,000,000 over 12 months at 3.60%, which gives 84967.26 a month. The rate
		// changes between index 4 (3.60%) and index 5 (4.10%).
		assertTrue(cell(a.resultList, 0, "month").contains("3.60%"));
		assertEquals("84967.26", cell(a.resultList, 0, "repaymentByMonth"));
		assertTrue(cell(a.resultList, 4, "month").contains("3.60%"));
		assertTrue(cell(a.resultList, 5, "month").contains("4.10%"));

		// 输入加点：空值提示，-30个基点 → 3.20%
		a.pointGroup.check(R.id.button_input_BP);
		// An empty string and a lone minus sign both fail to parse, so both raise the point
		// warning.
		a.pointInput.setText("");
		a.findViewById(R.id.calculateButton).performClick();
		assertEquals(a.getString(R.string.pointWarning), ShadowToast.getTextOfLatestToast());
		a.pointInput.setText("-");
		a.findViewById(R.id.calculateButton).performClick();
		assertEquals(a.getString(R.string.pointWarning), ShadowToast.getTextOfLatestToast());
		a.pointInput.setText("-30");
		a.findViewById(R.id.calculateButton).performClick();
		// 3.50 − 0.30 = 3.20% on the 30-row entry.
		assertTrue(cell(a.resultList, 29, "month").contains("3.20%"));

		// 公积金不加点：2.60 × 1.1
		a.loanCategoryGroup.check(R.id.gjjRadioButton);
		// The -30 entry is still in pointInput here, yet the fund rate comes out as 2.86%, so
		// points are not applied to this category.
		a.gjjDiscountGroup.check(R.id.gjjbutton110);
		a.findViewById(R.id.calculateButton).performClick();
		assertTrue(cell(a.resultList, 29, "month").contains("2.86%"));

		a.findViewById(R.id.resetButton).performClick();
		// Reset puts the point input back to 60, selects the commercial category and clears the
		// list.
		assertEquals("60", a.pointInput.getText().toString());
		assertEquals(R.id.loanRadioButton, a.loanCategoryGroup.getCheckedRadioButtonId());
		assertNull(rows(a.resultList));
	}

	/** 第4次起每逢偶数次展示先过访问检查：离线且未授权时清空列表并提示，次数不前进 */
	@Test
	public void evenCalculationsPassTheAccessGate() {
		RapidLPRCalculationActivity a = Robolectric.buildActivity(RapidLPRCalculationActivity.class).setup().get();
		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Keeps the Robolectric default network so it can be restored after the offline clicks.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		a.totalInput.setText("100");
		// Clicks 1 to 3 show rows even while offline, because they come before the gate.
		for (int i = 1; i <= 3; i++) {
			a.findViewById(R.id.calculateButton).performClick();
			assertNotNull(rows(a.resultList));
		}
		// Clearing earlier toasts ensures the toast asserted below comes from this fourth click.
		ShadowToast.reset();
		a.findViewById(R.id.calculateButton).performClick();
		assertNull(rows(a.resultList));
		assertEquals(a.getString(R.string.shell_network_required), ShadowToast.getTextOfLatestToast());
		// The refused click did not advance the count, so this is still the fourth attempt and it
		// fails again.
		a.findViewById(R.id.calculateButton).performClick();
		assertNull(rows(a.resultList));
		// 恢复网络后第4次通过，第5次为奇数不检查
		shadowOf(cm).setActiveNetworkInfo(online);
		a.findViewById(R.id.calculateButton).performClick();
		assertNotNull(rows(a.resultList));
		shadowOf(cm).setActiveNetworkInfo(null);
		// The fifth click is odd, so the missing network is not checked and rows still appear.
		a.findViewById(R.id.calculateButton).performClick();
		assertNotNull(rows(a.resultList));
	}
}

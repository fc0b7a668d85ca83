/*
 * Robolectric tests drive RapidCalculationActivity, which fills a 30-row table, one row per loan
 * term in years, from an amount typed in units of ten thousand. They cover commercial and fund
 * rates, preset and custom multipliers, the input warnings and the reset button. The static rows
 * and cell helpers read the list's data past any header or footer wrapper. RapidBPCalculationTest
 * reuses them.
 */
package com.ixtenia.fangdai.rapid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtenia.fangdai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RapidCalculationTest {

	/** 结果列表里（去掉表头表尾）的数据，没有结果时为 null */
	static ListAdapter rows(ListView list) {
		// The list wraps its data in a HeaderViewListAdapter when it has header or footer views.
		// Unwrapping returns the data rows only, and the result is null when no adapter is set.
		ListAdapter a = list.getAdapter();
		ListAdapter wrapped = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
		return wrapped;
	}

	static String cell(ListView list, int row, String key) {
		// Each row is a map keyed by column name. String.valueOf turns a missing key into "null"
		// instead of throwing.
		return String.valueOf(((Map<?, ?>) rows(list).getItem(row)).get(key));
	}

	@Test
	public void commercialAndFundTables() {
		RapidCalculationActivity a = Robolectric.buildActivity(RapidCalculationActivity.class).setup().get();
		a.totalInput.setText("100");
		a.findViewById(R.id.calculateButton).performClick();
		// An input of 100 is read as 1000000. The last row, index 29, is the 30-year term.
		assertEquals(30, rows(a.resultList).getCount());
		// 30年，基准利率4.90%：等额本息月供、总利息，等额本金首月、总利息
		assertTrue(cell(a.resultList, 29, "month").contains("4.90%"));
		assertEquals("5307.27", cell(a.resultList, 29, "repaymentByMonth"));
		assertEquals("910616.19", cell(a.resultList, 29, "totalinterest_MatchingService"));
		assertEquals("6861.11", cell(a.resultList, 29, "fristMonthRepayment"));
		// This is interest only. LoanEngineTest's 1737041.67 total includes the 1000000 principal.
		assertEquals("737041.67", cell(a.resultList, 29, "totalinterest_MatchingPrincipal"));
		// 1年4.35%，5年4.75%
		assertTrue(cell(a.resultList, 0, "month").contains("4.35%"));
		// Row 0 is a one-year term: 1000000 repaid over 12 months at 4.35% gives 85309.90 a month.
		assertEquals("85309.90", cell(a.resultList, 0, "repaymentByMonth"));
		assertTrue(cell(a.resultList, 4, "month").contains("4.75%"));

		// 公积金上浮10%：5年以上 2.60% × 1.1
		a.loanCategoryGroup.check(R.id.gjjRadioButton);
		a.gjjDiscountGroup.check(R.id.gjjbutton110);
		a.findViewById(R.id.calculateButton).performClick();
		// The 110 button multiplies the fund rate: 2.60 × 1.1 = 2.86.
		assertTrue(cell(a.resultList, 29, "month").contains("2.86%"));
		assertEquals("4140.91", cell(a.resultList, 29, "repaymentByMonth"));
	}

	@Test
	public void warningsAndReset() {
		RapidCalculationActivity a = Robolectric.buildActivity(RapidCalculationActivity.class).setup().get();
		a.findViewById(R.id.calculateButton).performClick();
		assertEquals(a.getString(R.string.totalWarning), ShadowToast.getTextOfLatestToast());
		// Every rejected press must leave the list without an adapter, not show a stale table.
		assertNull(rows(a.resultList));
		// 单独的小数点读不出数值，与空值一样提示
		a.totalInput.setText(".");
		a.findViewById(R.id.calculateButton).performClick();
		assertEquals(a.getString(R.string.totalWarning), ShadowToast.getTextOfLatestToast());
		assertNull(rows(a.resultList));

		a.totalInput.setText("100");
		// Choosing the custom button shows the input row, whose value is then checked like the
		// amount.
		a.discountGroup.check(R.id.button0);
		assertEquals(View.VISIBLE, a.inputDiscountRow.getVisibility());
		a.discountInput.setText("");
		a.findViewById(R.id.calculateButton).performClick();
		assertEquals(a.getString(R.string.discountWarning), ShadowToast.getTextOfLatestToast());
		assertNull(rows(a.resultList));
		a.discountInput.setText(".");
		a.findViewById(R.id.calculateButton).performClick();
		assertEquals(a.getString(R.string.discountWarning), ShadowToast.getTextOfLatestToast());
		assertNull(rows(a.resultList));

		// With no loan category checked, the category warning is shown even when the other inputs
		// are valid.
		a.loanCategoryGroup.clearCheck();
		a.findViewById(R.id.calculateButton).performClick();
		assertEquals(a.getString(R.string.loanCateWarning), ShadowToast.getTextOfLatestToast());
		assertNull(rows(a.resultList));

		// 自定义倍数1.2：30年 4.90 × 1.2 = 5.88%
		a.loanCategoryGroup.check(R.id.loanRadioButton);
		a.discountInput.setText("1.2");
		a.findViewById(R.id.calculateButton).performClick();
		// The custom multiplier applies to the 30-year benchmark: 4.90 × 1.2 = 5.88.
		assertTrue(cell(a.resultList, 29, "month").contains("5.88%"));

		a.findViewById(R.id.resetButton).performClick();
		assertEquals("", a.totalInput.getText().toString());
		// Reset empties the amount but puts back a default of 1.25 in the custom field. It also
		// checks button100, hides the custom row and removes the table.
		assertEquals("1.25", a.discountInput.getText().toString());
		assertEquals(R.id.button100, a.discountGroup.getCheckedRadioButtonId());
		assertEquals(View.GONE, a.inputDiscountRow.getVisibility());
		assertNull(rows(a.resultList));
	}
}

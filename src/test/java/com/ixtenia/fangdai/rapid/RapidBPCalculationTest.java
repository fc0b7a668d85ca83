/*
 * Robolectric tests cover RapidBPCalculationActivity, which tabulates benchmark-rate multiples
 * against an LPR-plus-points rate for a typed future rate. Each row holds the multiple × 4.90, its
 * difference from 4.80 in percent and basis points, (future + 0.1) × multiple, and the future rate
 * plus that difference. The last cell's background is green when that value is lower than the
 * discount rate and red when it is higher. Typed input is recomputed after a short idle period, so
 * the tests advance the main looper by two seconds. The row range and step come from three stored
 * settings written through SettingsTest.settings().
 */
package com.ixtenia.fangdai.rapid;

import static com.ixtenia.fangdai.preference.SettingsTest.settings;
import static com.ixtenia.fangdai.rapid.RapidCalculationTest.cell;
import static com.ixtenia.fangdai.rapid.RapidCalculationTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.preference.URLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RapidBPCalculationTest {

	/**
	 * Inflates the row view for the given row into a throwaway FrameLayout parent and reads the
	 * ColorDrawable color behind the byLPRBPTextView cell.
	 */
	private static int background(RapidBPCalculationActivity a, int row) {
		View v = rows(a.resultList).getView(row, null, new FrameLayout(a));
		return ((ColorDrawable) v.findViewById(R.id.byLPRBPTextView).getBackground()).getColor();
	}

	@Test
	public void conversionTableForTypedRate() {
		RapidBPCalculationActivity a = Robolectric.buildActivity(RapidBPCalculationActivity.class).setup().get();
		// 默认按钮的利率（按钮文字去掉单位）已算出一张 0.7 到 1.5 倍的表
		String preset = ((RadioButton) a.findViewById(R.id.button40RATE)).getText().toString();
		// The preset rate is the default button's text with its last character, the unit, removed.
		// The default table runs from 0.70 to 1.50 in steps of 0.01: (1.50 − 0.70)/0.01 + 1 = 81
		// rows.
		assertEquals(Double.valueOf(preset.substring(0, preset.length() - 1)), a.futureRate, 1e-9);
		assertEquals(81, rows(a.resultList).getCount());

		// 输入利率4.00，停止输入片刻后重算：0.7倍一行 (4.00+0.1)×0.7=2.87，4.00+(3.43−4.8)=2.63 较低为绿
		a.rateGroup.check(R.id.button_input_rate);
		assertEquals(View.VISIBLE, a.rateRow.getVisibility());
		a.rateInput.setText("4.00");
		// Recalculation waits until typing pauses, so the looper is advanced past that delay
		// before the table is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(4.0, a.futureRate, 1e-9);
		// Row 0 is the 0.7 multiple: 4.90 × 0.7 = 3.43. 3.43 − 4.80 = −1.370, which is −137
		// points. (4.00 + 0.1) × 0.7 = 2.87, and 4.00 − 1.37 = 2.63, which is below 2.87, hence
		// green.
		assertEquals("3.43", cell(a.resultList, 0, "bp_byFixed"));
		assertEquals("-1.370", cell(a.resultList, 0, "bp_difference"));
		assertEquals("-137", cell(a.resultList, 0, "bp_lprBP"));
		assertEquals("2.87", cell(a.resultList, 0, "bp_byDiscount"));
		assertEquals("2.63", cell(a.resultList, 0, "bpbyLPRBP"));
		assertEquals(a.getResources().getColor(R.color.green), background(a, 0));
		// 1.5倍：6.15 对 4.00+2.55=6.55，较高为红
		assertEquals(a.getResources().getColor(R.color.red), background(a, 80));

		// 清空输入：片刻后提示，表格不变
		a.rateInput.setText("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(a.getString(R.string.inputFutureRateWarning), ShadowToast.getTextOfLatestToast());
		// An empty rate only shows a warning; the last table stays in place.
		assertEquals("2.63", cell(a.resultList, 0, "bpbyLPRBP"));
		// 单独的小数点读不出数值，与空值一样提示
		ShadowToast.reset();
		a.rateInput.setText(".");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(a.getString(R.string.inputFutureRateWarning), ShadowToast.getTextOfLatestToast());
		assertEquals("2.63", cell(a.resultList, 0, "bpbyLPRBP"));

		// 重置：恢复默认按钮并清空列表，之后也不再自动重算
		a.findViewById(R.id.resetButton).performClick();
		// Idling after reset shows that no pending recalculation fills the list again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("4.80", a.rateInput.getText().toString());
		assertEquals(R.id.button40RATE, a.rateGroup.getCheckedRadioButtonId());
		assertNull(rows(a.resultList));

		// 公告链接打开 URLActivity
		TextView tip = (TextView) a.findViewById(R.id.bottomTipTV);
		Spanned text = (Spanned) tip.getText();
		// The first clickable span in the bottom tip opens URLActivity with a fixed URL extra.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(URLActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://www.pbc.gov.cn/goutongjiaoliu/113456/113469/3951207/index.html", started.getStringExtra("URL"));
	}

	/**
	 * 设置页存下起始折扣78、行数90、步长2：表从0.78倍起，每行加0.02，到2.56倍；
	 * 再存下20、12、10：第8至10行恰为9折、基准利率、上浮10%
	 */
	@Test
	public void tableFollowsStoredSettings() {
		// Each setting is stored through a new settings fragment before the activity is built, so
		// the activity reads these stored values at setup.
		String[][] stored = { { "startPoint", "78" }, { "countPoint", "90" }, { "stepPoint", "2" } };
		for (String[] pair : stored) {
			((EditTextPreference) settings().findPreference(pair[0])).setText(pair[1]);
		}
		RapidBPCalculationActivity a = Robolectric.buildActivity(RapidBPCalculationActivity.class).setup().get();
		assertEquals(90, rows(a.resultList).getCount());
		// Start 78 means a 0.78 multiple: 4.90 × 0.78 = 3.82. Row 89 is 0.78 + 89 × 0.02 = 2.56:
		// 4.90 × 2.56 = 12.54, labelled as 156% up.
		assertEquals(a.getString(R.string.currentDiscountAndRate, "78折", "\n3.82%"), cell(a.resultList, 0, "bp_discount"));
		assertEquals(a.getString(R.string.currentDiscountAndRate, "上浮156%", "\n12.54%"), cell(a.resultList, 89, "bp_discount"));

		String[][] wide = { { "startPoint", "20" }, { "countPoint", "12" }, { "stepPoint", "10" } };
		for (String[] pair : wide) {
			((EditTextPreference) settings().findPreference(pair[0])).setText(pair[1]);
		}
		a = Robolectric.buildActivity(RapidBPCalculationActivity.class).setup().get();
		// With start 20 and step 10, row 7 is 0.20 + 7 × 0.10 = 0.90 (4.41), row 8 is 1.00 (4.90)
		// and row 9 is 1.10 (5.39).
		assertEquals(a.getString(R.string.currentDiscountAndRate, "9折", "\n4.41%"), cell(a.resultList, 7, "bp_discount"));
		assertEquals(a.getString(R.string.currentDiscountAndRate, "基准利率", "\n4.90%"), cell(a.resultList, 8, "bp_discount"));
		assertEquals(a.getString(R.string.currentDiscountAndRate, "上浮10%", "\n5.39%"), cell(a.resultList, 9, "bp_discount"));
	}

	/** 列表滚过第一行（表头）后显示浮动列标题，回到顶部再隐藏 */
	@Test
	public void floatingHeaderFollowsScroll() {
		RapidBPCalculationActivity a = Robolectric.buildActivity(RapidBPCalculationActivity.class).setup().get();
		View root = a.getWindow().getDecorView();
		// A layout pass is run before each check so that the list has placed its rows for the
		// current selection.
		layout(root);
		assertEquals(View.GONE, a.suspendLayout.getVisibility());
		a.resultList.setSelection(10);
		layout(root);
		assertEquals(View.VISIBLE, a.suspendLayout.getVisibility());
		a.resultList.setSelection(0);
		layout(root);
		assertEquals(View.GONE, a.suspendLayout.getVisibility());
	}

	/**
	 * Measures the whole window at an exact 480×800 and lays it out at that size. A fixed size
	 * keeps the number of visible rows the same on every run.
	 */
	private static void layout(View root) {
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}
}

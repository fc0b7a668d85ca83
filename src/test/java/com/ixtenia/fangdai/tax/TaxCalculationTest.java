/*
 * Tests TaxCalculationActivity and TaxResultActivity. calculate() checks the given radio buttons,
 * fills the four amount fields (given in units of 10,000 yuan) and clicks, then returns the
 * started Intent, or null when a field warning refused the input. rows() flattens the result rows
 * into "name=seller/buyer/total;" in list order, so one string comparison checks every tax and its
 * split. Most cases build a fresh form so radio choices don't leak between cases. The empty-field
 * test reuses one form, so its checks accumulate there.
 */
package com.ixtenia.fangdai.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtenia.fangdai.HomeActivity;
import com.ixtenia.fangdai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TaxCalculationTest {

	private TaxCalculationActivity form() {
		// setup() leaves the form in its default selections, which every case changes only through
		// checks.
		return Robolectric.buildActivity(TaxCalculationActivity.class).setup().get();
	}

	/** 填表（金额万元，空串表示不填）并点计算；返回启动结果页的 Intent，被拒时为 null */
	private Intent calculate(TaxCalculationActivity a, String area, String original, String total,
			String loan, int... checks) {
		for (int id : checks) {
			((RadioGroup) a.findViewById(id).getParent()).check(id);
		}
		a.houseAreaEditText.setText(area);
		a.sellerOriginalEditText.setText(original);
		a.buyerTotalEditText.setText(total);
		a.buyerLoanTotalEditText.setText(loan);
		a.findViewById(R.id.calculateButton).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	/** 各行的“税费名=卖方/买方/合计” */
	@SuppressWarnings("unchecked")
	private static String rows(Intent intent) {
		StringBuilder sb = new StringBuilder();
		for (Map<String, String> row : (ArrayList<HashMap<String, String>>) intent
				.getSerializableExtra("arrayList")) {
			// A missing key would come out as "null" in the string and fail the comparison rather
			// than throw.
			sb.append(row.get("taxName")).append('=').append(row.get("seller")).append('/')
					.append(row.get("buyer")).append('/').append(row.get("total")).append(';');
		}
		return sb.toString();
	}

	@Test
	public void calculateOpensResultWithTaxRows() {
		TaxCalculationActivity a = form();
		// 默认：普通住宅、满五、核定征收、唯一、首套、需贷款；面积100㎡，总价200万，贷款100万
		Intent intent = calculate(a, "100", "", "200", "100");
		assertEquals(TaxResultActivity.class.getName(), intent.getComponent().getClassName());
		// Deed tax is 30000 = 1.5% of 2,000,000, and the loan contract stamp duty is 50 = 0.005%
		// of 1,000,000. The 合计 row adds up 30000 + 80 + 80 + 50 = 30210.
		assertEquals("契税=0.00/30000.00/30000.00;增值税及附加=0.00/0.00/0.00;"
				+ "个人所得税=0.00/0.00/0.00;登记费=0.00/80.00/80.00;抵押登记费=0.00/80.00/80.00;"
				+ "借款合同印花税=0.00/50.00/50.00;合计=0.00/30210.00/30210.00;", rows(intent));

		// 与真机一样，Intent 经 Parcel 送到结果页
		Parcel parcel = Parcel.obtain();
		// The Intent is written to a Parcel and read back, so the serializable row list must
		// survive unmarshalling before TaxResultActivity reads it.
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		TaxResultActivity result = Robolectric.buildActivity(TaxResultActivity.class,
				Intent.CREATOR.createFromParcel(parcel)).setup().get();
		ListView list = (ListView) result.findViewById(R.id.taxListView);
		// 表头 + 7 行 + 页脚
		assertEquals(9, list.getAdapter().getCount());
		// Position 0 is the header, so index 7 is the last data row, the 合计 row, and position 8 is
		// the footer.
		View last = list.getAdapter().getView(7, null, list);
		assertEquals("30210.00", ((TextView) last.findViewById(R.id.totalTextView)).getText());

		// 滚过第一行显示悬浮表头，回到顶部隐藏
		ResultScrollListener scroll = new ResultScrollListener(result);
		// The arguments are firstVisibleItem, visibleItemCount and totalItemCount. The floating
		// header tracks only whether the first item has scrolled off.
		scroll.onScroll(list, 1, 3, 9);
		assertEquals(View.VISIBLE, result.suspendLayout.getVisibility());
		scroll.onScroll(list, 0, 3, 9);
		assertEquals(View.GONE, result.suspendLayout.getVisibility());

		result.findViewById(R.id.iv_header_icon).performClick();
		assertEquals(HomeActivity.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		// On the result page, the calculate button closes the page instead of calculating.
		result.findViewById(R.id.calculateButton).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void twoCasesDifferingInEveryRule() {
		// 其他城市、经济适用房（满五）、核定、唯一、首套、90㎡、不贷款、总价100万
		assertEquals("契税=0.00/10000.00/10000.00;增值税及附加=0.00/0.00/0.00;"
				+ "个人所得税=0.00/0.00/0.00;土地出让金=100000.00/0.00/100000.00;"
				+ "登记费=0.00/80.00/80.00;合计=100000.00/10080.00/110080.00;",
				rows(calculate(form(), "90", "", "100", "", R.id.qtcsRadioButton,
						R.id.jjsyfRadioButton, R.id.bxyRadioButton)));
		// 北上广深、非普通、满2不满5、差额（原值200万）、非唯一、二套、120㎡、总价300万、贷款150万
		// 增值税 1000000÷1.05×5.6%=53333.33；个税 (3000000-2000000-53333.33)×20%=189333.33
		assertEquals("契税=0.00/90000.00/90000.00;增值税及附加=53333.33/0.00/53333.33;"
				+ "个人所得税=189333.33/0.00/189333.33;登记费=0.00/80.00/80.00;"
				+ "抵押登记费=0.00/80.00/80.00;借款合同印花税=0.00/75.00/75.00;"
				+ "合计=242666.66/90235.00/332901.66;",
				rows(calculate(form(), "120", "200", "300", "150", R.id.bsgsRadioButton,
						R.id.fptzzRadioButton, R.id.mlRadioButton, R.id.cjRadioButton,
						R.id.fwyRadioButton, R.id.ecRadioButton)));
	}

	@Test
	public void ruleBranches() {
		// 其他城市二套：90㎡及以下1%，以上2%；北上广深二套3%
		assertTrue(rows(calculate(form(), "90", "", "100", "", R.id.qtcsRadioButton,
				R.id.ecRadioButton, R.id.bxyRadioButton)).startsWith("契税=0.00/10000.00/"));
		// One square metre over the 90 ㎡ line doubles the deed tax, from 10000 to 20000.
		assertTrue(rows(calculate(form(), "91", "", "100", "", R.id.qtcsRadioButton,
				R.id.ecRadioButton, R.id.bxyRadioButton)).startsWith("契税=0.00/20000.00/"));
		assertTrue(rows(calculate(form(), "90", "", "100", "", R.id.bsgsRadioButton,
				R.id.ecRadioButton, R.id.bxyRadioButton)).startsWith("契税=0.00/30000.00/"));
		// 不满2年：增值税全额 1050000÷1.05×5.6%=56000，唯一也不免个税（核定1%）
		assertTrue(rows(calculate(form(), "90", "", "105", "", R.id.bmlRadioButton,
				R.id.bxyRadioButton)).contains("增值税及附加=56000.00/0.00/56000.00;个人所得税=10500.00/"));
		// 北上广深非普通满2年、核定征收（无原值）：增值税按全额
		assertTrue(rows(calculate(form(), "90", "", "105", "", R.id.bsgsRadioButton,
				R.id.fptzzRadioButton, R.id.mlRadioButton, R.id.bxyRadioButton))
				.contains("增值税及附加=56000.00/"));
		// 其他城市非普通满2年免增值税；满五但非唯一要交个税；差额为负时个税为0
		assertTrue(rows(calculate(form(), "90", "", "105", "", R.id.qtcsRadioButton,
				R.id.fptzzRadioButton, R.id.mlRadioButton, R.id.bxyRadioButton))
				.contains("增值税及附加=0.00/"));
		assertTrue(rows(calculate(form(), "90", "", "105", "", R.id.fwyRadioButton,
				R.id.bxyRadioButton)).contains("个人所得税=10500.00/"));
		// An original value of 1,200,000 against a price of 1,050,000 gives a negative gain, so
		// the difference method yields 0 individual tax.
		assertTrue(rows(calculate(form(), "90", "120", "105", "", R.id.fwyRadioButton,
				R.id.cjRadioButton, R.id.bxyRadioButton)).contains("个人所得税=0.00/"));
	}

	@Test
	public void emptyNeededFieldIsRefusedAndResetRestoresDefaults() {
		TaxCalculationActivity a = form();
		// Checks go area, then original value (only under the difference method), then total
		// price, then loan amount (only when a loan is needed).
		assertNull(calculate(a, "", "", "100", ""));
		assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());
		// 单独的小数点读不出数值，与空值一样提示
		assertNull(calculate(a, ".", "", "100", ""));
		assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());
		assertNull(calculate(a, "90", "", "100", "", R.id.cjRadioButton));
		assertEquals("请输入房屋原值", ShadowToast.getTextOfLatestToast());
		assertNull(calculate(a, "90", "80", "", "", R.id.cjRadioButton));
		assertEquals("请输入成交总价", ShadowToast.getTextOfLatestToast());
		assertNull(calculate(a, "90", "80", "100", "", R.id.xyRadioButton));
		assertEquals("请输入贷款总额", ShadowToast.getTextOfLatestToast());
		// 核定征收不需原值、不贷款不需贷款额
		assertTrue(calculate(a, "90", "", "100", "", R.id.zjRadioButton, R.id.bxyRadioButton) != null);

		calculate(a, "90", "80", "100", "", R.id.fptzzRadioButton, R.id.cjRadioButton,
				R.id.fwyRadioButton, R.id.bxyRadioButton);
		// Reset has to undo the choices the previous calculation left checked, and it restores the
		// visibility of the original-value and loan rows.
		a.findViewById(R.id.resetButton).performClick();
		assertEquals(R.id.ptzzRadioButton, a.houseTypeGroup.getCheckedRadioButtonId());
		assertEquals(R.id.zjRadioButton, a.individualMethodGroup.getCheckedRadioButtonId());
		assertEquals(R.id.wyRadioButton, a.onlyHouseGroup.getCheckedRadioButtonId());
		assertEquals(R.id.xyRadioButton, a.needLoanGroup.getCheckedRadioButtonId());
		assertEquals("", a.houseAreaEditText.getText().toString());
		assertEquals(View.GONE, a.sellerOriginalRow.getVisibility());
		assertEquals(View.VISIBLE, a.buyerLoanTotalRow.getVisibility());
	}
}

/*
 * Turns the second-hand housing tax form into the intent for the result screen. buildIntent maps
 * radio choices to flags, reads the numeric fields in form order and stops at the first missing
 * one with a toast; buildRows then computes each fee in yuan, addRow rounds each amount to cents
 * before adding it to the seller and buyer totals, and a final sum row closes the list. The rows
 * travel under the extra key arrayList as string maps with the keys taxName, seller, buyer, total,
 * payee and tip.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.tax.TaxResultActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 二手房交易税费：读取表单，按全国通行的二手住宅税费规则逐项计算，生成打开 TaxResultActivity 的 Intent。
 */
public class ReportIntentBuilder {

	/** 持有年限：不满2年、满2年不满5年、满5年 */
	static final int YEARS_UNDER_TWO = 0;
	/**
	 * These values are only compared with one another, so they just need to be distinct.
	 */
	static final int YEARS_TWO_TO_FIVE = 1;
	static final int YEARS_FIVE = 2;

	/**
	 * 读取表单并计算。必填项为空时提示该项并返回 null。金额输入单位为万元，结果单位为元。
	 */
	public static Intent buildIntent(Activity activity, EditText houseAreaEditText,
			EditText sellerOriginalEditText, EditText buyerTotalEditText,
			EditText buyerLoanTotalEditText, RadioGroup houseCityGroup,
			RadioGroup houseTypeGroup, RadioGroup purchaseYearsGroup,
			RadioGroup individualMethodGroup, RadioGroup onlyHouseGroup,
			RadioGroup firstHouseGroup, RadioGroup needLoanGroup) {
		boolean bigCity = houseCityGroup.getCheckedRadioButtonId() == R.id.bsgsRadioButton;
		int houseType = houseTypeGroup.getCheckedRadioButtonId();
		int years;
		// Any selection other than the two named buttons, including none, counts as under two
		// years.
		if (purchaseYearsGroup.getCheckedRadioButtonId() == R.id.mwRadioButton) {
			years = YEARS_FIVE;
		} else if (purchaseYearsGroup.getCheckedRadioButtonId() == R.id.mlRadioButton) {
			years = YEARS_TWO_TO_FIVE;
		} else {
			years = YEARS_UNDER_TWO;
		}
		// Each flag is true only for its named button; an unchecked group reports -1 and so gives
		// false.
		boolean byDifference = individualMethodGroup.getCheckedRadioButtonId() == R.id.cjRadioButton;
		boolean onlyHouse = onlyHouseGroup.getCheckedRadioButtonId() == R.id.wyRadioButton;
		boolean firstHouse = firstHouseGroup.getCheckedRadioButtonId() == R.id.scRadioButton;
		boolean needLoan = needLoanGroup.getCheckedRadioButtonId() == R.id.xyRadioButton;

		// 按表单顺序检查所选条件需要的输入项
		Double area = readValue(activity, houseAreaEditText, R.string.tax_field_area);
		// A null means readValue has already shown the toast, so returning null is all that is
		// left to do.
		if (area == null) {
			return null;
		}
		// The original price is read only for the difference method and the loan only when a loan
		// is needed; otherwise both stay 0 and their fields may be empty.
		Double original = 0d;
		if (byDifference) {
			original = readValue(activity, sellerOriginalEditText, R.string.tax_field_original);
			if (original == null) {
				return null;
			}
		}
		Double total = readValue(activity, buyerTotalEditText, R.string.tax_field_total);
		if (total == null) {
			return null;
		}
		Double loan = 0d;
		if (needLoan) {
			loan = readValue(activity, buyerLoanTotalEditText, R.string.tax_field_loan);
			if (loan == null) {
				return null;
			}
		}

		// Amounts entered in ten-thousands of yuan are scaled to yuan here, e.g. a total of 150
		// becomes 1,500,000; the area stays in square metres.
		ArrayList<HashMap<String, String>> rows = buildRows(activity, bigCity, houseType, years,
				byDifference, onlyHouse, firstHouse, needLoan, area, original * 10000,
				total * 10000, loan * 10000);
		Intent intent = new Intent(activity, TaxResultActivity.class);
		// ArrayList and HashMap are Serializable, so the whole row list fits in a single extra.
		intent.putExtra("arrayList", rows);
		return intent;
	}

	/** 读取一个数值输入框，为空或无法读出时提示“请输入某项”并返回 null */
	private static Double readValue(Context context, EditText editText, int fieldName) {
		String text = editText.getText().toString();
		// Any text that Double.valueOf parses is accepted, negative numbers included; only empty
		// or unparsable text triggers the warning.
		if (text.length() > 0) {
			try {
				return Double.valueOf(text);
			} catch (NumberFormatException e) {
				// 无法读出的数值（如单独的小数点）与空值一样提示
			}
		}
		Toast.makeText(context,
				context.getString(R.string.tax_empty_warning, context.getString(fieldName)),
				Toast.LENGTH_SHORT).show();
		return null;
	}

	/**
	 * 税费规则表（金额单位元，每行：税费名、卖方、买方、合计、收款方、说明，最后一行为合计）：
	 * 契税（买方）：首套 90㎡及以下 1%、以上 1.5%；二套 90㎡及以下 1%、以上 2%，北上广深二套 3%。
	 * 增值税及附加（卖方）：不满2年按全额 ÷1.05×5.6%；满2年免征，但北上广深非普通住宅按差额
	 * （无原值即核定征收时按全额）征收。
	 * 个人所得税（卖方）：满五唯一免征；核定征收按全额 1%；差额征收按（总价−原值−增值税及附加）× 20%。
	 * 土地出让金（卖方）：经济适用房按成交价 10%。
	 * 登记费（买方）80 元；贷款时另收抵押登记费 80 元、借款合同印花税贷款额 0.005%。
	 */
	static ArrayList<HashMap<String, String>> buildRows(Context context, boolean bigCity,
			int houseType, int years, boolean byDifference, boolean onlyHouse, boolean firstHouse,
			boolean needLoan, double area, double original, double total, double loan) {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// sums[0] collects the seller column and sums[1] the buyer column, both from amounts
		// already rounded, so the sum row matches the printed rows.
		double[] sums = new double[2];
		String taxBureau = context.getString(R.string.tax_payee_tax_bureau);
		String registry = context.getString(R.string.tax_payee_registry);

		// 契税
		double deedRate;
		int deedTip;
		// Example: a first home of 100 m² at 1,500,000 yuan is taxed at 1.5%, or 22,500 yuan, all
		// on the buyer; a second home in a big city pays 3% whatever the area.
		if (firstHouse) {
			deedRate = area <= 90 ? 0.01 : 0.015;
			deedTip = area <= 90 ? R.string.tax_tip_deed_first_small : R.string.tax_tip_deed_first_large;
		} else if (bigCity) {
			deedRate = 0.03;
			deedTip = R.string.tax_tip_deed_second_big_city;
		} else {
			deedRate = area <= 90 ? 0.01 : 0.02;
			deedTip = area <= 90 ? R.string.tax_tip_deed_second_small : R.string.tax_tip_deed_second_large;
		}
		addRow(context, rows, sums, R.string.tax_name_deed, 0, total * deedRate, taxBureau, deedTip);

		// 增值税及附加
		double vat;
		int vatTip;
		if (years == YEARS_UNDER_TWO) {
			// The price is divided by 1.05 to remove the 5% tax and then charged 5.6%: 1,050,000
			// gives 56,000.
			vat = total / 1.05 * 0.056;
			vatTip = R.string.tax_tip_vat_full;
		} else if (bigCity && houseType == R.id.fptzzRadioButton) {
			if (byDifference) {
				// Math.max keeps a sale below the original price from producing a negative tax.
				vat = Math.max(0, total - original) / 1.05 * 0.056;
				vatTip = R.string.tax_tip_vat_difference;
			} else {
				vat = total / 1.05 * 0.056;
				vatTip = R.string.tax_tip_vat_no_original;
			}
		} else {
			vat = 0;
			vatTip = R.string.tax_tip_vat_exempt;
		}
		// Rounded here because the income tax below subtracts it, so both rows use the same cent
		// value.
		vat = round(vat);
		addRow(context, rows, sums, R.string.tax_name_vat, vat, 0, taxBureau, vatTip);

		// 个人所得税
		double incomeTax;
		int incomeTip;
		// Exemption needs both five years and the only home. Otherwise the difference method
		// charges 20% of the gain after VAT, e.g. total 2,000,000, original 1,500,000 and VAT 0
		// give 100,000, while the full method charges 1% of the total, 20,000.
		if (years == YEARS_FIVE && onlyHouse) {
			incomeTax = 0;
			incomeTip = R.string.tax_tip_income_exempt;
		} else if (byDifference) {
			incomeTax = Math.max(0, total - original - vat) * 0.2;
			incomeTip = R.string.tax_tip_income_difference;
		} else {
			incomeTax = total * 0.01;
			incomeTip = R.string.tax_tip_income_full;
		}
		addRow(context, rows, sums, R.string.tax_name_income, incomeTax, 0, taxBureau, incomeTip);

		// 经济适用房土地出让金
		if (houseType == R.id.jjsyfRadioButton) {
			addRow(context, rows, sums, R.string.tax_name_land, total * 0.1, 0,
					context.getString(R.string.tax_payee_finance), R.string.tax_tip_land);
		}

		// 登记费与贷款费用
		addRow(context, rows, sums, R.string.tax_name_registration, 0, 80, registry,
				R.string.tax_tip_registration);
		// With a loan the buyer also pays 80 yuan mortgage registration and a stamp duty of 0.005%
		// of the loan, e.g. 50 yuan on 1,000,000.
		if (needLoan) {
			addRow(context, rows, sums, R.string.tax_name_mortgage, 0, 80, registry,
					R.string.tax_tip_mortgage);
			addRow(context, rows, sums, R.string.tax_name_stamp, 0, loan * 0.00005, taxBureau,
					R.string.tax_tip_stamp);
		}

		// The sum row fills payee and tip with empty strings instead of leaving them out, so every
		// row carries the same six keys.
		HashMap<String, String> sumRow = new HashMap<String, String>();
		sumRow.put("taxName", context.getString(R.string.tax_name_sum));
		sumRow.put("seller", format(sums[0]));
		sumRow.put("buyer", format(sums[1]));
		sumRow.put("total", format(sums[0] + sums[1]));
		sumRow.put("payee", "");
		sumRow.put("tip", "");
		rows.add(sumRow);
		return rows;
	}

	private static void addRow(Context context, ArrayList<HashMap<String, String>> rows,
			double[] sums, int name, double seller, double buyer, String payee, int tip) {
		// Rounding before the amounts are added keeps each row's total and the column sums
		// consistent with the cents shown.
		seller = round(seller);
		buyer = round(buyer);
		sums[0] += seller;
		sums[1] += buyer;
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("taxName", context.getString(name));
		row.put("seller", format(seller));
		row.put("buyer", format(buyer));
		row.put("total", format(seller + buyer));
		row.put("payee", payee);
		row.put("tip", context.getString(tip));
		rows.add(row);
	}

	/** 四舍五入到分 */
	private static double round(double value) {
		// Math.round rounds halves toward positive infinity, e.g. 0.125 becomes 12.5 cents, then
		// 13, then 0.13.
		return Math.round(value * 100) / 100.0;
	}

	private static String format(double value) {
		// The pattern always prints two decimals and at least one integer digit, e.g. 0.5 prints
		// as 0.50.
		return new DecimalFormat("#0.00").format(value);
	}
}

/*
 * Turns the loan inputs on StateActivity into a repayment report when calculate is tapped. The
 * loan-type spinner id picks the path: 2 runs the combo branch, which splits a commercial amount
 * and a fund amount, and any other id runs the single-loan branch. Every missing or unparsable
 * required field shows a toast and returns before an intent is started. Each branch asks
 * LoanCalculator for a schedule list and a repayment-state array measured at the current date. It
 * packs them with reportType (1 equal installment, 2 equal principal) and loanCategory into a
 * Bundle, then starts ReportActivity or ComboReportActivity.
 */
package com.ixtenia.fangdai.state;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.fangdai.ComboReportActivity;
import com.ixtenia.fangdai.LoanCalculator;
import com.ixtenia.fangdai.LoanType;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.ReportActivity;
import com.ixtenia.fangdai.utils.AccessChecker;
import com.ixtenia.fangdai.utils.AdFacade;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 计算按钮点击事件监听器
 * 根据用户的贷款类型和参数配置发起计算，成功后跳转到ReportActivity或ComboReportActivity
 */
class StateCalculateClickListener implements View.OnClickListener {

	/**
	 * Host activity whose fields supply every input; they are read again on each click.
	 */
	final StateActivity stateActivity;
	
	StateCalculateClickListener(StateActivity stateActivity) {
		this.stateActivity = stateActivity;
	}

	/**
	 * param v 触发事件的View
	 */
	@Override
	public void onClick(View v) {
		// 隐藏软键盘
		stateActivity.hideKeyboard();

		// 重置计算参数
		Double factor = 0d;
		// Once parsed, amounts are in yuan; factor holds the rate input of the chosen single loan,
		// or the commercial one in the combo branch.
		Double loan = 0d, commercialLoan = 0d, fundLoan = 0d;
		Double fundFactor = 0d;
		Double totalMonths = 0d;

		// 创建意图类以跳转到ReportActivity或ComboReportActivity
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		Resources resources = stateActivity.getResources();

		// 创建计算器
		LoanCalculator loanCalculator = new LoanCalculator(stateActivity);
		ArrayList<String> report = new ArrayList<String>();
		Calendar now = Calendar.getInstance();
		// Stays null until a repayment method runs; every path that reaches startActivity fills it
		// first.
		double[] repaymentState = null;

		int monthRateType;
		// 单位为月
		totalMonths = (double) stateActivity.loanMonths;
		// Term of the fund loan; the commercial path and the fallback single path overwrite it
		// with loanMonths, while the fund path and the combo fund part keep it.
		Double totalMonths2 = (double) stateActivity.fundMonths;

		// Id 2 selects the combo branch; 0 is commercial, 1 is fund, and any other id falls to the
		// last single-loan case.
		long loanType = stateActivity.loanTypeSpinner.getSelectedItemId();

		// 商业贷款或公积金贷款的处理逻辑
		if (loanType != 2) {
			//直接输入总额或由面积乘以单价计算出贷款总金额
			long inputMode = stateActivity.inputModeSpinner.getSelectedItemId();
			// Mode 0 reads the total directly; any other mode derives it from area, unit price and
			// the discount spinner.
			if (inputMode == 0) {
				String total = stateActivity.totalEditText.getText().toString();
				if (total != null && total.length() > 0) {
					try {
						// The total is entered in units of ten thousand, so an input of 80 becomes
						// 800000.
						loan = Double.valueOf(total) * 10000;
					} catch (NumberFormatException e) {
						Toast.makeText(stateActivity, resources.getString(R.string.totalWarning), Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					Toast.makeText(stateActivity,
							resources.getString(R.string.totalWarning), Toast.LENGTH_SHORT)
							.show();
					return;
				}
			} else {
				String area = stateActivity.areaEditText.getText().toString();
				String price = stateActivity.priceEditText.getText().toString();
				if (area.length() > 0 && price.length() > 0) {
					try {
						// Only the first character of the discount item is parsed and divided by
						// ten, so an item starting with 7 gives 0.7; area 90 and price 20000 then
						// give 90 × 20000 × 0.7 = 1260000, with no ten-thousand scaling. A
						// non-digit first character ends in the same warning toast.
						loan = Double.valueOf(area) * Double.valueOf(price)
								* (Double.valueOf(stateActivity.discountSpinner.getSelectedItem().toString().substring(0, 1)) / 10d);
					} catch (NumberFormatException e) {
						Toast.makeText(stateActivity, resources.getString(R.string.areaPriceWarning), Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					Toast.makeText(stateActivity,
							resources.getString(R.string.areaPriceWarning), Toast.LENGTH_SHORT)
							.show();
					return;
				}
			}
			int loanKind;
			//获取利率类型
			if (loanType == 0) {
				long rateType = stateActivity.rateTypeSpinner.getSelectedItemId();
				if (rateType == 0) {//基准利率
					monthRateType = LoanType.RATE_TYPE_BASE;
				} else if (rateType == 1) {//利率优惠
					monthRateType = LoanType.RATE_TYPE_DISCOUNT;
				} else {
					// Any other rate selection falls back to the discount rate type.
					monthRateType = LoanType.RATE_TYPE_DISCOUNT;
				}
				
				// The commercial rate input is required; it becomes factor and is passed unchanged
				// to LoanCalculator.
				String discount = stateActivity.discountEditText.getText().toString();
				if (!discount.equals("")) {
					try {
						factor = Double.valueOf(discount);
					} catch (NumberFormatException e) {
						Toast.makeText(stateActivity, resources.getString(R.string.discountWarning), Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					Toast.makeText(stateActivity,
							resources.getString(R.string.discountWarning),
							Toast.LENGTH_SHORT).show();
					return;
				}
				loanKind = LoanType.LOAN_TYPE_COMMERCIAL;
				// Commercial loans run over loanMonths, so the month count passed on is replaced
				// here.
				totalMonths2 = totalMonths;
			} else if (loanType == 1) {//公积金贷款
				// Fund loans always use the base rate type, whatever the rate spinner shows.
				monthRateType = LoanType.RATE_TYPE_BASE;
				String fundDiscount = stateActivity.fundDiscountEditText.getText().toString();
				if (!fundDiscount.equals("")) {
					try {
						factor = Double.valueOf(fundDiscount);
					} catch (NumberFormatException e) {
						Toast.makeText(stateActivity, resources.getString(R.string.discountFundWarning), Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					Toast.makeText(stateActivity,
							resources.getString(R.string.discountFundWarning),
							Toast.LENGTH_SHORT).show();
					return;
				}
				loanKind = LoanType.LOAN_TYPE_FUND;
			} else {
				// Any other single-loan id uses loanMonths, the discount rate type, loanKind 0 and
				// a factor left at 0.
				totalMonths2 = totalMonths;
				monthRateType = LoanType.RATE_TYPE_DISCOUNT;
				loanKind = 0;
			}
			
			intent.setClass(stateActivity, ReportActivity.class);
			
			//等额本息还款
			if (stateActivity.repaymentSpinner.getSelectedItemId() == 0) {
				//调用计算生成还款列表报告
				report = loanCalculator.calculateEqualInstallment(loan,
						loanKind, factor, totalMonths2, stateActivity.dueDay, monthRateType);
				// reportType 1 marks an equal-installment schedule for the report screen; 2 below
				// marks equal principal.
				bundle.putInt("reportType", 1);
				//隐藏软键盘
				stateActivity.hideKeyboard();
				// The repayment state is worked out against the current date, now.
				repaymentState = loanCalculator.calculateEqualInstallmentState(loan,
						loanKind, factor, totalMonths2, stateActivity.dueDay, now, monthRateType);
			} else {//等额本金还款
				report = loanCalculator.calculateEqualPrincipal(loan,
						loanKind, factor, totalMonths2, stateActivity.dueDay, monthRateType); 
				bundle.putInt("reportType", 2);
				stateActivity.hideKeyboard();
				repaymentState = loanCalculator.calculateEqualPrincipalState(loan,
						loanKind, factor, totalMonths2, stateActivity.dueDay, now, monthRateType);
			}

			// 传递参数
			bundle.putStringArrayList("arrayList", report);
			bundle.putDoubleArray("repaymentState", repaymentState);
			// The selected id is used as an adapter position and the item is cast to String, so
			// the spinner's ids must equal its positions and its items must be Strings.
			bundle.putString("loanCategory", (String) stateActivity.loanTypeSpinner.getAdapter().getItem(
					(int) loanType));

			intent.putExtras(bundle);
			// An interstitial needs clickCount at or above AdFacade.showInterval, an even count
			// and AccessChecker's approval; with an interval of 4, counts 4, 6 and 8 qualify.
			if (stateActivity.clickCount >= AdFacade.showInterval && stateActivity.clickCount % 2 == 0) {
				if (AccessChecker.checkAccess(stateActivity)) {
					AdFacade.showInterstitial(stateActivity, stateActivity.interstitialAd);
				}
			}
			// The count advances on every single-loan calculation that gets this far, whether or
			// not an ad was shown; the combo branch leaves it unchanged.
			stateActivity.clickCount++;

			// 跳转到ReportActivity
			stateActivity.startActivity(intent);
		} else {//组合贷款的处理逻辑
			// Same rate-type mapping as the commercial path; the combo branch passes it to both
			// parts, fund part included.
			long rateType = stateActivity.rateTypeSpinner.getSelectedItemId();
			if (rateType == 0) {
				monthRateType = LoanType.RATE_TYPE_BASE;
			} else if (rateType == 1) {
				monthRateType = LoanType.RATE_TYPE_DISCOUNT;
			} else {
				monthRateType = LoanType.RATE_TYPE_DISCOUNT;
			}

			intent.setClass(stateActivity, ComboReportActivity.class);
			
			// The fund amount is optional: blank leaves fundLoan at 0 with no toast, while text
			// that is not a number still aborts.
			String fundLoanString = stateActivity.fundLoanEditText.getText().toString();
			if (fundLoanString != null && fundLoanString.length() > 0) {
				try {
					fundLoan = Double.valueOf(fundLoanString) * 10000;
				} catch (NumberFormatException e) {
					Toast.makeText(stateActivity, resources.getString(R.string.totalWarning), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			String commercial = stateActivity.commercialLoanEditText.getText().toString();
			String discount = stateActivity.discountEditText.getText().toString();
			String fundDiscount = stateActivity.fundDiscountEditText.getText().toString();
			// Unlike the fund amount, the commercial amount must be present.
			if (commercial != null && commercial.length() > 0) {
				try {
					commercialLoan = Double.valueOf(commercial) * 10000;
				} catch (NumberFormatException e) {
					Toast.makeText(stateActivity, resources.getString(R.string.totalWarning), Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				Toast.makeText(stateActivity,
						resources.getString(R.string.totalWarning), Toast.LENGTH_SHORT)
						.show();
				return;
			}
			
			if (!discount.equals("")) {
				try {
					factor = Double.valueOf(discount);
				} catch (NumberFormatException e) {
					Toast.makeText(stateActivity, resources.getString(R.string.discountWarning), Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				Toast.makeText(stateActivity,
						resources.getString(R.string.discountWarning), Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (!fundDiscount.equals("")) {
				// The fund rate input goes in fundFactor and is paired with the fund part only.
				try {
					fundFactor = Double.valueOf(fundDiscount);
				} catch (NumberFormatException e) {
					Toast.makeText(stateActivity, resources.getString(R.string.discountFundWarning), Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				Toast.makeText(stateActivity,
						resources.getString(R.string.discountFundWarning),
						Toast.LENGTH_SHORT).show();
				return;
			}
			
			int loanKind = LoanType.LOAN_TYPE_COMBO;//组合贷款类型
			double[] fundRepaymentState;
			
			// The commercial part uses factor over loanMonths and the fund part uses fundFactor
			// over fundMonths; each gets its own state array, and the merged schedule comes from
			// one combo call.
			if (stateActivity.repaymentSpinner.getSelectedItemId() == 0) {
				//等额本息
				repaymentState = loanCalculator.calculateEqualInstallmentState(commercialLoan,
						LoanType.LOAN_TYPE_COMMERCIAL, factor, totalMonths, stateActivity.dueDay, now, monthRateType);
				stateActivity.hideKeyboard();
				fundRepaymentState = loanCalculator.calculateEqualInstallmentState(fundLoan, LoanType.LOAN_TYPE_FUND,
						fundFactor, totalMonths2, stateActivity.dueDay, now, monthRateType);
				stateActivity.hideKeyboard();
				report = loanCalculator.calculateComboEqualInstallment(commercialLoan, fundLoan,
						factor, fundFactor, totalMonths, totalMonths2, stateActivity.dueDay, monthRateType);
				bundle.putDoubleArray("repaymentState", repaymentState);
				bundle.putDoubleArray("repaymentStateFund", fundRepaymentState);
				bundle.putInt("reportType", 1);
			} else {
				//等额本金
				report = loanCalculator.calculateComboEqualPrincipal(commercialLoan, fundLoan,
						factor, fundFactor, totalMonths, totalMonths2, stateActivity.dueDay, monthRateType);
				stateActivity.hideKeyboard();

				repaymentState = loanCalculator.calculateEqualPrincipalState(commercialLoan,
						LoanType.LOAN_TYPE_COMMERCIAL, factor, totalMonths, stateActivity.dueDay, now, monthRateType);
				stateActivity.hideKeyboard();
				fundRepaymentState = loanCalculator.calculateEqualPrincipalState(fundLoan, LoanType.LOAN_TYPE_FUND,
						fundFactor, totalMonths2, stateActivity.dueDay, now, monthRateType);
				bundle.putDoubleArray("repaymentState", repaymentState);
				bundle.putDoubleArray("repaymentStateFund", fundRepaymentState);
				bundle.putInt("reportType", 2);
			}
			
			// Must stay after the calculator calls, which still need the fund term; the longer
			// term is sent, so terms of 240 and 360 months send 360.
			totalMonths2 = totalMonths >= totalMonths2 ? totalMonths
					: totalMonths2;
			bundle.putDouble("totalMonths", totalMonths2);

			// 传递参数
			bundle.putStringArrayList("arrayList", report);
			bundle.putString("loanCategory", (String) stateActivity.loanTypeSpinner.getAdapter().getItem(
					(int) loanType));

			intent.putExtras(bundle);
			// 跳转到ComboReportActivity
			stateActivity.startActivity(intent);
		}
	}

}

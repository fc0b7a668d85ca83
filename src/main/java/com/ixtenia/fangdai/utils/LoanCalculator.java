package com.ixtenia.fangdai.utils;

import android.content.Context;

import com.ixtenia.fangdai.R;

import java.util.Calendar;

/**
 * 贷款计算类，基于com.ixtenia.fangdai.LoanCalculator中的方法再次封装而成
 */
public class LoanCalculator {

	/**
	 * Used only to read string resources when formatting dates.
	 */
	private Context context;

	com.ixtenia.fangdai.LoanCalculator calculator;

	public LoanCalculator(Context context) {
		this.context = context;
		// Wraps the calculator of the same simple name from the parent package; every calc method
		// below delegates to it.
		calculator = new com.ixtenia.fangdai.LoanCalculator(context);
	}

	/**
	 * 格式化年月显示
	 * 
	 * @param cal
	 *            Calendar
	 */
	public String formatYearMonth(Calendar cal) {
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January (0) is shown as 1.
		int month = cal.get(Calendar.MONTH) + 1;
		return context.getResources().getString(R.string.date, year, month);
	}

	public String formatMonthOffset(Calendar cal, double offset) {
		// This changes the caller's Calendar. The offset is cut toward zero, so 2.7 moves 2 months
		// and -2.7 moves back 2.
		cal.add(Calendar.MONTH, (int) offset);
		return formatYearMonth(cal);
	}

	/**
	 * 等额本息：推算还款期数，返回利息总额、还款总额与期数
	 */
	public double[] calcTermAndInterest(Context context, Double balance,
			int paidMonths, Double paidAmount, Double months,
			Calendar currDate, Double monthlyPayment, Double loanRate, int loanType) {
		double[] results = new double[8];
		// Annual percent to monthly fraction: 6.0 becomes 0.06 / 12 = 0.005.
		Double monthRate = loanRate / 12.0 / 100.0;
		// Annuity term n = ln(M / (M - B·r)) / ln(1 + r), with monthlyPayment as M and balance as B.
		// Example: M 1000, B 100000, r 0.005 gives ln 2 / ln 1.005 ≈ 138.98, rounded
		// to 139. If M does not exceed B·r, Math.round gives 0 (NaN) or Long.MAX_VALUE (infinity).
		double endLoanTime = Math.round(Math.log(monthlyPayment / (monthlyPayment - balance * monthRate))
				/ Math.log(monthRate + 1.0));
		double[] state = calculator.calcEqualInstallment(balance, paidMonths, paidAmount, endLoanTime,
				currDate, currDate, loanRate, loanType);
		double loanInterest = state[3];
		// state must hold at least 9 entries. Only slots 0–2 of results are filled, and the rest
		// stay 0.
		double totalPayment = state[5] + state[8];
		results[0] = loanInterest;
		results[1] = totalPayment;
		results[2] = endLoanTime;
		return results;
	}

	/**
	 * 等额本息，按差额计算
	 */
	public double[] calcInterestByDifference(Context context,
			Double balance, int paidMonths, Double paidAmount,
			Double months, Calendar currDate, Double paidPeriods,
			Double loanRate, int loanType) {
		double[] results = new double[8];
		// The remaining term (months less the periods already paid) is passed as the term.
		double remainingMonths = months - paidPeriods;
		double[] state = calculator.calcEqualInstallment(balance, paidMonths, paidAmount, remainingMonths,
				currDate, currDate, loanRate, loanType);
		double loanInterest = state[3];
		double totalPayment = state[5] + state[8];
		results[0] = loanInterest;
		results[1] = totalPayment;
		return results;
	}

	/**
	 * 等额本金：推算还款期数，返回利息总额、还款总额与期数
	 */
	public double[] calcTermByPayment(Context context, Double balance,
			int paidMonths, Double paidAmount, Double months,
			Calendar currDate, Double loanAmount, Double loanRate, int loanType) {
		double[] results = new double[8];
		// Example: loanAmount 2000 and months 2 give 1000. A balance of 120000 then gives 120
		// terms. If months is 0, the division gives infinity and the term rounds to 0.
		Double monthlyPrincipal = loanAmount / months;
		double preLoanTime = balance / monthlyPrincipal;
		double endLoanTime = Math.round(preLoanTime);
		double[] state = calculator.calcEqualPrincipal(balance, paidMonths, paidAmount, endLoanTime,
				currDate, currDate, loanRate, loanType);
		double loanInterest = state[3];
		double totalPayment = state[5] + state[8];
		results[0] = loanInterest;
		results[1] = totalPayment;
		results[2] = endLoanTime;
		return results;
	}

	/**
	 * 等额本金按差额计算
	 */
	public double[] calcInterestByDifferenceAlt(Context context,
			Double balance, int paidMonths, Double paidAmount,
			Double months, Calendar currDate, Double paidPeriods,
			Double loanRate, int loanType) {
		double[] results = new double[8];
		// As in the equal-installment variant, the remaining term is passed as the term.
		double remainingMonths = months - paidPeriods;
		double[] state = calculator.calcEqualPrincipal(balance, paidMonths, paidAmount, remainingMonths,
				currDate, currDate, loanRate, loanType);
		double loanInterest = state[3];
		double totalPayment = state[5] + state[8];
		results[0] = loanInterest;
		results[1] = totalPayment;
		return results;
	}
}

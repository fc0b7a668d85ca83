/*
 * Builds repayment data from loan amount, term, annual rate and first due date. schedule produces
 * per-period numbers for either method. report and comboReport turn those numbers into display
 * rows keyed by column name, and state sums them into an 11-slot summary up to a given day. The
 * calculate methods first resolve the rate through getRate, whose result depends on whether the
 * context is an LPR page, while the calc methods take a rate directly. The two quick-table
 * formulas at the end need no schedule.
 */
package com.ixtenia.fangdai;

import android.content.Context;

import com.ixtenia.fangdai.state.StateLPRActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 房贷计算：等额本息、等额本金的还款计划（报表行）、截至某日的还款状态，以及组合贷款。
 * 报表行是 HashMap&lt;String, String&gt;，键即 utils.ChartHelper 读取的列名。
 * 利率按首次还款日由 LoanType.calcRate 取得；LPR页面（StateLPRActivity 及其子类）的商贷按LPR加点。
 */
public class LoanCalculator {

	private Context context;

	/**
	 * 商贷按LPR加点计价
	 */
	private boolean lpr;

	/**
	 * Formats with two decimals and at least one integer digit, so 0.5 becomes "0.50".
	 * DecimalFormat rounds half-even by default.
	 */
	private final DecimalFormat decimalFormat = new DecimalFormat("#0.00");

	public LoanCalculator(Context context) {
		this.context = context;
		// Decided once from the context type, so MainLPRActivity, which extends StateLPRActivity,
		// also gets LPR pricing. An instance built for one page carries that choice with it.
		lpr = context instanceof StateLPRActivity;
	}

	/**
	 * 年利率（%）。商贷选“基准利率”（RATE_TYPE_BASE）时按基准利率（LPR页面为LPR不加点），
	 * 选“利率优惠”时乘以倍数factor（LPR页面为加factor个基点）；公积金总是公积金利率乘以factor。
	 */
	public Double getRate(int kind, Double factor, Double months, Calendar dueDay, int rateType) {
		// Fund loans keep the caller's factor whatever the rate type. For the base rate, the
		// factor becomes the neutral value of each pricing scheme: 1 as a multiplier, or 0 basis
		// points.
		if (kind != LoanType.LOAN_TYPE_FUND && rateType == LoanType.RATE_TYPE_BASE) {
			factor = lpr ? 0d : 1d;
		}
		return LoanType.calcRate(kind, factor, months, dueDay, lpr);
	}

	/**
	 * 每期 {月供, 本金, 利息, 剩余本金}；rate 为年利率（%）
	 */
	private double[][] schedule(double loan, double months, double rate, boolean equalPrincipal) {
		// Months is rounded, so a term of 239.9 gives 240 periods. Example: a loan of 120000 at 6%
		// over 12 months gives a monthRate of 0.005. Equal principal then pays 10000 plus 600
		// interest in the first period, while the annuity payment is about 10327.97 every period.
		int n = (int) Math.round(months);
		double monthRate = rate / 100.0 / 12.0;
		double pow = Math.pow(1 + monthRate, n);
		double payment = loan * monthRate * pow / (pow - 1);
		double remaining = loan;
		double[][] rows = new double[n][];
		for (int k = 0; k < n; k++) {
			double interest = remaining * monthRate;
			// Equal principal repays a fixed loan/n each period, so interest shrinks with the
			// balance. The annuity keeps the payment fixed and takes as principal whatever the
			// interest leaves.
			double principal = equalPrincipal ? loan / n : payment - interest;
			remaining -= principal;
			// Floating-point rounding can leave the last balance slightly below zero, so the
			// stored remaining amount is clamped at 0.
			rows[k] = new double[] { principal + interest, principal, interest, Math.max(remaining, 0) };
		}
		return rows;
	}

	/**
	 * 第k+1期的还款日：首次还款日往后k个月
	 */
	private Calendar dueDate(Calendar dueDay, int k) {
		// Cloned so that adding months never moves the caller's first due date, which every period
		// reuses. Calendar.add clamps to the month's last day, so a due day of 31 becomes 30 in a
		// 30-day month.
		Calendar date = (Calendar) dueDay.clone();
		date.add(Calendar.MONTH, k);
		return date;
	}

	/**
	 * 报表的月份列：“yyyy-MM”一行，下一行是期数
	 */
	private String month(Calendar dueDay, int k) {
		// Locale.US keeps the year and month in ASCII digits whatever the device locale.
		return new SimpleDateFormat("yyyy-MM", Locale.US).format(dueDate(dueDay, k).getTime()) + "\n"
				+ context.getString(R.string.statePeriod, k + 1);
	}

	/**
	 * Single-loan rows also carry principal and interest per period, keys that comboReport does
	 * not write.
	 */
	private ArrayList report(double[][] rows, Calendar dueDay) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (int k = 0; k < rows.length; k++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("month", month(dueDay, k));
			map.put("repaymentByMonth", decimalFormat.format(rows[k][0]));
			map.put("principalByMonth", decimalFormat.format(rows[k][1]));
			map.put("interestByMonth", decimalFormat.format(rows[k][2]));
			map.put("remainingPrincipal", decimalFormat.format(rows[k][3]));
			list.add(map);
		}
		return list;
	}

	/**
	 * 组合贷款的行：两部分同一天起还，期限较短的一部分还完后按0计
	 */
	private ArrayList comboReport(double[][] loanRows, double[][] fundRows, Calendar dueDay) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// Runs to the longer term, and a part that has finished contributes a zero row. For
		// example, a 240-period commercial part with a 120-period fund part shows only the
		// commercial payment from period 121 onward.
		for (int k = 0; k < Math.max(loanRows.length, fundRows.length); k++) {
			double[] loan = k < loanRows.length ? loanRows[k] : new double[4];
			double[] fund = k < fundRows.length ? fundRows[k] : new double[4];
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("month", month(dueDay, k));
			map.put("fundRepaymentByMonth", decimalFormat.format(fund[0]));
			map.put("repaymentByMonth", decimalFormat.format(loan[0]));
			map.put("repaymentAmountByMonth", decimalFormat.format(loan[0] + fund[0]));
			map.put("remainingPrincipal", decimalFormat.format(loan[3] + fund[3]));
			list.add(map);
		}
		return list;
	}

	private static int day(Calendar date) {
		// Packs a date into one comparable int. Calendar.MONTH is zero-based but stays below 100,
		// as do days, so ordering matches calendar order. For example, the fifth day of the third
		// month of year Y gives Y*10000+205.
		return date.get(Calendar.YEAR) * 10000 + date.get(Calendar.MONTH) * 100 + date.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 截至currDate的还款状态，槽位见 calcEqualInstallment
	 */
	private double[] state(double[][] rows, int paidMonths, Double paidAmount, Calendar firstDate, Calendar currDate) {
		double[] s = new double[11];
		// The first period's payment, or 0 for an empty schedule.
		s[0] = rows.length > 0 ? rows[0][0] : 0;
		s[1] = paidMonths;
		s[5] = paidAmount;
		for (int k = 0; k < rows.length; k++) {
			s[3] += rows[k][2];
			// 还款日当天及以前的各期算作已还
			if (day(dueDate(firstDate, k)) <= day(currDate)) {
				s[1]++;
				s[2] += rows[k][1];
				s[4] += rows[k][2];
				s[5] += rows[k][0];
			} else {
				// Slot 9 takes the payment of the first period still unpaid, detected by slot 10
				// still being zero. Once every period is paid, slot 9 stays 0.
				if (s[10] == 0) {
					s[9] = rows[k][0];
				}
				s[10]++;
				s[7] += rows[k][2];
				s[8] += rows[k][0];
			}
		}
		// Remaining principal is derived as remaining payments minus remaining interest, not read
		// from the balance column. Example: with 12 periods and currDate on the third due date,
		// slot 1 is paidMonths + 3 and slot 10 is 9.
		s[6] = s[8] - s[7];
		return s;
	}

	/**
	 * 等额本息：截至currDate的还款状态。
	 * loan 本金（元）；paidMonths 在本计划之前已还的期数、paidAmount 之前已还的金额（元）（新贷款为0、0，
	 * 提前还款后按余额重排的计划可填提前还款前已还的期数和连同提前还款额在内已付的金额）；months 本计划期数；
	 * firstDate 本计划首次还款日，currDate 截至日（还款日当天算已还）；rate 年利率（%）；
	 * loanType 贷款种类（LoanType.LOAN_TYPE_*，利率已给出，计算中不用）。
	 * 结果：[0]首期月供 [1]已还期数（含paidMonths） [2]已还本金 [3]本计划利息总额 [4]已还利息
	 * [5]已还总额（含paidAmount） [6]剩余本金 [7]剩余利息 [8]剩余应还（本金加利息）
	 * [9]下一期月供（已全部还清为0） [10]剩余期数。[5]+[8]为还款总额（含paidAmount）。
	 */
	public double[] calcEqualInstallment(Double loan, int paidMonths, Double paidAmount, double months,
			Calendar firstDate, Calendar currDate, Double rate, int loanType) {
		return state(schedule(loan, months, rate, false), paidMonths, paidAmount, firstDate, currDate);
	}

	/**
	 * 等额本金：参数与结果同 calcEqualInstallment（[0]为首月月供）
	 */
	public double[] calcEqualPrincipal(Double loan, int paidMonths, Double paidAmount, double months,
			Calendar firstDate, Calendar currDate, Double rate, int loanType) {
		return state(schedule(loan, months, rate, true), paidMonths, paidAmount, firstDate, currDate);
	}

	/**
	 * 等额本息还款计划；factor 为利率倍数（LPR页面为基点），dueDay 首次还款日
	 */
	public ArrayList calculateEqualInstallment(Double loan, int kind, Double factor, Double months,
			Calendar dueDay, int rateType) {
		return report(schedule(loan, months, getRate(kind, factor, months, dueDay, rateType), false), dueDay);
	}

	public ArrayList calculateEqualPrincipal(Double loan, int kind, Double factor, Double months,
			Calendar dueDay, int rateType) {
		return report(schedule(loan, months, getRate(kind, factor, months, dueDay, rateType), true), dueDay);
	}

	/**
	 * 截至now的还款状态（槽位见 calcEqualInstallment）
	 */
	public double[] calculateEqualInstallmentState(Double loan, int kind, Double factor, Double months,
			Calendar dueDay, Calendar now, int rateType) {
		// State for a new loan: nothing paid before the plan, and the rate resolved from the first
		// due date exactly as the report methods do, so both screens agree.
		return calcEqualInstallment(loan, 0, 0d, months, dueDay, now,
				getRate(kind, factor, months, dueDay, rateType), kind);
	}

	public double[] calculateEqualPrincipalState(Double loan, int kind, Double factor, Double months,
			Calendar dueDay, Calendar now, int rateType) {
		return calcEqualPrincipal(loan, 0, 0d, months, dueDay, now,
				getRate(kind, factor, months, dueDay, rateType), kind);
	}

	/**
	 * 组合贷款等额本息：商贷 loan（倍数factor、期数months）与公积金 fundLoan（fundFactor、fundMonths）
	 */
	public ArrayList calculateComboEqualInstallment(Double loan, Double fundLoan, Double factor,
			Double fundFactor, Double months, Double fundMonths, Calendar dueDay, int rateType) {
		// Both parts are priced from the same first due date. The commercial part follows the rate
		// type, while the fund part always uses the fund rate times fundFactor.
		return comboReport(
				schedule(loan, months, getRate(LoanType.LOAN_TYPE_COMMERCIAL, factor, months, dueDay, rateType), false),
				schedule(fundLoan, fundMonths, getRate(LoanType.LOAN_TYPE_FUND, fundFactor, fundMonths, dueDay, rateType), false),
				dueDay);
	}

	public ArrayList calculateComboEqualPrincipal(Double loan, Double fundLoan, Double factor,
			Double fundFactor, Double months, Double fundMonths, Calendar dueDay, int rateType) {
		return comboReport(
				schedule(loan, months, getRate(LoanType.LOAN_TYPE_COMMERCIAL, factor, months, dueDay, rateType), true),
				schedule(fundLoan, fundMonths, getRate(LoanType.LOAN_TYPE_FUND, fundFactor, fundMonths, dueDay, rateType), true),
				dueDay);
	}

	// 速算表用的等额本息、等额本金公式。rate为年利率（%），months为期数（月）。

	/**
	 * 等额本息月供：loan × r × (1+r)^n / ((1+r)^n − 1)，r为月利率。
	 */
	public Double calcMonthlyRepayment(Double loan, Double rate, Double months) {
		// Same annuity formula as schedule, but months is not rounded, so a fractional term is
		// used as given.
		double monthRate = rate / 100.0 / 12.0;
		double pow = Math.pow(1 + monthRate, months);
		return loan * monthRate * pow / (pow - 1);
	}

	/**
	 * 等额本金：[0]首月还款，[1]每月递减额，[2]还款总额（本金加利息 loan × r × (n+1) / 2）。
	 * 结果与起始日期无关。
	 */
	public Double[] calcMatchingPrincipal(Double loan, Double rate, Double months, Calendar date) {
		double monthRate = rate / 100.0 / 12.0;
		double principal = loan / months;
		Double[] result = new Double[3];
		// Example: 120000 at 6% over 12 months gives 10600 in the first month, 50 less each month,
		// and 123900 in total.
		result[0] = principal + loan * monthRate;
		result[1] = principal * monthRate;
		result[2] = loan + loan * monthRate * (months + 1) / 2;
		return result;
	}
}

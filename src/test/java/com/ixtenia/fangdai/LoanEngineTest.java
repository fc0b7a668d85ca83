/*
 * Robolectric tests pin LoanType.calcRate and LoanCalculator to fixed numbers. The private helpers
 * build noon calendars and forward the term to calcRate as a double. Each case picks a loan kind,
 * a factor, a term in months, a date and an LPR flag, and compares the annual percent rate with a
 * tolerance of 1e-9. The first three tests cover the commercial benchmark tiers, the fund tiers
 * and the LPR-plus-points mode. The last two check that the rate tables split into the expected
 * number of fields and that the two repayment formulas give known results for one loan.
 */
package com.ixtenia.fangdai;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class LoanEngineTest {

	/**
	 * Builds a calendar from a 1-based month by passing m - 1, because GregorianCalendar months
	 * start at 0. The time is set to 12:00, so a date compares as that whole day against a switch
	 * date.
	 */
	private static Calendar day(int y, int m, int d) {
		return new GregorianCalendar(y, m - 1, d, 12, 0);
	}

	/**
	 * Casts the month count to double because calcRate takes the term as a double. Passing the
	 * factor through unchanged lets one helper serve both modes: it is a multiplier for benchmark
	 * rates and basis points when lpr is true.
	 */
	private static double rate(int kind, double factor, int months, Calendar date, boolean lpr) {
		return LoanType.calcRate(kind, factor, (double) months, date, lpr);
	}

	@Test
	public void benchmarkRateByKindTermAndDate() {
		Calendar d = day(2016, 1, 1);
		// 商贷期限档次：6个月、1年、1至3年、3至5年、5年以上，乘倍数
		assertEquals(4.35, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 6, d, false), 1e-9);
		// At the 2016 date, 6 and 12 months share the 4.35 tier. 36 and 60 months both give 4.75,
		// so 60 months still counts as the 3-to-5-year tier and only 72 months reaches 4.90.
		assertEquals(4.35, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 12, d, false), 1e-9);
		assertEquals(4.75, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 36, d, false), 1e-9);
		assertEquals(4.75, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 60, d, false), 1e-9);
		assertEquals(4.90, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 72, d, false), 1e-9);
		// A factor of 1.1 on the 30-year tier gives 4.90 × 1.1 = 5.39.
		assertEquals(5.39, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.1, 360, d, false), 1e-9);
		// 2012-07-06 调整前后，1至3年与3至5年分开
		assertEquals(6.40, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 24, day(2012, 7, 5), false), 1e-9);
		assertEquals(6.65, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 48, day(2012, 7, 5), false), 1e-9);
		// The day before and the day of each switch date return different rates, so a switch takes
		// effect on its own date. After the switch, 24 months gives 6.15 where the day before gave
		// 6.40.
		assertEquals(6.15, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 24, day(2012, 7, 6), false), 1e-9);
		assertEquals(6.55, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 360, day(2012, 7, 6), false), 1e-9);
		assertEquals(5.15, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 360, day(2015, 10, 23), false), 1e-9);
		assertEquals(4.90, rate(LoanType.LOAN_TYPE_COMMERCIAL, 1.0, 360, day(2015, 10, 24), false), 1e-9);
	}

	@Test
	public void fundRateByTermAndDate() {
		// 公积金：5年以下/5年以上，乘倍数；LPR 标志对公积金无影响
		assertEquals(2.75, rate(LoanType.LOAN_TYPE_FUND, 1.0, 60, day(2016, 1, 1), false), 1e-9);
		// 61 months is past the 5-year fund boundary, so 3.575 / 1.1 = 3.25 is the base. The
		// lpr=true flag is ignored for fund loans.
		assertEquals(3.575, rate(LoanType.LOAN_TYPE_FUND, 1.1, 61, day(2016, 1, 1), true), 1e-9);
		assertEquals(3.10, rate(LoanType.LOAN_TYPE_FUND, 1.0, 360, day(2024, 5, 17), false), 1e-9);
		assertEquals(2.85, rate(LoanType.LOAN_TYPE_FUND, 1.0, 360, day(2024, 5, 18), false), 1e-9);
		// On the fund switch date, a 12-month term uses the short tier at 2.35.
		assertEquals(2.35, rate(LoanType.LOAN_TYPE_FUND, 1.0, 12, day(2024, 5, 18), true), 1e-9);
	}

	@Test
	public void lprPlusPoints() {
		// 转换日（2019-10-08）前：基准利率，不加点；当日起：当时的LPR加点
		assertEquals(4.90, rate(LoanType.LOAN_TYPE_COMMERCIAL, 60.0, 360, day(2019, 10, 7), true), 1e-9);
		// Before the switch day, the 60 points are not applied and the plain 4.90 benchmark is
		// returned. Had the value been used as a multiplier, the result would be 294. From the
		// switch day on, 60 points are added as 0.60.
		assertEquals(4.85 + 0.60, rate(LoanType.LOAN_TYPE_COMMERCIAL, 60.0, 360, day(2019, 10, 8), true), 1e-9);
		// 5年以内用1年期，5年以上用5年期；按公布日切换
		assertEquals(4.20 - 0.30, rate(LoanType.LOAN_TYPE_COMMERCIAL, -30.0, 60, day(2019, 11, 19), true), 1e-9);
		// A term of exactly 60 months uses the 1-year LPR, which is 4.20 before its publication
		// day and 4.15 from that day on. One month more, at 61 months, switches to the 5-year LPR
		// of 4.80.
		assertEquals(4.15 - 0.30, rate(LoanType.LOAN_TYPE_COMMERCIAL, -30.0, 60, day(2019, 11, 20), true), 1e-9);
		assertEquals(4.80 - 0.30, rate(LoanType.LOAN_TYPE_COMMERCIAL, -30.0, 61, day(2019, 11, 20), true), 1e-9);
		assertEquals(3.95, rate(LoanType.LOAN_TYPE_COMMERCIAL, 0.0, 360, day(2024, 2, 20), true), 1e-9);
	}

	@Test
	public void rateTablesHoldTheFieldsTheirReadersSplit() {
		for (String v : LoanType.baseRates.values()) {
			// Passing the table value as the assertion message names the bad entry when a
			// base-rate row does not split into exactly 7 comma fields.
			assertEquals(v, 7, v.split(",").length);
		}
		for (String v : LoanType.lprRates.values()) {
			// Each LPR row must split into exactly 2 fields.
			assertEquals(v, 2, v.split(",").length);
		}
	}

	@Test
	public void repaymentFormulas() {
		// LoanCalculator needs a context, so the Robolectric application is passed in.
		LoanCalculator lc = new LoanCalculator(RuntimeEnvironment.getApplication());
		// 100万、30年、4.90%：等额本息月供 5307.27，总利息 910616.19
		double monthly = lc.calcMonthlyRepayment(1000000.0, 4.9, 360.0);
		assertEquals(5307.27, monthly, 0.005);
		// Total interest is derived as 360 payments minus the principal. That gives 5307.27 × 360
		// − 1000000 ≈ 910616.19, within half a cent once the unrounded payment is used.
		assertEquals(910616.19, monthly * 360 - 1000000, 0.005);
		// 等额本金：首月 6861.11，每月递减 11.34，还款总额 1737041.67
		Double[] r = lc.calcMatchingPrincipal(1000000.0, 4.9, 360.0, Calendar.getInstance());
		assertEquals(6861.11, r[0], 0.005);
		assertEquals(11.34, r[1], 0.005);
		assertEquals(1737041.67, r[2], 0.005);
	}
}

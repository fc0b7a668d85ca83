/*
 * Robolectric tests of LoanCalculator's schedules and repayment-state arrays, mostly for 1,000,000
 * commercial over 360 months at the base rate with the fixed first due day. The schedule test
 * checks first-row payments, the zero balance at the end and the combo loan after its fund part
 * ends; the state test reads fixed indexes of the returned double arrays before, part-way through
 * and after repayment, plus one schedule with offsets.
 */
package com.ixtenia.fangdai;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {

	static Calendar date(int year, int month, int day) {
		Calendar date = Calendar.getInstance();
		// clear drops the time of day and other fields so equal arguments give equal calendars;
		// the month is shifted to Calendar's zero-based months.
		date.clear();
		date.set(year, month - 1, day);
		return date;
	}

	private final LoanCalculator calculator = new LoanCalculator(RuntimeEnvironment.getApplication());
	private final Calendar due = date(2025, 6, 15);

	@Test
	public void schedulesFollowTheStandardFormulas() {
		ArrayList<HashMap<String, String>> rows = calculator.calculateEqualInstallment(1000000d,
				LoanType.LOAN_TYPE_COMMERCIAL, 1d, 360d, due, LoanType.RATE_TYPE_BASE);
		assertEquals("2025-06\n第1期", rows.get(0).get("month"));
		// The annuity payment P·r·(1+r)^n / ((1+r)^n − 1) with r = 4.9% / 12 and n = 360 gives
		// 5307.27.
		assertEquals("5307.27", rows.get(0).get("repaymentByMonth"));
		assertEquals("0.00", rows.get(359).get("remainingPrincipal"));

		rows = calculator.calculateEqualPrincipal(1000000d, LoanType.LOAN_TYPE_COMMERCIAL, 1d, 360d, due,
				LoanType.RATE_TYPE_BASE);
		// First equal-principal payment: 1,000,000 / 360 = 2777.78 plus one month's interest
		// 4083.33, giving 6861.11.
		assertEquals("6861.11", rows.get(0).get("repaymentByMonth"));

		// 70 commercial for 30 years at 4.90 %, 30 fund for 20 years at 2.60 % (from 2025-05-08)
		rows = calculator.calculateComboEqualInstallment(700000d, 300000d, 1d, 1d, 360d, 240d, due,
				LoanType.RATE_TYPE_BASE);
		assertEquals(360, rows.size());
		assertEquals("1604.36", rows.get(0).get("fundRepaymentByMonth"));
		assertEquals("5319.45", rows.get(0).get("repaymentAmountByMonth"));
		// Row 240 is the first month after the 240-month fund part, so only the commercial payment
		// of 3715.09, 0.7 × 5307.27, remains.
		assertEquals("0.00", rows.get(240).get("fundRepaymentByMonth"));
		assertEquals("3715.09", rows.get(240).get("repaymentAmountByMonth"));
	}

	@Test
	public void stateBeforePartWayAndAfterTheLastRepayment() {
		double[] before = calculator.calculateEqualInstallmentState(1000000d, LoanType.LOAN_TYPE_COMMERCIAL, 1d,
				360d, due, date(2025, 6, 14), LoanType.RATE_TYPE_BASE);
		// Before the first due day nothing is repaid: index 1 is 0, index 6 is the full principal,
		// and index 8 equals principal plus the total interest in index 3.
		assertEquals(0, before[1], 0);
		assertEquals(1000000, before[6], 0.005);
		assertEquals(910616.19, before[3], 0.005);
		assertEquals(1910616.19, before[8], 0.005);
		assertEquals(5307.27, before[9], 0.005);

		// the due day itself counts as repaid: 2025-06-15 … 2026-05-15 are 12 periods
		double[] part = calculator.calculateEqualInstallmentState(1000000d, LoanType.LOAN_TYPE_COMMERCIAL, 1d,
				360d, due, date(2026, 5, 15), LoanType.RATE_TYPE_BASE);
		assertEquals(12, part[1], 0);
		assertEquals(984978.41, part[6], 0.005);
		// Index 5 is twelve unrounded payments; with the amount left in index 8 it adds back to
		// the full total.
		assertEquals(12 * 5307.267206, part[5], 0.005);
		assertEquals(1910616.19, part[5] + part[8], 0.005);

		double[] after = calculator.calculateEqualPrincipalState(1000000d, LoanType.LOAN_TYPE_COMMERCIAL, 1d,
				360d, due, date(2055, 5, 15), LoanType.RATE_TYPE_BASE);
		assertEquals(360, after[1], 0);
		assertEquals(0, after[8], 0);
		// equal principal: interest 1,000,000 × r × 361 / 2
		assertEquals(737041.67, after[3], 0.005);

		// part-way equal principal: period 13 pays 2777.78 + 966666.67 × r
		part = calculator.calculateEqualPrincipalState(1000000d, LoanType.LOAN_TYPE_COMMERCIAL, 1d, 360d, due,
				date(2026, 6, 1), LoanType.RATE_TYPE_BASE);
		// Twelve periods are repaid by this day, so period 13 has 1,000,000 − 12 × 2777.78 =
		// 966,666.67 left, whose interest 3947.22 plus 2777.78 gives 6725.00.
		assertEquals(6725.00, part[9], 0.005);

		// a schedule after earlier repayments: offsets in [1] and [5]
		double[] offset = calculator.calcEqualInstallment(500000d, 36, 200000d, 120, due, due, 4.9,
				LoanType.LOAN_TYPE_COMMERCIAL);
		// Expects index 1 to continue at 37, and indexes 5 plus 8 to total 200,000 plus 120
		// payments of index 0.
		assertEquals(37, offset[1], 0);
		assertEquals(200000 + 120 * offset[0], offset[5] + offset[8], 0.005);
	}
}

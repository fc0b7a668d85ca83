/*
 * Builds a 30-row repayment table, one row per loan term of 1 to 30 years. For each term it gets a
 * rate from LoanType.calcRate, then asks LoanCalculator for the equal-installment monthly payment
 * and for the equal-principal results. Interest totals are derived by subtracting the principal,
 * and every figure is stored as a two-decimal string.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;

import com.ixtenia.fangdai.LoanType;
import com.ixtenia.fangdai.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class RepaymentTableBuilder {
    private Context context;

    public RepaymentTableBuilder(Context activity) {
        context = activity;
    }

    public ArrayList buildRepaymentList(Double loans, int loanKind, Double factor, boolean lpr) {

        final DecimalFormat twoDecimals = new DecimalFormat("#0.00");
        final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        final com.ixtenia.fangdai.LoanCalculator lc = new com.ixtenia.fangdai.LoanCalculator(context);
        Integer month;
        Double rate;
        for (Integer index = 1; index <= 30; index++) {

            HashMap<String, Object> map = new HashMap<>();
            // Term in months: row 1 is 12 and row 30 is 360.
            month = index * 12;
            rate =LoanType.calcRate(loanKind, factor, Double.valueOf(month), Calendar.getInstance(), lpr);
            Double repayment = lc.calcMonthlyRepayment(loans, rate, Double.valueOf(month));
            // Equal-installment interest is all payments minus principal; for example, 120
            // payments of 1055.77 on 100000 gives 26692.40.
            double totalinterest = (month * repayment - loans);

            Double[] r =lc.calcMatchingPrincipal(loans, rate, Double.valueOf(month), Calendar.getInstance());
            // r[2] is treated as the total repaid under equal principal and r[0] as the first
            // month's payment.
            double totalinterest_MatchingPrincipal = r[2]-loans;
            double firstMonthRepayment = r[0];

            map.put("month", context.getString(R.string.yearsOfLoanAndRate, index, "\n" + twoDecimals.format(rate) + "%"));
            map.put("repaymentByMonth", twoDecimals.format(repayment));

            map.put("totalinterest_MatchingService", twoDecimals.format(totalinterest));

            map.put("fristMonthRepayment", twoDecimals.format(firstMonthRepayment));
            map.put("totalinterest_MatchingPrincipal", twoDecimals.format(totalinterest_MatchingPrincipal));

            list.add(map);
        }
        return list;
    }
}

package com.ixtenia.fangdai;

import android.content.Context;

import java.util.Calendar;

/**
 * 速算表用的等额本息、等额本金公式。rate为年利率（%），months为期数（月）。
 */
public class LoanCalculator2 {
    private Context context;

    public LoanCalculator2(Context context) {
        this.context = context;
    }

    /**
     * 等额本息月供：loan × r × (1+r)^n / ((1+r)^n − 1)，r为月利率。
     */
    public Double calcMonthlyRepayment(Double loan, Double rate, Double months) {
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
        result[0] = principal + loan * monthRate;
        result[1] = principal * monthRate;
        result[2] = loan + loan * monthRate * (months + 1) / 2;
        return result;
    }
}

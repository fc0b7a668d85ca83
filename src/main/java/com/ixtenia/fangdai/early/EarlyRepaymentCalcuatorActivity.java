/*
 * Early repayment calculator screen that reads the loan amount, years, rate and repaid periods
 * from the form and builds the original schedule up to today. For a full payoff it reports the
 * remaining principal and interest. For a partial payoff it recalculates either a shorter term or
 * a lower payment, then reports both the interest saved and the new figures. The rate button, the
 * period field and the calculate button each go through separate listener classes that call back
 * into fillRate, pickPeriod and calculate. The repaid periods must be set through the period
 * dialog before calculate will run.
 */
package com.ixtenia.fangdai.early;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.fangdai.BaseActivity;
import com.ixtenia.fangdai.LoanType;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.LoanCalculator;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 提前还款计算器：一次提前还清，或部分提前还款后缩短期限（月供不变）/减少月供（期限不变），
 * 算出节省的利息。已还期数用 periodPickerDialog 选择。
 */
public class EarlyRepaymentCalcuatorActivity extends BaseActivity {

    /**
     * The loan kind, method, kind and way spinners are read by their item id (position): loan kind
     * 1 is the housing fund, method 1 is equal principal, kind 0 is a full payoff, and way 0
     * shortens the term.
     */
    Spinner loanKindSpinner, methodSpinner, kindSpinner, waySpinner;
    EditText totalEditText, yearsEditText;

    /**
     * 提前还款额及其所在的一组（含处理方式），只在“部分提前还款”时显示
     */
    EditText optionalInput;
    View optionalView;

    /**
     * Replaced by a new dialog on every pickPeriod call, which starts from the current year and
     * month values.
     */
    PeriodPickerDialog periodPickerDialog;

    /**
     * 已还的年数、月数与期数，由 PeriodPickerClickListener 设置
     */
    int year, month, repaidPeriods;

    /**
     * 贷款利率框、已还期数框与结果
     */
    EditText rateEditText, periodEditText;
    TextView resultTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.early_repayment);
        setTitle(R.string.early_title);

        loanKindSpinner = (Spinner) findViewById(R.id.earlyLoanKindSpinner);
        methodSpinner = (Spinner) findViewById(R.id.earlyMethodSpinner);
        kindSpinner = (Spinner) findViewById(R.id.earlyKindSpinner);
        waySpinner = (Spinner) findViewById(R.id.earlyWaySpinner);
        totalEditText = (EditText) findViewById(R.id.earlyTotalEditText);
        yearsEditText = (EditText) findViewById(R.id.earlyYearsEditText);
        optionalInput = (EditText) findViewById(R.id.earlyAmountEditText);
        optionalView = findViewById(R.id.earlyOptionalLayout);
        rateEditText = (EditText) findViewById(R.id.earlyRateEditText);
        periodEditText = (EditText) findViewById(R.id.earlyPeriodEditText);
        resultTextView = (TextView) findViewById(R.id.earlyResultTextView);

        kindSpinner.setOnItemSelectedListener(new LoanTypeSelectedListener(this));
        Button rateButton = (Button) findViewById(R.id.earlyRateButton);
        rateButton.setOnClickListener(new RefreshClickListener(this));
        rateButton.setOnFocusChangeListener(new RefreshFocusListener(this));
        periodEditText.setOnClickListener(new ReloadClickListener(this));
        periodEditText.setOnFocusChangeListener(new ReloadFocusListener(this));
        Button calculateButton = (Button) findViewById(R.id.earlyCalculateButton);
        calculateButton.setOnClickListener(new ApplyClickListener(this));
        calculateButton.setOnFocusChangeListener(new ApplyFocusListener(this));
    }

    /**
     * Shows a short toast; each validation failure below calls it and then returns, leaving the
     * old result text unchanged.
     */
    private void warn(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 按贷款类型和期限填入当前利率：商贷为LPR（不加点），公积金为公积金利率
     */
    void fillRate(EditText target) {
        String years = yearsEditText.getText().toString();
        // The rate depends on the term, so nothing is filled until years is entered.
        if (years.length() == 0) {
            warn(R.string.early_years_warning);
            return;
        }
        boolean fund = loanKindSpinner.getSelectedItemId() == 1;
        // A fund loan passes factor 1 and a commercial loan factor 0, with the term in months,
        // e.g. "20" years gives 240.0.
        Double rate = LoanType.calcRate(fund ? LoanType.LOAN_TYPE_FUND : LoanType.LOAN_TYPE_COMMERCIAL,
                fund ? 1d : 0d, Double.valueOf(years) * 12, Calendar.getInstance(), true);
        // Two fixed decimals, e.g. 4.2 is shown as "4.20".
        target.setText(new DecimalFormat("#0.00").format(rate));
    }

    /**
     * 弹出已还期数选择框，确定后写入target
     */
    void pickPeriod(EditText target) {
        periodPickerDialog = new PeriodPickerDialog(this, year, month, new PeriodPickerClickListener(this, target));
        periodPickerDialog.show();
    }

    /**
     * 计算并在target中显示结果
     */
    void calculate(TextView target) {
        String total = totalEditText.getText().toString();
        String years = yearsEditText.getText().toString();
        String rate = rateEditText.getText().toString();
        // The fields are checked in order (total, years, rate), and only the first empty one is
        // warned about.
        if (total.length() == 0) {
            warn(R.string.totalWarning);
            return;
        }
        if (years.length() == 0) {
            warn(R.string.early_years_warning);
            return;
        }
        if (rate.length() == 0) {
            warn(R.string.early_rate_warning);
            return;
        }
        // 贷款总额以万元为单位
        Double loan;
        try {
            // Converts from ten-thousands to units, e.g. "100" becomes 1000000.
            loan = Double.valueOf(total) * 10000;
        } catch (NumberFormatException e) {
            warn(R.string.totalWarning);
            return;
        }
        int months = Integer.valueOf(years) * 12;
        Double loanRate;
        try {
            loanRate = Double.valueOf(rate);
        } catch (NumberFormatException e) {
            warn(R.string.early_rate_warning);
            return;
        }
        // Needs a picked period that is strictly below the whole term, e.g. with 30 years (360
        // months) a value of 360 repaid periods is rejected.
        if (periodEditText.getText().length() == 0 || repaidPeriods >= months) {
            warn(R.string.early_repaid_warning);
            return;
        }
        int loanKind = loanKindSpinner.getSelectedItemId() == 1 ? LoanType.LOAN_TYPE_FUND : LoanType.LOAN_TYPE_COMMERCIAL;
        boolean equalPrincipal = methodSpinner.getSelectedItemId() == 1;

        // 原还款计划：截至今天已还repaidPeriods期（第repaidPeriods期在本月），下月起按新计划还款
        Calendar now = Calendar.getInstance();
        Calendar firstDate = (Calendar) now.clone();
        // Moves the first payment back so that payment number repaidPeriods falls in this month,
        // e.g. with 12 repaid the first date is 11 months before now.
        firstDate.add(Calendar.MONTH, 1 - repaidPeriods);
        // The package-level calculator builds the original schedule and the new first payment; the
        // utils calculator created below handles the recalculation after a partial prepayment.
        com.ixtenia.fangdai.LoanCalculator loanCalculator = new com.ixtenia.fangdai.LoanCalculator(this);
        double[] state = equalPrincipal
                ? loanCalculator.calcEqualPrincipal(loan, 0, 0d, months, firstDate, now, loanRate, loanKind)
                : loanCalculator.calcEqualInstallment(loan, 0, 0d, months, firstDate, now, loanRate, loanKind);
        // [9]下一期月供 [2]已还本金 [4]已还利息 [6]剩余本金 [7]剩余利息 [5]已还总额
        String text = getString(R.string.early_result_common, state[9], state[2], state[4], state[6]);

        if (kindSpinner.getSelectedItemId() == 0) {
            // 一次提前还清：付清剩余本金，剩余利息全部节省
            text += getString(R.string.early_result_full, state[6], state[7], state[5] + state[6]);
        } else {
            String amount = optionalInput.getText().toString();
            double prepay;
            try {
                // An empty or unparsable amount becomes 0, which the next check rejects.
                prepay = amount.length() == 0 ? 0 : Double.valueOf(amount) * 10000;
            } catch (NumberFormatException e) {
                prepay = 0;
            }
            // The prepayment must be above 0 and below the remaining principal; paying all of it
            // is the full payoff option.
            if (prepay <= 0 || prepay >= state[6]) {
                warn(R.string.early_amount_warning);
                return;
            }
            Double balance = state[6] - prepay;
            // 之前已付的金额，连同提前还款额
            Double paid = state[5] + prepay;
            LoanCalculator calculator = new LoanCalculator(this);
            double[] results;
            if (waySpinner.getSelectedItemId() == 0) {
                // 缩短期限：等额本息月供不变，等额本金每月本金（贷款总额/期数）不变
                results = equalPrincipal
                        ? calculator.calcTermByPayment(this, balance, repaidPeriods, paid, (double) months, now, loan, loanRate, loanKind)
                        : calculator.calcTermAndInterest(this, balance, repaidPeriods, paid, (double) months, now, state[9], loanRate, loanKind);
                // The new term in months, truncated to an int.
                int term = (int) results[2];
                // Months saved equals the total minus repaid minus the new term, e.g. 360 - 60 -
                // 200 = 100; interest saved is the original remaining interest minus results[0].
                text += getString(R.string.early_result_term, prepay, term, months - repaidPeriods - term,
                        calculator.formatMonthOffset(now, term), state[7] - results[0], results[1]);
            } else {
                // 减少月供：剩余期数（总期数减已还期数）不变
                results = equalPrincipal
                        ? calculator.calcInterestByDifferenceAlt(this, balance, repaidPeriods, paid, (double) months, now, (double) repaidPeriods, loanRate, loanKind)
                        : calculator.calcInterestByDifference(this, balance, repaidPeriods, paid, (double) months, now, (double) repaidPeriods, loanRate, loanKind);
                // 新计划（剩余本金、剩余期数）的首期月供
                double payment = (equalPrincipal
                        ? loanCalculator.calcEqualPrincipal(balance, 0, 0d, months - repaidPeriods, now, now, loanRate, loanKind)
                        : loanCalculator.calcEqualInstallment(balance, 0, 0d, months - repaidPeriods, now, now, loanRate, loanKind))[0];
                // The payment drop is the original next payment state[9] minus this new payment.
                text += getString(R.string.early_result_payment, prepay, payment, state[9] - payment,
                        state[7] - results[0], results[1]);
            }
        }
        // Only reached when every check passes.
        target.setText(text);
    }
}

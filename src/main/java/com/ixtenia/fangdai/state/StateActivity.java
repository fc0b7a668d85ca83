/*
 * Repayment status form for commercial, fund or combined loans. onCreate fills the spinners, sets
 * the defaults and wires the listeners. StateInputListener keeps loanMonths, fundMonths and dueDay
 * current and toggles rows through showRows. updateRepayment reads the visible fields, asks
 * LoanCalculator for each part's rate and schedule starting at dueDay, and sums the next payments.
 * Subclasses change titleId and lpr in an initializer, which runs before onCreate reads them.
 */
package com.ixtenia.fangdai.state;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixtenia.fangdai.BaseActivity;
import com.ixtenia.fangdai.LoanCalculator;
import com.ixtenia.fangdai.LoanType;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AdFacade;
import com.ixtenia.fangdai.utils.InterstitialAd;

import java.util.Calendar;

/**
 * 还款状态查询：商业、公积金或组合贷款，按首次还款日算出还款计划和截至今天的还款状态。
 * 房贷计算器（MainActivity）与两个LPR页面是同一个表单，只是标题不同、LPR页面的商贷按LPR加点。
 */
public class StateActivity extends BaseActivity {

	Spinner loanTypeSpinner, inputModeSpinner, discountSpinner, rateTypeSpinner, repaymentSpinner;
	Spinner loanYearsSpinner, fundYearsSpinner;
	EditText totalEditText, areaEditText, priceEditText, discountEditText, fundDiscountEditText,
			commercialLoanEditText, fundLoanEditText;
	TextView rateView;

	/**
	 * 商贷（及单独一笔贷款）期数、公积金期数，由期限下拉框设置
	 */
	int loanMonths = 360, fundMonths = 360;

	/**
	 * 首次还款日，默认下个月的今天
	 */
	Calendar dueDay = Calendar.getInstance();

	int clickCount;

	InterstitialAd interstitialAd;

	/**
	 * 页面标题；LPR页面的商贷利率为LPR加点
	 */
	protected int titleId = R.string.stateTitle;
	/**
	 * When true, the LPR rate type list and factor label are used, and the commercial factor
	 * defaults to 0.
	 */
	protected boolean lpr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.state_form);
		setTitle(titleId);

		loanTypeSpinner = spinner(R.id.loanTypeSpinner, R.array.stateLoanTypes);
		inputModeSpinner = spinner(R.id.inputModeSpinner, R.array.stateInputModes);
		discountSpinner = spinner(R.id.discountSpinner, R.array.stateLtvs);
		rateTypeSpinner = spinner(R.id.rateTypeSpinner, lpr ? R.array.stateLprRateTypes : R.array.stateRateTypes);
		repaymentSpinner = spinner(R.id.repaymentSpinner, R.array.stateRepayments);
		loanYearsSpinner = spinner(R.id.loanYearsSpinner, R.array.stateYears);
		fundYearsSpinner = spinner(R.id.fundYearsSpinner, R.array.stateYears);
		totalEditText = (EditText) findViewById(R.id.totalEditText);
		areaEditText = (EditText) findViewById(R.id.areaEditText);
		priceEditText = (EditText) findViewById(R.id.priceEditText);
		discountEditText = (EditText) findViewById(R.id.discountEditText);
		fundDiscountEditText = (EditText) findViewById(R.id.fundDiscountEditText);
		commercialLoanEditText = (EditText) findViewById(R.id.commercialLoanEditText);
		fundLoanEditText = (EditText) findViewById(R.id.fundLoanEditText);
		rateView = (TextView) findViewById(R.id.rateView);
		((TextView) findViewById(R.id.stateFactorLabel)).setText(lpr ? R.string.stateLprFactor : R.string.stateFactor);
		// Default factor: 0 on LPR pages, 1 on the others.
		discountEditText.setText(lpr ? "0" : "1");
		resetSpinners();

		// Must run before the date picker is initialised, since the picker starts from dueDay.
		dueDay.add(Calendar.MONTH, 1);
		StateInputListener inputListener = new StateInputListener(this);
		((DatePicker) findViewById(R.id.dueDayPicker)).init(dueDay.get(Calendar.YEAR),
				dueDay.get(Calendar.MONTH), dueDay.get(Calendar.DAY_OF_MONTH), inputListener);
		// Only these four spinners are listened to; discount, rate type and repayment are read
		// only when a payment is computed.
		for (Spinner spinner : new Spinner[] { loanTypeSpinner, inputModeSpinner, loanYearsSpinner, fundYearsSpinner }) {
			spinner.setOnItemSelectedListener(inputListener);
		}
		StateFocusRefreshListener focusListener = new StateFocusRefreshListener(this);
		for (EditText editText : new EditText[] { totalEditText, areaEditText, priceEditText, discountEditText,
				fundDiscountEditText, commercialLoanEditText, fundLoanEditText }) {
			editText.setOnFocusChangeListener(focusListener);
		}
		findViewById(R.id.stateRefreshButton).setOnClickListener(new StateRefreshClickListener(this));
		((Button) findViewById(R.id.calculateButton)).setOnClickListener(new StateCalculateClickListener(this));
		((Button) findViewById(R.id.resetButton)).setOnClickListener(new StateResetClickListener(this));
		// Sets the initial row visibility from the default selections.
		showRows();

		interstitialAd = AdFacade.createInterstitial(this);
	}

	/**
	 * Fills the spinner from a string array; ArrayAdapter ids equal positions, which is why the
	 * code compares getSelectedItemId with indexes.
	 */
	private Spinner spinner(int id, int entries) {
		Spinner spinner = (Spinner) findViewById(id);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				getResources().getStringArray(entries));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		return spinner;
	}

	/**
	 * 恢复下拉框默认值：商业贷款、按总额、7成、基准利率、等额本息、30年
	 */
	void resetSpinners() {
		loanTypeSpinner.setSelection(0);
		inputModeSpinner.setSelection(0);
		// Index 2 is the 70% LTV entry, and index 29 in the years spinners is 30 years.
		discountSpinner.setSelection(2);
		rateTypeSpinner.setSelection(0);
		repaymentSpinner.setSelection(0);
		loanYearsSpinner.setSelection(29);
		fundYearsSpinner.setSelection(29);
	}

	/**
	 * 只显示所选贷款类型与计算方式用到的行
	 */
	void showRows() {
		// Loan type 0 is commercial, 1 is fund and 2 is combined; combined uses its own two amount
		// rows instead of the total or area rows.
		long loanType = loanTypeSpinner.getSelectedItemId();
		boolean byTotal = inputModeSpinner.getSelectedItemId() == 0;
		show(R.id.stateInputModeRow, loanType != 2);
		show(R.id.stateTotalRow, loanType != 2 && byTotal);
		show(R.id.stateAreaRows, loanType != 2 && !byTotal);
		show(R.id.stateComboRows, loanType == 2);
		show(R.id.stateCommercialRateRows, loanType != 1);
		show(R.id.stateLoanYearsRow, loanType != 1);
		show(R.id.stateFundRateRow, loanType != 0);
		show(R.id.stateFundYearsRow, loanType != 0);
	}

	private void show(int id, boolean visible) {
		findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the decor view's window token, so the keyboard hides whichever field has focus.
		manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	/**
	 * 在rateView中显示各部分的年利率和截至今天的下期还款额；输入不全时显示提示
	 */
	void updateRepayment(View rateView) {
		long loanType = loanTypeSpinner.getSelectedItemId();
		LoanCalculator calculator = new LoanCalculator(this);
		StringBuilder rates = new StringBuilder();
		double payment = 0;
		try {
			if (loanType != 1) {
				// A combined loan reads the commercial amount directly in ten-thousands; a single
				// loan goes through loanAmount.
				Double loan = loanType == 2 ? Double.valueOf(commercialLoanEditText.getText().toString()) * 10000 : loanAmount();
				payment += nextPayment(calculator, rates, LoanType.LOAN_TYPE_COMMERCIAL, loan,
						Double.valueOf(discountEditText.getText().toString()), loanMonths);
			}
			if (loanType != 0) {
				String fundLoan = fundLoanEditText.getText().toString();
				// In a combined loan an empty fund amount counts as 0 instead of failing.
				Double loan = loanType == 1 ? loanAmount() : fundLoan.length() > 0 ? Double.valueOf(fundLoan) * 10000 : 0d;
				payment += nextPayment(calculator, rates, LoanType.LOAN_TYPE_FUND, loan,
						Double.valueOf(fundDiscountEditText.getText().toString()), fundMonths);
			}
		} catch (NumberFormatException e) {
			((TextView) rateView).setText(R.string.stateRateHint);
			return;
		}
		((TextView) rateView).setText(getString(R.string.stateNextPayment, rates, payment));
	}

	/**
	 * 总额（万元）或面积×单价×成数
	 */
	private Double loanAmount() {
		if (inputModeSpinner.getSelectedItemId() == 0) {
			// Total in ten-thousands, e.g. "80" becomes 800000.
			return Double.valueOf(totalEditText.getText().toString()) * 10000;
		}
		// Area times unit price times the first character of the LPR label over 10, e.g. 100 ×
		// 30000 × 7 / 10 = 2100000; the label must start with a digit.
		return Double.valueOf(areaEditText.getText().toString()) * Double.valueOf(priceEditText.getText().toString())
				* Double.valueOf(discountSpinner.getSelectedItem().toString().substring(0, 1)) / 10d;
	}

	private double nextPayment(LoanCalculator calculator, StringBuilder rates, int kind, Double loan, Double factor, int months) {
		// The rate type spinner's position is passed as an int and dueDay as the rate date.
		Double rate = calculator.getRate(kind, factor, (double) months, dueDay, (int) rateTypeSpinner.getSelectedItemId());
		rates.append(getString(R.string.stateRate, getString(kind == LoanType.LOAN_TYPE_FUND ? R.string.loan_gjj
				: R.string.loan_commercial), rate));
		// Repayment 0 is equal installments, otherwise equal principal; both start at dueDay and
		// are evaluated at today.
		double[] state = repaymentSpinner.getSelectedItemId() == 0
				? calculator.calcEqualInstallment(loan, 0, 0d, months, dueDay, Calendar.getInstance(), rate, kind)
				: calculator.calcEqualPrincipal(loan, 0, 0d, months, dueDay, Calendar.getInstance(), rate, kind);
		// Index 9 of the state array is the next payment.
		return state[9];
	}
}

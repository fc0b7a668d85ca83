/*
 * Tax input screen: finds its rows, fields and segmented groups, wires the toggle listeners, sets
 * the default choices, binds the reset and calculate buttons and shows banner ads. Its
 * package-private fields are read and changed by the listener classes: the toggles flip
 * sellerOriginalRow and buyerLoanTotalRow, TaxTypeChangeListener locks purchaseYearsGroup, and
 * TaxCalculateClickListener reads the inputs and clickCount. onCreate must request the custom
 * title before setContentView, and initViews must run before bindClickListeners, which uses the
 * button fields.
 */
package com.ixtenia.fangdai.tax;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixtenia.fangdai.BaseActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AdFacade;
import com.ixtenia.fangdai.utils.SegmentedRadioGroup;
import com.ixtenia.fangdai.utils.InterstitialAd;

public class TaxCalculationActivity extends BaseActivity {

	private TextView titleView;
	private TextView headerRightView;
	private ImageView headerIconView;
	private TableRow houseCityRow;
	private TableRow houseTypeRow;
	private TableRow houseAreaRow;
	private TableRow purchaseYearsRow;
	private TableRow individualMethodRow;
	/**
	 * Package-private so SellerRowToggleListener can show or hide it.
	 */
	TableRow sellerOriginalRow;
	private TableRow onlyHouseRow;
	private TableRow buyerTotalRow;
	private TableRow firstHouseRow;
	private TableRow needLoanRow;
	/**
	 * Package-private so LoanRowToggleListener can show or hide it.
	 */
	TableRow buyerLoanTotalRow;
	/**
	 * Read by TaxCalculateClickListener and emptied by resetForm.
	 */
	EditText houseAreaEditText;
	EditText sellerOriginalEditText;
	EditText buyerTotalEditText;
	EditText buyerLoanTotalEditText;
	/**
	 * All seven groups go to ReportIntentBuilder; individualMethodGroup, needLoanGroup and
	 * houseTypeGroup also drive the row and group toggles.
	 */
	SegmentedRadioGroup houseCityGroup;
	SegmentedRadioGroup houseTypeGroup;
	SegmentedRadioGroup purchaseYearsGroup;
	SegmentedRadioGroup individualMethodGroup;
	SegmentedRadioGroup onlyHouseGroup;
	SegmentedRadioGroup firstHouseGroup;
	SegmentedRadioGroup needLoanGroup;
	private Button calculateButton;
	private Button resetButton;
	/**
	 * Starts at 1 and grows on each calculation that yields an intent; TaxCalculateClickListener
	 * uses it to space out interstitials.
	 */
	int clickCount = 1;
	/**
	 * Null until the end of onCreate, where AdFacade creates it.
	 */
	InterstitialAd interstitialAd;
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(getString(R.string.taxes));
		headerRightView = (TextView) findViewById(R.id.tv_header_right);
		headerRightView.setText(R.string.back);
		headerRightView.setOnClickListener(new TaxBackClickListener(this));
		headerIconView = (ImageView) findViewById(R.id.iv_header_icon);
		headerIconView.setOnClickListener(new TaxIconClickListener(this));		
		
		houseCityRow = (TableRow) findViewById(R.id.houseCityTableRow);
		houseTypeRow = (TableRow) findViewById(R.id.houseTypeTableRow);
		houseAreaRow = (TableRow) findViewById(R.id.houseAreaTableRow);
		purchaseYearsRow = (TableRow) findViewById(R.id.purchaseYearsTableRow);
		individualMethodRow = (TableRow) findViewById(R.id.individualMethodTableRow);
		sellerOriginalRow = (TableRow) findViewById(R.id.sellerOriginalTableRow);
		onlyHouseRow = (TableRow) findViewById(R.id.onlyHouseTableRow);
		buyerTotalRow = (TableRow) findViewById(R.id.buyerTotalTableRow);
		firstHouseRow = (TableRow) findViewById(R.id.firstHouseTableRow);
		buyerLoanTotalRow = (TableRow) findViewById(R.id.buyerLoanTotalTableRow);
		needLoanRow = (TableRow) findViewById(R.id.needLoanTableRow);
		
		houseAreaEditText = (EditText) findViewById(R.id.houseAreaEditText);
		sellerOriginalEditText = (EditText) findViewById(R.id.sellerOriginalEditText);
		buyerTotalEditText = (EditText) findViewById(R.id.buyerTotalEditText);
		buyerLoanTotalEditText = (EditText) findViewById(R.id.buyerLoanTotalEditText);
		
		houseCityGroup = (SegmentedRadioGroup) findViewById(R.id.houseCityRadioGroup);
		houseTypeGroup = (SegmentedRadioGroup) findViewById(R.id.houseTypeRadioGroup);
		purchaseYearsGroup = (SegmentedRadioGroup) findViewById(R.id.purchaseYearsRadioGroup);
		individualMethodGroup = (SegmentedRadioGroup) findViewById(R.id.individualMethodRadioGroup);
		onlyHouseGroup = (SegmentedRadioGroup) findViewById(R.id.onlyHouseRadioGroup);
		firstHouseGroup = (SegmentedRadioGroup) findViewById(R.id.firstHouseRadioGroup);
		needLoanGroup = (SegmentedRadioGroup) findViewById(R.id.needLoanRadioGroup);
		
		// Set before resetForm so that its check calls fire these listeners and the dependent rows
		// and group match the defaults.
		individualMethodGroup.setOnCheckedChangeListener(new SellerRowToggleListener(this));
		needLoanGroup.setOnCheckedChangeListener(new LoanRowToggleListener(this));
		houseTypeGroup.setOnCheckedChangeListener(new TaxTypeChangeListener(this));
		
		calculateButton = (Button) findViewById(R.id.calculateButton);
		resetButton = (Button) findViewById(R.id.resetButton);
		
		resetForm();
	}

	/**
	 * Restores defaults for every group except houseCityGroup and empties the four text fields.
	 * RadioGroup.check notifies only when the checked id changes, so the seller row is hidden here
	 * directly: if zj was already checked, SellerRowToggleListener would not run.
	 */
	final void resetForm() {
		// If an earlier jjsyf choice disabled purchaseYearsGroup, this change makes
		// TaxTypeChangeListener enable it again.
		houseTypeGroup.check(R.id.ptzzRadioButton);
		purchaseYearsGroup.check(R.id.mwRadioButton);
		individualMethodGroup.check(R.id.zjRadioButton);
		onlyHouseGroup.check(R.id.wyRadioButton);
		firstHouseGroup.check(R.id.scRadioButton);
		// When the choice changes, this fires LoanRowToggleListener, which shows the buyer
		// loan-total row.
		needLoanGroup.check(R.id.xyRadioButton);
		houseAreaEditText.setText("");
		sellerOriginalEditText.setText("");
		buyerTotalEditText.setText("");
		buyerLoanTotalEditText.setText("");
		sellerOriginalRow.setVisibility(View.GONE);
	}

	/**
	 * Needs initViews first, since both buttons are looked up there.
	 */
	private void bindClickListeners() {
		resetButton.setOnClickListener(new TaxResetClickListener(this));
		calculateButton.setOnClickListener(new TaxCalculateClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView; the header layout then fills
		// it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.tax_calculation);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.header_btn);
		
		initViews();
		bindClickListeners();
		// init adview and showads
		LinearLayout lin = (LinearLayout) findViewById(R.id.tax1Layout);
		// Puts a banner into tax1Layout; the mybanner container is refreshed only while
		// AdFacade.bannerEnabled is true.
		AdFacade.showBanner(this, lin);
		if (AdFacade.bannerEnabled) {
			AdFacade.refreshBanner(this, (LinearLayout) findViewById(R.id.mybanner));
		}
		interstitialAd = AdFacade.createInterstitial(this);
	}

}

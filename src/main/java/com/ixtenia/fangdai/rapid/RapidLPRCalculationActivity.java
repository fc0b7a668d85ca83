/*
 * Activity for the LPR-based repayment calculation. It shares the rapid_calculation layout and the
 * result handling of the plain calculator, but uses an LPR header, a point group in place of the
 * discount group, and LprCalculateListener on the calculate button. That listener reads
 * totalInput, pointInput, pointGroup and loanCategoryGroup directly, reads loanPoint and may
 * overwrite it, reads gjjRate, and then calls showResults. showResults shows the repayment rows
 * or, on some pages, an interstitial, or it clears the list.
 */
package com.ixtenia.fangdai.rapid;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixtenia.fangdai.BaseActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AccessChecker;
import com.ixtenia.fangdai.utils.AdFacade;
import com.ixtenia.fangdai.utils.SegmentedRadioGroup;
import com.ixtenia.fangdai.utils.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class RapidLPRCalculationActivity extends BaseActivity {
	
	private TextView titleView ;
	private TextView headerRightView;
	private ImageView iconView;
	
	SegmentedRadioGroup loanCategoryGroup;         //radio which type of mortage
	SegmentedRadioGroup pointGroup;       //radio for point value
	SegmentedRadioGroup gjjDiscountGroup;    //radio for gjj discount value
	TableRow loanPointRow;
	LinearLayout loanPointDivider;
	TableRow gjjDiscountRow;
	LinearLayout gjjDiscountDivider;
	TableRow inputPointRow;
	LinearLayout suspendLayout;
	EditText pointInput;
	private TextView resultTitleView;
	private TableRow totalRow;
	EditText totalInput;
	private Button calculateButton;
	private Button resetButton;
	ListView resultList;	
	private SimpleAdapter resultAdapter ; //利率列表的展示，会根据返回的数据源动态展示

	private InterstitialAd interstitialAd;
	
	String inputText="";
	/**
	 * This is the points factor that LprCalculateListener uses for commercial loans. It starts at
	 * 0.0 and is overwritten whenever valid points are typed and the input-point button is
	 * checked.
	 */
	double loanPoint = 0.0;
	/**
	 * LprCalculateListener uses this as the factor for fund loans, and it starts at 1.0.
	 */
	double gjjRate = 1.0;

	private int pageCount=1;
	
	void showResults(ArrayList<HashMap<String, String>> result) {
		
		// Only even counts at or past AdFacade.showInterval are checked. With an interval of 4,
		// for example, the checks happen at counts 4, 6 and 8, and a refused check clears the list
		// without raising the count.
		if (pageCount>=AdFacade.showInterval&&pageCount%2==0){
			if (!AccessChecker.isAllowed(this)) {
				resultList.setAdapter(null);
				return;
			}else{
				AdFacade.showInterstitial(this, interstitialAd);
			}
		}
		pageCount++;

		AnimationSet set = new AnimationSet(true);
		     
		Animation animation = new AlphaAnimation(0.0f, 1.0f); //透明度随时间变化 
		animation.setDuration(50);
		set.addAnimation(animation);
		animation = new TranslateAnimation(
		          Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
		          Animation.RELATIVE_TO_SELF,-1.0f,Animation.RELATIVE_TO_SELF, 0.0f
		); //位移动画
		animation.setDuration(200);
		set.addAnimation(animation);
		     
		// Each row starts 0.25 of the set's duration after the previous one, so rows fade in and
		// slide down from one row height above.
		LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
		// 设置ListView 列表项展现的动画   
		resultList.setLayoutAnimation(controller);
		
		// This binds the same five keys as the plain calculator, paired by index with the view ids
		// below, so the builder's LPR rows must use these key names.
		String [] from={"month","repaymentByMonth", "totalinterest_MatchingService", "fristMonthRepayment", "totalinterest_MatchingPrincipal"}; //map里的字段是from,对应的控件是to
		resultAdapter = new SimpleAdapter(
				this, 
				result, 
				R.layout.report_listview, 
				from, 
				new int[] {R.id.monthTextView,R.id.interestByMonthTextView,R.id.principalByMonthTextView,R.id.remainingPrincipalTextView,R.id.repaymentByMonthTextView}
			);
		
		resultList.setAdapter(resultAdapter);
	}
	

	private void initViews() {

		suspendLayout = (LinearLayout) findViewById(R.id.suspend);
		resultTitleView = (TextView) findViewById(R.id.resultTitle);
		resultList = (ListView) findViewById(R.id.rapidListView);
		// The LPR header is added before any adapter is set, as older ListView versions require,
		// and the list shows only the header and footer until a result arrives.
		View header = View.inflate(this, R.layout.rapid_calculation_header_lpr, null);
		View footer = View.inflate(this, R.layout.footer_banner, null );
		resultList.addHeaderView(header);
		resultList.addFooterView(footer);
		resultList.setAdapter(null);
		
		//titlebar styles
		titleView =(TextView) findViewById(R.id.tv_title);	
		titleView.setText(getString(R.string.rapid));
		
		headerRightView = (TextView) findViewById(R.id.tv_header_right);
		headerRightView.setText(R.string.back);
		headerRightView.setOnClickListener( new LprFinishListener(this));
		
		iconView = (ImageView)findViewById(R.id.iv_header_icon);
		iconView.setOnClickListener( new LprHomeListener(this));

		//set up ids of ui elements
		loanPointRow = (TableRow) findViewById(R.id.loanPointTableRow); 
		loanPointDivider = (LinearLayout) findViewById(R.id.loanPointSeparateLine); 
		gjjDiscountRow = (TableRow) findViewById(R.id.gjjDiscountTableRow); 
		gjjDiscountDivider = (LinearLayout) findViewById(R.id.gjjLoanDiscountSeparateLine); 
		inputPointRow = (TableRow) findViewById(R.id.inputPointTableRow); 		
		totalRow = (TableRow) findViewById(R.id.totalTableRow);		
		totalInput = (EditText) findViewById(R.id.totalEditText);
		pointInput = (EditText) findViewById(R.id.inputPointEditText);

        //add the step Listeners 
		loanCategoryGroup = (SegmentedRadioGroup) findViewById(R.id.loanCategoryRadioGroup);
		loanCategoryGroup.setOnCheckedChangeListener(new LprLoanTypeListener(this));
		
		pointGroup = (SegmentedRadioGroup) findViewById(R.id.pointRadioGroup);
		pointGroup.setOnCheckedChangeListener(new LprBpRateListener(this));
		// Each listener is attached before its check call so that checking the default fires it.
		pointGroup.check(R.id.button60BP);                                      //设置默认值
		
		gjjDiscountGroup = (SegmentedRadioGroup) findViewById(R.id.gjjdiscountRadioGroup);
		gjjDiscountGroup.setOnCheckedChangeListener(new LprGjjRateListener(this));
		gjjDiscountGroup.check(R.id.gjjbutton100);                                      //设置默认值
		// Checked after the other groups are found: its listener reads their checked buttons.
		loanCategoryGroup.check(R.id.loanRadioButton);
		
		calculateButton = (Button) findViewById(R.id.calculateButton);
		resetButton = (Button) findViewById(R.id.resetButton);

	}
	
	

	private void bindListeners() {
		
		resultList.setOnScrollListener(new LprScrollListener(this));
		resetButton.setOnClickListener(new LprResetListener(this));
		// LprCalculateListener reads this activity's fields directly, so renaming or retyping them
		// changes what it reads.
		calculateButton.setOnClickListener(new LprCalculateListener(this));
	}


	private void afterInit(){
		
	}
	
    /** Called when the activity is first created. */
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	//自定义标题栏
      	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
      	// requestWindowFeature must precede setContentView, which comes before the custom title is
      	// installed.
      	this.setContentView(R.layout.rapid_calculation);
      	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.header_btn);
      	
        // bindListeners relies on the buttons and list that initViews finds, so the order matters.
        initViews();
        bindListeners();
        afterInit();

		AdFacade.showBanner(this, (LinearLayout) findViewById(R.id.rapidADLayout));
		//refresh banner
		if (AdFacade.bannerEnabled){
			// The footer banner is refreshed only while AdFacade.bannerEnabled is true.
			AdFacade.refreshBanner(this, (LinearLayout)findViewById(R.id.my_foot_banner));
		}
		// The interstitial created here is the one showResults passes to showInterstitial when the
		// gate is reached.
		interstitialAd = AdFacade.createInterstitial(this);
    }
    
}

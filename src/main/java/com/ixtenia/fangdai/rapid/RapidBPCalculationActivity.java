/*
 * Activity that builds a table of rate comparisons from a chosen future rate and shows it in a
 * list whose rows BpResultAdapter colours. onCreate finds the views, attaches the listeners, and
 * then creates the RateTableBuilder and checks the default rate button. onCalculate and
 * recalculate both ask the builder for rows at futureRate and pass them to showResults.
 * showResults shares a page counter with the ad logic: on some calls it shows an interstitial, or
 * it clears the list when access is refused. The bottom tip text carries a clickable span over the
 * notice title.
 */
package com.ixtenia.fangdai.rapid;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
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
import android.widget.Toast;

import com.ixtenia.fangdai.BaseActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AccessChecker;
import com.ixtenia.fangdai.utils.AdFacade;
import com.ixtenia.fangdai.utils.SegmentedRadioGroup;
import com.ixtenia.fangdai.utils.InterstitialAd;
import com.ixtenia.fangdai.utils.RateTableBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class RapidBPCalculationActivity extends BaseActivity {
	
	private TextView titleView ;
	private TextView headerRightView;
	private ImageView iconView;
	
	SegmentedRadioGroup rateGroup;
	TableRow rateRow;
	EditText rateInput;
	LinearLayout suspendLayout;
	private TextView resultTitleView;
	private TextView tipView;
	private Button calculateButton;
	private Button resetButton;
	RateTableBuilder calculator;
	ListView resultList;	
	private SimpleAdapter resultAdapter ; //利率列表的展示，会根据返回的数据源动态展示

	private InterstitialAd interstitialAd;
	/**
	 * This is the rate that both onCalculate and recalculate pass to buildRateList; onCalculate
	 * overwrites it only from typed text that parses.
	 */
	double futureRate=1.0;

	/**
	 * Counts result pages, starting at 1; showResults raises it after each page it lets through.
	 */
	private int pageCount=1;

	/**
	 * A Handler created with no arguments is tied to the looper of the thread that builds the
	 * activity, so tasks such as refreshTask run on that thread.
	 */
	Handler handler = new Handler();

	// 重新计算并刷新列表的任务
	Runnable refreshTask = new BpRecalcRunnable(this);

	private void showResults(ArrayList<HashMap<String, String>> result) {
		
		// The gate applies only to even counts at or past AdFacade.showInterval; with an interval
		// of 2, for example, counts 2, 4 and 6 are checked while 3 and 5 pass straight through. A
		// refused access check empties the list and returns before pageCount rises, so the next
		// call lands on the same count and checks again.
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
		     
		// Each row starts its animation 0.25 of the set's duration after the previous row, so rows
		// slide down from one row height above and fade in one after another.
		LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
		// 设置ListView 列表项展现的动画   
		resultList.setLayoutAnimation(controller);
		
		// These keys must match the ones in the maps from RateTableBuilder, and from[i] is bound
		// to the view id at the same index in the to array, so the two arrays must stay in step.
		String [] from ={"bp_discount","bp_difference","bp_lprBP","bp_byDiscount","bp_byFixed","bpbyLPRBP"}; //map里的字段是from,对应的控件是to
		// BpResultAdapter parses the text bound to the last three ids, so those map values must be
		// numeric strings.
		resultAdapter = new BpResultAdapter(
				this,this, 
				result, 
				R.layout.report_bp_listview, 
				from, 
				new int [] {R.id.discountTextView,R.id.differenceTextView,R.id.lprBPTextView,R.id.byDiscountTextView,R.id.byFixedTextView,R.id.byLPRBPTextView}
			);
		
		resultList.setAdapter(resultAdapter);
	}
	
	private void initViews() {

		suspendLayout = (LinearLayout) findViewById(R.id.bp_suspend);
		resultTitleView = (TextView) findViewById(R.id.resultTitle);
		resultList = (ListView) findViewById(R.id.rapidBPListView);
	    View header = View.inflate(this, R.layout.rapid_bp_header, null);
	    resultList.addHeaderView(header);
		// The header is added before any adapter is set, as older ListView versions require, and
		// the list shows only the header until the first results arrive.
		resultList.setAdapter(null);
		
		//titlebar styles
		titleView =(TextView) findViewById(R.id.tv_title);	
		titleView.setText(getString(R.string.my_bp));
		
		headerRightView = (TextView) findViewById(R.id.tv_header_right);
		headerRightView.setText(R.string.back);
		headerRightView.setOnClickListener( new BpFinishListener(this));
		
		iconView = (ImageView)findViewById(R.id.iv_header_icon);
		iconView.setOnClickListener( new BpHomeListener(this));
		
		tipView = (TextView) findViewById(R.id.bottomTipTV);
		tipView.setText(buildRuleText());
		// LinkMovementMethod is what lets the clickable span in the tip text react to touches.
		tipView.setMovementMethod(LinkMovementMethod.getInstance());  
		tipView.setOnClickListener(new BpNoOpListener(this));	
		
		
		rateRow = (TableRow) findViewById(R.id.inputRateTableRow); 
		rateInput = (EditText) findViewById(R.id.inputRateEditText);
		rateInput.addTextChangedListener(new BpRateWatcher(this));
		rateGroup = (SegmentedRadioGroup) findViewById(R.id.futureRateRadioGroup);
		rateGroup.setOnCheckedChangeListener(new BpRateGroupListener(this));
		
		calculateButton = (Button) findViewById(R.id.calculateButton);
		resetButton = (Button) findViewById(R.id.resetButton);

	}
	
private void bindListeners() {
		
		resultList.setOnScrollListener(new BpScrollListener(this));
		resetButton.setOnClickListener(new BpResetListener(this));
		calculateButton.setOnClickListener(new BpRefreshListener(this));
	}
	
	/**
	 * Reads the typed rate only when the typed-rate button is checked. Empty or unreadable text shows a warning
	 * and returns, leaving futureRate and the list unchanged.
	 */
	final void onCalculate(){
		//future rate
		if(rateGroup.getCheckedRadioButtonId() == R.id.button_input_rate){
			String stringValue=rateInput.getText().toString();
			if(stringValue != null &&stringValue.length()>0){
				try {
					// Any text Double.valueOf accepts is taken as the rate; "4.9", for example,
					// gives 4.9.
					futureRate = Double.valueOf(stringValue);
				} catch (NumberFormatException e) {
					Toast.makeText(this, this.getString(R.string.inputFutureRateWarning), Toast.LENGTH_SHORT).show();
					return;
				}
			}else{
				Toast.makeText(this, this.getString(R.string.inputFutureRateWarning), Toast.LENGTH_SHORT).show();
                return;
			}                   
	       }
		
		// futureRate here is either freshly parsed or, when a preset button is checked, whatever
		// value it already held.
		ArrayList<HashMap<String, String>> data = calculator.buildRateList(futureRate);
		showResults(data);
	}
	
	/**
	 * Works like onCalculate but skips the typed-rate branch, reusing the current futureRate as it
	 * stands.
	 */
	final void recalculate(){
		ArrayList<HashMap<String, String>> data = calculator.buildRateList(futureRate);
		showResults(data);

	}
	private void setupCalculator(){
		
		calculator = new RateTableBuilder(this);		
		// The calculator is created before this check, because checking a button fires
		// BpRateGroupListener at once; any work that listener does on the change then finds the
		// calculator already in place.
		rateGroup.check(R.id.button40RATE);

	}
	private SpannableString buildRuleText(){
		// 需要显示的字符串
        String message = "*根据《中国人民银行公告〔2019〕第30号》公告，自2020年3月1日起，金融机构应与存量浮动利率贷款客户就定价基准转换条款进行协商，将原合同约定的利率定价方式转换为以LPR为定价基准加点形成（加点可为负值），加点数值在合同剩余期限内固定不变；也可转换为固定利率。";
        // 转变成SpannableString对象，为之后的修改做准备
        SpannableString spannableString = new SpannableString(message);
        String linkText = "《中国人民银行公告〔2019〕第30号》";
        // If the title is not found in the message, indexOf returns -1, no span is set and the tip
        // shows as plain text.
        int start = message.indexOf(linkText);
        if(start != -1){
        	spannableString.setSpan(new BpPbcLinkSpan(this), start, start + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

		return spannableString;
	}
	
	
    /** Called when the activity is first created. */
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	//自定义标题栏
      	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
      	// requestWindowFeature must come before setContentView, and setFeatureInt can only install
      	// the custom title layout after the content is set.
      	this.setContentView(R.layout.rapid_bp);
      	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.header_btn);
    	
        // initViews must run first, since bindListeners and setupCalculator use the list, buttons
        // and rate group it finds.
        initViews();
        bindListeners();
        setupCalculator();
        //ad
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.rapidBPADLayout);
		AdFacade.showBanner(this, adLayout);
		// showResults passes this to showInterstitial on the pages where the gate is reached.
		interstitialAd = AdFacade.createInterstitial(this);
    }



}

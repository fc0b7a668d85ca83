/*
 * Shows the tax results passed in the starting intent as an animated list. initViews reads the
 * extras and prepares the list with an inflated header and a banner footer. bindListeners wires
 * scrolling and the two buttons. setupList reads the serialized list under arrayList and binds six
 * keys of each entry to a row's text views. setupList must run after initViews, which supplies the
 * extras and the list view.
 */
package com.ixtenia.fangdai.tax;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ixtenia.fangdai.BaseActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AdFacade;

import java.util.ArrayList;

public class TaxResultActivity extends BaseActivity {

	/**
	 * Intent extras, read once in initViews; setupList expects the result list under arrayList.
	 */
	Bundle extras;
	LinearLayout suspendLayout;
	private TextView titleView;
	private TextView headerRightView;
	private TextView resultTitleView;
	private ImageView headerIconView;
	private Button calculateButton;
	private Button resetButton;
	private ListView taxListView;
	private SimpleAdapter resultAdapter;
	private ArrayList resultList;
	
	private void initViews() {
		extras = getIntent().getExtras();
		suspendLayout = (LinearLayout) findViewById(R.id.taxResultSuspend);
		resultTitleView = (TextView) findViewById(R.id.resultTitle);
		taxListView = (ListView) findViewById(R.id.taxListView);
		// Header and footer go in before an adapter is set, since ListView before KitKat rejects
		// headers added afterwards.
		View headerView = View.inflate(TaxResultActivity.this,R.layout.tax_result_suspend, null);
		taxListView.addHeaderView(headerView);
		View footerView = View.inflate(TaxResultActivity.this, R.layout.footer_banner, null);
		taxListView.addFooterView(footerView);
		
		// No adapter until setupList attaches the results.
		taxListView.setAdapter(null);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(getString(R.string.taxes));
		headerRightView = (TextView) findViewById(R.id.tv_header_right);
		headerRightView.setText(R.string.back);
		headerRightView.setOnClickListener(new ResultBackClickListener(this));
		headerIconView = (ImageView) findViewById(R.id.iv_header_icon);
		headerIconView.setOnClickListener(new ResultIconClickListener(this));
		calculateButton = (Button) findViewById(R.id.calculateButton);
		resetButton = (Button) findViewById(R.id.resetButton);
	}

	/**
	 * Package-private because ResultResetClickListener calls it again; each call replaces the
	 * three listeners with new instances.
	 */
	void bindListeners() {
		taxListView.setOnScrollListener(new ResultScrollListener(this));
		resetButton.setOnClickListener(new ResultResetClickListener(this));
		calculateButton.setOnClickListener(new ResultCalculateClickListener(this));
	}
	
	/**数据表格添加动画效果*/
	private void setupList() {
		// True makes the fade and the slide share one interpolator.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(50);
		set.addAnimation(animation);

		// Each row slides down from one own height above its place (-1.0 relative to self on Y) to
		// 0 over 200 ms while fading in over 50 ms.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(200);
		set.addAnimation(animation);

		// Rows start a quarter of the set's duration apart: with the 200 ms slide, each row begins
		// 50 ms after the one before.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.25f);
		taxListView.setLayoutAnimation(controller);
		
		// Must be a list of maps keyed by the names below, since SimpleAdapter binds each key to
		// the view id at the same index.
		resultList = (ArrayList) extras.getSerializable("arrayList");
		// Order pairs with ids: taxName goes to taxNameTextView and so on, up to tip going to
		// tipTextView.
		String[] keys = { "taxName", "seller", "buyer", "total", "payee", "tip" };
		int[] ids = { R.id.taxNameTextView, R.id.sellerTextView, R.id.buyerTextView, R.id.totalTextView, R.id.payeeTextView, R.id.tipTextView};
		resultAdapter = new SimpleAdapter(this, resultList,
						R.layout.tax_item, keys, ids);

		taxListView.setAdapter(resultAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.tax_result);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.header_btn);

		initViews();
		bindListeners();
		
		setupList();
		//init adview and showads
		LinearLayout lin = (LinearLayout) findViewById(R.id.taxA2Layout);
		// Puts a banner into taxA2Layout; the footer banner is refreshed only while
		// AdFacade.bannerEnabled is true.
		AdFacade.showBanner(this, lin);
		if (AdFacade.bannerEnabled) {
			AdFacade.refreshBanner(this, (LinearLayout) findViewById(R.id.my_foot_banner));
		}
	}

}

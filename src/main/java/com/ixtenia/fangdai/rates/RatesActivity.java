/*
 * Hosts the rates screen: a header with back and home actions, two tabs that switch between the
 * base-rate and LPR fragments in rates_content, and AdFacade banners. onCreate removes the title
 * bar and hides the action bar, then initViews wires the header, the tabs and the banners.
 */
package com.ixtenia.fangdai.rates;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.common.BaseAppCompatActivity;
import com.ixtenia.fangdai.utils.AdFacade;

public class RatesActivity extends BaseAppCompatActivity {
    private TextView titleView;
    private TextView rightHeaderText;
    private ImageView headerIconView;
    private TabLayout tabLayout;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.previousRates));
        rightHeaderText = (TextView) findViewById(R.id.tv_header_right);
        rightHeaderText.setText(R.string.back);
        rightHeaderText.setOnClickListener(new BackClickListener(this));
        headerIconView = (ImageView) findViewById(R.id.iv_header_icon);
        headerIconView.setOnClickListener(new HomeClickListener(this));

        tabLayout = (TabLayout) findViewById(R.id.tb_rate);
        tabLayout.addTab(tabLayout.newTab().setText("贷款基准利率"));
        tabLayout.addTab(tabLayout.newTab().setText("市场报价利率（LPR）"));
        // The base-rate fragment is committed while no tab listener is bound, so adding the tabs
        // triggers no switch. Selecting tab 1 after bindTabListener goes through RatesTabListener,
        // which replaces that fragment with the LPR one.
        getSupportFragmentManager().beginTransaction().replace(R.id.rates_content,BaseRateFragment.newInstance()).commit();
        bindTabListener();
        tabLayout.getTabAt(1).select();
        AdFacade.showBanner(RatesActivity.this, (LinearLayout) findViewById(R.id.ratesADLayout));
        //广告栏
        if(AdFacade.bannerEnabled) {
            AdFacade.refreshBanner(RatesActivity.this,(LinearLayout) findViewById(R.id.my_foot_banner));
        }

    }
    private void bindTabListener(){
        tabLayout.addOnTabSelectedListener(new RatesTabListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rates_activity_main);
        getSupportActionBar().hide();
        initViews();
    }
}

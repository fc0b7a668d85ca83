/*
 * Hosts the settings screen, which has a custom title bar with back and home actions, a banner ad,
 * an interstitial ad and a MyFragment placed in R.id.fl. onCreate requests the custom title
 * feature before setContentView and sets the title layout after it. Only then can initViews find
 * the header views.
 */
package com.ixtenia.fangdai.preference;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.fangdai.BaseActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AdFacade;
import com.ixtenia.fangdai.utils.InterstitialAd;

public class SettingActivity extends BaseActivity {
    /**
     * Package-visible so AdClickListener can show it; it is created once per activity in
     * initViews.
     */
    InterstitialAd interstitialAd;
    private ImageView headerIcon;
    private TextView headerRightView;
    private Button showAdButton;
    private TextView titleView;

    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.titleView.setText(getString(R.string.mySettings));
        this.headerRightView = (TextView) findViewById(R.id.tv_header_right);
        this.headerRightView.setText(R.string.back);
        this.headerRightView.setOnClickListener(new SettingFinishClickListener(this));
        this.headerIcon = (ImageView) findViewById(R.id.iv_header_icon);
        this.headerIcon.setOnClickListener(new SettingHomeClickListener(this));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.settingsA2DLayout);
        AdFacade.showBanner(this, linearLayout);
        this.interstitialAd = AdFacade.createInterstitial(this);
        this.showAdButton = (Button) findViewById(R.id.showADButton);
        this.showAdButton.setOnClickListener(new AdClickListener(this));
        // The button is wired but hidden, so its listener only fires if something makes the button
        // visible again.
        this.showAdButton.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.settings);
        // Follows setContentView because the custom title layout can only be set once the window
        // decor exists.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header_btn);
        initViews();
        // Runs after initViews; on recreation this replace swaps in a fresh MyFragment in place of
        // the restored one.
        getFragmentManager().beginTransaction().replace(R.id.fl, new MyFragment()).commit();
    }
}

/*
 * Shows a bundled HTML page chosen by the title passed in under AgreementUtils.TITLE_KEY, with the
 * shared custom title bar and its back and home actions. onCreate requests the custom title before
 * setContentView and sets its layout afterwards. initViews then reads the title, shows it and
 * loads the matching asset page.
 */
package com.ixtenia.fangdai.preference;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.fangdai.BaseActivity;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.utils.AgreementUtils;

public class YsActivity extends BaseActivity {
    Bundle extras;
    private ImageView headerIcon;
    private TextView headerRightView;
    private TextView titleView;
    private WebView webView;

    private void initViews() {
        this.extras = getIntent().getExtras();
        // The title extra is required, because it is both displayed and compared below.
        String title = this.extras.getString(AgreementUtils.TITLE_KEY);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.titleView.setText(title);
        this.headerRightView = (TextView) findViewById(R.id.tv_header_right);
        this.headerRightView.setText(R.string.back);
        this.headerRightView.setOnClickListener(new YsCloseClickListener(this));
        this.headerIcon = (ImageView) findViewById(R.id.iv_header_icon);
        this.headerIcon.setOnClickListener(new YsHomeClickListener(this));
        this.webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport makes the WebView honour the page's viewport meta tag.
        settings.setUseWideViewPort(true);
        // UTF-8 is used when a page declares no encoding of its own.
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Only an exact match with the privacy policy string loads yisi.htm; every other title,
        // the user agreement included, loads xieyi.htm.
        if (title.equals(getString(R.string.privacyPolicy))) {
            this.webView.loadUrl("file:////android_asset/yisi.htm");
        } else {
            this.webView.loadUrl("file:////android_asset/xieyi.htm");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, and the title layout is set only after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.yinsi);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header_btn);
        initViews();
    }
}

/*
 * Shows a web page in a WebView, taking the address from the launching intent's "URL" extra and
 * placing it under the shared custom title bar. initViews applies the settings, then attaches
 * UrlChromeClient for progress and geolocation, UrlWebViewClient for titles and link routing, and
 * a download listener. Only after that does it load the page. Those helpers reach back into the
 * package-visible progressBar and titleView. The back key steps through WebView history before
 * leaving, and onDestroy tears the WebView down.
 */
package com.ixtenia.fangdai.preference;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtenia.fangdai.BaseActivity;
import com.ixtenia.fangdai.R;

public class URLActivity extends BaseActivity {
    Bundle extras;
    private ImageView headerIcon;
    private TextView headerRightView;
    /**
     * Package-visible so UrlChromeClient can show, hide and advance it.
     */
    ProgressBar progressBar;
    private WebView webView;
    /**
     * Starts empty and is replaced from the intent extra before the page loads.
     */
    String url = "";

    /**
     * Package-visible so UrlWebViewClient can put each page's title here.
     */
    TextView titleView;

    private void initViews() {
        this.extras = getIntent().getExtras();
        this.url = this.extras.getString("URL");
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.headerIcon = (ImageView) findViewById(R.id.iv_header_icon);
        this.headerIcon.setOnClickListener(new UrlHomeClickListener(this));
        this.headerRightView = (TextView) findViewById(R.id.tv_header_right);
        this.headerRightView.setText(R.string.back);
        this.headerRightView.setOnClickListener(new UrlCloseClickListener(this));
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.webView = (WebView) findViewById(R.id.webView);
        // Settings are applied before loadUrl so the first load already uses them.
        configureWebSettings();
        this.webView.setWebChromeClient(new UrlChromeClient(this));
        this.webView.setWebViewClient(new UrlWebViewClient(this));
        this.webView.setDownloadListener(new UrlDownloadListener(this));
        // Loading comes last so every client and listener is attached before the first page events
        // arrive.
        this.webView.loadUrl(this.url);
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void configureWebSettings() {
        WebSettings settings = this.webView.getSettings();
        // JavaScript, DOM storage and database storage are on for pages that need them, and the
        // app cache is kept in the application cache directory.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String cachePath = getApplication().getCacheDir().getAbsolutePath();
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(cachePath);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // File access is switched off in all three forms, so pages cannot read local files through
        // file: URLs.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists from API 21; older versions keep the WebView's own default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Under MIXED_CONTENT_NEVER_ALLOW an https page cannot load http subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.md_layout);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header_btn);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (this.webView != null) {
            // The page and history are blanked first so running content stops before the view is
            // detached.
            this.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            this.webView.clearHistory();
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            // Nulling the field makes the guard above skip any second teardown.
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only a back press with history to return to is consumed. Other keys, and back on the
        // first page, go to default handling, which can finish the activity.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        this.webView.goBack();
        return true;
    }
}

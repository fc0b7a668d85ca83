/*
 * Hosts a WebView that loads the ADURL extra, or AdHelper's default address when the extra is
 * absent. A chrome client mirrors load progress into the progress bar and page titles into the
 * header. A view client keeps http and https links inside the view and hands other schemes to the
 * system. The back key walks the page history before leaving, and onDestroy detaches and destroys
 * the view.
 */
package com.ixtenia.fangdai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtenia.fangdai.utils.AdHelper;

/**
 * 商品广告页面：打开"ADURL"传来的网址（没有时用默认网址），显示进度条和网页标题
 */
public class MdActivity extends BaseActivity implements View.OnClickListener {

	ProgressBar progressBar;
	TextView titleView;
	WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.md_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header_btn);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.app_name);
		TextView headerRightView = (TextView) findViewById(R.id.tv_header_right);
		headerRightView.setText(R.string.back);
		headerRightView.setOnClickListener(this);
		findViewById(R.id.iv_header_icon).setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		webView = (WebView) findViewById(R.id.webView);
		// JavaScript and DOM storage are enabled so that pages relying on scripts and web storage
		// work inside the view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// The bar hides once loading reaches 100 and reappears when the next load reports
				// progress.
				progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
				progressBar.setProgress(progress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				titleView.setText(title);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			// 非http(s)链接交给其他应用
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				Uri uri = request.getUrl();
				// Returning false lets the WebView load web links itself, while other schemes go
				// to whichever app handles the view intent.
				if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
					return false;
				}
				// If no app can open the link, the exception is dropped and true is still
				// returned, so the WebView never tries the scheme itself.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (Exception e) {
				}
				return true;
			}
		});
		String url = getIntent().getStringExtra("ADURL");
		webView.loadUrl(url != null ? url : AdHelper.getDefaultUrl());
	}

	// 返回关闭本页，图标回到首页
	@Override
	public void onClick(View view) {
		// The only other clickable header view here is the right-hand text, which closes the page.
		if (view.getId() == R.id.iv_header_icon) {
			startActivity(new Intent(this, HomeActivity.class));
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back goes to the previous page while one exists; only after that does the activity
		// handle the key normally.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	protected void onDestroy() {
		((ViewGroup) webView.getParent()).removeView(webView);
		webView.destroy();
		super.onDestroy();
	}
}

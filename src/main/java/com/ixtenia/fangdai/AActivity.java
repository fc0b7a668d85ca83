/*
 * Shows the about page: a custom title bar whose right-hand text reads back, and a body text built
 * from the app name, the version reported by AppUtils and the about message. The activity handles
 * both header clicks itself.
 */
package com.ixtenia.fangdai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixtenia.fangdai.utils.AppUtils;

/**
 * 关于（菜单"about"）：应用名称、版本和版权信息
 */
public class AActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView and its layout set only
		// after, or the header views looked up below would not exist.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.shell_about);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header_btn);

		((TextView) findViewById(R.id.tv_title)).setText(R.string.about_title);
		TextView headerRightView = (TextView) findViewById(R.id.tv_header_right);
		headerRightView.setText(R.string.back);
		headerRightView.setOnClickListener(this);
		findViewById(R.id.iv_header_icon).setOnClickListener(this);
		((TextView) findViewById(R.id.shell_about_text)).setText(getString(R.string.app_name) + " "
				+ AppUtils.getVersionName(this) + "\n\n" + getString(R.string.about_message));
	}

	// 返回关闭本页，图标回到首页
	@Override
	public void onClick(View view) {
		// In this screen the only other clickable view is the right-hand header text, so every
		// other click closes the page.
		if (view.getId() == R.id.iv_header_icon) {
			startActivity(new Intent(this, HomeActivity.class));
		} else {
			finish();
		}
	}
}

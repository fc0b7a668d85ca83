/*
 * Base Activity whose subclasses share an options menu, a menu-key handler and AlertDialog
 * builders for the about, VIP, version and help screens. Menu selections go to these dialogs, an
 * SMS share intent, an email helper or the AActivity screen. onCreate registers each instance with
 * ExitApplication before the framework call, and onPause/onResume forward to StatHelper after it.
 * Each dialog checks LicenseChecker.isLicensed while it is being built and, when that is true,
 * adds a negative button labelled with the exit string.
 */
package com.ixtenia.fangdai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixtenia.fangdai.utils.AccessChecker;
import com.ixtenia.fangdai.utils.AppUtils;
import com.ixtenia.fangdai.utils.LicenseChecker;
import com.ixtenia.fangdai.utils.StatHelper;

//显示版本信息，帮助信息Activity
public class BaseActivity extends Activity {

	// 发送短信
	void shareBySms() {
		// The bare smsto: URI names no recipient, so the messaging app opens with only the
		// prefilled body.
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.putExtra("sms_body", getString(R.string.string_share_content));
		startActivity(intent);
	}

	// 显示版权信息
	public void showAboutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.about_message));
		builder.setTitle(getString(R.string.about_title));
		builder.setIcon(R.drawable.icon);
		builder.setPositiveButton(getString(R.string.feedback),
				new AboutPositiveListener(this));
		builder.setNeutralButton(getString(R.string.share),
				new AboutNeutralListener(this));
		if (LicenseChecker.isLicensed(this)) {
			// When licensed, the first message is overwritten with the same text plus a licensed
			// suffix; the builder keeps only the last setMessage.
			builder.setMessage(getString(R.string.about_message) + getString(R.string.app_licensed));
			builder.setNegativeButton(getString(R.string.app_exit),
					new AboutNegativeListener(this));
		}
		builder.create().show();
	}

	// 成为VIP：显示本机识别码和联系邮箱，可直接发邮件
	void showVipDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.become_vip));
		// The format string receives two arguments in this order: the key from
		// AccessChecker.getDeviceKey, then the email address string.
		builder.setMessage(getString(R.string.shell_vip_message,
				AccessChecker.getDeviceKey(this), getString(R.string.email_address)));
		builder.setPositiveButton(getString(R.string.feedback), new AboutPositiveListener(this));
		// A null listener is enough, because an AlertDialog button dismisses the dialog whether or
		// not it has a listener.
		builder.setNegativeButton(R.string.close, null);
		builder.create().show();
	}

	// 显示更新日志
	public void showVersionDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.ic_menu_help);
		String appVer = AppUtils.getVersionName(context);
		builder.setTitle(getString(R.string.info) + "(" + appVer + ")");
		builder.setMessage(AppUtils.readText(this, getResources()
				.openRawResource(R.raw.version)));

		builder.setNeutralButton(getString(R.string.become_vip), new InfoNeutralListener(this));

		builder.setPositiveButton(R.string.close, new InfoPositiveListener(this));

		if (LicenseChecker.isLicensed(this)) {
			builder.setNegativeButton(getString(R.string.app_exit), new InfoNegativeListener(this));
		}
		AlertDialog dialog = builder.create();
		dialog.show();
		// The message TextView exists only once the dialog has been shown, so this lookup must
		// stay after show(); the movement method makes links in the raw version text clickable.
		TextView messageView = (TextView) dialog
				.findViewById(android.R.id.message);
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	// 显示帮助
	public void showHelpDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.ic_menu_help);
		AppUtils.getVersionName(context);
		builder.setTitle(getString(R.string.shengming));

		builder.setMessage(AppUtils.readText(this, getResources()
				.openRawResource(R.raw.help)));

		builder.setNeutralButton(getString(R.string.become_vip), new HelpNeutralListener(this));
		builder.setPositiveButton(R.string.close, new HelpPositiveListener(this));

		if (LicenseChecker.isLicensed(this)) {
			builder.setNegativeButton(getString(R.string.app_exit), new HelpNegativeListener(this));
		}

		AlertDialog dialog = builder.create();
		dialog.show();
		// Same ordering rule as the version dialog: the lookup and the movement method must come
		// after show().
		TextView messageView = (TextView) dialog
				.findViewById(android.R.id.message);
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ExitApplication.getInstance().addActivity(this);// 将activity添加到数据队列中
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// The hardware menu key opens the options menu and consumes the event; every other key
		// falls through to the default handling.
		if(keyCode == KeyEvent.KEYCODE_MENU){
			openOptionsMenu();
			return true;
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Stays true for the four known ids, including the mail case when no email client is
		// available, so those selections count as handled even when nothing happens.
		boolean handled = true;
		switch (item.getItemId()) {
		// 关于
		case R.id.about:
			Intent intent = new Intent();
			intent.setClass(BaseActivity.this, AActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.mail_menu:
			if (AppUtils.canSendEmail(this)) {
				AppUtils.sendEmail(this, getString(R.string.email_address));
			}
			break;
		case R.id.share_menu:
			shareBySms();
			break;
		case R.id.app_ver:
			showVersionDialog(this);
			break;
		default:
			// Unknown ids go to the framework, and its return value becomes the result.
			handled = super.onMenuItemSelected(featureId, item);
			break;
		}

		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.onResume(this);
	}

}

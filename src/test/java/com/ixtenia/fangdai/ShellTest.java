/*
 * Robolectric tests cover the app shell: the options menu of AActivity, the help dialog on
 * HomeActivity, and the web page in MdActivity. StatService counters are reset and then read to
 * confirm that resume and pause are reported once each. Dialogs are driven through their buttons,
 * and the main looper is idled after each click so that follow-up dialogs or intents have posted
 * before the test looks for them. The static helpers are package-visible so other tests can
 * register a mail app and click dialog buttons the same way.
 */
package com.ixtenia.fangdai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.ixtenia.fangdai.utils.AccessChecker;
import com.ixtenia.fangdai.utils.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

	/**
	 * Registers a resolver entry for a mailto SENDTO intent, so the package manager finds a mail
	 * app. Without it, the mail menu starts nothing.
	 */
	static void addMailApp(BaseActivity activity) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "mail.app";
		info.activityInfo.name = "mail.app.Compose";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), info);
	}

	/**
	 * Idling the main looper after the click lets any dialog that the click posts be created
	 * before getLatestAlertDialog. The return value is that newest dialog, which may be the same
	 * one if nothing new opened.
	 */
	static AlertDialog click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void menuOpensAboutMailShareAndVersionDialog() {
		// The counters are static and survive between tests, so they are zeroed before setup()
		// resumes the activity once.
		StatService.resumeCount = StatService.pauseCount = 0;
		ActivityController<AActivity> controller = Robolectric.buildActivity(AActivity.class).setup();
		AActivity activity = controller.get();
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(1, StatService.resumeCount);

		shadow.clickMenuItem(R.id.about);
		assertEquals(AActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		shadow.clickMenuItem(R.id.mail_menu);
		// Without a registered mail app, the menu item must start no activity.
		assertNull(shadow.getNextStartedActivity()); // 没有邮件应用
		addMailApp(activity);
		shadow.clickMenuItem(R.id.mail_menu);
		assertEquals("mailto:" + activity.getString(R.string.email_address), shadow.getNextStartedActivity().getDataString());
		shadow.clickMenuItem(R.id.share_menu);
		Intent sms = shadow.getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		assertEquals(activity.getString(R.string.string_share_content), sms.getStringExtra("sms_body"));

		shadow.clickMenuItem(R.id.app_ver);
		AlertDialog version = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.info) + "(1.0)", shadowOf(version).getTitle().toString());
		TextView message = (TextView) version.findViewById(android.R.id.message);
		// The version message must hold at least two clickable link spans.
		assertTrue(((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length >= 2);
		assertEquals(View.GONE, version.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility()); // 未授权：没有退出
		// 成为会员：显示本机识别码，可发邮件
		AlertDialog vip = click(version, DialogInterface.BUTTON_NEUTRAL);
		// The membership dialog's message must include this device's key from AccessChecker.
		assertTrue(shadowOf(vip).getMessage().toString().contains(AccessChecker.getDeviceKey(activity)));
		// The positive button of the membership dialog sends a mail through ACTION_SENDTO. The
		// registered mail app lets it start.
		click(vip, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_SENDTO, shadow.getNextStartedActivity().getAction());

		controller.pause();
		assertEquals(1, StatService.pauseCount);
	}

	@Test
	public void homeHelpDialogClosesAndExitFinishesEveryActivity() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// A second live activity is created so the exit listener can be shown to finish activities
		// beyond the one it was built with.
		AActivity about = Robolectric.buildActivity(AActivity.class).setup().get();
		home.findViewById(R.id.tv_header_right).performClick();
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.shengming), shadowOf(help).getTitle().toString());
		assertEquals(View.GONE, help.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		click(help, DialogInterface.BUTTON_POSITIVE);
		assertFalse(help.isShowing());
		// 退出按钮只在授权后出现，这里直接调用它的监听器
		new HelpNegativeListener(home).onClick(help, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(home.isFinishing() && about.isFinishing());
	}

	@Test
	public void mdActivityLoadsAdUrlWithProgressAndTitle() {
		Intent intent = new Intent().putExtra("ADURL", "https://deal.example/1");
		MdActivity page = Robolectric.buildActivity(MdActivity.class, intent).setup().get();
		ShadowWebView web = shadowOf(page.webView);
		// The ADURL extra is loaded as given.
		assertEquals("https://deal.example/1", web.getLastLoadedUrl());
		web.getWebChromeClient().onProgressChanged(page.webView, 40);
		assertEquals(View.VISIBLE, page.progressBar.getVisibility());
		assertEquals(40, page.progressBar.getProgress());
		// Progress below 100 shows the bar with that value; progress 100 hides it.
		web.getWebChromeClient().onProgressChanged(page.webView, 100);
		assertEquals(View.GONE, page.progressBar.getVisibility());
		web.getWebChromeClient().onReceivedTitle(page.webView, "京东秒杀");
		assertEquals("京东秒杀", page.titleView.getText().toString());
		// 首页入口15不带网址：打开默认网址
		MdActivity plain = Robolectric.buildActivity(MdActivity.class).setup().get();
		assertEquals(AdHelper.getDefaultUrl(), shadowOf(plain.webView).getLastLoadedUrl());
	}
}

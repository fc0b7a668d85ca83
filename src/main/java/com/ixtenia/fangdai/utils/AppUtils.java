/*
 * Static helpers for reading the app's own version name, loading a bundled UTF-8 text with
 * clickable web and email links, and mailing. canSendEmail and sendEmail build the same mailto
 * intent through mailIntent, so a caller can check first and hide its mail option when no
 * installed app would take the send.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.util.Linkify;

import com.ixtenia.fangdai.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 版本号、读取文本、发送邮件
 */
public class AppUtils {

	public static String getVersionName(Context context) {
		try {
			// Falls back to an empty string when the package manager cannot find the app's own
			// package.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 读取UTF-8文本，网址和邮箱变成链接（对话框设置LinkMovementMethod后可点击）
	 */
	public static CharSequence readText(Context context, InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		try {
			// Copies in 1024-byte chunks until read returns -1; an IOException ends the copy, and
			// the text built below holds whatever bytes arrived before it, possibly none.
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			in.close();
		} catch (IOException e) {
		}
		SpannableString text = new SpannableString(new String(out.toByteArray(), java.nio.charset.Charset.forName("UTF-8")));
		Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		return text;
	}

	private static Intent mailIntent(String address) {
		// ACTION_SENDTO with a mailto URI restricts resolution to apps that handle email.
		return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
	}

	// 是否有可以发邮件的应用
	public static boolean canSendEmail(Context context) {
		// An empty address is enough to test whether any activity resolves the mailto scheme.
		return mailIntent("").resolveActivity(context.getPackageManager()) != null;
	}

	public static void sendEmail(Context context, String address) {
		Intent intent = mailIntent(address);
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		context.startActivity(intent);
	}
}

/*
 * Static checks used before showing ads or gated pages, based on network state and LicenseChecker.
 * The class also derives a numeric device key from ANDROID_ID, checks an activation code against
 * CodeGenerator's output for that key, and enables or disables radio group children.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixtenia.fangdai.R;

/**
 * 授权校验和访问控制：广告和商品页面需要网络，广告只给未授权用户
 */
public class AccessChecker {

	private static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}

	// 首页的商品页面入口：需要网络
	public static boolean canAccess(Context context) {
		return isNetworkConnected(context);
	}

	// 计算结果前的插屏广告：已授权直接通过，否则需要网络
	public static boolean isAllowed(Context context) {
		// A licensed user passes without a network check; the toast is shown only when false is
		// returned.
		if (LicenseChecker.isLicensed(context) || isNetworkConnected(context)) {
			return true;
		}
		Toast.makeText(context, R.string.shell_network_required, Toast.LENGTH_SHORT).show();
		return false;
	}

	// 是否显示插屏广告：需要网络
	public static boolean checkAccess(Context context) {
		return isNetworkConnected(context);
	}

	// 广告只给未授权用户
	public static boolean isAdAllowed(Context context) {
		return !LicenseChecker.isLicensed(context);
	}

	/**
	 * 本机识别码：由ANDROID_ID得出的codeLength位数字
	 */
	public static String getDeviceKey(Context context) {
		// The key length comes from a CodeGenerator built on the package name, so it must match
		// what generateCode expects.
		int length = new CodeGenerator(context.getPackageName()).codeLength;
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		StringBuilder key = new StringBuilder();
		for (int i = 0; id != null && i < id.length() && key.length() < length; i++) {
			// Each character becomes its hex value mod 10, and a non-hex character counts as 0,
			// e.g. "a3f" gives "035".
			key.append(Math.max(0, Character.digit(id.charAt(i), 16)) % 10);
		}
		// Pads with '0' when the ID is missing or too short, so the key always has exactly length
		// digits.
		while (key.length() < length) {
			key.append('0');
		}
		return key.toString();
	}

	// 激活码必须与CodeGenerator为本机生成的一致
	public static boolean verify(Context context, String code) {
		// A null or empty code is rejected before any key is derived.
		if (code == null || code.length() == 0) {
			return false;
		}
		String expected = new CodeGenerator(context.getPackageName()).generateCode(getDeviceKey(context));
		// An exact, case-sensitive match with the code generated for this device.
		return code.equals(expected);
	}

	public static void enableGroup(RadioGroup group) {
		setGroupEnabled(group, true);
	}

	public static void disableGroup(RadioGroup group) {
		setGroupEnabled(group, false);
	}

	/**
	 * Changes only the direct children; the group itself keeps its enabled state.
	 */
	private static void setGroupEnabled(RadioGroup group, boolean enabled) {
		for (int i = 0; i < group.getChildCount(); i++) {
			group.getChildAt(i).setEnabled(enabled);
		}
	}
}

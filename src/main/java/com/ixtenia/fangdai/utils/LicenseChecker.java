/*
 * Reports licensed only when AccessChecker.verify accepts the code that ActivationStore.load
 * returns for this context.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;

/**
 * 是否已授权（VIP）：保存的激活码与本机激活码一致
 */
public class LicenseChecker {

	public static boolean isLicensed(Context context) {
		return AccessChecker.verify(context, ActivationStore.load(context));
	}
}

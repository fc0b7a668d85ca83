/*
 * Reads the saved activation code from the private preferences file PREFS under the key KEY_CODE.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;

/**
 * 读取保存的激活码（没有时为空串）
 */
public class ActivationStore {

	static final String PREFS = "activation";
	static final String KEY_CODE = "code";

	public static String load(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CODE, "");
	}
}

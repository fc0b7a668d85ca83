/*
 * Holds the intent extra key under which the agreement page's title is passed.
 */
package com.ixtenia.fangdai.utils;

/**
 * 隐私政策/用户协议页面的参数名
 */
public class AgreementUtils {

	public static final String TITLE_KEY = "title";
}

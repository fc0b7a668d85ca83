/*
 * Holds two public static strings: a download address and a channel code.
 */
package com.ixtenia.fangdai.utils;

public class AppConstants {

	public static String downloadUrl = "http://zhushou.360.cn/detail/index/soft_id/18694";

	public static String channelCode = "0008SL";

}

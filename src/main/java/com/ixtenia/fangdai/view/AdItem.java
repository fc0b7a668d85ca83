/*
 * Holds one advertised item and decides whether it is still shown by comparing dates packed as
 * year × 10000 + month × 100 + day, with the end date included.
 */
package com.ixtenia.fangdai.view;

import java.util.Calendar;

/**
 * 一条商品广告：标题、图片（drawable资源）、链接和截止日期{年, 月, 日}
 */
public class AdItem {

	private String title;
	private int image;
	private String url;
	private int[] until;

	public AdItem(String title, int image, String url, int[] until) {
		this.title = title;
		this.image = image;
		this.url = url;
		this.until = until;
	}

	// 截止日期当天仍然有效
	public boolean isActive() {
		Calendar now = Calendar.getInstance();
		// Calendar months start at 0, hence the +1; packing this way makes plain integer order
		// equal date order, e.g. month 3, day 5 adds 305.
		int today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100
				+ now.get(Calendar.DAY_OF_MONTH);
		return today <= until[0] * 10000 + until[1] * 100 + until[2];
	}

	public String getTitle() {
		return title;
	}

	public int getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	// 图片是应用自带的资源
	public String getImageUrl() {
		// Builds an android.resource URI from the package name and the numeric resource id, a form
		// that setImageURI can load.
		return "android.resource://com.ixtenia.fangdai/" + image;
	}
}

/*
 * Pager adapter that makes one FIT_XY image page per AdItem, with the ImageView itself as the page
 * key. Every page gets the same pageClick listener, which forwards to whatever listener is current
 * at click time, so setOnItemClickListener can be called before or after pages exist.
 */
package com.ixtenia.fangdai.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 横幅的页面：每条AdItem一张图片，点击交给setOnItemClickListener设置的监听器
 */
public class ScrollBannerAdapter extends PagerAdapter {

	/**
	 * A raw List; every element must be an AdItem, or instantiateItem throws ClassCastException.
	 */
	private List items;
	private View.OnClickListener listener;

	// 页面可能在设置监听器之前创建，所以点击时才取监听器
	private final View.OnClickListener pageClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onClick(view);
			}
		}
	};

	public ScrollBannerAdapter(List items) {
		this.items = items;
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by the ImageView itself, which instantiateItem returns and destroyItem
		// removes from the container.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		AdItem item = (AdItem) items.get(position);
		ImageView imageView = new ImageView(container.getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(item.getImage());
		imageView.setContentDescription(item.getTitle());
		// The listener receives the ImageView, not a position; the item's title is available on it
		// as its content description.
		imageView.setOnClickListener(pageClick);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}

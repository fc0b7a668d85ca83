/*
 * ViewPager that moves to the next page every three seconds while attached to a window and forces
 * its height to its width divided by 6.4. The nextPage runnable reposts itself; attaching starts
 * the chain and detaching removes it, so no callback outlives the view.
 */
package com.ixtenia.fangdai.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动轮播的商品横幅（scrollbanner_view_layout的根），高度为宽度的1/6.4
 */
public class ScrollBanner extends ViewPager {

	static final int INTERVAL = 3000;

	private final Runnable nextPage = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				// Wraps to page 0 after the last page; with no adapter or a single page it skips
				// paging but still reposts, so pages added later start rotating.
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
			}
			postDelayed(this, INTERVAL);
		}
	};

	public ScrollBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// e.g. a 1080-pixel-wide spec gives 168.75, rounded to a height of 169.
		int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) / 6.4f);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		postDelayed(nextPage, INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the callback here means a later re-attach starts one chain instead of stacking
		// a second.
		removeCallbacks(nextPage);
		super.onDetachedFromWindow();
	}
}

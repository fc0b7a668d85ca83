/*
 * Applies each integer a ValueAnimator produces as the pull view's header top margin.
 * animateHeaderBack uses this to slide the header back into hiding.
 */
package com.ixtenia.fangdai.widget.pullrefresh;

import android.animation.ValueAnimator;
import android.os.Build;

/**
 * 动画监听器
 */
class PullAnimatorListener implements ValueAnimator.AnimatorUpdateListener{
	final GjPullToRefreshView view;
	
	PullAnimatorListener(GjPullToRefreshView view) {
		this.view = view;
	}

	/**
	 * 动画更新
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			int topMargin = (Integer) animation.getAnimatedValue();
			// The value is boxed Integer because the animator was built with ofInt.
			view.setHeaderTopMargin(topMargin);
		}
	}
}

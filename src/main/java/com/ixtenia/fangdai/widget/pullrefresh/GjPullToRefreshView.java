/*
 * A vertical LinearLayout that wraps an AdapterView or ScrollView between a header it adds itself
 * and a footer it appends after inflation. A move is intercepted only when the content sits at its
 * top (pull down) or its bottom (pull up). Each later move shifts the header's top margin by 30%
 * of the finger delta, and because the header is the first child this slides the whole content
 * with it. On release the margin decides whether to start a refresh, start loading more, or snap
 * back to -headerHeight. Callers must then call finishRefresh or finishLoadMore to clear the busy
 * flags that block further pulls.
 */
package com.ixtenia.fangdai.widget.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 自定义上拉下拉组件
 */
public class GjPullToRefreshView extends LinearLayout {

	private Context context=null;
	
	/**
	 * The header rests at a top margin of -headerHeight, fully hidden above the layout, and a
	 * margin of 0 counts as a full pull-down.
	 */
	private int headerHeight;
	private int footerHeight;
	
	private PullHeaderView header;
	private PullFooterView footer;
	
	private AdapterView adapterView;
	private ScrollView scrollView;
	
	//加载更多的监听器
	private OnLoadMoreListener loadMoreListener;
    //刷新的监听器
	private OnRefreshListener refreshListener;
	private boolean pullDownEnabled = true;		//是否可以下拉
	private boolean pullUpEnabled = true;		//是否可以上拉
	
	// 1为下拉，0为上拉
	private int pullDirection;
	/**
	 * Adapter count recorded by finishRefresh; finishLoadMore compares against it to tell whether
	 * new items arrived.
	 */
	private int lastItemCount = 0;
	
	private int lastX;
	/**
	 * In onInterceptTouchEvent this is set only on ACTION_DOWN, so dy there is the total since the
	 * press; onTouchEvent resets it on every move, so yOffset there is a per-event delta.
	 */
	private int lastY;
	/**
	 * While either flag is set, pulls are not intercepted and the header does not move; only the
	 * finish methods clear them.
	 */
	private boolean refreshing = false;
	private boolean loadingMore = false;
	
	
	public GjPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * 初始化
	 * @param context Context
	 */
	private void init(Context context) {
		this.context=context;
		this.setOrientation(VERTICAL);
		initHeader();
	}
	
	/**
	 * 判断是否可以拦截滚动事件
	 * @param yOffset Y轴移动距离
	 * @return true为可以拦截，false为不可以拦截
	 */
	private boolean canIntercept(int yOffset) {
		if(refreshing || loadingMore)
			return false;
		
		if(adapterView != null) {
			if(yOffset > 0) {
				if(!pullDownEnabled) {
					return false;
				}
				
				// With no child (an empty list) the view is treated as being at its top.
				View view = adapterView.getChildAt(0);
				if(view == null) {
					pullDirection = 1;
					return true;
				}
				
				if(adapterView.getFirstVisiblePosition() == 0 && view.getTop() == 0) {
					pullDirection = 1;
					return true;
				}
				
				int top = view.getTop();
				int paddingTop = adapterView.getPaddingTop();
				// Allows lists with top padding: if the first item's top is within 11 of the
				// padding top, the list still counts as at its top.
				if(adapterView.getFirstVisiblePosition() == 0 && Math.abs(top - paddingTop) <= 11) {
					pullDirection = 1;
					return true;
				}
			}else if(yOffset < 0) {
				if(!pullUpEnabled) {
					return false;
				}
				
				View view = adapterView.getChildAt(adapterView.getChildCount() - 1);
				if(view == null) {
					pullDirection = 0;
					return true;
				}
				
				// At the bottom only when the last child's bottom fits inside this layout and the
				// adapter's last item is visible.
				if(view.getBottom() <= this.getHeight() && adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) {
					pullDirection = 0;
					return true;
				}
			}
		}
		
		if(scrollView != null) {
			View view = scrollView.getChildAt(0);
			if(yOffset > 0 && scrollView.getScrollY() == 0) {
				if(!pullDownEnabled) {
					return false;
				}
				pullDirection = 1;
				return true;
			}else if (yOffset < 0 && view.getMeasuredHeight() <= getHeight() + scrollView.getScrollY()) {
				if(!pullUpEnabled) {
					return false;
				}
				pullDirection = 0;
				return true;
			}
		}
		
		return false;
	}

	/**
	 * 更新header状态
	 * @param yOffset Y轴移动距离
	 */
	private void updateHeaderState(int yOffset) {
		if(refreshing || loadingMore)
			return;
		
		// Example with headerHeight 100: the margin starts at -100, so a 350px drag gives -100 +
		// 105 = 5. Since that is at least 0, the state becomes 1 unless it is already 2.
		int y = moveHeaderBy(yOffset);
		if(y >= 0) {
			if(header.getState() != 2) {
				header.setState(1);
			}
		}else if(y < 0 && y > -headerHeight){
			header.setState(0);
		}
	}
	
	/**
	 * 更新footer状态
	 * @param yOffset Y轴移动距离
	 */
	private void updateFooterState(int yOffset) {
		if(refreshing || loadingMore)
			return;
		
		// Pull-up also moves the header margin, only in the negative direction. With header 100
		// and footer 60 the threshold margin is -160, reached from -100 after about 200px of
		// upward drag (0.3 × -200 = -60).
		int y = moveHeaderBy(yOffset);
		if(Math.abs(y) >= headerHeight + footerHeight) {
			if(footer.getState() != 2) {
				footer.setState(2);
			}
		}else if(Math.abs(y) < headerHeight + footerHeight){
			footer.setState(1);
		}
	}
	
	/**
	 * 上下滚动头部(尾部)
	 * @param yOffset Y移动距离
	 * @return Y轴距离
	 */
	private int moveHeaderBy(int yOffset) {
		LinearLayout.LayoutParams params = (LayoutParams) header.getLayoutParams();
		// The 0.3 factor damps the drag, and the int cast truncates toward zero.
		float y = params.topMargin + yOffset * 0.3f;
		// During a pull-up, moving the finger back down stops once the margin is within
		// headerHeight of zero, so the header cannot be dragged below its resting place.
		if(yOffset > 0 && pullDirection == 0
				&& Math.abs(params.topMargin) <= headerHeight) {
			return params.topMargin;
		}
		
		// During a pull-down, moving back up stops at -headerHeight or beyond, so the header never
		// slides past hidden.
		if(yOffset < 0 && pullDirection == 1 
				&& Math.abs(params.topMargin) >= headerHeight) {
			return params.topMargin;
		}
		params.topMargin = (int) y;
		header.setLayoutParams(params);
		return params.topMargin;
	}
	
	/**
	 * 初始化Header
	 */
	private void initHeader() {
		this.header = new PullHeaderView(context);
		headerHeight = this.header.getViewHeight();
		// Bottom gravity shows the header's lower part first as it slides into view.
		header.setGravity(Gravity.BOTTOM);
		LinearLayout.LayoutParams lp = 
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.headerHeight);
		// The negative top margin hides the header above the layout's top edge.
		lp.topMargin = -headerHeight;
		this.addView(header,lp);
	}
	
	/**
	 * 初始化Footer
	 */
	private void initFooter() {
		this.footer = new PullFooterView(context);
		footerHeight = this.footer.getViewHeight();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
		this.addView(footer,lp);
	}
	
	/**
	 * 设置头部（底部）上边距
	 * @param topMargin
	 */
	final void setHeaderTopMargin(int topMargin) {
		LinearLayout.LayoutParams params = (LayoutParams) header.getLayoutParams();
		params.topMargin = topMargin;
		header.setLayoutParams(params);
	}
	
	/**
	 * 获得上边距
	 * @return 上边距
	 */
	private int getHeaderTopMargin() {
		LinearLayout.LayoutParams params = (LayoutParams) header.getLayoutParams();
		return params.topMargin;
	}
	
	/**
	 * 获得AdapterView或者ScrollView
	 */
	private void findScrollViews() {
		int cnt = getChildCount();
		// Children are expected in the order header, content, footer, which means at least three.
		if(cnt < 3) {
			throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
		}
		
		//最后一个子View是footer，不参与查找
		for (int i = 0; i < cnt - 1; i++) {
			View view = getChildAt(i);
			if(view instanceof AdapterView) {
				adapterView = (AdapterView) view;
			}
			if(view instanceof ScrollView) {
				scrollView = (ScrollView) view;
			}
		}
		
		if(adapterView == null && scrollView == null) {
			throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
		}
	}
	
	/**
	 * 开始刷新
	 */
	public void startRefresh() {
		refreshing = true;
		header.setState(2);
		// A margin of 0 keeps the whole header visible while the listener runs.
		setHeaderTopMargin(0);
		if(refreshListener != null){
			refreshListener.onRefresh(this);
		}
	}
	
	/**
	 * 开始加载更多
	 */
	private void loadMore() {
		loadingMore = true;
		// Holds the content shifted up by header plus footer height, so the footer stays visible
		// during loading.
		setHeaderTopMargin(-(headerHeight + footerHeight));
		if(loadMoreListener != null)
			loadMoreListener.onLoadMore(this);
	}
	
	/**
	 * 上滑归位的动画
	 * @param duration 持续时间
	 */
	private void animateHeaderBack(int duration) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Always animates from 0 to -headerHeight, whatever the current margin is.
			ValueAnimator animator = ValueAnimator.ofInt(0,-headerHeight);
			animator.setDuration(duration);
			animator.addUpdateListener(new PullAnimatorListener(this));
			animator.start();
		}
	}
	
	/**
     * 设置加载更多监听器
     * @param listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    	this.loadMoreListener = listener;
    }
    
    /**
     * 设置刷新监听器
     * @param listener
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
    	this.refreshListener = listener;
    }
    
    /**
     * 是否可以下拉
     * @param enable true可以，false不可以
     */
    public void setPullDownEnabled(boolean enable) {
    	this.pullDownEnabled = enable;
    }
    
    /**
     * 完成刷新
     */
    public void finishRefresh() {
    	// Acts only when the header is in state 2, which startRefresh sets.
    	if(header.getState() == 2) {
    		animateHeaderBack(300);
    		header.setState(0);
    		if(adapterView != null) {
    			lastItemCount = adapterView.getCount();
    			// The footer gets state 4 when the adapter is empty after the refresh, and state 1
    			// otherwise.
    			if(lastItemCount <= 0) {
    				footer.setState(4);
    			}else {
    				footer.setState(1);
    			}
    		}else {
    			footer.setState(1);
    		}
    		refreshing = false;
    	}
    }

    /**
     * 是否可以上拉
     * @param enabled true可以，false不可以
     */
	public void setPullUpEnabled(boolean enabled) {
		this.pullUpEnabled = enabled;
	}
    
    /**
     * 完成加载
     */
    public void finishLoadMore() {
    	// Snaps back without animation. The footer gets state 3 when the count has not grown past
    	// lastItemCount, for example 20 before and 20 after.
    	setHeaderTopMargin(-headerHeight);
    	header.setState(0);
    	if(adapterView == null || adapterView.getCount() > lastItemCount){
    		footer.setState(1);
    	}else {
    		footer.setState(3);
    	}
    	loadingMore = false;
    }
    
    @Override
    protected void onFinishInflate() {
    	super.onFinishInflate();
    	// The footer is added after the XML children inflate so it becomes the last child.
    	// findScrollViews relies on this and must run after it.
    	initFooter();
    	findScrollViews();
    }
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			lastY = y;
			lastX = x;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			int dx = x - lastX;
			int dy = y - lastY;
			// Only moves that are mostly vertical and longer than 10px are considered.
			// canIntercept also records pullDirection for onTouchEvent.
			if (Math.abs(dx) < Math.abs(dy) && Math.abs(dy) > 10 && canIntercept(dy)) {
				return true;
			}
		}
		}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE: {
			int yOffset = y - lastY;
			if(pullDirection == 1) {
				updateHeaderState(yOffset);
			}else if (pullDirection == 0) {
				updateFooterState(yOffset);
			}
			lastY = y;
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			int headerTopMargin = getHeaderTopMargin();
			if(pullDirection == 1) {
				// A release with the margin at or above 0 means the header was fully shown.
				if(headerTopMargin >= 0) 
					startRefresh();
				else
					setHeaderTopMargin(-headerHeight);
			}else if (pullDirection == 0) {
				// A release past header plus footer height upward triggers loading; otherwise the
				// content snaps back to rest.
				if(Math.abs(headerTopMargin) >= headerHeight + footerHeight) 
					loadMore();
				else
					setHeaderTopMargin(-headerHeight);
			}
			break;
		}
		}
		return super.onTouchEvent(ev);
	}
}

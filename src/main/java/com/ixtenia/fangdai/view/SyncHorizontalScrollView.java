/*
 * HorizontalScrollView that copies every scroll offset it reaches to one other view, so a table's
 * header row and its body scroll together. For scrolling in both directions, each of two such
 * views is given the other with setSyncView.
 */
package com.ixtenia.fangdai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 与另一个视图同步横向滚动的 HorizontalScrollView（表格标题行与内容行一起滚动）。
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View syncView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null turns syncing off.
     */
    public void setSyncView(View syncView) {
        this.syncView = syncView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 对方已在同一位置时 scrollTo 不再回调，不会来回触发
        if (syncView != null) {
            syncView.scrollTo(l, t);
        }
    }
}

/*
 * Handler bound to the main looper, so posted runnables run on the UI thread whichever thread
 * creates it.
 */
package com.ixtenia.fangdai.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler，用于延时执行下拉刷新、上拉加载任务。
 */
public class DelayedHandler extends Handler {
    public DelayedHandler() {
        super(Looper.getMainLooper());
    }
}

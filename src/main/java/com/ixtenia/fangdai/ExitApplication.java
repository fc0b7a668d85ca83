/*
 * Application object that keeps a static reference to itself and a list of activities registered
 * through addActivity, so that exit can finish them all at once.
 */
package com.ixtenia.fangdai;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用程序对象：保存已打开的Activity，退出时逐个关闭
 */
public class ExitApplication extends Application {

	private static ExitApplication instance;

	private final List<Activity> activityList = new LinkedList<Activity>();

	/**
	 * 为true时不显示任何广告（优先于AccessChecker）
	 */
	public boolean adsDisabled = false;

	/**
	 * Returns the object recorded by onCreate. If called before that, it builds a separate object
	 * whose activity list starts empty.
	 */
	public static ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	// 将activity添加到队列中
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	// 关闭所有已打开的activity
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		// Clearing after finishing drops the references, so a later exit does not finish the same
		// activities again.
		activityList.clear();
	}
}

/*
 * AppCompat base activity that adds each instance to the shared ExitApplication list before the
 * framework's onCreate runs.
 */
package com.ixtenia.fangdai.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixtenia.fangdai.ExitApplication;

/**
 * AppCompat 页面的基类（利率页面的 TabLayout 与 Fragment 需要它）。
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 与 BaseActivity 一样加入退出队列，退出时一并关闭
        ExitApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }
}

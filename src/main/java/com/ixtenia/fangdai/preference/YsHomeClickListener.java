/*
 * Opens HomeActivity from YsActivity's header icon with an explicit intent and no flags, leaving
 * the agreement page on the back stack.
 */
package com.ixtenia.fangdai.preference;

import android.content.Intent;
import android.view.View;

import com.ixtenia.fangdai.HomeActivity;

class YsHomeClickListener implements View.OnClickListener {
    final YsActivity activity;

    YsHomeClickListener(YsActivity ysActivity) {
        this.activity = ysActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, HomeActivity.class);
        this.activity.startActivity(intent);
    }
}

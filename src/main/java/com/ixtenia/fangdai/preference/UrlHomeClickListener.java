/*
 * Starts HomeActivity from URLActivity's header icon with an explicit intent and no flags, so the
 * web screen stays below it on the back stack.
 */
package com.ixtenia.fangdai.preference;

import android.content.Intent;
import android.view.View;

import com.ixtenia.fangdai.HomeActivity;

class UrlHomeClickListener implements View.OnClickListener {
    final URLActivity activity;

    UrlHomeClickListener(URLActivity urlActivity) {
        this.activity = urlActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, HomeActivity.class);
        this.activity.startActivity(intent);
    }
}

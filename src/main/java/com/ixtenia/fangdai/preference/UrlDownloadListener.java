/*
 * Download listener for the in-app web view that hands each download URL to the system as a VIEW
 * intent, instead of downloading inside the web view.
 */
package com.ixtenia.fangdai.preference;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的下载交给系统处理（VIEW意图）
 */
class UrlDownloadListener implements DownloadListener {
    final URLActivity activity;

    UrlDownloadListener(URLActivity urlActivity) {
        this.activity = urlActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // Any failure to start an activity, such as no app handling the URI, is swallowed, so
            // the download just does nothing.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
        }
    }
}

/*
 * Feeds WebView load progress into URLActivity's progress bar and answers geolocation prompts for
 * the page.
 */
package com.ixtenia.fangdai.preference;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class UrlChromeClient extends WebChromeClient {
    final URLActivity activity;

    UrlChromeClient(URLActivity urlActivity) {
        this.activity = urlActivity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Every origin is refused at once and the answer is not retained, so the page may ask
        // again on a later request.
        callback.invoke(origin, false, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // At 100 the bar is hidden; any lower value shows it at that progress, so 40 shows a bar
        // at 40.
        if (progress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.progressBar.setProgress(progress);
    }
}

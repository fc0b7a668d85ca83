/*
 * Routes URLActivity's link clicks and page titles. http and https links stay in the WebView,
 * while other schemes go to an external app through ACTION_VIEW. Each finished page's title is
 * shown, shortened, in the activity's title bar. The two shouldOverrideUrlLoading overloads split
 * by API level, so only one of them acts on a given device.
 */
package com.ixtenia.fangdai.preference;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtenia.fangdai.R;

class UrlWebViewClient extends WebViewClient {
    final URLActivity activity;
    /**
     * Holds the last finished page's title and is overwritten on every onPageFinished.
     */
    String pageTitle = "";
    /**
     * Titles longer than this many characters are cut and given an ellipsis.
     */
    int maxTitleLength = 10;

    UrlWebViewClient(URLActivity urlActivity) {
        this.activity = urlActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.pageTitle = view.getTitle();
        if (this.pageTitle != null && !"".equals(this.pageTitle)) {
            // A 14-character title shows its first 10 characters plus "...", and a 10-character
            // title is shown whole.
            if (this.pageTitle.length() > this.maxTitleLength) {
                this.activity.titleView.setText(this.pageTitle.substring(0, this.maxTitleLength) + "...");
            } else {
                this.activity.titleView.setText(this.pageTitle);
            }
        } else {
            // A null or empty title falls back to the app name.
            this.activity.titleView.setText(this.activity.getString(R.string.app_name));
        }
        super.onPageFinished(view, url);
    }

    // Non-http(s) links are handed to an external app
    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Devices below N call the String overload instead; there this one just returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String uri = webResourceRequest.getUrl().toString();
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                // Returning false lets the WebView load the web link itself.
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);
                // If no app takes the link, the exception is swallowed and the final true still
                // cancels the load, so the current page stays.
                return true;
            } catch (Exception e) {
            }
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // This overload acts only below N; on newer devices it returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Web links are loaded into this WebView directly, and true tells the WebView the
                // load is already handled.
                webView.loadUrl(url);
                return true;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);
                return true;
            } catch (Exception e) {
            }
        }
        // Reached on N and above, or when no app takes a non-web link; false then lets the WebView
        // attempt the load itself.
        return false;
    }
}

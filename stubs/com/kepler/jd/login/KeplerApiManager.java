// Stand-in for the Kepler (JD) SDK's KeplerApiManager, written for this project; not the vendor's
// code. asyncInitSdk calls onSuccess() at once. openAppWebViewPage opens nothing: it records the
// url, calls action.onStatus(3 = shopping app not installed, url) at once, returns a new task.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    public static String lastOpenedUrl;

    public static void asyncInitSdk(Application application, String appKey, String appSecret,
            AsyncInitListener listener) {
        // Never calls onFailure and never checks appKey or appSecret, whereas the Kepler SDK
        // initialises in the background and can fail.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Activity activity, String url,
            KeplerAttachParameter params, OpenAppAction action) {
        lastOpenedUrl = url;
        if (action != null) {
            action.onStatus(3, url);
        }
        return new KelperTask();
    }
}

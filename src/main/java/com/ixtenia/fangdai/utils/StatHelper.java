/*
 * Wraps the statistics service. initStats fills downloadLabel and sets the app key and channel
 * before starting the service, so the session starts with both in place. The pause and resume
 * methods forward activity lifecycle calls. Each numbered event method sends its own event id with
 * the channel as label and a count of 1.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobstat.StatService;
import com.ixtenia.fangdai.R;

/**
 * Statistics tracking helper
 */
public class StatHelper {
    public static String downloadLabel = "";
    /**
     * Read once when the class initializes, so later changes to AppConstants.channelCode are not
     * seen.
     */
    public static String channel = AppConstants.channelCode;

    public static void initStats(Activity ctx){
    downloadLabel = AppConstants.downloadUrl;
    // An empty download URL leaves the label empty; otherwise the URL is prefixed with the
    // download string resource.
    if(!"".equals(AppConstants.downloadUrl)){
        downloadLabel = ctx.getString(R.string.download)+AppConstants.downloadUrl;
    }
    StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
    StatService.setAppChannel(ctx, channel, true);
    StatService.start(ctx);
    }

    public static void logAdEvent001(Context context){
    StatService.onEvent(context, "MYAD001", channel, 1);
    }

    public static void onPause(Activity context){
        StatService.onPause(context);
    }

    public static void logAdEvent002(Context context){
        StatService.onEvent(context, "MYAD002", channel, 1);
    }

    public static void onResume(Activity context){
        StatService.onResume(context);
    }

    public static void logAdEvent003(Context context){
        StatService.onEvent(context, "MYAD003", channel, 1);
    }

    public static void logAdEvent004(Context context){
    StatService.onEvent(context, "MYAD004", channel, 1);
    }

    public static void logAdEvent005(Context context){
    StatService.onEvent(context, "MYAD005", channel, 1);
    }
}

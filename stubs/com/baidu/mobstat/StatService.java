// Stand-in for the Baidu Mobile Stat SDK's StatService, written for this project; not the vendor's
// code. Sends nothing; keeps an in-memory record: events holds each onEvent's eventId in order.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatService {
    public static final List<String> events = new ArrayList<>();
    public static String appKey;
    public static String channel;
    public static boolean started;
    public static int resumeCount;
    public static int pauseCount;

    public static void setAppKey(String key) { appKey = key; }
    public static void setAppChannel(Context c, String name, boolean save) { channel = name; }
    public static void start(Context c) { started = true; }
    /**
     * Keeps only the event id and drops the label and count, whereas the Baidu SDK reports the
     * event to its servers.
     */
    public static void onEvent(Context c, String id, String label, int n) { events.add(id); }
    public static void onResume(Context c) { resumeCount++; }
    public static void onPause(Context c) { pauseCount++; }
}

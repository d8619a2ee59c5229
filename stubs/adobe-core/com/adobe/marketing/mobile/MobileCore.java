package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Adobe Mobile SDK core (not served): states and actions are written to logcat
 * instead of an analytics service. Only the members the code calls.
 */
public final class MobileCore {

    private static final String TAG = "MobileCore";

    private MobileCore() {
    }

    public static void setApplication(Application application) {
        Log.d(TAG, "application set: " + application);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        Log.d(TAG, "lifecycle start " + additionalContextData);
    }

    public static void lifecyclePause() {
        Log.d(TAG, "lifecycle pause");
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Log.d(TAG, "state " + state + " " + contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Log.d(TAG, "action " + action + " " + contextData);
    }
}

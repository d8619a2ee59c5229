package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Firebase Analytics SDK (not served): events are written to logcat instead of
 * being sent to an analytics service. Only the members the code calls.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }
}

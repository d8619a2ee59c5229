package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (not served): events are written to logcat instead of being
 * uploaded. Only the members the code calls.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, name + " " + params);
    }
}

package com.lanretro.cleansweep.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.analytics.c;
import com.google.android.gms.analytics.d;
import com.google.android.gms.analytics.g;
import com.lanretro.symlog.Log2;

import java.util.HashMap;
import java.util.UUID;

/**
 * Singleton that sends events and screens through one app tracker.
 */
public class Analytics {

    private static Analytics instance;

    private final c tracker;
    private final HashMap<TrackerName, g> trackers = new HashMap<>();
    private final HashMap<TrackerName, Integer> trackerIds = new HashMap<>();
    private final String userId;

    private enum TrackerName {
        APP_TRACKER
    }

    /**
     * Tracker ids must be registered before getTracker looks them up.
     */
    private Analytics(final Context context) {
        tracker = c.a(context);
        tracker.b(false);

        trackerIds.put(TrackerName.APP_TRACKER, AnalyticsResources.Ids.analytics_prod);

        userId = loadUserId(context);

        Log2.info("Analytics",
                "uncaught exception reporting is disabled");
    }

    /**
     * A random UUID is made once and stored. Later loads return the stored value, so the id stays
     * the same across launches.
     */
    private String loadUserId(final Context context) {
        final String PREFERENCE_ANALYTICS = "ANALYTICS_PREFERENCE";
        final String PREF_USER_ID = "ANALYTICS_USER_ID";

        SharedPreferences preferences =
                context.getSharedPreferences(
                        PREFERENCE_ANALYTICS, Context.MODE_PRIVATE);
        String uid = preferences.getString(PREF_USER_ID, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString(PREF_USER_ID, uid).apply();
        }
        return uid;
    }

    /**
     * Each tracker is created on first use and then reused from the map.
     */
    private g getTracker(TrackerName trackerName) {
        if (!trackers.containsKey(trackerName)) {
            g t = tracker.a(trackerIds.get(trackerName));
            t.c(true);
            trackers.put(trackerName, t);
        }
        return trackers.get(trackerName);
    }

    private void sendEvent(String category, String action, String label) {
        sendEventWithValue(category, action, label, 1);
    }

    private void sendEventWithValue(String category, String action,
            String label, int value) {
        g tracker = getTracker(TrackerName.APP_TRACKER);

        d.a_2 builder =
                new d.a_2().a(category).b(action).a(value);
        // A null or empty label is left off the event.
        if (!TextUtils.isEmpty(label)) {
            builder.c(label);
        }

        tracker.a(builder.a());
    }

    private void sendEventWithUid(String category, String action,
            String label, int value) {
        g tracker = getTracker(TrackerName.APP_TRACKER);

        // Adds the stored user id under "&uid".
        d.a_2 builder = new d.a_2().a(category).b(action)
                .a("&uid", userId).a(value);
        if (!TextUtils.isEmpty(label)) {
            builder.c(label);
        }

        tracker.a(builder.a());
    }

    /**
     * Uses the application context, so the singleton does not hold the caller's context.
     */
    public static Analytics getInstance(final Context context) {
        if (instance == null) {
            instance = new Analytics(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Needs both action and label. trackAppEvent needs only action.
     */
    public void trackUserEvent(final String action, final String label) {
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(label)) {
            return;
        }

        sendEvent(EventCategory.USER.name(), action, label);
    }

    public void trackUserEventWithUid(final String action,
            final String label) {
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(label)) {
            return;
        }

        sendEventWithUid(EventCategory.USER.name(), action, label, 1);
    }

    public void trackAppEvent(final String action, final String label) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        sendEventWithValue(EventCategory.APP.name(), action, label, 1);
    }

    public void trackScreen(final String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            return;
        }
        // The screen name is set on the tracker before the hit is sent.
        g t = getTracker(TrackerName.APP_TRACKER);
        t.a(screenName);
        t.a((new d.d_2()).a());
    }

    private enum EventCategory {
        USER,
        APP,
        SYSTEM
    }
}

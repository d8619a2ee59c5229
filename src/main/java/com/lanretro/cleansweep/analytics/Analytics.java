/*
 * Sends user, app and screen-view hits to Google Analytics through one lazily created singleton.
 * The constructor selects the production tracker id and loads or generates a per-install user id
 * kept in shared preferences, and getTracker builds the app tracker on first use with
 * advertising-id collection enabled. Every public method drops the hit when its action or screen
 * name is empty and routes through the private send helpers, and only trackUserEventWithUid
 * attaches the user id.
 */
package com.lanretro.cleansweep.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lanretro.symlog.Log2;

import java.util.HashMap;
import java.util.UUID;

public class Analytics {

    private static Analytics instance;

    private final GoogleAnalytics tracker;
    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();
    private final HashMap<TrackerName, Integer> trackerIds = new HashMap<>();
    private final String userId;

    private enum TrackerName {
        APP_TRACKER
    }

    private Analytics(final Context context) {
        tracker = GoogleAnalytics.getInstance(context);
        // Dry run is off, so hits are really dispatched rather than only logged locally.
        tracker.setDryRun(false);

        trackerIds.put(TrackerName.APP_TRACKER, AnalyticsResources.Ids.analytics_prod);

        userId = loadUserId(context);

        Log2.info("Analytics",
                "uncaught exception reporting is disabled");
    }

    /**
     * Returns the stored random UUID, or creates one and saves it on first run; it then stays the
     * same until the app's data is cleared.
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

    private Tracker getTracker(TrackerName trackerName) {
        // Trackers are cached by name, so each one is created once per singleton and keeps its
        // settings between hits.
        if (!trackers.containsKey(trackerName)) {
            Tracker t = tracker.newTracker(trackerIds.get(trackerName));
            t.enableAdvertisingIdCollection(true);
            trackers.put(trackerName, t);
        }
        return trackers.get(trackerName);
    }

    private void sendEvent(String category, String action, String label) {
        // Events sent without an explicit value always carry a value of 1.
        sendEventWithValue(category, action, label, 1);
    }

    private void sendEventWithValue(String category, String action,
            String label, int value) {
        Tracker tracker = getTracker(TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder builder =
                new HitBuilders.EventBuilder().setCategory(category).setAction(action).setValue(value);
        // A null or empty label is left off the hit rather than sent blank.
        if (!TextUtils.isEmpty(label)) {
            builder.setLabel(label);
        }

        tracker.send(builder.build());
    }

    private void sendEventWithUid(String category, String action,
            String label, int value) {
        Tracker tracker = getTracker(TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(action)
                .set("&uid", userId).setValue(value);
        if (!TextUtils.isEmpty(label)) {
            builder.setLabel(label);
        }

        tracker.send(builder.build());
    }

    /**
     * The singleton is built from the application context, so it holds no activity; later calls
     * return the same instance whatever context they pass.
     */
    public static Analytics getInstance(final Context context) {
        if (instance == null) {
            instance = new Analytics(context.getApplicationContext());
        }
        return instance;
    }

    public void trackUserEvent(final String action, final String label) {
        // User events need both an action and a label; if either is empty, the event is dropped
        // without any report.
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

    /**
     * Unlike user events, the label may be empty here, and the hit is then sent without one.
     */
    public void trackAppEvent(final String action, final String label) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        sendEventWithValue(EventCategory.APP.name(), action, label, 1);
    }

    /** An app event carrying a count, without a label (DeviceCleanerAnalytics). */
    public void logAppEventWithValue(final String action, final int value) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        sendEventWithValue(EventCategory.APP.name(), action, null, value);
    }

    public void trackScreen(final String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            return;
        }
        Tracker t = getTracker(TrackerName.APP_TRACKER);
        // The screen name stays set on the shared tracker, so later hits from that tracker also
        // carry it.
        t.setScreenName(screenName);
        t.send((new HitBuilders.ScreenViewBuilder()).build());
    }

    private enum EventCategory {
        USER,
        APP,
        SYSTEM
    }
}

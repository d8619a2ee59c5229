package com.singular.sdk;

import org.json.JSONObject;

/**
 * Stand-in for the Singular attribution SDK (not served): events are accepted and dropped, nothing
 * is sent to an attribution service. Only the members the code calls.
 */
public final class Singular {

    private static volatile boolean trackingStopped;

    private Singular() {
    }

    /** Stops all tracking: events are no longer accepted until resumeAllTracking. */
    public static void stopAllTracking() {
        trackingStopped = true;
    }

    public static void resumeAllTracking() {
        trackingStopped = false;
    }

    /** Starts the stand-in session; it starts when both keys are set. */
    public static boolean init(android.content.Context context, SingularConfig config) {
        return context != null && config != null && config.apiKey != null && config.secret != null;
    }

    /** Accepts an event with optional JSON attributes; the stand-in reports it as sent while tracking is on. */
    public static boolean eventJSON(String name, JSONObject args) {
        return name != null && !trackingStopped;
    }
}

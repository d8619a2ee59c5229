package com.lanretro.symlog;

import android.util.Log;

/**
 * Logs one step of a message flow between two parties (who sent what to whom, and how it ended).
 */
public final class FlowLog {

    private static final String TAG = "FlowLog";

    /** Parties a message flows between. */
    public enum Entity {
        BACKEND_SPOC,
        NMS_SPOC
    }

    /** How a step of the flow ended. */
    public enum ResponseType {
        SUCCESS
    }

    private FlowLog() {
    }

    public static void log(Entity from, Entity to, String message, String payload, ResponseType response) {
        Log.i(TAG, from + " -> " + to + ": " + message + " [" + payload + "] " + response);
    }
}

package com.lanretro.starmobile.ncw.collector.handler.communication;

import android.content.Intent;
import android.provider.CallLog;

/**
 * A handler to collect outgoing call information.
 */
public final class OutgoingCallHandler extends CallLogHandler {

    /**
     * Static per class, so initialize() runs only for the first instance in this process. Later
     * instances skip seeding.
     */
    private static boolean firstRun = true;

    public OutgoingCallHandler(Intent i) {
        super(i);
        if (firstRun) {
            initialize();
        }
        firstRun = false;
    }

    @Override
    protected final String getMaxIdKey() {
        return "call_outgoing_max_id";
    }

    @Override
    protected final String getCountKey() {
        return "call_outgoing_COUNT";
    }

    @Override
    protected final long getTypeId() {
        return CallLog.Calls.OUTGOING_TYPE;
    }
}

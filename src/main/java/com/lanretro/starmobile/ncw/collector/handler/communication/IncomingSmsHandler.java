package com.lanretro.starmobile.ncw.collector.handler.communication;

import android.content.Intent;

/**
 * A handler to collect incoming sms information.
 */
public final class IncomingSmsHandler extends SmsHandler {

    /**
     * Static per class, so initialize() runs only for the first instance in this process. Later
     * instances skip it.
     */
    private static boolean firstRun = true;

    public IncomingSmsHandler(Intent i) {
        super(i);
        if (firstRun) {
            initialize();
        }
        firstRun = false;
    }

    @Override
    protected final String getMaxIdKey() {
        return "sms_incoming_max_id";
    }

    @Override
    protected final String getCountKey() {
        return "sms_incoming_COUNT";
    }

    // SMS type of received messages
    @Override
    protected final long getTypeId() {
        return 1L;
    }
}

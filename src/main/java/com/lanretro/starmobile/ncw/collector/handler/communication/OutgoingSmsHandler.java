package com.lanretro.starmobile.ncw.collector.handler.communication;

import android.content.Intent;

/**
 * A handler to collect outgoing sms information.
 */
public final class OutgoingSmsHandler extends SmsHandler {

    private static boolean firstRun = true;

    public OutgoingSmsHandler(Intent i) {
        super(i);
        if (firstRun) {
            initialize();
        }
        firstRun = false;
    }

    @Override
    protected final String getMaxIdKey() {
        // These keys spell "out_going". Renaming them loses the stored max id and count.
        return "sms_out_going_max_id";
    }

    @Override
    protected final String getCountKey() {
        return "sms_out_going_COUNT";
    }

    // SMS type of sent messages
    @Override
    protected final long getTypeId() {
        return 2L;
    }
}

package com.lanretro.starmobile.ncw.collector.handler.communication;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

/**
 * A handler to collect SMS information.
 */
public abstract class SmsHandler extends CommunicationHandler {

    /**
     * Root SMS provider URI. The type filter in CommunicationHandler picks received (1) or sent
     * (2) messages.
     */
    private static Uri uri = new Uri.Builder().scheme("content").authority("sms").build();
    private static String[] permissions = { Manifest.permission.READ_SMS };

    public SmsHandler(Intent i) {
        super(i);
    }

    @Override
    protected final String[] getPermissions() {
        return permissions;
    }

    @Override
    protected final Uri getUri() {
        return uri;
    }
}

package com.lanretro.starmobile.ncw.collector.handler.communication;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;

import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;

/**
 * Base handler to collect incoming/outgoing call information.
 */
public abstract class CallLogHandler extends CommunicationHandler {

    /**
     * Shared by every call-log handler and reassigned on each construction. It holds exactly one
     * permission, chosen by SDK level.
     */
    private static String[] permissions;

    public CallLogHandler(Intent i) {
        super(i);
        // READ_CALL_LOG is only used from API level 16 on.
        permissions = new String[] { AndroidUtils.getSdkVersion() >= 16 ? Manifest.permission.READ_CALL_LOG
                : Manifest.permission.READ_CONTACTS };
    }

    @Override
    protected final String[] getPermissions() {
        return permissions;
    }

    @Override
    protected final Uri getUri() {
        return CallLog.Calls.CONTENT_URI;
    }
}

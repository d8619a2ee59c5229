package com.lanretro.android.lifecycle;

import android.content.Context;
import android.content.Intent;

/**
 * Handles a received intent.
 */
interface IntentReceiver {
    /**
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    void onReceive(Context context, Intent intent);
}

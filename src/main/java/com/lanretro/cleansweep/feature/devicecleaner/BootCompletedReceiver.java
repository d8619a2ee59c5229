/*
 * Logs the action of each broadcast it receives and does nothing else; no cleaning work is started
 * here.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretro.logging.Logger;

public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("BootCompletedReceiver", "received action = " + intent.getAction());
    }

}

package com.lanretro.starmobile.ncw.collector.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Base for monitors holding at most one registered receiver; subclasses supply the actions and the
 * handling.
 */
public abstract class BroadcastMonitor {

    /**
     * Returns the list of actions the receiver should listen to.
     * 
     * @return the list of actions the receiver should listen to.
     */
    protected abstract String[] getActions();

    /**
     * Handles the broadcast intent.
     * 
     * @param intent the specific broadcast intent.
     */
    protected abstract void handleIntent(Intent intent);

    Intent lastIntent = null;

    private BroadcastReceiver receiver = null;

    public Intent getLastIntent() {
        return lastIntent;
    }

    /**
     * Registers the receiver.
     */
    public final void register() {
        // Repeat calls do nothing until unregister clears the receiver.
        if (receiver != null) {
            return;
        }

        receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Stored before handleIntent runs, so the handler can already read this intent
                // through the base getLastIntent.
                lastIntent = (Intent) intent.clone();
                handleIntent(intent);
            }
        };

        final IntentFilter intentFilter = createIntentFilter();
        AndroidUtils.registerReceiver(receiver, intentFilter);
    }

    /**
     * Unregisters the receiver.
     */
    public final void unregister() {
        if (receiver == null) {
            return;
        }

        if (receiver != null) {
            AndroidUtils.unregisterReceiver(receiver);
        }
        receiver = null;
    }

    protected final IntentFilter createIntentFilter() {
        // getActions must not return null. An empty array gives a filter that matches no
        // broadcast.
        final String[] actions = getActions();

        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }

        return intentFilter;
    }
}

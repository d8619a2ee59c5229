package com.lanretro.starmobile.ncw.collector.handler;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.DataStore;

/**
 * Collects one kind of data for one broadcast into the chain's data store, if its checks allow it.
 */
public abstract class CollectorHandler {
    protected final Intent intent;

    protected CollectorHandler(Intent intent) {
        this.intent = intent;
    }

    protected abstract void collect(DataStore dataStore) throws Exception;

    protected boolean isEnabled() {
        return true;
    }

    protected boolean isAvailable() {
        return true;
    }

    protected boolean checkPermission() {
        return true;
    }

    protected boolean hasBatteryStatsPermission() {
        return true;
    }

    /**
     * Called after collect to remember what was collected.
     */
    protected void updateState(DataStore dataStore) throws Exception {
    }

    public void run(DataStore dataStore) throws Exception {
        if (isEnabled() && isAvailable() && checkPermission() && hasBatteryStatsPermission()) {
            collect(dataStore);
            updateState(dataStore);
        }
    }
}

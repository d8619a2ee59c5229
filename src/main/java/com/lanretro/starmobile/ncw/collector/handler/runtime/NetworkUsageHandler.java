/*
 * Refreshes the TrafficMonitor singleton and publishes the clone of its traffic store under
 * "shared_data_network_usage_info", the map BatteryDrainHandler reads for per-package network
 * values.
 */
package com.lanretro.starmobile.ncw.collector.handler.runtime;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.TrafficMonitor;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.TrafficMap;

public final class NetworkUsageHandler extends CollectorHandler {

    public NetworkUsageHandler(final Intent intent) {
        super(intent);
    }

    @Override
    protected final void collect(DataStore dataStore) throws Exception {

        final String action = intent.getAction();

        TrafficMonitor traffic = TrafficMonitor.getInstance();

        // A connectivity change calls update(false); every other action calls update(true). The
        // intent must carry an action.
        boolean isLive = true;
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            isLive = false;
        }
        traffic.update(isLive);

        // Class.cast returns null for a null clone and throws ClassCastException for another type;
        // on null nothing is stored and the previous entry stays.
        TrafficMap clone = TrafficMap.class.cast(traffic.trafficStore.clone());
        if (clone == null) {
            return;
        }

        dataStore.put("shared_data_network_usage_info", clone);

    }
}

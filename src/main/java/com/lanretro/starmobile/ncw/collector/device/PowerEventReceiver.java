/*
 * Reacts to power connected and disconnected broadcasts, the two actions returned by getActions,
 * by updating the charging flag in CollectorConfig and then sending a COLLECT_DATA broadcast whose
 * "cmd" extra names the event. On disconnect it also stores the current BatteryMonitor level as
 * the new base level. One shared instance is handed out through getInstance.
 */
package com.lanretro.starmobile.ncw.collector.device;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.Codes;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/**
 * Listens for power connection/disconnection events.
 */
public final class PowerEventReceiver extends BroadcastMonitor implements Codes {
    /** Singleton. */
    private static PowerEventReceiver instance;

    /**
     * Hide constructor.
     */
    protected PowerEventReceiver() {
    }

    public synchronized static PowerEventReceiver getInstance() {
        // Created lazily under the class lock, so concurrent first calls still get one shared
        // instance.
        if (instance == null) {
            instance = new PowerEventReceiver();
        }
        return instance;
    }

    @Override
    public void handleIntent(Intent intent) {
        CollectorUtils.logDebug("power observer gets " + intent.getAction());
        Intent collect = new Intent("com.lanretro.starmobile.ncw.collector.COLLECT_DATA");
        if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
            collect.putExtra("cmd", "POWER_CONNECT");
            CollectorConfig.setCharging(true);
        } else if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
            collect.putExtra("cmd", "POWER_DISCONNECT");
            CollectorConfig.setCharging(false);

            // The level read at the moment of unplugging becomes the stored base level.
            int currentLevel = BatteryMonitor.getInstance().getLevel();
            CollectorConfig.setBaseLevel(currentLevel);
            CollectorConfig.setCharging(false);
            CollectorUtils.logDebug("power disconnected, reset base battery level to " + currentLevel);
        } else {
            // Any other action returns here, so no COLLECT_DATA broadcast is sent for it.
            return;
        }
        Collector.getContext().sendBroadcast(collect);
    }

    @Override
    protected String[] getActions() {
        return new String[] { Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED };
    }

}

/*
 * Tracks the battery's charging state and level as a lazily created singleton driven by
 * ACTION_BATTERY_CHANGED broadcasts. The base monitor's receiver stores each broadcast and then
 * calls handleIntent. handleIntent reads fresh values through isCharging and getLevel, which query
 * the sticky battery intent through getLastIntent instead of using the delivered intent. Each
 * change in charging state is passed to every listener while the list's lock is held.
 */
package com.lanretro.starmobile.ncw.collector.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.lanretro.starmobile.ncw.collector.Codes;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class BatteryMonitor extends BroadcastMonitor implements Codes {

    private static BatteryMonitor instance;

    /**
     * Cached state that handleIntent compares against fresh readings to detect transitions.
     */
    private boolean charging = false;

    private int level = 0;

    /**
     * Iterating this synchronized list requires holding its lock, as handleIntent does.
     */
    public List<BatteryListener> listeners = Collections.synchronizedList(
            new LinkedList<BatteryListener>());

    public static class BatteryListener {
        /**
         * No-op by default so subclasses override only the callbacks they need.
         */
        public void onChargingChanged(boolean charging) {
        }
    }

    protected BatteryMonitor() {
        super();

        // Runs before any receiver is registered. If no sticky intent is available, each query
        // waits a second and yields false or -1.
        charging = isCharging();
        level = getLevel();
    }

    public static synchronized BatteryMonitor getInstance() {
        if (instance == null) {
            instance = new BatteryMonitor();
        }

        return instance;
    }

    @Override
    protected final String[] getActions() {
        return new String[] {Intent.ACTION_BATTERY_CHANGED};
    }

    @Override
    protected final void handleIntent(Intent intent) {
        final boolean charging = isCharging();
        final int level = getLevel();

        // Listeners are notified before the cached flag changes, so during the callback the field
        // still holds the old state.
        if (this.charging != charging) {
            synchronized (listeners) {
                for (BatteryListener l : listeners) {
                    l.onChargingChanged(charging);
                }
            }

            this.charging = charging;
            // Only a transition to not charging is logged.
            if (!this.charging) {
                CollectorUtils.logDebug("battery charging state changed to " + this.charging
                        + ", battery level " + level);
            }
        }

        if (this.level != level) {
            synchronized (listeners) {
                for (BatteryListener l : listeners) {
                }
            }

            this.level = level;
        }
    }


    /**
     * Checks if the device is charging.
     *
     * @return true if the device is charging.
     */
    public final boolean isCharging() {
        final Intent intent = getLastIntent();
        if (intent == null) {
            return false;
        } else {
            final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                    BatteryManager.BATTERY_STATUS_UNKNOWN);
            final int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

            // AC power counts as charging whatever the status. USB counts only with status
            // charging or full. For example, USB with status discharging gives false, and plugged
            // 0 always gives false.
            return ((status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL)
                    && plugged == BatteryManager.BATTERY_PLUGGED_USB)
                    || plugged == BatteryManager.BATTERY_PLUGGED_AC; 
        }
    }

    /**
     * Returns the battery level.
     *
     * @return the battery level, or -1 if it is unknown.
     */
    public final int getLevel() {
        Intent intent = getLastIntent();
        if (intent == null) {
            return -1;
        } else {
            return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        }
    }

    @Override
    public final Intent getLastIntent() {
        Context context = Collector.getContext();
        IntentFilter intentFilter = createIntentFilter();

        Intent intent = null;
        try {
            // A null receiver makes registerReceiver return the current sticky intent without
            // registering anything. The SecurityException it may throw is logged, and the fallback
            // path is used.
            intent = context.getApplicationContext().registerReceiver(null, intentFilter);
        } catch (SecurityException se) {
            CollectorUtils.logWarning("SecurityException in getting last battery change intent.",
                    se);
        }

        if (intent != null) {
            return (Intent) intent.clone();
        }

        // Fall back to the last received intent after a short wait
        try {
            // Only reached when no sticky intent came back; the wait gives the registered receiver
            // a chance to store a broadcast first.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        return super.getLastIntent();
    }
}

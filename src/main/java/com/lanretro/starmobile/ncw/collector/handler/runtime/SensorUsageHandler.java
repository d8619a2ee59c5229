/*
 * Builds a per-uid table of sensor readings from the process entries returned by
 * AndroidUtils.getProcessEntries and stores it in the DataStore under the sensor usage key.
 * collect walks the entries and skips those without a uid. It also skips sensor types that
 * SensorInfo.nameOf does not name. Each remaining reading's value, type and time is copied into a
 * SensorInfo added under the uid's decimal string. hasBatteryStatsPermission reports whether
 * BATTERY_STATS is held and logs when it is not.
 */
package com.lanretro.starmobile.ncw.collector.handler.runtime;

import android.content.Intent;
import android.util.Log;

import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;
import com.lanretro.starmobile.ncw.collector.device.PermissionChecker;
import com.lanretro.starmobile.ncw.collector.device.ProcessRegistry;
import com.lanretro.starmobile.ncw.collector.device.SensorReading;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.SensorInfo;
import com.lanretro.starmobile.ncw.collector.model.SensorListMap;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.List;

/**
 * SensorUsageHandler is designed for collecting sensor usage information.
 */

public final class SensorUsageHandler extends CollectorHandler {
    public SensorUsageHandler(Intent handlerIntent) {
        super(handlerIntent);
    }

    @Override
    protected final void collect(DataStore dataStore) throws Exception {
        SensorListMap map = new SensorListMap();
        List<ProcessRegistry.ProcessEntry> procList = AndroidUtils.getProcessEntries();
        if (procList == null) {
            // When the process list is unavailable the map is nulled, so the check below returns
            // without calling put at all.
            map = null;
        } else {
            for (ProcessRegistry.ProcessEntry procEntry : procList) {
                if (procEntry == null || procEntry.uid == null) {
                    continue;
                }
                // Keys are the uid as a decimal string, e.g. uid 10123 becomes "10123", so every
                // process entry with the same uid adds to the same key.
                String uid = Integer.toString(procEntry.uid.getUid());
                for (Integer type : procEntry.sensors.keySet()) {
                    // Types with no known name are logged and dropped rather than stored.
                    if (SensorInfo.nameOf(type.intValue()) == null) {
                        Log.i("Smrs:ncw", "Unknown sensor type: " + type);
                        continue;
                    }

                    SensorInfo si = new SensorInfo();
                    SensorReading r = procEntry.sensors.get(type);
                    si.value = r.value;
                    si.setType(type);
                    si.time = r.time;
                    map.add(uid, si);
                }
            }
        }

        if (map == null) {
            return;
        }

        dataStore.put("shared_data_sensor_usage_info", map);
    }

    @Override
    protected final boolean hasBatteryStatsPermission() {
        if (!PermissionChecker.hasPermission(android.Manifest.permission.BATTERY_STATS)) {
            CollectorUtils.logDebug("Cannot collect sensor usage due to lack of BATTERY_STATS permission.");
            return false;
        }
        return true;
    }
}

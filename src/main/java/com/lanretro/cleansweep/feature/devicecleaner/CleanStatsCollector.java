package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;

import com.lanretro.cleansweep.feature.devicecleaner.activitylog.ScanActivityEntry;
import com.lanretro.cleansweep.feature.devicecleaner.activitylog.ScanActivityWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Accumulate clean stats (# of clean tasks, and space freed) to write them to activity store.
 */
class CleanStatsCollector {


    /**
     * Scan activity entries, keyed by component id.
     */
    private final Map<Integer, ScanActivityEntry> statsById =
                    new HashMap<>();
    private final ScanActivityWriter statsStore;

    /**
     * Create a CleanStatsCollector.
     */
    CleanStatsCollector(Context context) {
        // The application context is kept, not the caller's context.
        statsStore = new ScanActivityWriter(context.getApplicationContext());
    }

    /**
     * Record a clean completion callback statistics.
     *
     * @param component the component that is completing.
     * @param count the number of items cleaned.
     * @param freedBytes the number of bytes freed.
     */
    void recordStats(int component, int count, long freedBytes) {
        // only record meaningful clean stats.
        if(freedBytes > 0) {
            // Calls for the same component merge until flush. For example, (3, 2, 500) then (3, 1,
            // 300) gives 3 tasks and 800 bytes.
            ScanActivityEntry entry;
            // lookup entry from the map, or create a new one, so the old stats are kept
            if (statsById.containsKey(component)) {
                entry = statsById.get(component);
            } else {
                entry = new ScanActivityEntry();
            }

            // increment the number of tasks for this scan
            entry.setComponentId(component);
            entry.setNumOfTask(entry.getNumOfTask() + count);
            // add to current freed space
            entry.setFreeableSpace(entry.getFreeableSpace() + freedBytes);

            // Calls with zero or negative freed bytes never reach this point, so their counts are
            // not added.
            statsById.put(component, entry);
        }
    }

    /**
     * Write the gathered clean statistics to the store and reset the collector.
     */
    void flush() {
        // All merged entries are handed over together, then the map is cleared so the next round
        // starts empty.
        statsStore.startWrite(statsById.values());
        statsById.clear();
    }

}

/*
 * Collects per-category cleaner component stats in memory and hands them to a ScanActivityWriter
 * in one batch. DeviceCleanerObserver feeds it from onComponentStopped and flushes it when a scan
 * finishes, so each flush covers the components reported since the previous one.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;

import com.lanretro.cleansweep.feature.devicecleaner.junk.ScanActivityWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for collecting component level cleaner stats.
 * Writes them out when {@link #flushStats()} is called.
 */
public class ScanStatsRecorder {
    private final ScanActivityWriter statsDb;
    private final Map<Integer, ScanActivityWriter.Record> statsByCategory = new HashMap<>();

    public ScanStatsRecorder(Context context) {
        statsDb = new ScanActivityWriter(context.getApplicationContext());
    }

    public void recordComponentStat(int category, int numOfTask, long freeableSpace) {
        // Calls with no positive freeable space are dropped. Repeated categories add up: category
        // 3 with 2 tasks and 10 bytes, then 1 task and 5 bytes, gives one record with 3 tasks and
        // 15 bytes.
        if (freeableSpace > 0) {
            ScanActivityWriter.Record rec;
            if (statsByCategory.containsKey(category)) {
                rec = statsByCategory.get(category);
            } else {
                rec = new ScanActivityWriter.Record();
            }

            rec.setComponentId(category);
            rec.setNumOfTask(rec.getNumOfTask() + numOfTask);
            rec.setFreeableSpace(rec.getFreeableSpace() + freeableSpace);
            statsByCategory.put(category, rec);
        }
    }

    /** Writes the collected stats and clears them. */
    public void flushStats() {
        statsDb.writeRecords(statsByCategory.values());
        statsByCategory.clear();
    }
}

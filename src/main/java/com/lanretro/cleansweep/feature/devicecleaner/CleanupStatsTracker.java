/*
 * Sums, for each component id, how many removals that component made and how much space they
 * freed, then writes the sums through CleanActivityWriter and starts over. recordRemoval adds to
 * the in-memory map, and save passes the map's values to writeRecords and then clears it. Each
 * save therefore writes only what was recorded since the previous save.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;

import com.lanretro.cleansweep.feature.devicecleaner.junk.CleanActivityWriter;
import com.lanretro.devicecleaner.CleanTask;

import java.util.HashMap;
import java.util.Map;

public class CleanupStatsTracker {
    private final Map<Integer, CleanActivityWriter.Record> statsByTask;
    private final CleanActivityWriter statsStore;

    public CleanupStatsTracker(Context context) {
        this.statsByTask = new HashMap<Integer, CleanActivityWriter.Record>();
        this.statsStore = new CleanActivityWriter(context.getApplicationContext());
    }

    /**
     * Accumulates space removed per component
     *
     * @param task        the task that is cleaning up
     * @param freedSpaces size of the removal
     */
    public void recordRemoval(CleanTask task, long freedSpaces) {
        CleanActivityWriter.Record entry;
        // A removal of zero or negative size is ignored, so it counts neither as a task nor as
        // freed space.
        if (freedSpaces > 0) {
            if (statsByTask.containsKey(task.getComponentId())) {
                entry = statsByTask.get(task.getComponentId());
            } else {
                entry = new CleanActivityWriter.Record();
            }
            // Each call adds 1 to the record's task count and freedSpaces to its freed total, so
            // removals of 100 and 50 for one component end in one record that is two tasks and 150
            // larger.
            entry.setComponentId(task.getComponentId());
            entry.setNumOfTask(entry.getNumOfTask() + 1);
            entry.setFreedSpace(entry.getFreedSpace() + freedSpaces);
            statsByTask.put(task.getComponentId(), entry);
        }
    }

    public void save() {
        statsStore.writeRecords(statsByTask.values());
        statsByTask.clear();
    }
}

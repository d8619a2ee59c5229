/*
 * Adds up, for each item category, how many items were removed during a clean and how much space
 * they freed, holding one CleanActivityEntry per category. recordItem builds up the totals, and
 * flushStats hands every buffered entry to CleanActivityWriter and then empties the buffer, ready
 * for the next run.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;

import com.lanretro.cleansweep.feature.devicecleaner.activitylog.CleanActivityEntry;
import com.lanretro.cleansweep.feature.devicecleaner.activitylog.CleanActivityWriter;
import com.lanretro.devicecleaner.CleanerItem;

import java.util.HashMap;
import java.util.Map;

class ResidualStatsBuffer {
    private final Map<Integer, CleanActivityEntry> statsByKey = new HashMap<Integer, CleanActivityEntry>();
    private final CleanActivityWriter store;

    ResidualStatsBuffer(Context context) {
        this.store = new CleanActivityWriter(context.getApplicationContext());
    }

    void recordItem(CleanerItem item, long size) {
        // Sizes of zero or less are ignored, so an item that freed nothing neither creates an
        // entry nor counts as a task.
        if (size > 0) {
            CleanActivityEntry currentActivity;
            if (statsByKey.containsKey(item.getCategory())) {
                currentActivity = statsByKey.get(item.getCategory());
            } else{
                currentActivity = new CleanActivityEntry();
            }

            currentActivity.setComponentId(item.getCategory());
            // Two items of category 3 sized 100 and 250 leave one entry with 2 tasks and 350
            // freed.
            currentActivity.setNumOfTask(currentActivity.getNumOfTask() + 1);
            currentActivity.setFreedSpace(currentActivity.getFreedSpace() + size);
            statsByKey.put(item.getCategory(), currentActivity);
        }
    }

    void flushStats() {
        store.startWrite(statsByKey.values());
        statsByKey.clear();
    }
}

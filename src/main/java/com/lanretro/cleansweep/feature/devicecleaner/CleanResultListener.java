package com.lanretro.cleansweep.feature.devicecleaner;

import com.lanretro.devicecleaner.CleanerItem;

import java.util.Collection;

/**
 * Listener notified when the clean tasks have finished.
 */
public interface CleanResultListener {
    /**
     * Triggered when clean tasks have finished.
     *
     * @param completedTasks the collection of {@link CleanerItem} objects that were successfully
     * cleaned
     * @param failedTasks the collection of {@link CleanerItem} objects that failed to be
     * cleaned
     * @param freedBytes the total number of bytes freed from completed tasks
     */
    void onExecuteFinished(Collection<CleanerItem> completedTasks,
                    Collection<CleanerItem> failedTasks,
                    long freedBytes);
}

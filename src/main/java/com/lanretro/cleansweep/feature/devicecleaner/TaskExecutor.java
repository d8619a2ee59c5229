/*
 * Runs each cleaner item with itself as the callback and counts the reported outcomes. Each
 * finished item is also passed with its bytes to the recorder. Once completed plus failed equals
 * the number of tasks, it hands both lists and the freed bytes to the listener and then flushes
 * the recorder.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;

import com.lanretro.devicecleaner.CleanCallback;
import com.lanretro.devicecleaner.CleanerItem;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * Helper class for executing tasks.
 */
public class TaskExecutor implements CleanCallback {

    private final Collection<CleanerItem> completedTasks = new ArrayList<>();
    private final Collection<CleanerItem> failedTasks = new ArrayList<>();
    private final ResidualStatsBuffer recorder;
    private final Collection<CleanerItem> tasks;
    private final CleanResultListener listener;
    /**
     * Sum of the bytes reported through onItemFinished; failed items add nothing.
     */
    private long freedBytes = 0L;

    /**
     * Initialize the task helper with tasks.
     *
     * @param tasks    the tasks to operate upon
     * @param listener the listener to be notified when all tasks are done
     */
    public TaskExecutor(Context context,
                        Collection<CleanerItem> tasks,
                        final CleanResultListener listener) {
        // defensive copy
        this.tasks = new ArrayList<>(tasks);
        this.listener = listener;
        recorder = new ResidualStatsBuffer(context);
    }

    @Override
    public void onItemFinished(final CleanerItem item, final long bytes) {
        SymLog.logDebug("TaskExecuteHelper",
                        String.format(Locale.getDefault(), "task execute completed [%s] [%s] [%d]",
                                item.getDescription(),
                                item.getTitle(),
                                bytes));
        freedBytes += bytes;
        completedTasks.add(item);
        recorder.recordItem(item, bytes);
        notifyIfDone();
    }

    @Override
    public void onItemFailed(final CleanerItem item) {
        SymLog.logDebug("TaskExecuteHelper",
                        String.format(Locale.getDefault(), "task execute failed [%s] [%s]",
                                        item.getDescription(),
                                        item.getTitle()));
        failedTasks.add(item);
        notifyIfDone();
    }

    private void notifyIfDone() {
        // For example, with three tasks, two finishes and one failure make 2 + 1 = 3, which
        // triggers the report.
        if (tasks.size() == completedTasks.size() + failedTasks.size()){
            SymLog.logDebug("TaskExecuteHelper",
                    String.format(Locale.getDefault(), "[execute] stopped [%d]", freedBytes));
            listener.onExecuteFinished(completedTasks, failedTasks, freedBytes);
            recorder.flushStats();
        }
    }

    /**
     * Execute the clean operation.
     */
    public void execute() {

        SymLog.logDebug("TaskExecuteHelper", "[execute] started");

        // With no tasks, no callback will ever arrive, so the check is made here. Since 0 equals 0
        // + 0, the listener gets two empty lists and 0 bytes.
        if (tasks.isEmpty()) {
            // nothing to clean, notify the listener right away
            notifyIfDone();
        } else {
            for (CleanerItem cleaningTask : tasks) {
                // Each item reports back through onItemFinished or onItemFailed, and the final
                // report comes from whichever callback completes the count.
                cleaningTask.clean(this);
            }
        }

    }

}

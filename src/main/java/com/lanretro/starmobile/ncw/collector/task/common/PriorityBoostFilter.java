/*
 * Runs a task at background thread priority. shouldRun records the calling thread's priority and
 * lowers it, and onFinish puts the recorded value back. The two calls share savedPriority, so they
 * must come in that order on the same thread.
 */
package com.lanretro.starmobile.ncw.collector.task.common;

import android.os.Process;

import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;
import com.lanretro.starmobile.ncw.collector.task.TaskFilter;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/*
 * A filter that runs the task at background thread priority and restores the previous priority afterwards
 */
public final class PriorityBoostFilter extends TaskFilter {

    private final int targetPriority;
    // Priority of running thread before changing it
    private int savedPriority = 0;

    public PriorityBoostFilter(
            ConditionCheck<CollectorEvent> up) {
        this(up, Process.THREAD_PRIORITY_BACKGROUND);
    }

    private PriorityBoostFilter(
            ConditionCheck<CollectorEvent> up,
            int priority) {
        super(up);
        this.targetPriority = priority;
    }

    @Override
    protected final void onFinish() throws Exception {
        // Example: a thread at 0 is moved to THREAD_PRIORITY_BACKGROUND (10) and restored to 0
        // here, while a thread already at 10 is left alone both times.
        if (savedPriority != targetPriority) {
            Process.setThreadPriority(savedPriority);
            CollectorUtils.logDebugInfo("Priority changed back : " + savedPriority);
        }
    }

    @Override
    protected final boolean shouldRun(CollectorEvent event) throws Exception {
        savedPriority = Process.getThreadPriority(Process.myTid());

        if (savedPriority != targetPriority) {
            Process.setThreadPriority(targetPriority);
            CollectorUtils.logDebugInfo("Priority changed to : " + targetPriority);
        }
        // The priority change is the only effect, so this filter never blocks the task.
        return true;
    }
}

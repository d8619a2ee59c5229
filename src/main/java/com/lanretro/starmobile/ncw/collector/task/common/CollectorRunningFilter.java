/*
 * Stops a task early unless the Collector singleton reports that it is running, and logs a debug
 * line when it skips; onFinish has nothing to undo.
 */
package com.lanretro.starmobile.ncw.collector.task.common;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;
import com.lanretro.starmobile.ncw.collector.task.TaskFilter;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/*
 * A filter to check if the collector is running
 */
public final class CollectorRunningFilter extends TaskFilter {

    public CollectorRunningFilter(ConditionCheck<CollectorEvent> up) {
        super(up);
    }

    @Override
    protected final void onFinish() throws Exception { }

    @Override
    protected final boolean shouldRun(CollectorEvent data) throws Exception {
        // Checked anew on every event rather than cached, so a stop takes effect on the next
        // event.
        if (Collector.getInstance().isRunning()) {
            return true;
        }
        CollectorUtils.logDebugInfo("Collector is not running, skipped.");
        return false;
    }
}

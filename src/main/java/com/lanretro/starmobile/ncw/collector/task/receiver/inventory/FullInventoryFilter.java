/*
 * Blocks full package-inventory collection once PackageInventoryHandler reports that it has been
 * done. It asks on every event, logs each skip and keeps no state, and onFinish has nothing to
 * undo.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.inventory;

import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;
import com.lanretro.starmobile.ncw.collector.task.TaskFilter;
import com.lanretro.starmobile.ncw.collector.handler.packageinfo.PackageInventoryHandler;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/*
 * A filter to filter for full package information collecting
 */
public final class FullInventoryFilter extends TaskFilter {

    public FullInventoryFilter(ConditionCheck<CollectorEvent> up) {
        super(up);
    }

    @Override
    protected final void onFinish() throws Exception { }

    @Override
    protected final boolean shouldRun(CollectorEvent data) throws Exception {
        // If full inventory already collected, no need to do it again
        if (!PackageInventoryHandler.isFullInventoryCollected()) {
            return true;
        } else {
            CollectorUtils.logDebugInfo("Full inventory has been collected before, skipped.");
            return false;
        }
    }
}

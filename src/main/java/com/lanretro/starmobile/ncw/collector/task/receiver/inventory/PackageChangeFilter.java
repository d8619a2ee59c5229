/*
 * Lets a task run only for events that carry a package change and only while the saved inventory
 * is under its cap. It reads the change from the event's shared data and logs its package name. It
 * then asks PackageInventoryHandler how many packages are saved.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.inventory;

import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;
import com.lanretro.starmobile.ncw.collector.task.TaskFilter;
import com.lanretro.starmobile.ncw.collector.handler.packageinfo.PackageInventoryHandler;
import com.lanretro.starmobile.ncw.collector.model.PackageChangeEvent;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/*
 * A filter to filter for package change collecting
 */
public final class PackageChangeFilter extends TaskFilter {

    public PackageChangeFilter(ConditionCheck<CollectorEvent> up) {
        super(up);
    }

    @Override
    protected final void onFinish() throws Exception { }

    @Override
    protected final boolean shouldRun(CollectorEvent data) throws Exception {
        PackageChangeEvent event = data.getData().get("shared_data_package_change_info", PackageChangeEvent.class);
        // An event with no package change under that key is dropped without a log line.
        if (event != null) {
            CollectorUtils.logDebugInfo("Package changed : " + event.packageName);
            // If too many inventory entries are already saved, skip this change
            if (PackageInventoryHandler.countSavedPackages() > 1200) {
                CollectorUtils.logWarn("Too many inventory info collected, skipped this package change.");
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}

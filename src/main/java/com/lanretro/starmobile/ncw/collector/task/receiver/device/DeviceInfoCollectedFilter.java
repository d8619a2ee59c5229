/*
 * Lets device-info collection run only until a persisted boolean in CollectorSettings is set. Once
 * it is set, every later event is blocked and the skip is logged. This filter only reads the flag
 * and never sets it.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.device;

import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;
import com.lanretro.starmobile.ncw.collector.task.TaskFilter;
import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/*
 * A filter to filter for device information collecting
 */
public final class DeviceInfoCollectedFilter extends TaskFilter {

    public DeviceInfoCollectedFilter(ConditionCheck<CollectorEvent> up) {
        super(up);
    }

    @Override
    protected final void onFinish() throws Exception { }

    @Override
    protected final boolean shouldRun(CollectorEvent data) throws Exception {
        // If the device info collected before, no need to collect any more
        if (!CollectorSettings.getBoolean("device_info_collected")) {
            return true;
        } else {
            // The settings key is read on every event, so clearing it lets collection run again
            // without rebuilding the filter.
            CollectorUtils.logDebugInfo("Device info has been collected before, skipped.");
            return false;
        }
    }
}

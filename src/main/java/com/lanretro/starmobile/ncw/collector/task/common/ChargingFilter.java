/*
 * Lets a task run only when the device's charging state matches the expected one. The state is
 * read fresh from BatteryMonitor on each check and logged either way.
 */
package com.lanretro.starmobile.ncw.collector.task.common;

import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;
import com.lanretro.starmobile.ncw.collector.task.TaskFilter;
import com.lanretro.starmobile.ncw.collector.device.BatteryMonitor;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/*
 * A filter for charging status
 */
public final class ChargingFilter extends TaskFilter {

    /**
     * True means run only while charging; the public constructor always passes true.
     */
    private final boolean expectCharging;

    public ChargingFilter(ConditionCheck<CollectorEvent> up) {
        this(up, true);
    }

    private ChargingFilter(
            ConditionCheck<CollectorEvent> up,
            boolean expectCharging) {
        super(up);
        this.expectCharging = expectCharging;
    }

    @Override
    protected final void onFinish() throws Exception { }

    @Override
    protected final boolean shouldRun(CollectorEvent event) throws Exception {
        boolean isCharging = BatteryMonitor.getInstance().isCharging();
        CollectorUtils.logDebugInfo(isCharging ? "Device is charging." : "Device is NOT charging.");
        // With expectCharging false the result flips, so the filter passes only while the device
        // is unplugged.
        return expectCharging ? isCharging : !isCharging;
    }
}

/*
 * Rate-limits collect-data requests. If the last collection time, read from CollectorConfig, is
 * more recent than the configured minimum interval, the event is skipped. Intents with any other
 * action always pass.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.runtime;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;
import com.lanretro.starmobile.ncw.collector.task.TaskFilter;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/*
 * A filter to validate collecting interval
 */
public final class CollectIntervalFilter extends TaskFilter {

    public CollectIntervalFilter(ConditionCheck<CollectorEvent> up) {
        super(up);
    }

    @Override
    protected final void onFinish() throws Exception { }

    @Override
    protected final boolean shouldRun(CollectorEvent data) throws Exception {
        boolean needSkip = false;

        Intent intent = data.getIntent();
        if (intent.getAction().equals("com.lanretro.starmobile.ncw.collector.COLLECT_DATA")) {
            long lastCollectTime = CollectorConfig.getLastCollectTime();
            long timeDiff = System.currentTimeMillis() - lastCollectTime;

            // If we are collecting too frequently, skip this collection
            if (lastCollectTime > 0 && timeDiff > 0) {
                long minCollectInterval = CollectorConfig.getMinCollectInterval();
                if (timeDiff < minCollectInterval) {
                    CollectorUtils.logDebugInfo(CollectorUtils.format("Ignoring this collect because it is within minCollectInterval: " +
                            "%ds last collect was %ds ago", minCollectInterval / 1000, timeDiff / 1000));
                    needSkip = true;
                }
            }
        }
        // Inverted so that true means the task goes ahead.
        return !needSkip;
    }
}

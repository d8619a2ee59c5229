/*
 * Holds one CPU wake lock that callers assign directly and give up through releaseWakeLock.
 */
package com.lanretro.starmobile.ncw.collector.task.common;

import android.os.PowerManager;

import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/*
 * A utility class to track CPU awake wake lock
 */
public final class CpuWakeLock {
    public PowerManager.WakeLock wakeLock = null;

    public final void releaseWakeLock() {
        if (wakeLock == null) {
            return;
        }
        wakeLock.release();
        // Clearing the field makes a second release call a no-op.
        wakeLock = null;
        CollectorUtils.logDebugInfo("CPU lock released.");
    }
}

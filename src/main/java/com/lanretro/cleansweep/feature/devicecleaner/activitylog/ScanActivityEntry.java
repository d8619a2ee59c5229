/*
 * Mutable record of one scanned component and the space it could free, built with chained setters.
 * The writer reads its package-private fields directly, and any value left unset defaults to zero.
 */
package com.lanretro.cleansweep.feature.devicecleaner.activitylog;

public class ScanActivityEntry {
    int numOfTask;
    int componentId;
    long freeableSpace;

    public ScanActivityEntry setNumOfTask(int numOfTask) {
        this.numOfTask = numOfTask;
        return this;
    }

    public ScanActivityEntry setComponentId(int componentId) {
        this.componentId = componentId;
        return this;
    }

    public ScanActivityEntry setFreeableSpace(long freeableSpace) {
        this.freeableSpace = freeableSpace;
        return this;
    }

    public int getNumOfTask() {
        return numOfTask;
    }

    public long getFreeableSpace() {
        return freeableSpace;
    }
}

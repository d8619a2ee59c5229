/*
 * Mutable record of one cleaned component and the space it freed, built with chained setters. The
 * writer reads its package-private fields directly, and any value left unset stays zero.
 */
package com.lanretro.cleansweep.feature.devicecleaner.activitylog;

public class CleanActivityEntry {
    int numOfTask = 0;
    int componentId = 0;
    long freedSpace = 0;

    public CleanActivityEntry setNumOfTask(int numOfTask) {
        this.numOfTask = numOfTask;
        return this;
    }

    public CleanActivityEntry setComponentId(int componentId) {
        this.componentId = componentId;
        return this;
    }

    public CleanActivityEntry setFreedSpace(long freedSpace) {
        this.freedSpace = freedSpace;
        return this;
    }

    public int getNumOfTask() {
        return numOfTask;
    }

    public long getFreedSpace() {
        return freedSpace;
    }
}

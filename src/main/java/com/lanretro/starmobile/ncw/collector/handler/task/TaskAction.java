package com.lanretro.starmobile.ncw.collector.handler.task;

/**
 * This is the general callback task and other tasks wrap it for their usage
 */
public abstract class TaskAction {
    /**
     * Runs on a pool thread. Exceptions it throws are caught and logged by the wrapping task.
     */
    public abstract void run();
}

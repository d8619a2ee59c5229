package com.lanretro.starmobile.ncw.collector.task;

/**
 * One step of a task chain: it looks at an event and says whether the chain goes on.
 */
public interface ConditionCheck<T> {
    /**
     * Handles the event; false stops the chain it belongs to.
     */
    boolean matches(T event) throws Exception;
}

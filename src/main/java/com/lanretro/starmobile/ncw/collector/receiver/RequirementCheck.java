package com.lanretro.starmobile.ncw.collector.receiver;

import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;

/**
 * A chain step that stops the chain when a requirement of the collector is not met.
 */
public abstract class RequirementCheck implements ConditionCheck<CollectorEvent> {

    protected abstract boolean check(CollectorEvent event) throws Exception;

    @Override
    public boolean matches(CollectorEvent event) throws Exception {
        return check(event);
    }
}

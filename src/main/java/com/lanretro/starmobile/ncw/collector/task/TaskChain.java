package com.lanretro.starmobile.ncw.collector.task;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its steps in order for one broadcast, sharing one data store, until a step says stop.
 */
public final class TaskChain implements ConditionCheck<CollectorEvent> {
    private final Context context;
    private final Intent intent;
    private final List<ConditionCheck<CollectorEvent>> steps;

    private TaskChain(Context context, Intent intent, List<ConditionCheck<CollectorEvent>> steps) {
        this.context = context;
        this.intent = intent;
        this.steps = new ArrayList<>(steps);
    }

    public static TaskChain create(Context context, Intent intent, List<ConditionCheck<CollectorEvent>> steps) {
        return new TaskChain(context, intent, steps);
    }

    /**
     * Runs the chain for the broadcast it was created with.
     */
    public void run() throws Exception {
        matches(null);
    }

    @Override
    public boolean matches(CollectorEvent ignored) throws Exception {
        CollectorEvent event = new CollectorEvent(context, intent, new DataStore());
        for (ConditionCheck<CollectorEvent> step : steps) {
            boolean goOn;
            try {
                goOn = step.matches(event);
            } catch (Exception e) {
                CollectorUtils.logErrorThrowable("Task failed: " + step.getClass().getSimpleName(), e);
                goOn = true;
            }
            if (!goOn) {
                return false;
            }
        }
        return true;
    }
}

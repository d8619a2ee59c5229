package com.lanretro.starmobile.ncw.collector.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;
import com.lanretro.starmobile.ncw.collector.task.ConditionCheck;

/**
 * A chain step that handles the broadcasts in {@link #getActions} (null means any) while the collector is
 * enabled, or always when {@link #alwaysEnabled} is set.
 */
public abstract class AbstractIntentReceiver implements ConditionCheck<CollectorEvent> {
    protected boolean alwaysEnabled = false;

    protected String[] getActions() {
        return null;
    }

    protected abstract boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception;

    protected boolean shouldProcess(CollectorEvent event) {
        return true;
    }

    /**
     * Called after handleIntent with its result; returns whether the chain goes on.
     */
    protected boolean stopTracing(CollectorEvent event, boolean result) throws Exception {
        return result;
    }

    @Override
    public boolean matches(CollectorEvent event) throws Exception {
        if (!alwaysEnabled && !CollectorConfig.isEnabled()) {
            return true;
        }
        Intent intent = event.getIntent();
        String[] actions = getActions();
        if (actions != null && !contains(actions, intent.getAction())) {
            return true;
        }
        if (!shouldProcess(event)) {
            return true;
        }
        return stopTracing(event, handleIntent(event.getContext(), intent, event));
    }

    private static boolean contains(String[] actions, String action) {
        for (String a : actions) {
            if (a.equals(action)) {
                return true;
            }
        }
        return false;
    }
}

package com.lanretro.starmobile.ncw.collector.task;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;

/**
 * Runs the handler from {@link #createHandler} for the broadcasts in {@link #getActions}; null actions means any.
 */
public abstract class CollectorTask implements ConditionCheck<CollectorEvent> {

    protected String[] getActions() {
        return null;
    }

    protected abstract CollectorHandler createHandler(Intent intent);

    @Override
    public boolean matches(CollectorEvent event) throws Exception {
        Intent intent = event.getIntent();
        String[] actions = getActions();
        if (actions != null && !contains(actions, intent.getAction())) {
            return true;
        }
        CollectorHandler handler = createHandler(intent);
        if (handler != null) {
            handler.run(event.getData());
        }
        return true;
    }

    static boolean contains(String[] actions, String action) {
        for (String a : actions) {
            if (a.equals(action)) {
                return true;
            }
        }
        return false;
    }
}

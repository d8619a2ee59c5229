package com.lanretro.starmobile.ncw.collector.task;

/**
 * Runs the wrapped step only when {@link #shouldRun} allows it; a skipped step does not stop the chain.
 */
public abstract class TaskFilter implements ConditionCheck<CollectorEvent> {
    private final ConditionCheck<CollectorEvent> up;

    protected TaskFilter(ConditionCheck<CollectorEvent> up) {
        this.up = up;
    }

    protected abstract boolean shouldRun(CollectorEvent event) throws Exception;

    /**
     * Called after the wrapped step ran.
     */
    protected abstract void onFinish() throws Exception;

    @Override
    public boolean matches(CollectorEvent event) throws Exception {
        if (!shouldRun(event)) {
            return true;
        }
        try {
            return up.matches(event);
        } finally {
            onFinish();
        }
    }
}

/*
 * Wraps a condition and inverts its match result, putting its own default value into the context
 * when the inverted result is true.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.stapler.StaplerException;

public final class NegatedCondition implements Condition {
    private final Condition condition;
    private final Integer defaultValue;


    public NegatedCondition(final Condition condition, final Integer defaultValue) {
        this.condition = condition;
        this.defaultValue = defaultValue;
    }

    @Override
    public final int getPriority() {
        return condition.getPriority();
    }

    @Override
    public final boolean matches(final ConditionContext context) throws StaplerException {
        final boolean result = !condition.matches(context);
        // A default already in the context is kept; only a null one is filled, so an earlier
        // match's default wins.
        if (result && context.getDefaultValue() == null) {
            context.setDefaultValue(defaultValue);
        }
        return result;
    }
}

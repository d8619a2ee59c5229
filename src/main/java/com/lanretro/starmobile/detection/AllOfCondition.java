package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.stapler.StaplerException;

import java.util.Arrays;
import java.util.List;

/**
 * A condition that verifies that all of its sub conditions are met.
 */
public final class AllOfCondition implements Condition {
    private final Condition[] conditions;
    private final Integer defaultPriority;

    /**
     * Creates a new instance with a set of conditions.
     *
     * @param conditions
     *            Conditions to evaluate from.
     * @param priority
     *            Priority to apply if the compound condition matches.
     */
    public AllOfCondition(List<Condition> conditions, Integer priority) {
        // The list is copied into an array, so later changes to the list do not affect this
        // condition.
        this.conditions = conditions.toArray(new Condition[conditions.size()]);
        this.defaultPriority = priority;

        // sort the conditions by ascending priority
        Arrays.sort(this.conditions, Condition.PriorityComparator.getInstance());
    }

    /**
     * After the ascending sort, the first element has the lowest priority. An empty condition
     * reports 1.
     */
    @Override
    public final int getPriority() {
        return this.conditions.length == 0 ? 1 : this.conditions[0].getPriority();
    }

    /**
     * Sub conditions run in ascending priority. The first one that fails returns false and
     * discards any exception already caught, and only the last exception is kept.
     */
    @Override
    public final boolean matches(ConditionContext subject) throws StaplerException {
        StaplerException cachedException = null;
        for(Condition condition : this.conditions) {
            try {
                if (!condition.matches(subject)) {
                    return false;
                }
            } catch (StaplerException e) {
                cachedException = e;
            }
        }

        // an error is only thrown when no condition failed
        if (cachedException != null) {
            throw cachedException;
        }

        // Only the first matching compound condition sets the context's default. An empty
        // condition always matches.
        if (subject.getDefaultValue() == null) {
            subject.setDefaultValue(this.defaultPriority);
        }
        return true;
    }
}

package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.stapler.StaplerException;

import java.util.Arrays;
import java.util.List;

/**
 * A condition that verifies that at least one of its sub conditions are met.
 */
public final class AnyOfCondition implements Condition {
    private final Condition[] conditions;
    private final Integer defaultPriority;
    private int priority;

    /**
     * Creates a new instance with a set of sub conditions.
     *
     * @param conditions
     *            Conditions to evaluate.
     * @param priority
     *            Priority to apply if the compound condition matches.
     */
    public AnyOfCondition(List<Condition> conditions, Integer priority) {
        this.conditions = conditions.toArray(new Condition[conditions.size()]);
        this.defaultPriority = priority;

        // sort the conditions by ascending priority
        Arrays.sort(this.conditions, Condition.PriorityComparator.getInstance());

        // set priority to the highest sub condition priority or 1, whichever is larger
        this.priority = 1;
        // Reads the original list, which holds the same conditions as the sorted array.
        for(Condition condition : conditions) {
            this.priority = Math.max(this.priority, condition.getPriority());
        }
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    /**
     * Stops at the first match and drops exceptions from earlier sub conditions. An empty
     * condition returns false.
     */
    @Override
    public final boolean matches(ConditionContext subject) throws StaplerException {
        boolean any = false;
        StaplerException cachedException = null;
        for(Condition condition : this.conditions) {
            try {
                if (condition.matches(subject)) {
                    any = true;
                    break;
                }
            } catch (StaplerException e) {
                cachedException = e;
            }
        }
        if (any && subject.getDefaultValue() == null) {
            subject.setDefaultValue(this.defaultPriority);
        }

        // an error is only thrown when no condition matched
        if (!any && cachedException != null) {
            throw cachedException;
        }

        return any;
    }
}

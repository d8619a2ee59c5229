package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.stapler.StaplerException;

import java.util.Comparator;

/**
 * Stores a predicate describing content that needs to match for the rule to apply.
 */
public interface Condition {

    /**
     * Gets the priority of the condition, used to order evaluation.
     *
     * @return Priority rating.
     */
    int getPriority();

    /**
     * Checks if a subject object matches the condition.
     *
     * @param subject
     *            Subject object that contains properties to be checked.
     * @return True if the object matches the condition, false otherwise.
     * @throws StaplerException
     *             A fatal condition was detected that prevents matching.
     */
    boolean matches(ConditionContext subject) throws StaplerException;

    /**
     * Comparator used to sort conditions by increasing priority.
     */
    public static final class PriorityComparator implements Comparator<Object> {

        /**
         * Stateless, so one shared instance serves every sort.
         */
        private static final PriorityComparator INSTANCE = new PriorityComparator();

        /**
         * Returns the shared instance.
         *
         * @return Priority comparator.
         */
        public static PriorityComparator getInstance() {
            return INSTANCE;
        }

        @Override
        public int compare(Object left, Object right) {
            // Comparing as Integer avoids the overflow a subtraction of priorities could hit. Both
            // arguments must be Conditions, or the cast throws ClassCastException.
            return Integer.valueOf(((Condition) left).getPriority()).compareTo(
                    ((Condition) right).getPriority());
        }
    }
}

package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.stapler.StaplerException;

/**
 * Shared state while conditions are matched: it evaluates property checks and holds the default
 * value that the first matching condition records.
 */
public interface ConditionContext {
    /**
     * Evaluates whether the condition described by the given property is met.
     *
     * @param property a property containing the parameters of the operation to be evaluated.
     * @return whether the condition is met or not.
     * @throws StaplerException if the condition cannot be evaluated.
     */
    <T> boolean evaluate(ConditionProperty<T> property) throws StaplerException;

    /**
     * Gets the current default value.
     *
     * @return the default value, or null if none has been set.
     */
    Integer getDefaultValue();

    /**
     * Sets the default value.
     *
     * @param defaultValue the new default value.
     */
    void setDefaultValue(Integer defaultValue);
}

/*
 * Adapts a single ConditionProperty into a Condition: priority comes from the property, and
 * matching hands the property to the context to evaluate.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.stapler.StaplerException;

public final class PropertyCondition<PropertyType> implements Condition {
    private final ConditionProperty<PropertyType> property;


    public PropertyCondition(final ConditionProperty<PropertyType> property) {
        this.property = property;
    }

    @Override
    public final int getPriority() {
        return property.getPriority();
    }

    @Override
    public final boolean matches(final ConditionContext context) throws StaplerException {
        final boolean result =  context.evaluate(property);
        // On a match, the property's default fills the context default only while it is null.
        if (result && context.getDefaultValue() == null) {
            context.setDefaultValue(property.getDefaultValue());
        }
        return result;
    }
}

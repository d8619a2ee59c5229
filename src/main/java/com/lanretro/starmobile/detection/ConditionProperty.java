package com.lanretro.starmobile.detection;

/**
 * A property on which a condition is evaluated.
 *
 * @param <PropertyType> the type of value of the property
 */
public interface ConditionProperty<PropertyType> {

    /**
     * Get the value of the property.
     *
     * @return the value of the property.
     */
    PropertyType getValue();

    /**
     * Get the type of the property value.
     *
     * @return the type of the value field.
     */
    int getValueType();

    /**
     * Get the priority of the property.
     *
     * @return the priority of the property.
     */
    int getPriority();

    /**
     * Gets the property specific default value.
     *
     * @return the default value for the property
     */
    Integer getDefaultValue();
}

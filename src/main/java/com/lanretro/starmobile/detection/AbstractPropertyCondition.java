package com.lanretro.starmobile.detection;

/**
 * A condition the verifies a property of some object matches a certain constraint.
 */
public abstract class AbstractPropertyCondition<PropertyType> implements ConditionProperty<PropertyType> {
    final PropertyType value;
    private final int id;
    /**
     * Default priority handed to compound conditions. It is not part of equals or hashCode.
     */
    private final Integer extra;

    /**
     * Constructs a new instance.
     *
     * @param value
     *            Value of the property being tested.
     * @param id
     *            Internal identifier of the discreet value being tested by the value. When checked, this value will
     *            be compared to the content type of the object that implements the test.
     */
    public AbstractPropertyCondition(PropertyType value, int id) {
        this(value, id, null);
    }

    /**
     * Constructs a new instance.
     *
     * @param value
     *            Value of the property being tested.
     * @param id
     *            Internal identifier of the discreet value being tested by the value. When checked, this value will
     *            be compared to the content type of the object that implements the test.
     * @param defaultPriority
     *            Default priority to assign to compound conditions which match it.
     */
    public AbstractPropertyCondition(PropertyType value, int id, Integer defaultPriority) {
        this.value = value;
        this.id = id;
        this.extra = defaultPriority;
    }

    @Override
    public final PropertyType getValue() {
        return this.value;
    }

    @Override
    public final int getValueType() {
        return this.id;
    }

    @Override
    public final Integer getDefaultValue() {
        return this.extra;
    }

    /**
     * Values compare by reference. Conditions are equal only when they hold the same value object
     * and the same id, whatever their default priority.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AbstractPropertyCondition<?> other = (AbstractPropertyCondition<?>) obj;
        if (this.value != other.value) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same fields equals compares, leaving out the default priority so equal conditions
     * hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.value == null) ? 0 : this.value.hashCode());
        result = prime * result + this.id;
        return result;
    }
}

package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.definitionsfiles.GreywareProperty;

/**
 * A condition used to store an property value from greyware rules.
 */
public final class GreywarePropertyCondition extends AbstractPropertyCondition<GreywareProperty> {

    /**
     * Constructs a new instance.
     *
     * @param value
     *            Value of the property being tested.
     * @param id
     *            Internal identifier of the discreet value being tested by the value. When checked, this value will
     *            be compared to the content type of the object that implements the test.
     */
    public GreywarePropertyCondition(GreywareProperty value, int id) {
        super(value,id);
    }

    @Override
    public final int getPriority() {
        // Only PERMISSION is supported. Any other value throws when its priority is read, and
        // compound conditions read priorities while sorting and ranking their members.
        switch (this.value) {
        case PERMISSION:
            return 1;
        default:
            throw new IllegalArgumentException("Invalid property value: " + this.value);
        }
    }
}

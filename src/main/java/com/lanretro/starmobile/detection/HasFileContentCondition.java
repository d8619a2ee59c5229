package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.definitionsfiles.HasFileContentProperty;

/**
 * Tests if a file contains some data.
 */
public final class HasFileContentCondition extends AbstractPropertyCondition<HasFileContentProperty> {

    /**
     * Constructs a new instance.
     *
     * @param value
     *            Value of the property being tested.
     * @param id
     *            Internal identifier of the discreet value being tested by the value. When checked, this value will
     *            be compared to the content type of the object that implements the test.
     */
    public HasFileContentCondition(HasFileContentProperty value, int id) {
        super(value, id);
    }

    @Override
    public final int getPriority() {
        // Priority 30 sorts byte-sequence checks after lower-priority conditions, so an AllOf can
        // fail before reaching them. Only BYTE_SEQUENCE is supported.
        switch (this.value) {
        case BYTE_SEQUENCE:
            return 30;
        default:
            throw new IllegalArgumentException("Invalid property value: " + this.value);
        }
    }
}

/*
 * Enum with one constant, PERMISSION, coded 1.
 */
package com.lanretro.starmobile.definitionsfiles;

public enum GreywareProperty {
    PERMISSION;

    private int value = 1;

    /**
     * The field initializer gives every constant the value 1, so only 1 resolves and any other
     * number throws.
     */
    public static GreywareProperty valueOf(int type) {
        for (GreywareProperty t : GreywareProperty.values()) {
            if (t.value == type) {
                return t;
            }
        }
        throw new IllegalArgumentException("Invalid BehaviorProperty value: " + type);
    }

    public final int getValue() {
        return this.value;
    }
}

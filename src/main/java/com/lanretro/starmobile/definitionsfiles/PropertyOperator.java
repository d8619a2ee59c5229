/*
 * Maps codes 1 to 6 onto equality and ordering comparisons.
 */
package com.lanretro.starmobile.definitionsfiles;

public enum PropertyOperator {
    EQUAL(1), NOT_EQUAL(2), GREATER_THAN(3), GREATER_OR_EQUAL(4), LESS_THAN(5), LESS_OR_EQUAL(6);

    private int value;

    PropertyOperator(int value) {
        this.value = value;
    }

    /**
     * Scans the constants in turn; any code outside 1 to 6 throws IllegalArgumentException instead
     * of falling back to a default.
     */
    public static PropertyOperator valueOf(int type) {
        for (PropertyOperator t : PropertyOperator.values()) {
            if (t.value == type) {
                return t;
            }
        }
        throw new IllegalArgumentException("Invalid PropertyOperator value: " + type);
    }

    public final int getValue() {
        return this.value;
    }
}

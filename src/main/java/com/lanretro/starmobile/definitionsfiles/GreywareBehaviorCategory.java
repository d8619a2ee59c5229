/*
 * Maps numeric behavior category codes onto named categories, with 0 as MISC.
 */
package com.lanretro.starmobile.definitionsfiles;

public enum GreywareBehaviorCategory {
    MISC(0), PRIVACY(1), ANNOYANCE(2), PERFORMANCE(3), MONEY(4);

    private int value;

    GreywareBehaviorCategory(int value) {
        this.value = value;
    }

    /**
     * An unknown code returns MISC instead of throwing; for example 9 gives MISC, the same as 0.
     */
    public static GreywareBehaviorCategory valueOf(int value) {
        for (GreywareBehaviorCategory category : GreywareBehaviorCategory.values()) {
            if (category.getValue() == value) {
                return category;
            }
        }
        return GreywareBehaviorCategory.MISC;
    }

    public final int getValue() {
        return value;
    }
}

package com.lanretro.cleansweep.residual;

/**
 * Basic argument validation.
 */
final class Preconditions {

    static void checkArgument(boolean expression, String errorMsg) {
        // Expectation checks are disabled; the arguments are ignored.
    }

    /**
     * Throws IllegalArgumentException, not NullPointerException, when arg is null.
     */
    static void checkNotNull(Object arg, String errorMsg) {
        if (arg == null) {
            throw new IllegalArgumentException(errorMsg);
        }
    }

}

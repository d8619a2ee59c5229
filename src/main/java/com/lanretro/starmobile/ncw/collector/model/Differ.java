/*
 * Base for types that compute field-wise differences, with static helpers that subtract one boxed
 * value from another. The strict variants throw the unchecked DiffException on a decrease, so a
 * caller can abandon a whole diff in a single catch.
 */
package com.lanretro.starmobile.ncw.collector.model;

public abstract class Differ<T> {
    public static final class DiffException extends RuntimeException {
        public DiffException() {
        }

        public DiffException(String message) {
            super(message);
        }
    }

    protected static Double diffDouble(final Double a, final Double b) {
        return diffDoubleStrict(a, b, false);
    }

    /**
     * Examples: (10.0, 4.0) gives 6.0; (4.0, 10.0) gives null, or throws when strict. A NaN on
     * either side fails the a < b test and yields NaN.
     */
    protected static Double diffDoubleStrict(final Double a, final Double b,
                                          final boolean strict) {
        Double delta = null;
        //both values must be present; a negative diff gives null, or throws when strict
        if (a != null && b != null) {
            if (a < b) {
                if (strict) {
                    throw new DiffException("Minus diff error.");
                }
            } else {
                delta = a - b;
            }
        }

        return delta;
    }

    protected static Long diffLong(final Long a, final Long b) {
        return diffLongStrict(a, b, false);
    }

    /**
     * Examples: (10, 4) gives 6 and (5, 5) gives 0; (4, 10) gives null, or throws DiffException
     * when strict.
     */
    protected static Long diffLongStrict(final Long a, final Long b,
                                         final boolean strict) {
        Long delta = null;
        //both values must be present; a negative diff gives null, or throws when strict
        if (a != null && b != null) {
            if (a >= b) {
                delta = a - b;
            } else {
                if (strict) {
                    throw new DiffException("Minus diff error.");
                }
            }
        }

        return delta;
    }
}

/*
 * Tests whether an int lies in a range that may wrap around: when start is greater than end, the
 * range covers values above start or below end. Both ends begin inclusive, and excludeEnd and
 * includeStart change those flags later; equals, hashCode and toString all read the same four
 * fields.
 */
package com.lanretro.starmobile.ncw.collector.range;

import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/**
 * Wrapping-enabled implementation of IntRange interface
 */
public final class WrappingIntRange implements IntRange {
    private int start = 0;
    private int end = 0;
    private boolean startInclusive = true;
    private boolean endInclusive = true;

    public WrappingIntRange(int start, int end) {
        this(start, end, (byte) 0);
    }

    private WrappingIntRange(int start, int end, byte unused) {
        this.start = start;
        this.end = end;
        endInclusive = true;
        startInclusive = true;
    }

    /* Interface methods */

    @Override
    public final void includeStart() {
        startInclusive = true;
    }

    @Override
    public final void excludeEnd() {
        endInclusive = false;
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-Integer argument throws ClassCastException, and a null argument throws
        // NullPointerException once value is unboxed for a comparison.
        Integer value = (Integer) obj;

        // A single-point range contains nothing unless both ends are included
        if (start == end && !(startInclusive && endInclusive)) {
            return false;
        } else if (startInclusive && value == start) {
            return true;
        } else if (endInclusive && value == end) {
            return true;
        } else if (start < end && value > start && value < end) {
            // Straight result
            return true;
        } else if (start > end
                &&
                (value > start || value < end)) {
            // Wrapped result
            return true;
        } else {
            // Reached for values outside both parts; with start 350 and end 10, both 355 and 5 are
            // accepted above, but 200 ends up here.
            return false;
        }
    }

    /* Overridden object methods */

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != this.getClass()) { return false; }

        // Ranges that differ only in an inclusive flag, such as [1,5] and [1,5), are not equal.
        WrappingIntRange objRange = this.getClass().cast(obj);
        return (this.start == objRange.start
                && this.end == objRange.end
                && this.startInclusive == objRange.startInclusive
                && this.endInclusive == objRange.endInclusive);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal ranges hash alike. Because
        // excludeEnd and includeStart change those fields, a range should not be changed while it
        // sits in a hash-based collection.
        return (start << 2) ^ (end << 3) ^ Boolean.toString(startInclusive).hashCode()
                ^ Boolean.toString(endInclusive).hashCode();
    }

    @Override
    public final String toString() {
        return CollectorUtils.format("",
                (startInclusive ? '[' : '('), start, end, (endInclusive ? ']' : ')'));
    }
}

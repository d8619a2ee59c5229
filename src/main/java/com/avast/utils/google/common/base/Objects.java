/*
 * equal compares with null tolerance, treating two nulls as equal; hashCode hashes its arguments
 * with Arrays.hashCode.
 */
package com.avast.utils.google.common.base;

import java.util.Arrays;

public final class Objects {
    public static boolean equal(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}

/*
 * Declares an empty, non-final class with no members.
 */
package com.avast.android.utils.math;

@SuppressWarnings("unused")
public class RatioUtils {
}

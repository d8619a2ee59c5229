/*
 * Declares an empty final class with no members.
 */
package com.avast.android.utils.time;

@SuppressWarnings("unused")
public final class TimeUtils {
}

/*
 * Declares an empty final class with no members.
 */
package com.avast.android.utils.math;

@SuppressWarnings("unused")
public final class GeoUtils {
}

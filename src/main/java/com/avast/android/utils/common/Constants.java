/*
 * Declares an empty interface without constants or methods.
 */
package com.avast.android.utils.common;

public interface Constants {}

package com.avast.android.utils.java;

/**
 * Reflection-related utilities
 */
public final class ReflectionUtils {

}

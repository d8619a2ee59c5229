package com.avast.android.utils.java;

/**
 * Various {@link String}-related utilities
 */
public final class StringUtils {

}

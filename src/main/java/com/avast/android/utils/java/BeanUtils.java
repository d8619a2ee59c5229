package com.avast.android.utils.java;

/**
 * Various bean-related utilities
 */
public final class BeanUtils {

}

/*
 * Defines a checked exception that carries a message and, optionally, the cause it wraps.
 */
package com.lanretro.starmobile.common.utils;

/**
 * A generic APK related exception.
 */
public class ApkException extends Exception {

    public ApkException(String message) {
        super(message);
    }

    public ApkException(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.lanretro.starmobile.common.utils;

/**
 * Base of the checked exceptions thrown by the APK utilities.
 */
public class UtilsBaseException extends Exception {

    public UtilsBaseException(String message) {
        super(message);
    }
}

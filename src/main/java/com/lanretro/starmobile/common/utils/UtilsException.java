/*
 * Exception type for this package that only passes its message on to UtilsBaseException.
 */
package com.lanretro.starmobile.common.utils;

public class UtilsException extends UtilsBaseException {

    public UtilsException(final String message) {
        super(message);
    }
}

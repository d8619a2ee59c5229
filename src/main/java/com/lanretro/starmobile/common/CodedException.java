/*
 * Exception that pairs a message or cause with an integer code that callers read back through
 * getErrorCode; every constructor except the message-and-code one fixes the code at the default.
 */
package com.lanretro.starmobile.common;

/**
 * Exception carrying an error code; 702 when none is given.
 */
public class CodedException extends Exception {
    private final int errorCode;

    public CodedException(String message) {
        super(message);
        this.errorCode = 702;
    }

    /**
     * The only constructor that lets the caller choose the code; any int is accepted, including
     * the default value itself.
     */
    public CodedException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public CodedException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 702;
    }

    public CodedException(Throwable cause) {
        super(cause);
        this.errorCode = 702;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

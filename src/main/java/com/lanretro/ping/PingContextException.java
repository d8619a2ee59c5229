package com.lanretro.ping;

/**
 * Defines a runtime exception "PingContextException"
 * which extends the class RuntimeException
 */
public class PingContextException extends RuntimeException {

    /**
     * Constructor for PingContextException
     */
    protected PingContextException() {
        // Fixed message; the protected constructor limits creation to this package and subclasses.
        super("Null context passed");
    }
}

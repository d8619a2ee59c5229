package com.lanretro.ping;

/**
 * Defines a runtime exception "PingNotInitializedException"
 * which extends the class RuntimeException
 */
public class PingNotInitializedException extends RuntimeException {

    /**
     * Constructor for PingNotInitializedException
     */
    protected PingNotInitializedException() {
        // Fixed message; the protected constructor limits creation to this package and subclasses.
        super("Not initialized");
    }
}

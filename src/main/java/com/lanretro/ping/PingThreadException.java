package com.lanretro.ping;

/**
 * Defines a runtime exception "PingThreadException"
 * which extends the class RuntimeException
 */
public class PingThreadException extends RuntimeException {
    /**
     * Constructor for PingThreadException
     */
    protected PingThreadException() {
        // Fixed message; the protected constructor limits creation to this package and subclasses.
        super("Illegal thread.");
    }
}

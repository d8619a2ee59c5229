package com.lanretro.ping;

/**
 * Defines a runtime exception "PingDataException"
 * which extends the class RuntimeException
 */
public class PingDataException extends RuntimeException {

    /**
     * Constructor for PingDataException
     */
    protected PingDataException() {
        // Fixed message; the protected constructor limits creation to this package and subclasses.
        super("Ping data object is null or empty");
    }
}

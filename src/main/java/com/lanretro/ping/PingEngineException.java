package com.lanretro.ping;

/**
 * Defines a runtime exception "PingEngineException"
 * which extends the class RuntimeException
 */
public class PingEngineException extends RuntimeException {

    /**
     * Constructor for PingEngineException
     */
    protected PingEngineException() {
        // Fixed message; the protected constructor limits creation to this package and subclasses.
        super("Missing communication engine");
    }
}

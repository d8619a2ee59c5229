package com.lanretro.starmobile.ncw_if;

/**
 * Failure to load or start a collector, with a numeric error code (3: the collector could not be loaded).
 */
public class CollectorException extends Exception {
    final int code;

    public CollectorException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CollectorException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}

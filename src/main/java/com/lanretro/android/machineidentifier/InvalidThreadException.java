/*
 * Unchecked exception with a fixed message, constructible only in-package or by subclasses.
 */
package com.lanretro.android.machineidentifier;

public class InvalidThreadException extends RuntimeException {
    protected InvalidThreadException() {
        super("Illegal thread");
    }
}

/*
 * Unchecked exception with a fixed message, constructible only in-package or by subclasses.
 */
package com.lanretro.android.machineidentifier;

public class InvalidStateException extends RuntimeException {
    protected InvalidStateException() {
        super("Illegal state");
    }
}

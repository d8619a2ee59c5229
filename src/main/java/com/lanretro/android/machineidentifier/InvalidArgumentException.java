/*
 * Unchecked exception with a fixed message, constructible only in-package or by subclasses.
 */
package com.lanretro.android.machineidentifier;

public class InvalidArgumentException extends RuntimeException {
    protected InvalidArgumentException() {
        super("Illegal argument");
    }
}

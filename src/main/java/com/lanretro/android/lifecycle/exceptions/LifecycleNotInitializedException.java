package com.lanretro.android.lifecycle.exceptions;

/**
 * Thrown when an event is recorded before Lifecycle.init has run.
 */
public class LifecycleNotInitializedException extends RuntimeException {
    public LifecycleNotInitializedException() {
        super("Lifecycle not initialized");
    }
}

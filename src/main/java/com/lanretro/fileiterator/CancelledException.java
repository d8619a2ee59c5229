package com.lanretro.fileiterator;

/**
 * Use CancelledException to determine whether file iterating has been cancelled.
 * FileIterator's public methods do not throw this exception.
 */
class CancelledException extends Exception {
    /**
     * This is a checked exception, so every source and sink call must declare or handle
     * cancellation.
     */
    CancelledException() {
        super("File iterating has been cancelled.");
    }
}

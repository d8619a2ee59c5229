package com.lanretro.cleansweep.cache;

/**
 * Callback to indicate completion.
 */
public interface CompletionCallback {
    /**
     * Called when task finished.
     */
    void onFinished();
}

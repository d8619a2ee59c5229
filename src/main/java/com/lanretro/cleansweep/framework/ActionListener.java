package com.lanretro.cleansweep.framework;

/**
 * A general interface used to listening Action Complete.
 */
public interface ActionListener {
    /**
     * Called when the action completes; carries no result.
     */
    void onComplete();
}

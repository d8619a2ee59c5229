/*
 * Called on each tick of CleanHeader's countdown, every 30 ms over 2 seconds.
 */
package com.lanretro.cleansweep.framework;

public interface ProgressCallback {
    void onTick();
}

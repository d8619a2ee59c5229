package com.lanretro.cleansweep.framework;

/**
 * Called once RuntimePermissionManager.initialize creates the Compatibility object.
 */
public interface CompatibilityListener {

    /**
     * Callback for when the compatibility is ready.
     *
     * @param compatibility return the compatibility object.
     */
    public void onCompatibilityReady(Compatibility compatibility);
}

/*
 * Notifies a caller once a hide, shrink or settle step has finished.
 */
package com.lanretro.cleansweep.framework;

public interface HideCallback {
    void onHidden();
}

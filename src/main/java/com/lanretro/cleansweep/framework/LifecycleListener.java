/*
 * Empty lifecycle hooks; every method does nothing by default, so subclasses override only the
 * events they need.
 */
package com.lanretro.cleansweep.framework;

public class LifecycleListener {
    public void onCreated() {
    }

    public void onResumed() {
    }

    public void onAttached() {
    }

    public void onPaused() {
    }

    public void onDestroyed() {
    }

    public void onStarted() {
    }

    public void onConfigurationChanged() {
    }
}

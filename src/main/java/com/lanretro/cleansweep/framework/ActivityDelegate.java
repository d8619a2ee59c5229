package com.lanretro.cleansweep.framework;

/**
 * Lifecycle callbacks that {@link FrameworkActivity} forwards to the presenter it holds.
 */
public interface ActivityDelegate {

    void onStart();

    void onConfigurationChanged();

    void onResume();

    void onStop();

    void onDestroy();
}

package com.lanretro.cleansweep.framework;

/**
 * Base for presenters driven by a host's lifecycle: {@link FrameworkFragment} forwards the on*
 * callbacks, a report card drives create, resume, pause and destroy; resume starts and pause stops,
 * and start and stop run onStart and onStop once each.
 */
public abstract class BasePresenter {

    private boolean started;

    /** Runs when the presenter is set on its host; it runs onCreate. */
    public void onAttached() {
        onCreate();
    }

    public void onCreate() {
    }

    public void onDestroyView() {
    }

    public void onStart() {
    }

    public void onConfigurationChanged() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void create() {
        onAttached();
    }

    public void resume() {
        start();
    }

    public void pause() {
        stop();
    }

    public void destroy() {
        onDestroy();
    }

    public void start() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    public void stop() {
        if (started) {
            started = false;
            onStop();
        }
    }

    public boolean isStarted() {
        return started;
    }
}

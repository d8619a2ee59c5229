package com.lanretro.cleansweep.framework;

/**
 * Base for presenters driven by a host's lifecycle: {@link FrameworkFragment} forwards the on*
 * callbacks, a report card drives create, resume, pause and destroy; resume starts and pause stops.
 */
public abstract class BasePresenter {

    private boolean started;

    public void onAttached() {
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
        if (!started) {
            start();
        }
        onResume();
    }

    public void pause() {
        onPause();
        if (started) {
            stop();
        }
    }

    public void destroy() {
        onDestroy();
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}

/*
 * Public entry point of the event engine, holding its state in statics. init must run first, on
 * the main thread. It either enters dry-run mode or builds the shared EventQueue and
 * EventPopulator, resumes population for stored events and schedules a task. recordEvent then
 * stores an event and starts population, or only logs in dry-run mode. A second init is ignored,
 * so the mode chosen by the first call stays in force.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.lanretro.android.lifecycle.exception.IllegalArgumentError;
import com.lanretro.android.lifecycle.exception.IllegalThreadError;
import com.lanretro.android.lifecycle.exceptions.LifecycleNotInitializedException;
import com.lanretro.symlog.SymLog;

@MainThread
public final class Lifecycle {

    private static boolean dryRun;
    private static boolean initialised;
    private static EventQueue queue;
    private static EventPopulator populator;


    public static void init(Context context, Boolean disableEngine) {
        if (!isMainThread()) {
            throw new IllegalThreadError();
        }

        if (context == null) {
            throw new IllegalArgumentError();
        }

        if (initialised) {
            SymLog.d("Lifecycle", "Engine already initialised");
            return;
        }

        if (disableEngine) {
            dryRun = true;
            SymLog.d("Lifecycle", "Engine is in dry-run mode");
        } else {
            dryRun = false;
            // The long-lived statics get the application context, not the context passed in.
            queue = new EventQueue(context.getApplicationContext());
            populator = new EventPopulator(context.getApplicationContext());

            // Resumes population for events already in storage when init runs.
            if (queue.hasEvents()) {
                populator.start();
            }

            new TaskScheduler(context).schedule(0);
        }

        // Set in both modes, so recordEvent is accepted after a dry-run init.
        initialised = true;
    }

    /**
     * Checks that we're on the main thread.
     *
     * @return true if we are, false otherwise.
     */
    private static boolean isMainThread() {
        // Compares thread ids; init runs this before any other check.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }


    /**
     * The name is checked before the init state, so an empty name throws the argument exception
     * even before init.
     */
    public void recordEvent(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            throw new IllegalArgumentError();
        }

        if (!initialised) {
            throw new LifecycleNotInitializedException();
        }

        if (dryRun) {
            SymLog.d("Lifecycle", "Engine is in dry-run mode");
        } else {
            queue.addEvent(eventName);
            // EventPopulator skips start when a loop is already running; that loop picks up this
            // event on its next pass.
            populator.start();
        }

    }

}

/*
 * Runs event population on the main looper. start posts a Populator, which stamps the incomplete
 * queued events, gathers Facts asynchronously and writes them onto the stamped events. It may then
 * schedule a task, and it reposts itself until the queue reports no pending events. The static
 * running flag is shared by all instances, so a second start while a loop is live only logs.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;

import com.lanretro.symlog.SymLog;

@MainThread
class EventPopulator {
    /**
     * Static, so every EventPopulator shares it; it is cleared only when a pass finds no pending
     * events.
     */
    static private boolean running = false;

    private final Context context;
    private Populator populator;

    EventPopulator(Context context) {
        this.context = context;
    }

    void start() {
        if (!running) {
            running = true;
            populator = new Populator();
            // Posting instead of calling populate directly defers the first pass to a later
            // main-loop turn, even when start already runs on the main thread.
            postOnMainThread(populator);
        } else {
            SymLog.d("EventPopulator", "Event Population is already running. Skipping the flow.");
        }
    }

    private void postOnMainThread(Runnable populator) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(populator);
    }

    private class Populator implements Runnable {
        @Override
        public void run() {
            populate();
        }

        private void populate() {
            final EventQueue queue = new EventQueue(context);
            if (queue.hasEvents()) {
                // Called before facts collection starts, so the later saveFacts call applies to
                // the events marked here.
                queue.reset();
                // The Facts constructor starts collection by itself; onCollected runs only once
                // all sources have reported.
                new Facts(context) {
                    @Override
                    void onCollected() {
                        queue.saveFacts(this);
                        SymLog.i("EventPopulator", "Event population complete.");
                        if (queue.needsTask()) {
                            new TaskScheduler(context).schedule(0);
                        }
                        // Reposting makes a loop: the next pass either handles events queued in
                        // the meantime or finds none and ends the loop.
                        postOnMainThread(populator);
                    }
                };
            } else {
                running = false;
                populator = null;
            }
        }
    }
}

package com.lanretro.starmobile.ncw.collector.handler.defaults;

import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/**
 * Makes the handler that runs for every broadcast; it only logs that it ran. stopAll makes the handlers
 * made so far skip their work.
 */
public final class DefaultHandlerFactory {
    private static volatile long stoppedAt = -1L;

    private DefaultHandlerFactory() {
    }

    public static CollectorHandler createDefault() {
        final long createdAt = System.nanoTime();
        return new CollectorHandler(null) {
            @Override
            protected boolean isEnabled() {
                return stoppedAt < createdAt;
            }

            @Override
            protected void collect(DataStore dataStore) {
                CollectorUtils.logDebug("Default handler ran.");
            }
        };
    }

    public static void stopAll() {
        stoppedAt = System.nanoTime();
    }
}

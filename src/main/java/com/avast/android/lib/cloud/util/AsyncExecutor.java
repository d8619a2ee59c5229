package com.avast.android.lib.cloud.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the connectors' blocking network checks off the calling thread.
 */
public final class AsyncExecutor {
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private AsyncExecutor() {
    }
}

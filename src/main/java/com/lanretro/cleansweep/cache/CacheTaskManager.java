/*
 * Starts background cache tasks and forwards their results to caller callbacks, keeping each
 * running task in a shared set until it finishes. Each anonymous task removes itself from the set
 * before notifying the caller, so cancelAll reaches only tasks still in the set. Freeing uses the
 * legacy task below Android 6 and the download-based task from Android 6 on.
 */
package com.lanretro.cleansweep.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Manages cache tasks.
 */
public final class CacheTaskManager {

    private final Context context;

    /**
     * Holds the task objects themselves, because execute returns the task it was called on; the
     * remove(this) in each callback depends on that.
     */
    final Collection<AsyncTask<?, ?, ?>> tasks = Collections.synchronizedCollection(new HashSet<AsyncTask<?, ?, ?>>());

    /**
     * Create cache task manager with a context.
     *
     * @param context context
     */
    public CacheTaskManager(Context context) {
        this.context = context;
    }

    /**
     * Compute cache size.
     *
     * @param listener callback
     */
    public void computeCacheSize(final CacheSizeListener listener) {
        GetCacheSizeTask task = new GetCacheSizeTask(context) {
            @Override
            protected void onTotalSize(long size) {
                tasks.remove(this);
                listener.onTotalSize(size);
            }

            @Override
            protected void onAppSize(String packageName, long size) {
                listener.onAppSize(packageName, size);
            }
        };
        tasks.add(task.execute());
    }

    /**
     * Free cache.
     *
     * @param callback callback
     */
    public void freeCache(final CompletionCallback callback) {
        AsyncTask<Void, Void, Void> task;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            task = new LegacyFreeCacheTask(context) {
                @Override
                void onTaskDone() {
                    tasks.remove(this);
                    callback.onFinished();
                }
            };
        } else {
            task = new FreeCacheTask(context) {
                @Override
                void onTaskDone() {
                    tasks.remove(this);
                    callback.onFinished();
                }
            };
        }
        tasks.add(task.execute());
    }

    /**
     * Cancel all pending tasks.
     */
    public void cancelAll() {
        // Iterating a synchronized collection needs a manual lock on it; cancel(false) does not
        // interrupt a running background step, and each cancelled task still reports through its
        // cancel path.
        synchronized (tasks) {
            for (AsyncTask<?, ?, ?> task : tasks) {
                task.cancel(false);
            }
        }
    }
}

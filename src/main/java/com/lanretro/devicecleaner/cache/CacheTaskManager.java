/*
 * Measures app cache sizes or frees cache in background tasks, and passes their results to
 * listeners that the caller supplies. Each task goes into a shared synchronized set when it
 * starts. It removes itself in its final callback before the listener is told, so the set holds
 * only tasks that have not yet reported. Freeing cache picks one of two task types by platform
 * level, and cancelAll asks every tracked task to stop.
 */
package com.lanretro.devicecleaner.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public final class CacheTaskManager {

    private final Context context;

    /**
     * Tasks stay here from start until their final callback removes them. The synchronized wrapper
     * lets add, remove and cancelAll come from different threads, but iterating it needs its lock.
     */
    private final Collection<AsyncTask<?, ?, ?>> activeTasks;

    public interface CacheResultListener {

        void onPackageSize(String packageName, long cacheSize);

        void onTotalSize(long cacheSize);

    }

    public interface CompletionListener {

        void onComplete();

    }

    public CacheTaskManager(Context context) {
        // AsyncTask keeps identity equality, so the HashSet holds each started task once, and
        // remove(this) in a callback finds exactly that entry.
        this.activeTasks = Collections.synchronizedCollection(new HashSet<AsyncTask<?, ?, ?>>());
        this.context = context;
    }

    public void getCacheSize(final CacheResultListener listener) {
        GetCacheSizeTask getCacheSizeTask = new GetCacheSizeTask(context) {
            @Override
            protected void onPackageSize(String packageName, long cacheSize) {
                listener.onPackageSize(packageName, cacheSize);
            }

            @Override
            protected void onTotalSize(long cacheSize) {
                // A cancelled GetCacheSizeTask also reaches this override, with a size of 0, so
                // cancelled tasks are untracked too.
                activeTasks.remove(this);
                listener.onTotalSize(cacheSize);
            }
        };
        // execute() returns the task itself, so the set stores the same object that later calls
        // remove(this).
        activeTasks.add(getCacheSizeTask.execute());
    }

    public void freeCache(final CompletionListener listener) {
        // Below API 23 the legacy task is used, and from API 23 on the download-based one. Both
        // call onComplete once, whether they finish or are cancelled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LegacyFreeCacheTask freeCacheTask = new LegacyFreeCacheTask(context) {
                @Override
                void onCleared() {
                    activeTasks.remove(this);
                    listener.onComplete();
                }
            };
            activeTasks.add(freeCacheTask.execute());
        } else {
            FreeCacheTask freeCacheTask = new FreeCacheTask(context) {
                @Override
                void notifyFinished() {
                    activeTasks.remove(this);
                    listener.onComplete();
                }
            };
            activeTasks.add(freeCacheTask.execute());
        }
    }

    public void cancelAll() {
        // Iterating a synchronized collection requires holding its lock. Tasks are not removed
        // here; each leaves the set only through its own cancellation callback.
        synchronized (activeTasks) {
            for (AsyncTask<?, ?, ?> task : activeTasks) {
                // Cancel without interrupting the running thread
                task.cancel(false);
            }
        }
    }

}

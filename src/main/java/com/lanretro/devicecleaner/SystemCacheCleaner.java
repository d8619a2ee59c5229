/*
 * Offers the system-wide app cache as a single clean task, using CacheTaskManager to measure and
 * free it. startScan reports started; on API level 23 and above it then reports stopped at once
 * with no task. Below that it asks for the total cache size and, when the size is positive,
 * publishes one task before reporting stopped. cleanTasks asks the manager to free the cache and,
 * on completion, reports every given task as cleaned with none failed.
 */
package com.lanretro.devicecleaner;

import android.content.Context;
import android.os.Build;

import com.lanretro.devicecleaner.cache.CacheTaskManager;
import com.lanretro.symlog.Log2;

import java.util.Collection;
import java.util.Collections;

class SystemCacheCleaner extends CleanComponent {

    private CacheTaskManager helper;
    private ScanListener callback;
    private Context context;
    /**
     * Set by stopScan and release, so a size result that arrives afterwards is dropped instead of
     * reaching a cleared callback.
     */
    private boolean cancelled;

    @Override
    void init(Context context, ScanListener callback) {
        this.context = context;
        this.callback = callback;
        this.helper = new CacheTaskManager(context);
    }

    @Override
    void release() {
        this.helper.cancelAll();
        this.cancelled = true;
        this.callback = null;
        this.context = null;
    }

    @Override
    void startScan() {
        callback.onScanStarted(SystemCacheCleaner.this);
        if (Build.VERSION.SDK_INT >= 23) {
            callback.onScanStopped(SystemCacheCleaner.this);
            return;
        }

        // Reset before each request, so an earlier stop does not swallow the new result.
        cancelled = false;
        helper.getCacheSize(new CacheTaskManager.CacheResultListener() {
            @Override
            public void onTotalSize(long size) {
                if(cancelled){
                    Log2.info("SystemCacheCleaner", "Scan has been stopped");
                    return;
                }

                // A zero size produces no task, but the stop message is still sent.
                if(size > 0) {
                    CleanTask task = CleanTask.builder()
                            .setTaskName(context.getString(ResourceIds.StringRes.task_system_cache))
                            .setComponentId(getPriority())
                            .setComponentName(context.getString(ResourceIds.StringRes.cache_component))
                            .setComponentClass(getId())
                            .setComponentPriority(6)
                            .setDrawable("resource:ic_system")
                            .setFreeableSize(size)
                            .setSelected(true)
                            .build();

                    callback.onScanUpdated(SystemCacheCleaner.this, Collections.singleton(task));
                }
                // send the scan stopped message
                callback.onScanStopped(SystemCacheCleaner.this);
            }

            @Override
            public void onPackageSize(String name, long size) {
            }
        });
    }

    @Override
    void stopScan() {
        helper.cancelAll();
        cancelled = true;
        callback.onScanStopped(SystemCacheCleaner.this);
    }

    @Override
    void cleanTasks(Collection<CleanTask> tasks, final ResultCallback resultCallback) {
        // The outcome of freeing is not inspected; the empty list passed on completion is the
        // failed set.
        helper.freeCache(new CacheTaskManager.CompletionListener() {
            @Override
            public void onComplete() {
                resultCallback.onCleaned(tasks, Collections.emptyList());
            }
        });
    }

    @Override
    String getId() {
        return "SystemCacheCleaner";
    }

    @Override
    String getName() {
        return "SystemCacheCleaner";
    }

    @Override
    int getPriority() {
        return 1;
    }
}

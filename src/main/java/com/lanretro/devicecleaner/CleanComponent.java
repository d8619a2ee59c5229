package com.lanretro.devicecleaner;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

/**
 * A Clean Component is designed to act as a plugin, which is in charge of detecting trash or useless files on the
 * system.
 */
abstract class CleanComponent
{
    /**
     * TaskExecutor moves to the next component only when this is called, so each cleanTasks call
     * must end in exactly one onCleaned.
     */
    interface ResultCallback
    {
        /**
         * Notify that this component has finished cleaning tasks.
         *
         * @param completedTasks The task collection of cleaned tasks.
         * @param failedTasks    The task collection of failed tasks.
         */
        void onCleaned(Collection<CleanTask> completedTasks, Collection<CleanTask> failedTasks);
    }

    /**
     * The manager expects onScanStopped after every startScan; a component that never reports it
     * stalls the sequential scan.
     */
    interface ScanListener
    {
        /**
         * Notify that this component has started scanning task.
         */
        void onScanStarted(CleanComponent component);

        /**
         * Notify that this component has found recycling Task.
         *
         * @param tasks Collection of found tasks.
         */
        void onScanUpdated(CleanComponent component, Collection<CleanTask> tasks);

        /**
         * Notify that this component has finished scanning task.
         */
        void onScanStopped(CleanComponent component);
    }

    /**
     * Set by the manager to the shared single-thread scan executor, so background work of all
     * components runs one item at a time.
     */
    private ExecutorService executor;

    /**
     * Return the unique id of this recycling component.
     */
    abstract String getId();

    /**
     * Return the name of this recycling component.
     */
    abstract String getName();

    /**
     * Return the priority of this recycling component.
     */
    abstract int getPriority();

    /**
     * Initialize this recycling component
     */
    abstract void init(Context context, ScanListener scanListener);

    /**
     * Free up all external resources allocated by this component.
     */
    abstract void release();

    abstract void startScan();

    abstract void stopScan();

    abstract void cleanTasks(Collection<CleanTask> tasks, CleanComponent.ResultCallback resultCallback);

    /**
     * Find all tasks that may bring space release locally by this component.
     */
    Collection<CleanTask> findTasks(String packageName)
    {
        return Collections.emptyList();
    }

    void setExecutor(ExecutorService executor)
    {
        this.executor = executor;
    }

    final ExecutorService getExecutor()
    {
        return executor;
    }

    /**
     * Runs the task on the component's executor instead of the AsyncTask default, keeping it in
     * line with scans.
     */
    static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeAsync(
            CleanComponent component, AsyncTask<Params, Progress, Result> task, Params... params)
    {
        return task.executeOnExecutor(component.getExecutor(), params);
    }
}

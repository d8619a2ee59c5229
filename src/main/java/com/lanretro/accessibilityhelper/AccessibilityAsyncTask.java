/*
 * Base for background tasks that share a static registry so all of them can be cancelled at once.
 * Subclasses put their work in runInBackground, which doInBackground wraps so that state, security
 * or null-pointer failures are logged and the task cancels itself instead of crashing. Every
 * finish path, normal or cancelled, removes the task from the registry.
 */
package com.lanretro.accessibilityhelper;

import android.os.AsyncTask;

import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class AccessibilityAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private static final Collection runningTasks = new ArrayList();

    public AccessibilityAsyncTask() {
        runningTasks.add(this);
    }

    /**
     * Cancels each task with interruption, empties the registry, then cancels the executor's own
     * work as well.
     */
    public static void cancelAll() {
        Iterator iterator = runningTasks.iterator();

        while(iterator.hasNext()) {
            AsyncTask task = (AsyncTask)iterator.next();
            task.cancel(true);
        }

        runningTasks.clear();
        TaskExecutor.shutdownExecutor();
    }

    private void unregisterTask() {
        runningTasks.remove(this);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            return this.runInBackground(params);
        } catch (IllegalStateException e) {
            SymLog.e("AccessibilityAsyncTask", "failed to execute background task", e);
        } catch (SecurityException e) {
            SymLog.e("AccessibilityAsyncTask", "failed to execute background task", e);
        } catch (NullPointerException e) {
            SymLog.e("AccessibilityAsyncTask", "failed to execute background task", e);
        }

        // Reached only after a caught exception; cancelling makes the framework call onCancelled
        // rather than onPostExecute, so the null is never delivered as a real result.
        this.cancel(true);
        return null;
    }

    protected abstract Object runInBackground(Object... params);

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((Result) result);
        this.unregisterTask();
    }

    @Override
    protected void onCancelled(Object result) {
        super.onCancelled((Result) result);
        this.unregisterTask();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        this.unregisterTask();
    }
}

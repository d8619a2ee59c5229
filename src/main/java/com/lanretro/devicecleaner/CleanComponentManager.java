/*
 * Owns a fixed list of five clean components, runs their scans one after another, stores each
 * batch of found tasks in a TaskRepository and drives cleaning through a TaskExecutor, reporting
 * progress to the ManagerCallback. startScan starts only the first component; the scan listener
 * starts the next each time the current one stops, and every saved batch carries the scan's start
 * time so rows from earlier scans can be dropped when it finishes. Components share one
 * single-thread scan executor and the repository has its own. A non-null componentIterator marks a
 * running scan, a non-null taskExecutor a running clean.
 */
package com.lanretro.devicecleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.lanretro.symlog.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Responsible for the entry and exit of all {@link CleanComponent}.
 */
@SuppressLint({"StaticFieldLeak"})
class CleanComponentManager
{
    private static final String LOG_TAG = "CleanComponentMgr";

    /**
     * Callback for {@link CleanComponentManager} to notify its events.
     */
    interface ManagerCallback
    {
        /**
         * Notify that this manager has started scanning task.
         */
        void onScanStarted();

        /**
         * Notify that this manager has finished scanning task.
         */
        void onScanFinished(final long scanTotalSize);

        /**
         * Notify that a component of this manager has finished scanning task.
         *
         * @param component the component that has been scanned.
         * @param foundCount found task count of the component.
         * @param foundSize  found task total size of the component.
         */
        void onComponentScanned(@NonNull final CleanComponent component, final int foundCount, final long foundSize);

        /**
         * Notify that this manager has found recyclable tasks
         */
        void onTasksFound(@NonNull final Collection<CleanTask> tasks, final long foundSize);

        /**
         * Notify that this manager has started cleaning task.
         */
        void onCleanStarted();

        /**
         * Notify that this manager has recycled a task
         *
         * @param task            the recycled task.
         * @param freedSizeOfTask the size of the released space brought by the recycled task.
         */
        void onTaskCleaned(@NonNull final CleanTask task, final long freedSizeOfTask);

        /**
         * Notify that this manager has finished cleaning task
         *
         * @param completedTasks collection of tasks that have been cleared.
         * @param failedTasks    collection of tasks depicting information of failed tasks.
         * @param totalFreedSize the size of the released space brought by the completedTasks.
         */
        void onCleanFinished(@NonNull final Collection<CleanTask> completedTasks,
                             @NonNull final Collection<CleanTask> failedTasks, final long totalFreedSize);
    }

    private final ManagerCallback callback;

    // Handed to every component as its executor and also used by collectTasks, so the background
    // work of all components runs one job at a time.
    private final ExecutorService scanExecutor;
    // Given to the TaskRepository; being single-threaded, it runs saves, deletes, selection
    // changes and reads in the order they were requested.
    private final ExecutorService repositoryExecutor;

    private final TaskRepository taskRepository;

    // Replaced by an empty list in release, after which collectTasks finds nothing and startScan's
    // call to next() throws NoSuchElementException.
    private Collection<CleanComponent> components;
    // Start time of the current scan, used as the scan sequence that tags every saved row and
    // decides which rows deleteOutdatedTasks keeps.
    private long scanStartTime;
    // Running sum of freeable sizes over all components of the current scan, reset in startScan.
    private long scanTotalSize;
    // Non-null only while a scan is in progress; it yields the next component to scan each time
    // the current one stops.
    private Iterator<CleanComponent> componentIterator;
    private CleanComponent currentComponent;

    // Non-null from the moment the tasks to clean are known until the repository has deleted the
    // selected rows after cleaning.
    private TaskExecutor taskExecutor;

    CleanComponentManager(final Context context, final ManagerCallback callback)
    {
        this.callback = callback;
        scanExecutor = Executors.newSingleThreadExecutor();
        repositoryExecutor = Executors.newSingleThreadExecutor();

        // This order is the init order, the scan order and the order of tasks returned by
        // collectTasks.
        components = Arrays.asList(new CleanComponent[]{
                new LocalCacheCleaner(),
                new ApkCleaner(),
                new UselessFileCleaner(),
                new DownloadFolderCleaner(),
                new SystemCacheCleaner(),});

        for (CleanComponent component : components)
        {
            Log2.d(LOG_TAG, String.format("init [%s] starts", component.getName()));
            // The executor is set before init, so getExecutor already returns it inside init.
            component.setExecutor(scanExecutor);
            // scanListener is a field initializer, which Java runs before this constructor body,
            // so it is already set when passed here.
            component.init(context, scanListener);
            Log2.d(LOG_TAG, String.format("init [%s] ends", component.getName()));
        }

        // The repository opens its database on the calling thread during construction.
        taskRepository = new TaskRepository(context, repositoryExecutor);
    }

    void release()
    {
        for (CleanComponent component : components)
        {
            component.release();
        }
        components = Collections.emptyList();

        // The close is queued on the repository executor behind any pending saves or deletes, and
        // both executors shut down only after it has run and onClosed arrives on the main thread.
        taskRepository.closeDatabase(new TaskRepository.CloseListener()
        {
            @Override
            public void onClosed()
            {
                scanExecutor.shutdown();
                repositoryExecutor.shutdown();
            }
        });
    }

    // Asks each component for tasks tied to packageName on the scan executor and hands the
    // combined list, in component order, to resultCallback on the main thread; a component that
    // keeps the base findTasks adds nothing.
    void collectTasks(String packageName, @NonNull final DeviceCleaner.ResultCallback resultCallback)
    {
        new AsyncTask<Void, Void, Void>()
        {
            List<CleanTask> tasks = new ArrayList<>();

            @Override
            protected Void doInBackground(Void... params)
            {
                for (CleanComponent component : components)
                {
                    tasks.addAll(component.findTasks(packageName));
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                resultCallback.onResult(tasks);
            }
        }.executeOnExecutor(scanExecutor);
    }

    // Throws while a scan is running; otherwise starts only the first component, and the rest are
    // started one by one from scanListener.onScanStopped.
    void startScan()
    {
        if (componentIterator != null)
        {
            throw new IllegalStateException("scan is already started");
        }

        Log2.d(LOG_TAG, "start scan");

        callback.onScanStarted();
        // This value doubles as the scan sequence stamped on every row saved during this scan.
        scanStartTime = System.currentTimeMillis();
        scanTotalSize = 0;
        componentIterator = components.iterator();
        currentComponent = componentIterator.next();
        currentComponent.startScan();
    }

    // Stops only the current component and clears the scan state, so startScan may be called
    // again; if the stopped component then reports onScanStopped, the listener sees a null
    // iterator and takes its finishing branch.
    void stopScan()
    {
        Log2.d(LOG_TAG, "stop scan!");
        if (currentComponent != null)
        {
            currentComponent.stopScan();
            currentComponent = null;
        }

        if (componentIterator != null)
        {
            componentIterator = null;
        }
    }

    void restoreTasks(@NonNull final DeviceCleaner.TaskState state,
                      @NonNull final DeviceCleaner.ResultCallback resultCallback)
    {
        taskRepository.restoreTasks(state, resultCallback);
    }

    void setTaskSelection(Collection<CleanTask.TaskKey> taskKeys, final boolean selected)
    {
        taskRepository.setTaskSelection(taskKeys, selected);
    }

    // The selected rows are read back from the repository and only then is a TaskExecutor created,
    // so taskExecutor stays null until that read completes.
    void startClean()
    {
        if (taskExecutor != null)
        {
            throw new IllegalStateException("clean is already started");
        }

        Log2.d(LOG_TAG, "clean is about to start");

        callback.onCleanStarted();

        taskRepository.restoreTasks(DeviceCleaner.TaskState.SELECTED, new DeviceCleaner.ResultCallback()
        {
            @Override
            public void onResult(Collection<CleanTask> tasks)
            {
                Log2.d(LOG_TAG, "get " + tasks.size() + " selected task, start clean");
                taskExecutor = new TaskExecutor(components, taskExecuteListener);
                taskExecutor.execute(tasks);
            }
        });
    }

    // Cleans the tasks the components report for packageName instead of the stored selection;
    // completion still goes through taskExecuteListener, which also deletes the selected rows from
    // the repository.
    void cleanAppUninstall(String packageName)
    {
        if (taskExecutor != null)
        {
            throw new IllegalStateException("clean is already started");
        }

        Log2.d(LOG_TAG, "clean for app uninstall is about to start");

        collectTasks(packageName, new DeviceCleaner.ResultCallback()
        {
            @Override
            public void onResult(Collection<CleanTask> tasks)
            {
                taskExecutor = new TaskExecutor(components, taskExecuteListener);
                taskExecutor.execute(tasks);
            }
        });
    }

    // count and total belong to the component currently scanning and are reset when it reports
    // onScanStarted, while scanTotalSize spans the whole scan. Example: a component reporting
    // tasks of 100 and 50 bytes gives count 2 and total 150 and adds 150 to scanTotalSize.
    private final CleanComponent.ScanListener scanListener = new CleanComponent.ScanListener()
    {
        private int count;
        private long total;

        @Override
        public void onScanStarted(CleanComponent component)
        {
            String name = component.getName();
            Log2.d(LOG_TAG, String.format(Locale.US, "[%s] scan started", name));
            count = 0;
            total = 0;
        }

        @Override
        public void onScanUpdated(CleanComponent component, Collection<CleanTask> tasks)
        {
            for (CleanTask task : tasks)
            {
                count++;
                total += task.getFreeableSize();
                scanTotalSize += task.getFreeableSize();
            }

            Log2.d(LOG_TAG, String.format(Locale.US, "[%s] scan update [%d]", component.getName(), scanTotalSize));

            // Rows are stamped with scanStartTime; a task already stored keeps its selection.
            taskRepository.saveTasks(tasks, scanStartTime);
            // onTasksFound receives the running total for the whole scan, not the size of this
            // batch.
            callback.onTasksFound(tasks, scanTotalSize);
        }

        @Override
        public void onScanStopped(CleanComponent component)
        {
            Log2.d(LOG_TAG, String.format(Locale.US, "[%s] scan stopped", component.getName()));
            // Ignores a stop from a component other than the current one while one is current;
            // when currentComponent is null the check is skipped.
            if (currentComponent != null && component != currentComponent)
            {
                Log2.w(LOG_TAG, String.format(Locale.US, "[%s] scan has already stopped", component.getName()));
                return;
            }

            // Last component done or scan stopped: the state is cleared first so a new startScan
            // is accepted, then rows stamped by earlier scans are deleted and both callbacks fire.
            if (componentIterator == null || !componentIterator.hasNext())
            {
                Log2.i(LOG_TAG, "all component finished scan");
                componentIterator = null;
                currentComponent = null;
                taskRepository.deleteOutdatedTasks(scanStartTime);
                callback.onComponentScanned(component, count, total);
                callback.onScanFinished(scanTotalSize);
                return;
            }

            // Otherwise this component is reported and the next one in list order is started.
            callback.onComponentScanned(component, count, total);
            currentComponent = componentIterator.next();
            currentComponent.startScan();
        }
    };

    private final TaskExecutor.ExecuteListener taskExecuteListener = new TaskExecutor.ExecuteListener()
    {
        @Override
        public void onTaskCompleted(CleanTask task, long freedSize)
        {
            callback.onTaskCleaned(task, freedSize);
        }

        @Override
        public void onExecuteFinished(final Collection<CleanTask> cleaned,
                                      final Collection<CleanTask> failed,
                                      final long totalSize)
        {
            // Every row marked selected is removed whether its task succeeded or failed;
            // taskExecutor is cleared only after that delete, so a new clean cannot start before
            // it.
            taskRepository.deleteSelectedTasks(new TaskRepository.DeleteListener()
            {
                @Override
                public void onDeleted()
                {
                    Log2.d(LOG_TAG, "Clean task from database finished");
                    taskExecutor = null;
                    callback.onCleanFinished(cleaned, failed, totalSize);
                }
            });
        }
    };
}

/*
 * Cleans a batch of tasks by grouping them by component class, matched against each component's
 * getId, and handing one group at a time to its component. The next group starts only when that
 * component's ResultCallback fires, so groups run one after another; the listener gets each
 * completed task and, after the last group, the combined lists and freed size. An instance can run
 * execute only once.
 */
package com.lanretro.devicecleaner;

import com.lanretro.symlog.Log2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A TaskExecutor works to clean tasks with its related {@link CleanComponent}
 */
class TaskExecutor
{
    private static final String LOG_TAG = "TaskExecuteHelper";

    interface ExecuteListener
    {
        void onTaskCompleted(final CleanTask task, final long freedSize);

        void onExecuteFinished(final Collection<CleanTask> completedTasks,
                               final Collection<CleanTask> failedTasks,
                               final long freedSize);
    }

    private final ExecuteListener listener;

    /**
     * Keyed by getId; a task finds its component through getComponentClass, so both must carry the
     * same string.
     */
    private final Map<String, CleanComponent> componentsById;
    private Iterator<Map.Entry<String, List<CleanTask>>> entryIterator;
    private final Collection<CleanTask> completedTasks;
    private final Collection<CleanTask> failedTasks;

    /**
     * Sum of the reported freeable sizes of completed tasks, e.g. completed tasks of 2048 and 4
     * give 2052.
     */
    private long totalFreedSize = 0;

    TaskExecutor(final Collection<CleanComponent> components, ExecuteListener listener)
    {
        componentsById = new HashMap<>(components.size());
        for (CleanComponent component : components)
        {
            componentsById.put(component.getId(), component);
        }
        this.listener = listener;
        failedTasks = new ArrayList<>();
        completedTasks = new ArrayList<>();
    }

    public void execute(final Collection<CleanTask> tasks)
    {
        // entryIterator is never cleared, so a second call on the same instance always throws.
        if (entryIterator != null)
        {
            throw new IllegalStateException("Task execution is already started");
        }

        // Example: tasks A and B of class X and C of class Y give groups X=[A,B] and Y=[C].
        // HashMap iteration gives no fixed group order, so component priority plays no part here.
        Map<String, List<CleanTask>> groups = new HashMap<>();
        for (CleanTask task : tasks)
        {
            final List<CleanTask> group;
            if (groups.containsKey(task.getComponentClass()))
            {
                group = groups.get(task.getComponentClass());
            }
            else
            {
                group = new ArrayList<>();
                groups.put(task.getComponentClass(), group);
            }
            group.add(task);
        }

        entryIterator = groups.entrySet().iterator();
        // An empty collection yields no groups, so onExecuteFinished fires at once with empty
        // lists and zero.
        executeNext();
    }

    private void executeNext()
    {
        if (entryIterator.hasNext())
        {
            final Map.Entry<String, List<CleanTask>> entry = entryIterator.next();
            final CleanComponent component = componentsById.get(entry.getKey());
            if (component != null)
            {
                Log2.d(LOG_TAG, "start clean task with component " + component.getName());
                component.cleanTasks(entry.getValue(), componentCallback);
            }
            else
            {
                Log2.w(LOG_TAG, "unknown component " + entry.getKey());
                failedTasks.addAll(entry.getValue());
                // Tasks of an unknown component count as failed; move on to the next group.
                executeNext();
            }
        }
        else
        {
            Log2.d(LOG_TAG, "no more task group,  clean task finished");
            // The listener receives this executor's own collections, not copies.
            listener.onExecuteFinished(completedTasks, failedTasks, totalFreedSize);
        }
    }

    private final CleanComponent.ResultCallback componentCallback = new CleanComponent.ResultCallback()
    {
        @Override
        public void onCleaned(Collection<CleanTask> cleanedTasks, Collection<CleanTask> failedTasksFromComponent)
        {
            for (CleanTask task : cleanedTasks)
            {
                Log2.i(LOG_TAG, String.format(Locale.US, "task execute completed [%s] [%s] [%d]",
                        task.getComponentName(), task.getTaskName(), task.getFreeableSize()));
                totalFreedSize += task.getFreeableSize();
                listener.onTaskCompleted(task, task.getFreeableSize());
            }

            completedTasks.addAll(cleanedTasks);
            failedTasks.addAll(failedTasksFromComponent);

            // Continuing only from this callback keeps a single component cleaning at a time.
            executeNext();
        }
    };
}

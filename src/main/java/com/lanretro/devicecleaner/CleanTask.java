/*
 * Describes one cleanable item with its owning component, a size and a selection flag, built
 * through Builder. Identity is the pair of task name and component class: equals, hashCode,
 * compare and TaskKey all use it, and TaskRepository uses the same pair as its primary key.
 */
package com.lanretro.devicecleaner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Describe information of a piece of data to be recycled.
 */
public class CleanTask implements Comparable
{
    @NonNull
    private String taskName;

    @NonNull
    private String componentName;
    private int componentId;

    @NonNull
    private String componentClass;
    private int componentPriority;

    @Nullable
    private String taskMetadata;
    @Nullable
    private String taskDrawable;

    /**
     * Bytes the task is expected to free; TaskExecutor adds this value to the freed total when the
     * task is cleaned, without measuring anything.
     */
    private long freeableSize;
    /**
     * Restored tasks mirror the stored isSelected column, while saveTasks ignores this flag for a
     * row that already exists.
     */
    private boolean selected;

    @NonNull
    public String getTaskName()
    {
        return taskName;
    }

    @NonNull
    public String getComponentName()
    {
        return componentName;
    }

    @NonNull
    public String getComponentClass()
    {
        return componentClass;
    }

    public int getComponentId()
    {
        return componentId;
    }

    public int getComponentPriority()
    {
        return componentPriority;
    }

    @Nullable
    public String getMetadata()
    {
        return taskMetadata;
    }

    @Nullable
    public String getDrawable()
    {
        return taskDrawable;
    }

    public long getFreeableSize()
    {
        return freeableSize;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public TaskKey getKey()
    {
        // A new key object is built on each call.
        return new TaskKey(componentClass, taskName);
    }

    @Override
    public int compareTo(@NonNull Object another)
    {
        // Casts the argument, so comparing with anything that is not a CleanTask throws
        // ClassCastException.
        return this.compare((CleanTask) another);
    }

    @Override
    public boolean equals(Object o)
    {
        return (this == o || (o instanceof CleanTask &&
                ((CleanTask) o).getTaskName().equals(getTaskName()) &&
                ((CleanTask) o).getComponentClass().equals(getComponentClass())));
    }

    @Override
    public int hashCode()
    {
        // Multiplies the two hash codes, so tasks equal under equals always share a hash.
        return getTaskName().hashCode() * getComponentClass().hashCode();
    }

    public int compare(@NonNull CleanTask another)
    {
        if (this == another)
        {
            return 0;
        }

        // Orders by task name first, then component class, e.g. ("a.log", X) sorts before
        // ("a.log", Y), which sorts before ("b.log", X).
        int result = getTaskName().compareTo(another.getTaskName());
        return result != 0 ? result : getComponentClass().compareTo(another.getComponentClass());
    }

    static Builder builder()
    {
        // Fields left unset stay null or zero; the NonNull annotations are not checked here.
        return new Builder(new CleanTask());
    }

    /**
     * The Builder that used to build a {@link CleanTask}.
     */
    static class Builder
    {
        private CleanTask task;

        Builder(CleanTask task)
        {
            this.task = task;
        }

        Builder setTaskName(@NonNull String taskName)
        {
            task.taskName = taskName;
            return this;
        }

        Builder setComponentId(final int componentId)
        {
            task.componentId = componentId;
            return this;
        }

        Builder setComponentName(@NonNull String componentName)
        {
            task.componentName = componentName;
            return this;
        }

        Builder setComponentClass(@NonNull String componentClass)
        {
            task.componentClass = componentClass;
            return this;
        }

        Builder setComponentPriority(final int componentPriority)
        {
            task.componentPriority = componentPriority;
            return this;
        }

        Builder setDrawable(@Nullable String drawable)
        {
            task.taskDrawable = drawable;
            return this;
        }

        Builder setFreeableSize(final long size)
        {
            task.freeableSize = size;
            return this;
        }

        Builder setMetadata(@Nullable String metadata)
        {
            task.taskMetadata = metadata;
            return this;
        }

        Builder setSelected(final boolean selected)
        {
            task.selected = selected;
            return this;
        }

        CleanTask build()
        {
            // Returns the same instance the builder keeps, so setters called after build still
            // change that task.
            return task;
        }
    }

    /**
     * The key class of {@link CleanTask} class.
     */
    public static class TaskKey
    {
        @NonNull
        private final String componentClass;
        @NonNull
        private final String taskName;

        /**
         * Created only through CleanTask.getKey; it does not override equals, so two keys for the
         * same task are distinct objects and TaskRepository reads their fields instead.
         */
        private TaskKey(@NonNull String componentClass, @NonNull String taskName)
        {
            this.componentClass = componentClass;
            this.taskName = taskName;
        }

        @NonNull
        String getTaskName()
        {
            return taskName;
        }

        @NonNull
        String getComponentClass()
        {
            return componentClass;
        }
    }
}

package com.lanretro.cleansweep.feature.devicecleaner;

import android.graphics.drawable.Drawable;

/**
 * An item that can be selected for cleaning.
 */
public abstract class CleanItem {

    /**
     * Update the selection state of this item.
     *
     * @param checked true if the task should be shown as checked, false otherwise
     */
    abstract void setSelected(boolean checked);

    /**
     * Get the icon to draw.
     *
     * @return the icon
     */
    abstract Drawable getIcon();

    /**
     * Return the title of this task, suitable for display.
     *
     * @return the task title
     */
    abstract String getTitle();

    /**
     * Get the key of this task.
     * @return the task key
     */
    abstract String getKey();

    /**
     * Get the task size, in bytes.
     *
     * @return the task size, in bytes
     */
    abstract long getSize();

    /**
     * Return true if and only if this task is selected.
     *
     * @return true if the task is selected, false otherwise
     */
    abstract boolean isSelected();

}

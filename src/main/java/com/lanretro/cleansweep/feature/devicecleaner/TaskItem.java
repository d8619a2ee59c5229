package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.lanretro.devicecleaner.CleanerItem;

/**
 * Adapts a cleaner task to CleanItem. The selection state is kept in SharedPreferences, so it
 * survives between sessions.
 */
class TaskItem extends CleanItem {
    private CleanerItem task;
    private SharedPreferences preferences;
    private String key;
    private String downloadFolder;

    /**
     * The selection is stored under the task's hash code. Tasks of the download folder are not
     * selected by default.
     */
    public TaskItem(CleanerItem task, SharedPreferences preferences, final String downloadFolder) {
        this.task = task;
        this.preferences = preferences;
        // The selection is stored under the task's hash code, so it follows that value rather than
        // the title.
        this.key = String.valueOf(task.hashCode());
        this.downloadFolder = downloadFolder;
    }

    public CleanerItem getTask() {
        return task;
    }

    @Override
    Drawable getIcon() {
        return task.getIcon();
    }

    @Override
    String getTitle() {
        return task.getTitle();
    }

    @Override
    String getKey() {
        // The description is both the key and the value the adapter groups categories by.
        return task.getDescription();
    }

    @Override
    long getSize() {
        return task.getSize();
    }

    @Override
    void setSelected(boolean selected) {
        // commit writes synchronously on the calling thread.
        preferences.edit().putBoolean(key, selected).commit();
    }

    @Override
    boolean isSelected() {
        // Tasks whose description matches the download folder name, ignoring case, stay unselected
        // until the user chooses. All others default to selected.
        boolean defaultSelected = !downloadFolder.equalsIgnoreCase(task.getDescription());
        return preferences.getBoolean(key, defaultSelected);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskItem)) {
            return false;
        }

        TaskItem other = (TaskItem) obj;
        // Two TaskItems are equal when they wrap equal tasks.
        return task.equals(other.getTask());
    }
}

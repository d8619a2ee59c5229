package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.SharedPreferences;
import android.support.v4.f.m;

import com.lanretro.devicecleaner.CleanerItem;
import com.lanretro.devicecleaner.DeviceCleanerManager;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Adapter that handles bridging between the policy and the children widgets inside the task UI tree.
 */
public class DeviceCleanerAdapter {

    private DeviceCleanerManager cleaner = null;
    private SharedPreferences preferences;
    private List<CleanCategory> categories;
    private String downloadFolder;

    /**
     * Construct a new DeviceCleanerAdapter object.
     *
     * @param preferences    the shared preferences, for tracking selections made to tasks
     * @param downloadFolder the display string of the downloads folder component
     */
    public DeviceCleanerAdapter(
            SharedPreferences preferences,
            String downloadFolder) {

        this.preferences = preferences;
        categories = new ArrayList<>();
        this.downloadFolder = downloadFolder;
    }

    public void setCleaner(final DeviceCleanerManager cleaner) {
        this.cleaner = cleaner;
    }

    public void rebuildCategories() {
        // Cleared first, so while no manager is set the list stays empty.
        categories.clear();

        if (cleaner == null) {
            SymLog.logDebug("DeviceCleanerAdapter", "device cleaner is not initialized yet. ");
        } else {
            Collection<CleanerItem> items = cleaner.getItems();
            CleanCategory category;
            for (CleanerItem item : items) {
                // Zero-size tasks are skipped, so a description whose tasks are all zero bytes
                // never becomes a category.
                if (item.getSize() == 0) {
                    SymLog.logDebug("DeviceCleanerAdapter", "freeable space for task " + item.getTitle() + " is 0.");
                } else {
                    // Tasks are grouped by description. The first task seen for a description
                    // creates its category, unchecked, with that task's type as priority.
                    category = findCategory(item.getDescription());
                    if (category == null) {
                        category = new SortedCategory(item.getDescription(), item.getType(), false);
                        categories.add(category);
                    }
                    if (category instanceof SortedCategory) {
                        ((SortedCategory) category).addItem(
                                new TaskItem(item, preferences, downloadFolder));
                    }
                }
            }

            if (!categories.isEmpty()) {
                Collections.sort(categories, new CategorySizeComparator(this));
                // After sorting, only the highest-priority category is marked checked.
                if (categories.get(0) instanceof SortedCategory) {
                    ((SortedCategory) categories.get(0)).setChecked(true);
                }
            }
        }
    }
    private CleanCategory findCategory(String cleanCategory) {
        for (CleanCategory category : categories) {
            // The argument must be non-null because equals is called on it. Returns null when no
            // category has this key.
            if (cleanCategory.equals(category.getKey())) {
                return category;
            }
        }
        return null;
    }

    /**
     * Return the list of selected task items. A shortcut for {@link #getSelectionPartition()}.a
     *
     * @return the list of selected task items
     */
    public Collection<CleanerItem> getSelectedTasks() {
        return getSelectionPartition().a;
    }

    /**
     * Get the total size of the selected tasks. This is a shortcut way of getting this information.
     *
     * @return the size of the selected tasks, in bytes.
     */
    public long getTotalSize() {
        // For example, selected tasks of 1000 and 500 bytes give 1500. Unselected tasks are not
        // counted.
        long totalSize = 0L;
        for (CleanerItem item : getSelectedTasks()) {
            totalSize += item.getSize();
        }
        return totalSize;
    }

    /**
     * Utility method that partitions tasks into two categories - selected and not selected.
     *
     * @return a pair of collections.  The "a" side has the selected items and the "b" side has the
     * unselected items.
     */
    public m<Collection<CleanerItem>, Collection<CleanerItem>> getSelectionPartition() {
        // Rebuilt on every call from each item's stored selection. Only TaskItem entries are
        // counted.
        Collection<CleanerItem> selecteds = new ArrayList<>();
        Collection<CleanerItem> unselecteds = new ArrayList<>();

        for (CleanCategory category : categories) {
            for (CleanItem item : category.loadItems()) {
                if (item instanceof TaskItem) {
                    TaskItem taskItem = (TaskItem) item;
                    if (item.isSelected()) {
                        selecteds.add(taskItem.getTask());
                    } else {
                        unselecteds.add(taskItem.getTask());
                    }
                }
            }
        }

        // The selected tasks go first. getSelectedTasks and getTotalSize read that side.
        return new m<>(selecteds, unselecteds);
    }

    public List<CleanCategory> getCategories() {
        return categories;
    }

}

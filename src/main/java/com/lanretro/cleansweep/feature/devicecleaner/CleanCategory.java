package com.lanretro.cleansweep.feature.devicecleaner;

import java.util.List;

/**
 * A group of clean items that share the same key.
 */
public abstract class CleanCategory implements com.a.a.b.a_2 {
    private String key;
    private int priority;

    /**
     * Initialize a new category with the specified key.
     * @param key the title
     * @param priority the priority used for sorting
     */
    public CleanCategory(String key, int priority) {
        this.key = key;
        this.priority = priority;
    }

    /**
     * Gets the list of items inside this category.
     *
     * @return the loaded items
     */
    abstract List<CleanItem> loadItems();

    @Override
    public List<CleanItem> a() {
        // Each sum below calls a() again. For SortedCategory that is a fresh copy, and every
        // isSelected reads the stored preference.
        return loadItems();
    }

    /**
     * Get the title of this category.
     *
     * @return the title of this category
     */
    public String getKey() {
        return key;
    }

    /**
     * Get the priority to be used when sorting (higher numbers are sorted first).
     *
     * @return the priority of this category
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Calculate the number of bytes belonging to category members that are currently selected.
     *
     * @return the size of selected items, in bytes
     */
    public long getSelectedSize() {
        long selectedSize = 0L;
        for (CleanItem item : a()) {
            // Only selected items count. For example, a selected item of 300 bytes and an
            // unselected one of 200 give 300.
            selectedSize += item.isSelected() ? item.getSize() : 0L;
        }
        return selectedSize;
    }

    /**
     * Calculate the total number of bytes belonging to this category.
     *
     * @return the size of all items, in bytes
     */
    public long getTotalSize() {
        long totalSize = 0L;
        for (CleanItem item : a()) {
            totalSize += item.getSize();
        }
        // An empty category gives 0.
        return totalSize;
    }

    /**
     * Return true if and only if this category has one or more selected items.
     *
     * @return true if one or more items selected
     */
    public boolean hasSelection() {
        for (CleanItem item : a()) {
            // Stops at the first selected item. An empty category returns false.
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set every contained item to be selected or not selected.
     *
     * @param checked true if the item is selected
     */
    public void setAllSelected(boolean checked) {
        for (CleanItem item : a()) {
            // Each item stores its own state. For TaskItem that is a separate preference commit
            // per item.
            item.setSelected(checked);
        }
    }
}

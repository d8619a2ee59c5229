package com.lanretro.cleansweep.feature.devicecleaner;

/**
 * Listener for task selection changes.
 */
public interface SelectionListener {
    /**
     * Trigger when group (CleanCategory) is checked or unchecked.
     *
     * @param category the group checked/unchecked
     * @param checked true if the checkbox is checked, false otherwise
     */
    void onCategoryChecked(CleanCategory category, boolean checked);

    /**
     * Triggered when item (CleanItem) is checked or unchecked.
     *
     * @param item the item checked/unchecked
     * @param checked true if the checkbox is checked, false otherwise
     */
    void onItemChecked(CleanItem item, boolean checked);

    /**
     * Triggered when group (CleanCategory) is expanded.
     *
     * @param groupIndex the index of the group
     */
    void onGroupExpanded(int groupIndex);

    /**
     * Triggered when group (CleanCategory) is collapsed.
     *
     * @param groupIndex the index of the group
     */
    void onGroupCollapsed(int groupIndex);
}

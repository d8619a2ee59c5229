/*
 * Groups clean tasks by component name, orders the groups and their items, and tracks which items
 * are selected. groupItems rebuilds the whole grouping from a collection of tasks and drops tasks
 * with nothing to free. Each group keeps its items in a TreeSet sorted by itemOrder, and the group
 * sorted first is flagged primary. getGroups and getSelectedSize read only the result of the
 * latest groupItems call; before any call they see an empty list and 0.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

class CleanItemGrouper {
    /**
     * Orders items by freeable size descending, then by task name descending; e.g. sizes 500 and
     * 200 put the 500 item first. For the same size and name it returns 0 only for equal objects,
     * so distinct tasks are both kept in the TreeSet rather than merged.
     */
    private static final Comparator<SelectableItem> itemOrder
        = new Comparator<SelectableItem>() {
        @Override
        public int compare(SelectableItem a, SelectableItem b) {
            int compare;

            if (0 != (compare = Long.valueOf(b.item.getFreeableSize()).compareTo(a.item.getFreeableSize()))) {
                return compare;
            } else if (0 !=(compare = b.item.getTaskName().compareTo(a.item.getTaskName()))) {
                return compare;
            } else {
                return b.equals(a) ? 0 : 1;
            }
        }
    };

    private static final Comparator<ItemGroup> groupOrder
        = new Comparator<ItemGroup>() {
        @Override
        public int compare(ItemGroup a, ItemGroup b) {
            // groups with the higher value get listed first
            return b.getUserId() - a.getUserId();
        }
    };

    private List<ItemGroup> groups
            = Collections.emptyList();

    void groupItems(Collection<
            com.lanretro.devicecleaner.CleanTask> items) {
        List<ItemGroup> groupList = new ArrayList<>();


        for (com.lanretro.devicecleaner.CleanTask item : items) {
            if (0 == item.getFreeableSize()) {
                continue; // skip items with 0 freeable size.
            }

            ItemGroup group = null;

            // Matches on component name, so all tasks of one component share a group.
            for (ItemGroup g : groupList) {
                if (g.getPackageName()
                        .equals(item.getComponentName())) {
                    group = g;
                    break;
                }
            }

            if (null == group) {
                // The second argument, the component priority, is what getUserId returns and what
                // groupOrder sorts by.
                group = new ItemGroup(item.getComponentName(),item.getComponentPriority());
                groupList.add(group);
            }

            group.addItem(item);
        }

        Collections.sort(groupList, groupOrder);

        if (!groupList.isEmpty()) {
            // Only the group sorted first, the one with the highest value, is marked primary.
            groupList.get(0).setPrimary(true);
        }

        // Replaces any earlier grouping in full; callers get a read-only view.
        groups = Collections.unmodifiableList(groupList);
    }

    List<ItemGroup> getGroups() {
        return groups;
    }

    long getSelectedSize() {
        long size = 0;

        for (ItemGroup g : groups) {
            size += g.getSelectedSize();
        }

        return size;
    }

    static class ItemGroup {
        private final String packageName;
        private final int userId;
        private final SortedSet<SelectableItem> items;

        private List<SelectableItem> itemList;
        private boolean primary;

        ItemGroup(String packageName,int userId) {
            this.packageName = packageName;
            this.userId = userId;
            items = new TreeSet<>(itemOrder);
        }

        String getPackageName() {
            return packageName;
        }

        int getUserId() {
            return userId;
        }

        /**
         * Built from the sorted set on the first call and cached, so later calls return that same
         * list.
         */
        List<SelectableItem> getItemList() {
            if (null == itemList) {
                itemList = Collections
                        .unmodifiableList(new ArrayList<>(items));
            }

            return itemList;
        }

        void addItem(com.lanretro.devicecleaner.CleanTask item) {
            items.add(new SelectableItem(item));
        }

        void setPrimary(boolean value) {
            primary = value;
        }

        boolean isPrimary() {
            return primary;
        }

        /**
         * Changes only each wrapper's selected flag, not the CleanTask's own flag.
         */
        void setAllSelected(boolean value) {
            for (SelectableItem item : items) {
                item.setSelected(value);
            }
        }

        boolean hasSelected() {
            for (SelectableItem i : items) {
                if (i.isSelected())
                    return true;
            }

            return false;
        }

        /**
         * Sums the freeable size of selected items only, whereas getTotalSize sums every item.
         */
        long getSelectedSize() {
            long size = 0;

            for (SelectableItem item : items) {
                if (item.isSelected()) {
                    size += item.item.getFreeableSize();
                }
            }

            return size;
        }

        long getTotalSize() {
            long size = 0;

            for (SelectableItem item : items) {
                size += item.item.getFreeableSize();
            }

            return size;
        }
    }

    static class SelectableItem {
        final com.lanretro.devicecleaner.CleanTask item;

        private boolean selected;

        SelectableItem(com.lanretro.devicecleaner.CleanTask item) {
            this.item = item;
            // Initial selection is copied from the task; later changes stay in this wrapper.
            this.selected = item.isSelected();
        }

        void setSelected(boolean selected) {
            this.selected = selected;
        }

        boolean isSelected() {
            return selected;
        }
    }
}

/*
 * Holds a category's items in a synchronized TreeSet ordered by ItemComparator, by descending size
 * and then descending title. It also carries a checked flag, which the adapter sets on its top
 * category.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A category that is dynamically sorted as items are added.
 */
class SortedCategory extends CleanCategory {
    private boolean checked = false;
    private final Comparator<CleanItem> itemOrder = new ItemComparator(this);
    /**
     * ItemComparator returns 0 only for equal items, so adding an item equal to one already held
     * leaves the set unchanged.
     */
    private SortedSet<CleanItem> items =
                    Collections.synchronizedSortedSet(new TreeSet<CleanItem>(itemOrder));

    public SortedCategory(final String title, final int priority, final boolean checked) {
        super(title, priority);
        this.checked = checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    List<CleanItem> loadItems() {
        // Returns a fresh list in the set's order, so callers iterate their own copy.
        return new CopyOnWriteArrayList<>(items);
    }

    public void addItem(final CleanItem item) {
        items.add(item);
    }

    @Override
    public boolean b() {
        return checked;
    }
}

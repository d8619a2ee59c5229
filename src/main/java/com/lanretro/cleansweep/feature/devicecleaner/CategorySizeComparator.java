package com.lanretro.cleansweep.feature.devicecleaner;

import java.util.Comparator;

/**
 * Compare categories by descending priority (highest priority first).
 */
class CategorySizeComparator implements Comparator<CleanCategory> {
    private final DeviceCleanerAdapter adapter;

    CategorySizeComparator(
            final DeviceCleanerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(final CleanCategory o1, final CleanCategory o2) {
        return compareCategories(o1, o2);
    }

    /**
     * Comparison function that sorts categories by descending priority.
     *
     * @param o1 the first category
     * @param o2 the second category
     * @return a negative value if the first has the higher priority, a positive value if the
     * second, 0 if the same.
     */
    public int compareCategories(final CleanCategory o1, final CleanCategory o2) {
        // Orders by priority only, highest first. For example, priorities 5 and 2 give 2 - 5 = -3,
        // so the priority 5 category sorts first.
        return o2.getPriority() - o1.getPriority();
    }

}

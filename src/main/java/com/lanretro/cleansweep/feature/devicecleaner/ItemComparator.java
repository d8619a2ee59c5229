package com.lanretro.cleansweep.feature.devicecleaner;

import java.util.Comparator;

/**
 * Compare items within sorted folders by their sizes, or break ties with their titles.
 */
class ItemComparator implements Comparator<CleanItem> {
    private final SortedCategory owner;

    ItemComparator(SortedCategory owner) {
        this.owner = owner;
    }

    @Override
    public int compare(final CleanItem o1, final CleanItem o2) {
        return compareItems(o1, o2);
    }

    /**
     * Orders items by descending size, then by descending title. Items that tie on both but are
     * not equal are never reported as the same, so none of them is dropped from a sorted set.
     *
     * @param o1 the first item
     * @param o2 the second item
     * @return a negative value if o1 belongs first, a positive value if o2, and 0 if the same
     */
    public int compareItems(final CleanItem o1, final CleanItem o2) {
        // Long.compareTo avoids overflow from subtracting sizes. For example, sizes 100 and 200
        // put the 200-byte item first.
        int returnValue = Long.valueOf(o2.getSize()).compareTo(o1.getSize());
        if (returnValue == 0) {
            // On a size tie the titles decide in reverse order. For example, "B" sorts before "A".
            returnValue = o2.getTitle().compareTo(o1.getTitle());
            if (returnValue == 0) {
                returnValue = o2.equals(o1) ? 0 : 1;
            }
        }
        return returnValue;
    }
}

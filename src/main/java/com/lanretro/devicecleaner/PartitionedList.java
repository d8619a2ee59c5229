/*
 * Presents a list as consecutive chunks of partitionSize items, each a subList view of the backing
 * list. size uses ceiling division, and getPartition turns a chunk index into start and end
 * offsets.
 */
package com.lanretro.devicecleaner;

import java.util.AbstractList;
import java.util.List;
import java.util.Locale;

class PartitionedList<T> extends AbstractList<List<T>>
{
    private final List<T> list;
    private final int partitionSize;

    @Override
    public List<T> get(int partitionIndex)
    {
        return getPartition(partitionIndex);
    }

    PartitionedList(List<T> list, int partitionSize)
    {
        this.list = list;
        this.partitionSize = partitionSize;
    }

    public List<T> getPartition(int index)
    {
        int size = size();

        if (size < 0)
        {
            throw new IllegalArgumentException(String.format(Locale.US, "size must not be negative %d", size));
        }
        if (index < 0)
        {
            throw new IndexOutOfBoundsException(String.format(Locale.US, "index %d must not be negative", index));
        }
        if (index >= size)
        {
            throw new IndexOutOfBoundsException(String.format(Locale.US, "index %d must be less than size %d", index, size));
        }
        // With 120 items and size 50, index 2 gives start 100 and end min(150, 120) = 120, so the
        // last chunk holds 20 items.
        int start = this.partitionSize * index;
        int end = Math.min(start + this.partitionSize, this.list.size());
        return this.list.subList(start, end);
    }

    public int size()
    {
        // Ceiling division: (120 + 50 - 1) / 50 = 3, while an empty list gives 0.
        return ((this.list.size() + this.partitionSize) - 1) / this.partitionSize;
    }

    public boolean isEmpty()
    {
        return this.list.isEmpty();
    }
}

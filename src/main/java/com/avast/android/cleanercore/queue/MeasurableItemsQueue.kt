/*
 * Keeps a deque of sized items without duplicates, together with a running total of their sizes.
 * Every mutating method locks the deque and checks membership. It adjusts totalSize only when the
 * deque actually changes, so the total stays equal to the sum of the contained sizes. The reads
 * peekFirst, contains and size do not take the lock.
 */
package com.avast.android.cleanercore.queue

import java.util.Deque
import java.util.LinkedList

/**
 * Queue that can handle incoming items along with computing their total size [totalSize].
 */
abstract class MeasurableItemsQueue<T : IMeasurableItem> {

    /**
     * This deque is also the lock for all mutations. asLinkedList relies on it being a LinkedList.
     */
    private val items: Deque<IMeasurableItem> = LinkedList()

    /** Total size of all items that are inside of the queue. */
    var totalSize: Long = 0
        private set

    /**
     * Returns the number of items in the queue.
     */
    val itemCount: Int
        get() = items.size

    /**
     * @return [IMeasurableItem] if queue is not empty or NULL otherwise
     */
    @Suppress("UNCHECKED_CAST")
    fun peekFirst(): T? = items.peekFirst() as T?

    open fun remove(item: IMeasurableItem) {
        synchronized(items) {
            // The size is subtracted only if the item was present, so removing an absent item
            // leaves totalSize unchanged.
            if (items.remove(item)) {
                totalSize -= item.size
            }
        }
    }

    /**
     * Removes all of this collection's elements that are also contained in the specified
     * collection.
     */
    open fun removeAll(list: Collection<T>) {
        synchronized(items) {
            for (item in list) {
                if (items.remove(item)) {
                    totalSize -= item.size
                }
            }
        }
    }

    open fun add(item: IMeasurableItem) {
        synchronized(items) {
            if (!items.contains(item)) {
                items.add(item)
                totalSize += item.size
            }
        }
    }

    /**
     * Inserts specified item at given index.
     */
    fun insert(item: T, index: Int) {
        synchronized(items) {
            if (!items.contains(item)) {
                // An index past the end is clamped to the end. For example, with 3 items, index 7
                // inserts at position 3.
                val finalIndex = if (index > items.size) items.size else index
                asLinkedList().add(finalIndex, item)
                totalSize += item.size
            }
        }
    }

    open fun addAll(list: Collection<T>) {
        synchronized(items) {
            for (item in list) {
                if (!items.contains(item)) {
                    items.add(item)
                    totalSize += item.size
                }
            }
        }
    }

    open operator fun contains(item: IMeasurableItem): Boolean {
        return items.contains(item)
    }

    open fun clear() {
        synchronized(items) {
            items.clear()
            totalSize = 0
        }
    }

    fun size(): Int = items.size

    fun isEmpty(): Boolean = size() == 0

    /**
     * Returns the backing list itself, not a copy. Changes made through it do not update
     * totalSize.
     */
    @Suppress("UNCHECKED_CAST")
    open fun asLinkedList(): LinkedList<T> = items as LinkedList<T>
}

/*
 * Keeps an ordered list of CategoryItem members and caches their summed size. Adding or removing a
 * member resets the cache.
 */
package com.avast.android.cleanercore.scanner.model

open class CategoryItemGroup(val id: Int, val name: String?) {
    var expanded = true
    val items = mutableListOf<CategoryItem>()
    /**
     * -1 means stale. Items of 10 and 20 give 30, which is kept until the next add or remove.
     */
    private var cachedSize: Long = -1

    val totalSize: Long
        get() {
            if (cachedSize < 0) {
                cachedSize = 0
                items.forEach { cachedSize += it.size }
            }
            return cachedSize
        }

    fun addItem(item: IGroupable) {
        cachedSize = -1
        items.add(item as CategoryItem)
    }

    fun removeItem(item: CategoryItem) {
        cachedSize = -1
        items.remove(item)
    }
}

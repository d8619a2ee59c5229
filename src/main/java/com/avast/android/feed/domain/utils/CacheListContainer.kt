/*
 * A cached list of items that can be read, replaced as a whole, and asked whether it holds any.
 */
package com.avast.android.feed.domain.utils

interface CacheListContainer<T> {
    fun getAll(): List<T>

    fun replaceAll(newItems: List<T>): List<T>

    fun hasItems(): Boolean
}

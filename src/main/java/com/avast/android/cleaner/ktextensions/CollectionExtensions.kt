/*
 * Small List and Map helpers that return null or a subset instead of raw results.
 */
package com.avast.android.cleaner.ktextensions

fun <T> List<T>.indexOfOrNull(item: T): Int? {
    val index = this.indexOf(item)
    // indexOf gives -1 when the item is absent, and that becomes null.
    return if (index >= 0) index else null
}

fun <K, V> Map<K, V>.takeFirst(count: Int): Map<K, V> {
    // A negative count throws IllegalArgumentException.
    require(count >= 0) { "Requested value count $count is less than zero." }
    return when {
        count == 0 -> emptyMap()
        count >= this.size -> this.toMap()
        else -> {
            val result = LinkedHashMap<K, V>()
            // Keeps the iteration order, for example count 2 on {a, b, c} gives {a, b}.
            entries.forEachIndexed { index, entry ->
                if (index < count) {
                    result[entry.key] = entry.value
                }
            }
            result
        }
    }
}

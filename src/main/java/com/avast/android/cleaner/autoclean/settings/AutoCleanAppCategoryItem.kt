/*
 * Wraps an app together with one of its data types as a selectable auto-clean entry whose identity
 * depends on its key alone.
 */
package com.avast.android.cleaner.autoclean.settings

import com.avast.android.cleanercore.internal.directorydb.model.DataType
import com.avast.android.cleanercore.scanner.model.AppItem

class AutoCleanAppCategoryItem(
    val dataType: DataType,
    val appItem: AppItem,
) {
    val name = appItem.name
    val packageName = appItem.packageName
    /**
     * Joins the package name and the data type id with "|", so package "a.b" gives "a.b|<id>".
     */
    val key: String = "$packageName|${dataType.id}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AutoCleanAppCategoryItem

        // Items with the same package and data type are equal even when their AppItem instances
        // differ, and hashCode agrees because it hashes the same key.
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int = key.hashCode()
}

/*
 * Maps a scanned group item to the operation class that cleans it, dispatching on the item's
 * runtime type; the result is an untyped KClass<*>, the same type CleanerQueueBuilder takes as
 * operationClass.
 */
package com.avast.android.cleanercore2

import com.avast.android.cleanercore.scanner.model.AppsCacheItem
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.HiddenCacheItem
import com.avast.android.cleanercore.scanner.model.IFileSystemItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.model.IntentAppsCacheItem
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityBrowserCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityGlobalCacheCleanOperation
import com.avast.android.cleanercore2.operation.FileDeleteOperation
import com.avast.android.cleanercore2.operation.IntentAppsCacheCleanOperation

import kotlin.reflect.KClass

internal object CleanerOperationSelector {

    fun getOperationClass(
        item: IGroupItem
    ): KClass<*> {
        // Branches are tested top to bottom and the first match wins, so if an item matched
        // several of these types the earlier branch would decide; any other item type fails at
        // once with an IllegalStateException naming the item.
        return when (item) {
            is HiddenCacheItem -> AccessibilityCacheCleanOperation::class
            is AppsCacheItem -> AccessibilityGlobalCacheCleanOperation::class
            is BrowserDataItem -> AccessibilityBrowserCleanOperation::class
            is IFileSystemItem -> FileDeleteOperation::class
            is IntentAppsCacheItem -> IntentAppsCacheCleanOperation::class
            else -> throw IllegalStateException("Not supported IGroupItem to Operation conversion: $item")
        }
    }
}
